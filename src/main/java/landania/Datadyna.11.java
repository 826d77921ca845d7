package landania;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.List;

/**
 * Holds the descriptors and reflection accessor tables for the messages of one proto file. The
 * final ones are assigned once during class initialization.
 */
public final class Datadyna {
    /**
     * Unlike the other static fields, descriptor is not final, so it may be reassigned after
     * initialization.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor dataDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaAccessorTable;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaAccessorTable;
    private static final Descriptors.Descriptor dynaListDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dynaListAccessorTable;
    private static final Descriptors.Descriptor instrumentNotifierDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instrumentNotifierAccessorTable;
    private static final Descriptors.Descriptor sectorSortDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sectorSortAccessorTable;

    /**
     * Read view of the repeated InstDyna field shared by the message and its builder; the
     * index-based getters pair with getDaynasCount.
     */
    public interface DynaListOrBuilder extends MessageOrBuilder {
        List<InstDyna> getDaynasList();

        InstDyna getDaynas(int index);

        int getDaynasCount();

        List<? extends InstDynaOrBuilder> getDaynasOrBuilderList();

        InstDynaOrBuilder getDaynasOrBuilder(int index);
    }

    /**
     * Read view shared by the message and its builder; the has-methods report presence separately
     * from the value the getters return.
     */
    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {
        boolean hasInstPhase();

        Datastatic.TypeInstStatus getInstPhase();

        boolean hasTime();

        long getTime();
    }

    /**
     * Presence of the optional fields is kept in two bit words. bitField0_ covers the first 32
     * fields in declaration order, from iD_ (0x00000001) to wk52High_ (0x80000000). bitField1_
     * covers the rest, from wk52Low_ (0x00000001) to hKLastPrice_ (0x10000000).
     */
    public static final class DataDyna extends GeneratedMessageV3 implements DataDynaOrBuilder {
        private long iD_;
        private long time_;
        private double openPrice_;
        private double highestPrice_;
        private double lowestPrice_;
        private double lastPrice_;
        private long volume_;
        private double amount_;
        private long tickCount_;
        private double buyPrice1_;
        private double buyPrice2_;
        private double buyPrice3_;
        private double buyPrice4_;
        private double buyPrice5_;
        private long buyVolume1_;
        private long buyVolume2_;
        private long buyVolume3_;
        private long buyVolume4_;
        private long buyVolume5_;
        private double sellPrice1_;
        private double sellPrice2_;
        private double sellPrice3_;
        private double sellPrice4_;
        private double sellPrice5_;
        private long sellVolume1_;
        private long sellVolume2_;
        private long sellVolume3_;
        private long sellVolume4_;
        private long sellVolume5_;
        private double averagePrice_;
        private volatile Object tradingDay_;
        private double wk52High_;
        private double wk52Low_;
        private double pERatio_;
        private int orderDirection_;
        private int statusType_;
        private double closePrice_;
        private double bidPrice_;
        private double askPrice_;
        private double turnoverRate_;
        private double sA_;
        private double limitUp_;
        private double limitDown_;
        private double cirStock_;
        private double totStock_;
        private double cirVal_;
        private double totVal_;
        private double nAV_;
        private double ratio_;
        private double committee_;
        private double pES_;
        private double wP_;
        private double nP_;
        private double z_;
        private double d_;
        private double p_;
        private long tradeVol_;
        private long lastTradeVol_;
        private double preClosePrice_;
        private double hKLastPrice_;
        private int bitField1_;
        private SectorSort sectorSortData_;
        private int bitField0_;

        /**
         * Mutable mirror of DataDyna with its own presence words using the same bit layout;
         * buildPartial copies this state into a new message.
         */
        public static final class DataDynaBuilder extends GeneratedMessageV3.Builder<DataDynaBuilder> implements DataDynaOrBuilder {
            private int bitField0_;
            private long iD_;
            private long time_;
            private double openPrice_;
            private double highestPrice_;
            private double lowestPrice_;
            private double lastPrice_;
            private long volume_;
            private double amount_;
            private long tickCount_;
            private double buyPrice1_;
            private double buyPrice2_;
            private double buyPrice3_;
            private double buyPrice4_;
            private double buyPrice5_;
            private long buyVolume1_;
            private long buyVolume2_;
            private long buyVolume3_;
            private long buyVolume4_;
            private long buyVolume5_;
            private double sellPrice1_;
            private double sellPrice2_;
            private double sellPrice3_;
            private double sellPrice4_;
            private double sellPrice5_;
            private long sellVolume1_;
            private long sellVolume2_;
            private long sellVolume3_;
            private long sellVolume4_;
            private long sellVolume5_;
            private double averagePrice_;
            /**
             * tradingDay_ is typed Object and starts as the empty string; mergeFrom copies the
             * object itself, not a converted value.
             */
            private Object tradingDay_ = "";
            private double wk52High_;
            private double wk52Low_;
            private double pERatio_;
            /**
             * The builder starts orderDirection_ and statusType_ at 1, not 0, while their presence
             * bits stay clear. isInitialized still fails until they are set explicitly.
             */
            private int orderDirection_ = 1;
            private int statusType_ = 1;
            private double closePrice_;
            private double bidPrice_;
            private double askPrice_;
            private double turnoverRate_;
            private double sA_;
            private double limitUp_;
            private double limitDown_;
            private double cirStock_;
            private double totStock_;
            private double cirVal_;
            private double totVal_;
            private double nAV_;
            private double ratio_;
            private double committee_;
            private double pES_;
            private double wP_;
            private double nP_;
            private double z_;
            private double d_;
            private double p_;
            private long tradeVol_;
            private long lastTradeVol_;
            private double preClosePrice_;
            /**
             * sectorSortData_ is read only while sectorSortDataBuilder_ is null.
             */
            private SectorSort sectorSortData_ = null;
            private SingleFieldBuilderV3<SectorSort, SectorSort.SectorSortBuilder, SectorSortOrBuilder> sectorSortDataBuilder_;
            private double hKLastPrice_;
            private int bitField1_;

            /**
             * Every value is copied unconditionally, but a presence bit is carried only where the
             * builder has it set. An unset field therefore reaches the message holding the
             * builder's current value with its has-check false. Nothing here calls isInitialized,
             * so the result may lack ID, time, orderDirection or statusType.
             */
            @Override
            public DataDyna buildPartial() {
                DataDyna result = new DataDyna(this);
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                // Bit positions are the same in builder and message, so each bit is copied to the
                // same place. Example: builder bitField0_ 0x00000003 (ID and time set) gives
                // result bitField0_ 0x00000003.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.iD_ = iD_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.time_ = time_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.openPrice_ = openPrice_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.highestPrice_ = highestPrice_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.lowestPrice_ = lowestPrice_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.lastPrice_ = lastPrice_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.volume_ = volume_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.amount_ = amount_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.tickCount_ = tickCount_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.buyPrice1_ = buyPrice1_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.buyPrice2_ = buyPrice2_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.buyPrice3_ = buyPrice3_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.buyPrice4_ = buyPrice4_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.buyPrice5_ = buyPrice5_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.buyVolume1_ = buyVolume1_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.buyVolume2_ = buyVolume2_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.buyVolume3_ = buyVolume3_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.buyVolume4_ = buyVolume4_;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.buyVolume5_ = buyVolume5_;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.sellPrice1_ = sellPrice1_;
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.sellPrice2_ = sellPrice2_;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.sellPrice3_ = sellPrice3_;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00400000;
                }
                result.sellPrice4_ = sellPrice4_;
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    to_bitField0_ |= 0x00800000;
                }
                result.sellPrice5_ = sellPrice5_;
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    to_bitField0_ |= 0x01000000;
                }
                result.sellVolume1_ = sellVolume1_;
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    to_bitField0_ |= 0x02000000;
                }
                result.sellVolume2_ = sellVolume2_;
                if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                    to_bitField0_ |= 0x04000000;
                }
                result.sellVolume3_ = sellVolume3_;
                if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                    to_bitField0_ |= 0x08000000;
                }
                result.sellVolume4_ = sellVolume4_;
                if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                    to_bitField0_ |= 0x10000000;
                }
                result.sellVolume5_ = sellVolume5_;
                if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                    to_bitField0_ |= 0x20000000;
                }
                result.averagePrice_ = averagePrice_;
                if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                    to_bitField0_ |= 0x40000000;
                }
                result.tradingDay_ = tradingDay_;
                // 0x80000000 is bit 31, the sign bit of an int; the mask test behaves as for any
                // other bit. It is the last slot of bitField0_ and belongs to wk52High_. From
                // wk52Low_ onward the bits move to bitField1_, starting again at 0x00000001.
                if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                    to_bitField0_ |= 0x80000000;
                }
                result.wk52High_ = wk52High_;
                if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                    to_bitField1_ |= 0x00000001;
                }
                result.wk52Low_ = wk52Low_;
                if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                    to_bitField1_ |= 0x00000002;
                }
                result.pERatio_ = pERatio_;
                if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
                    to_bitField1_ |= 0x00000004;
                }
                result.orderDirection_ = orderDirection_;
                if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                    to_bitField1_ |= 0x00000008;
                }
                result.statusType_ = statusType_;
                if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                    to_bitField1_ |= 0x00000010;
                }
                result.closePrice_ = closePrice_;
                if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                    to_bitField1_ |= 0x00000020;
                }
                result.bidPrice_ = bidPrice_;
                if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
                    to_bitField1_ |= 0x00000040;
                }
                result.askPrice_ = askPrice_;
                if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
                    to_bitField1_ |= 0x00000080;
                }
                result.turnoverRate_ = turnoverRate_;
                if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
                    to_bitField1_ |= 0x00000100;
                }
                result.sA_ = sA_;
                if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
                    to_bitField1_ |= 0x00000200;
                }
                result.limitUp_ = limitUp_;
                if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
                    to_bitField1_ |= 0x00000400;
                }
                result.limitDown_ = limitDown_;
                if (((from_bitField1_ & 0x00000800) == 0x00000800)) {
                    to_bitField1_ |= 0x00000800;
                }
                result.cirStock_ = cirStock_;
                if (((from_bitField1_ & 0x00001000) == 0x00001000)) {
                    to_bitField1_ |= 0x00001000;
                }
                result.totStock_ = totStock_;
                if (((from_bitField1_ & 0x00002000) == 0x00002000)) {
                    to_bitField1_ |= 0x00002000;
                }
                result.cirVal_ = cirVal_;
                if (((from_bitField1_ & 0x00004000) == 0x00004000)) {
                    to_bitField1_ |= 0x00004000;
                }
                result.totVal_ = totVal_;
                if (((from_bitField1_ & 0x00008000) == 0x00008000)) {
                    to_bitField1_ |= 0x00008000;
                }
                result.nAV_ = nAV_;
                if (((from_bitField1_ & 0x00010000) == 0x00010000)) {
                    to_bitField1_ |= 0x00010000;
                }
                result.ratio_ = ratio_;
                if (((from_bitField1_ & 0x00020000) == 0x00020000)) {
                    to_bitField1_ |= 0x00020000;
                }
                result.committee_ = committee_;
                if (((from_bitField1_ & 0x00040000) == 0x00040000)) {
                    to_bitField1_ |= 0x00040000;
                }
                result.pES_ = pES_;
                if (((from_bitField1_ & 0x00080000) == 0x00080000)) {
                    to_bitField1_ |= 0x00080000;
                }
                result.wP_ = wP_;
                if (((from_bitField1_ & 0x00100000) == 0x00100000)) {
                    to_bitField1_ |= 0x00100000;
                }
                result.nP_ = nP_;
                if (((from_bitField1_ & 0x00200000) == 0x00200000)) {
                    to_bitField1_ |= 0x00200000;
                }
                result.z_ = z_;
                if (((from_bitField1_ & 0x00400000) == 0x00400000)) {
                    to_bitField1_ |= 0x00400000;
                }
                result.d_ = d_;
                if (((from_bitField1_ & 0x00800000) == 0x00800000)) {
                    to_bitField1_ |= 0x00800000;
                }
                result.p_ = p_;
                if (((from_bitField1_ & 0x01000000) == 0x01000000)) {
                    to_bitField1_ |= 0x01000000;
                }
                result.tradeVol_ = tradeVol_;
                if (((from_bitField1_ & 0x02000000) == 0x02000000)) {
                    to_bitField1_ |= 0x02000000;
                }
                result.lastTradeVol_ = lastTradeVol_;
                if (((from_bitField1_ & 0x04000000) == 0x04000000)) {
                    to_bitField1_ |= 0x04000000;
                }
                result.preClosePrice_ = preClosePrice_;
                // Bit 0x08000000 of bitField1_ marks sectorSortData, and it is copied whether the
                // value comes from the field or from the nested builder.
                if (((from_bitField1_ & 0x08000000) == 0x08000000)) {
                    to_bitField1_ |= 0x08000000;
                }
                // Once a nested builder exists, its build() result is used in place of
                // sectorSortData_.
                if (sectorSortDataBuilder_ == null) {
                    result.sectorSortData_ = sectorSortData_;
                } else {
                    result.sectorSortData_ = sectorSortDataBuilder_.build();
                }
                if (((from_bitField1_ & 0x10000000) == 0x10000000)) {
                    to_bitField1_ |= 0x10000000;
                }
                result.hKLastPrice_ = hKLastPrice_;
                // The presence words are assigned once, after all values are copied, and onBuilt
                // runs last.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                onBuilt();
                return result;
            }

            /**
             * This and the following overrides only narrow the return type to DataDynaBuilder so
             * calls chain; behaviour is the base class's.
             */
            @Override
            public DataDynaBuilder clone() {
                return super.clone();
            }

            @Override
            public DataDynaBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public DataDynaBuilder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public DataDynaBuilder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public DataDynaBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public DataDynaBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A DataDyna takes the typed merge below; any other Message goes through the
             * descriptor-based merge of the base class.
             */
            @Override
            public DataDynaBuilder mergeFrom(Message other) {
                if (other instanceof DataDyna) {
                    return mergeFrom((DataDyna) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public DataDynaBuilder mergeFrom(DataDyna other) {
                // Merging the shared default instance is a no-op and skips onChanged. Any other
                // message with no fields set still runs the checks below, merges its unknown
                // fields and calls onChanged.
                if (other == DataDyna.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder; absent fields keep their
                // current value here even though other's getter would return a default.
                if (other.hasID()) {
                    setID(other.getID());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasOpenPrice()) {
                    setOpenPrice(other.getOpenPrice());
                }
                if (other.hasHighestPrice()) {
                    setHighestPrice(other.getHighestPrice());
                }
                if (other.hasLowestPrice()) {
                    setLowestPrice(other.getLowestPrice());
                }
                if (other.hasLastPrice()) {
                    setLastPrice(other.getLastPrice());
                }
                if (other.hasVolume()) {
                    setVolume(other.getVolume());
                }
                if (other.hasAmount()) {
                    setAmount(other.getAmount());
                }
                if (other.hasTickCount()) {
                    setTickCount(other.getTickCount());
                }
                if (other.hasBuyPrice1()) {
                    setBuyPrice1(other.getBuyPrice1());
                }
                if (other.hasBuyPrice2()) {
                    setBuyPrice2(other.getBuyPrice2());
                }
                if (other.hasBuyPrice3()) {
                    setBuyPrice3(other.getBuyPrice3());
                }
                if (other.hasBuyPrice4()) {
                    setBuyPrice4(other.getBuyPrice4());
                }
                if (other.hasBuyPrice5()) {
                    setBuyPrice5(other.getBuyPrice5());
                }
                if (other.hasBuyVolume1()) {
                    setBuyVolume1(other.getBuyVolume1());
                }
                if (other.hasBuyVolume2()) {
                    setBuyVolume2(other.getBuyVolume2());
                }
                if (other.hasBuyVolume3()) {
                    setBuyVolume3(other.getBuyVolume3());
                }
                if (other.hasBuyVolume4()) {
                    setBuyVolume4(other.getBuyVolume4());
                }
                if (other.hasBuyVolume5()) {
                    setBuyVolume5(other.getBuyVolume5());
                }
                if (other.hasSellPrice1()) {
                    setSellPrice1(other.getSellPrice1());
                }
                if (other.hasSellPrice2()) {
                    setSellPrice2(other.getSellPrice2());
                }
                if (other.hasSellPrice3()) {
                    setSellPrice3(other.getSellPrice3());
                }
                if (other.hasSellPrice4()) {
                    setSellPrice4(other.getSellPrice4());
                }
                if (other.hasSellPrice5()) {
                    setSellPrice5(other.getSellPrice5());
                }
                if (other.hasSellVolume1()) {
                    setSellVolume1(other.getSellVolume1());
                }
                if (other.hasSellVolume2()) {
                    setSellVolume2(other.getSellVolume2());
                }
                if (other.hasSellVolume3()) {
                    setSellVolume3(other.getSellVolume3());
                }
                if (other.hasSellVolume4()) {
                    setSellVolume4(other.getSellVolume4());
                }
                if (other.hasSellVolume5()) {
                    setSellVolume5(other.getSellVolume5());
                }
                if (other.hasAveragePrice()) {
                    setAveragePrice(other.getAveragePrice());
                }
                // The raw tradingDay_ object is copied and bit 0x40000000 is set directly rather
                // than through a setter, so whatever representation the other message holds is
                // kept without conversion.
                if (other.hasTradingDay()) {
                    bitField0_ |= 0x40000000;
                    tradingDay_ = other.tradingDay_;
                    onChanged();
                }
                if (other.hasWk52High()) {
                    setWk52High(other.getWk52High());
                }
                if (other.hasWk52Low()) {
                    setWk52Low(other.getWk52Low());
                }
                if (other.hasPERatio()) {
                    setPERatio(other.getPERatio());
                }
                if (other.hasOrderDirection()) {
                    setOrderDirection(other.getOrderDirection());
                }
                if (other.hasStatusType()) {
                    setStatusType(other.getStatusType());
                }
                if (other.hasClosePrice()) {
                    setClosePrice(other.getClosePrice());
                }
                if (other.hasBidPrice()) {
                    setBidPrice(other.getBidPrice());
                }
                if (other.hasAskPrice()) {
                    setAskPrice(other.getAskPrice());
                }
                if (other.hasTurnoverRate()) {
                    setTurnoverRate(other.getTurnoverRate());
                }
                if (other.hasSA()) {
                    setSA(other.getSA());
                }
                if (other.hasLimitUp()) {
                    setLimitUp(other.getLimitUp());
                }
                if (other.hasLimitDown()) {
                    setLimitDown(other.getLimitDown());
                }
                if (other.hasCirStock()) {
                    setCirStock(other.getCirStock());
                }
                if (other.hasTotStock()) {
                    setTotStock(other.getTotStock());
                }
                if (other.hasCirVal()) {
                    setCirVal(other.getCirVal());
                }
                if (other.hasTotVal()) {
                    setTotVal(other.getTotVal());
                }
                if (other.hasNAV()) {
                    setNAV(other.getNAV());
                }
                if (other.hasRatio()) {
                    setRatio(other.getRatio());
                }
                if (other.hasCommittee()) {
                    setCommittee(other.getCommittee());
                }
                if (other.hasPES()) {
                    setPES(other.getPES());
                }
                if (other.hasWP()) {
                    setWP(other.getWP());
                }
                if (other.hasNP()) {
                    setNP(other.getNP());
                }
                if (other.hasZ()) {
                    setZ(other.getZ());
                }
                if (other.hasD()) {
                    setD(other.getD());
                }
                if (other.hasP()) {
                    setP(other.getP());
                }
                if (other.hasTradeVol()) {
                    setTradeVol(other.getTradeVol());
                }
                if (other.hasLastTradeVol()) {
                    setLastTradeVol(other.getLastTradeVol());
                }
                if (other.hasPreClosePrice()) {
                    setPreClosePrice(other.getPreClosePrice());
                }
                // The nested SectorSort is merged field by field into any value already held, not
                // replaced wholesale.
                if (other.hasSectorSortData()) {
                    mergeSectorSortData(other.getSectorSortData());
                }
                if (other.hasHKLastPrice()) {
                    setHKLastPrice(other.getHKLastPrice());
                }
                // Unknown fields from other are kept, so data for field numbers this schema lacks
                // survives the merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The requirement is presence, not value: ID, time, orderDirection and statusType must
             * each have their bit set. The initial 1 in orderDirection_ or statusType_ does not
             * count.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasID()) {
                    return false;
                }
                if (!hasTime()) {
                    return false;
                }
                if (!hasOrderDirection()) {
                    return false;
                }
                if (!hasStatusType()) {
                    return false;
                }
                return true;
            }

            @Override
            public DataDynaBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DataDyna parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On malformed input the fields decoded before the error are still kept. The
                    // unfinished message is merged in the finally block and only then does the
                    // exception propagate, so after a throw this builder may hold a partial
                    // update.
                    parsedMessage = (DataDyna) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the stream itself
                    // failed, and otherwise rethrows the parse exception.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage is null when no message, full or partial, was obtained;
                    // nothing is merged then.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasID() {
                // Presence of ID is bit 0x00000001 of bitField0_; each later field in declaration
                // order takes the next bit.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public long getID() {
                return iD_;
            }

            /**
             * Each setter sets the presence bit, stores the value and calls onChanged, in that
             * order.
             */
            public DataDynaBuilder setID(long value) {
                bitField0_ |= 0x00000001;
                iD_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing drops the bit and resets the value to 0, so hasID becomes false and getID
             * returns 0.
             */
            public DataDynaBuilder clearID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                iD_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTime() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public long getTime() {
                return time_;
            }

            public DataDynaBuilder setTime(long value) {
                bitField0_ |= 0x00000002;
                time_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTime() {
                bitField0_ = (bitField0_ & ~0x00000002);
                time_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOpenPrice() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public double getOpenPrice() {
                return openPrice_;
            }

            public DataDynaBuilder setOpenPrice(double value) {
                bitField0_ |= 0x00000004;
                openPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearOpenPrice() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // 0D is positive zero, the same value an unset double field holds.
                openPrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHighestPrice() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public double getHighestPrice() {
                return highestPrice_;
            }

            public DataDynaBuilder setHighestPrice(double value) {
                bitField0_ |= 0x00000008;
                highestPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearHighestPrice() {
                bitField0_ = (bitField0_ & ~0x00000008);
                highestPrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLowestPrice() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public double getLowestPrice() {
                return lowestPrice_;
            }

            public DataDynaBuilder setLowestPrice(double value) {
                bitField0_ |= 0x00000010;
                lowestPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearLowestPrice() {
                bitField0_ = (bitField0_ & ~0x00000010);
                lowestPrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLastPrice() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public double getLastPrice() {
                return lastPrice_;
            }

            public DataDynaBuilder setLastPrice(double value) {
                bitField0_ |= 0x00000020;
                lastPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearLastPrice() {
                bitField0_ = (bitField0_ & ~0x00000020);
                lastPrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVolume() {
                // Volume is the seventh field, so its bit is 0x00000040.
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
        }
    }
}
