package landania;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class Datadyna {

    private Datadyna() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite) ext);
    }

    public enum DynaDataFlag
            implements com.google.protobuf.ProtocolMessageEnum {
        Data_Is_Static(1),
        Data_To_Get_Full(2),
        ;

        public static final int Data_Is_Static_VALUE = 1;
        public static final int Data_To_Get_Full_VALUE = 2;

        public final int getNumber() { return value; }

        /**
         * Kept only as an alias of forNumber, with the same null result for unknown numbers.
         */
        @Deprecated
        public static DynaDataFlag valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 1 or 2, including 0, because this enum has no
         * zero constant. Callers must check for null.
         */
        public static DynaDataFlag forNumber(int value) {
            switch (value) {
                case 1: return Data_Is_Static;
                case 2: return Data_To_Get_Full;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<DynaDataFlag>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                DynaDataFlag> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<DynaDataFlag>() {
                    // Parsing code reaches forNumber through this map, and a null result is how a
                    // number with no constant gets reported.
                    public DynaDataFlag findValueByNumber(int number) {
                        return DynaDataFlag.forNumber(number);
                    }
                };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Uses ordinal() as the descriptor index, which depends on the same declaration order
            // as valueOf(EnumValueDescriptor).
            return getDescriptor().getValues().get(ordinal());
        }
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 0 is this file's first enum type. Reordering the enums in the schema shifts
            // this index.
            return Datadyna.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() returns a fresh copy on every call.
         */
        private static final DynaDataFlag[] VALUES = values();

        public static DynaDataFlag valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors of other enum types, even when their index would fall inside
            // VALUES.
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Indexes the cached array by descriptor position. This holds only while the constant
            // order here matches the value order in the descriptor, for example Data_To_Get_Full
            // at index 1.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private DynaDataFlag(int value) {
            this.value = value;
        }
    }

    public enum TypeOrderDirection
            implements com.google.protobuf.ProtocolMessageEnum {
        Order_In(1),
        Order_Out(2),
        Order_Neutral(3),
        ;

        public static final int Order_In_VALUE = 1;
        public static final int Order_Out_VALUE = 2;
        public static final int Order_Neutral_VALUE = 3;

        public final int getNumber() { return value; }

        @Deprecated
        public static TypeOrderDirection valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null outside 1..3. Zero is not a valid number here.
         */
        public static TypeOrderDirection forNumber(int value) {
            switch (value) {
                case 1: return Order_In;
                case 2: return Order_Out;
                case 3: return Order_Neutral;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<TypeOrderDirection>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                TypeOrderDirection> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<TypeOrderDirection>() {
                    public TypeOrderDirection findValueByNumber(int number) {
                        return TypeOrderDirection.forNumber(number);
                    }
                };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 1 is this file's second enum type, right after DynaDataFlag.
            return Datadyna.getDescriptor().getEnumTypes().get(1);
        }

        private static final TypeOrderDirection[] VALUES = values();

        public static TypeOrderDirection valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private TypeOrderDirection(int value) {
            this.value = value;
        }
    }


    /**
     * Every field has a has-method next to its getter. A getter on an absent field returns the
     * type's default, such as 0, 0L or an empty message, so presence must be read from the
     * has-method.
     */
    public interface DataDynaOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        long getID();
        boolean hasID();

        double getCirVal();
        boolean hasCirVal();

        double getTotVal();
        boolean hasTotVal();

        double getLastPrice();
        boolean hasLastPrice();

        long getTradeVol();
        boolean hasTradeVol();

        long getBuyVolume1();
        boolean hasBuyVolume1();

        double getBuyPrice1();
        boolean hasBuyPrice1();

        double getSellPrice1();
        boolean hasSellPrice1();

        long getSellVolume1();
        boolean hasSellVolume1();

        long getVolume();
        boolean hasVolume();

        double getAmount();
        boolean hasAmount();

        double getOpenPrice();
        boolean hasOpenPrice();

        double getHighestPrice();
        boolean hasHighestPrice();

        double getLowestPrice();
        boolean hasLowestPrice();

        double getClosePrice();
        boolean hasClosePrice();

        double getPreClosePrice();
        boolean hasPreClosePrice();

        long getBuyVolume2();
        boolean hasBuyVolume2();

        double getBuyPrice2();
        boolean hasBuyPrice2();

        double getSellPrice2();
        boolean hasSellPrice2();

        long getSellVolume2();
        boolean hasSellVolume2();

        long getLastTradeVol();
        boolean hasLastTradeVol();

        long getBuyVolume3();
        boolean hasBuyVolume3();

        double getBuyPrice3();
        boolean hasBuyPrice3();

        double getSellPrice3();
        boolean hasSellPrice3();

        long getSellVolume3();
        boolean hasSellVolume3();

        long getBuyVolume4();
        boolean hasBuyVolume4();

        double getBuyPrice4();
        boolean hasBuyPrice4();

        double getSellPrice4();
        boolean hasSellPrice4();

        long getSellVolume4();
        boolean hasSellVolume4();

        long getBuyVolume5();
        boolean hasBuyVolume5();

        double getBuyPrice5();
        boolean hasBuyPrice5();

        double getSellPrice5();
        boolean hasSellPrice5();

        long getSellVolume5();
        boolean hasSellVolume5();

        double getBidPrice();
        boolean hasBidPrice();

        double getAskPrice();
        boolean hasAskPrice();

        double getZ();
        boolean hasZ();

        double getD();
        boolean hasD();

        double getAveragePrice();
        boolean hasAveragePrice();

        double getCirStock();
        boolean hasCirStock();

        double getTotStock();
        boolean hasTotStock();

        double getLimitUp();
        boolean hasLimitUp();

        double getLimitDown();
        boolean hasLimitDown();

        double getWk52Low();
        boolean hasWk52Low();

        double getWk52High();
        boolean hasWk52High();

        double getRatio();
        boolean hasRatio();

        double getNAV();
        boolean hasNAV();

        double getP();
        boolean hasP();

        double getNP();
        boolean hasNP();

        double getCommittee();
        boolean hasCommittee();

        double getPES();
        boolean hasPES();

        double getWP();
        boolean hasWP();

        double getPERatio();
        boolean hasPERatio();

        double getSA();
        boolean hasSA();

        java.lang.String getTradingDay();
        com.google.protobuf.ByteString
                getTradingDayBytes();
        boolean hasTradingDay();

        long getTickCount();
        boolean hasTickCount();

        /**
         * The getter returns an enum from Datastatic, so that type must stay in step with this
         * message.
         */
        Datastatic.TypeInstStatus getStatusType();
        boolean hasStatusType();

        /**
         * Uses TypeOrderDirection, whose valid numbers are 1..3.
         */
        TypeOrderDirection getOrderDirection();
        boolean hasOrderDirection();

        long getTime();
        boolean hasTime();

        double getTurnoverRate();
        boolean hasTurnoverRate();

        double getHKLastPrice();

        boolean hasHKLastPrice();

        landania.Datadyna.SectorSort getSectorSortData();

        boolean hasSectorSortData();

        landania.Datadyna.SectorSortOrBuilder getSectorSortDataOrBuilder();
    }

    /**
     * Presence of the optional fields is kept in two bit words. bitField0_ covers the first 32
     * fields in declaration order, from iD_ (0x00000001) to wk52High_ (0x80000000). bitField1_
     * covers the rest, from wk52Low_ (0x00000001) to hKLastPrice_ (0x10000000).
     */
    public static final class DataDyna extends GeneratedMessageV3 implements DataDynaOrBuilder {
        private static final long serialVersionUID = 0L;
    /**
     * Has-bits for fields 1 to 32. Field n uses bit (n - 1), e.g. BuyVolume1 = 15 uses bit 14,
     * which is 0x00004000. A scalar getter returns 0 when its bit is clear, so the has-method is
     * the only way to tell "absent" from an explicit zero.
     */
    private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;

        // 合约代码
        private long iD_;

        public static final int TIME_FIELD_NUMBER = 2;
        /**
         * Unlike iD_, this field is sized as a signed int64.
         */
        private long time_;

        public static final int OPENPRICE_FIELD_NUMBER = 3;
        private double openPrice_;

        public static final int HIGHESTPRICE_FIELD_NUMBER = 4;
        private double highestPrice_;

        public static final int LOWESTPRICE_FIELD_NUMBER = 5;
        private double lowestPrice_;

        public static final int LASTPRICE_FIELD_NUMBER = 6;
        private double lastPrice_;

        public static final int VOLUME_FIELD_NUMBER = 7;
        // 成交数量
        private long volume_;

        public static final int AMOUNT_FIELD_NUMBER = 8;
        // 成交金额
        private double amount_;
        public static final int TICKCOUNT_FIELD_NUMBER = 9;
        private long tickCount_;

        public static final int BUYPRICE1_FIELD_NUMBER = 10;
        // 申买价1
        private double buyPrice1_;

        public static final int BUYPRICE2_FIELD_NUMBER = 11;
        // 申买价2
        private double buyPrice2_;

        public static final int BUYPRICE3_FIELD_NUMBER = 12;
        // 申买价3
        private double buyPrice3_;

        public static final int BUYPRICE4_FIELD_NUMBER = 13;
        // 申买价4
        private double buyPrice4_;

        public static final int BUYPRICE5_FIELD_NUMBER = 14;
        // 申买价5
        private double buyPrice5_;

        public static final int BUYVOLUME1_FIELD_NUMBER = 15;
        // 申买量1
        private long buyVolume1_;

        public static final int BUYVOLUME2_FIELD_NUMBER = 16;
        private long buyVolume2_;

        public static final int BUYVOLUME3_FIELD_NUMBER = 17;
        private long buyVolume3_;

        public static final int BUYVOLUME4_FIELD_NUMBER = 18;
        private long buyVolume4_;

        public static final int BUYVOLUME5_FIELD_NUMBER = 19;
        private long buyVolume5_;

        public static final int SELLPRICE1_FIELD_NUMBER = 20;
        // 申卖价1
        private double sellPrice1_;

        public static final int SELLPRICE2_FIELD_NUMBER = 21;
        // 申卖价2
        private double sellPrice2_;

        public static final int SELLPRICE3_FIELD_NUMBER = 22;
        // 申卖价3
        private double sellPrice3_;

        public static final int SELLPRICE4_FIELD_NUMBER = 23;
        // 申卖价4
        private double sellPrice4_;

        public static final int SELLPRICE5_FIELD_NUMBER = 24;
        // 申卖价5
        private double sellPrice5_;

        public static final int SELLVOLUME1_FIELD_NUMBER = 25;
        // 申卖量1
        private long sellVolume1_;

        public static final int SELLVOLUME2_FIELD_NUMBER = 26;
        private long sellVolume2_;

        public static final int SELLVOLUME3_FIELD_NUMBER = 27;
        private long sellVolume3_;

        public static final int SELLVOLUME4_FIELD_NUMBER = 28;
        private long sellVolume4_;

        public static final int SELLVOLUME5_FIELD_NUMBER = 29;
        private long sellVolume5_;

        public static final int AVERAGEPRICE_FIELD_NUMBER = 30;
        // 当日平均成交价
        private double averagePrice_;

        public static final int TRADINGDAY_FIELD_NUMBER = 31;
        /**
         * Declared as Object so it can hold the ByteString stored by the parser or a String such
         * as the "" set by the constructor. Being volatile, a write to it is visible to other
         * threads without locking.
         */
        private volatile Object tradingDay_;
        public static final int WK52HIGH_FIELD_NUMBER = 32;
        // 52周最高
        private double wk52High_;

        public static final int WK52LOW_FIELD_NUMBER = 33;
        // 52周低
        private double wk52Low_;

        public static final int PERATIO_FIELD_NUMBER = 34;
        private double pERatio_;

        public static final int ORDERDIRECTION_FIELD_NUMBER = 35;
	/**
	 * Both fields are held as plain ints, and equals compares these stored numbers themselves.
	 */
	private int orderDirection_;

        public static final int STATUSTYPE_FIELD_NUMBER = 36;
        // 市场状态信息
        private int statusType_;

        public static final int CLOSEPRICE_FIELD_NUMBER = 37;
        private double closePrice_;

        public static final int BIDPRICE_FIELD_NUMBER = 38;
        private double bidPrice_;

        public static final int ASKPRICE_FIELD_NUMBER = 39;
        private double askPrice_;

        public static final int TURNOVERRATE_FIELD_NUMBER = 40;
        // 换手率
        private double turnoverRate_;

        public static final int SA_FIELD_NUMBER = 41;
        private double sA_;

        public static final int LIMITUP_FIELD_NUMBER = 42;
        private double limitUp_;

        public static final int LIMITDOWN_FIELD_NUMBER = 43;
        private double limitDown_;

        public static final int CIRSTOCK_FIELD_NUMBER = 44;
        // 流通股本
        private double cirStock_;

        public static final int TOTSTOCK_FIELD_NUMBER = 45;
        // 总股本
        private double totStock_;

        public static final int CIRVAL_FIELD_NUMBER = 46;
        // 流通市值
        private double cirVal_;

        public static final int TOTVAL_FIELD_NUMBER = 47;
        // 总市值
        private double totVal_;

        public static final int NAV_FIELD_NUMBER = 48;
        private double nAV_;

        public static final int RATIO_FIELD_NUMBER = 49;
        private double ratio_;

        public static final int COMMITTEE_FIELD_NUMBER = 50;
        // 委比
        private double committee_;

        public static final int PES_FIELD_NUMBER = 51;
        private double pES_;

        public static final int WP_FIELD_NUMBER = 52;
        private double wP_;

        public static final int NP_FIELD_NUMBER = 53;
        private double nP_;

        public static final int Z_FIELD_NUMBER = 54;
        private double z_;

        public static final int D_FIELD_NUMBER = 55;
        private double d_;

        public static final int P_FIELD_NUMBER = 56;
        private double p_;

        public static final int TRADEVOL_FIELD_NUMBER = 57;
        private long tradeVol_;

        public static final int LASTTRADEVOL_FIELD_NUMBER = 58;
        private long lastTradeVol_;

        public static final int PRECLOSEPRICE_FIELD_NUMBER = 59;
        private double preClosePrice_;

        public static final int SECTORSORTDATA_FIELD_NUMBER = 60;
        private Datadyna.SectorSort sectorSortData_;

        /**
         * optional double HKLastPrice = 61;
         */
        public static final int HKLASTPRICE_FIELD_NUMBER = 61;
        private double hKLastPrice_;

        /**
         * Presence bits for fields 33 through 61, with field n at bit n-33. For example, wk52Low
         * (field 33) is 0x00000001 and HKLastPrice (field 61) is 0x10000000.
         */
        private int bitField1_;

    /**
     * -1 means not yet computed, 0 means a required field is missing, and 1 means all required
     * fields are present. Only isInitialized reads or writes it.
     */
    private byte memoizedIsInitialized = -1;

        /**
         * Shared empty instance. It is returned by getDefaultInstance() and used as the base for
         * every new builder.
         */
        private static final DataDyna DEFAULT_INSTANCE = new DataDyna();

        /**
         * Parses without checking required fields. Each call builds a new message through the
         * stream-reading constructor.
         */
        @Deprecated
        public static final Parser<DataDyna> PARSER = new AbstractParser<DataDyna>() {
            @Override
            public DataDyna parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DataDyna(input, extensionRegistry);
            }
        };

        // Use DataDyna.newBuilder() to construct.
        private DataDyna(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets every field to the value its getter returns when the field is absent.
         * orderDirection_ and statusType_ start at 1, not 0, so a message without those fields
         * reads 1 for them.
         */
        private DataDyna() {
            iD_ = 0L;
            time_ = 0L;
            openPrice_ = 0D;
            highestPrice_ = 0D;
            lowestPrice_ = 0D;
            lastPrice_ = 0D;
            volume_ = 0L;
            amount_ = 0D;
            tickCount_ = 0L;
            buyPrice1_ = 0D;
            buyPrice2_ = 0D;
            buyPrice3_ = 0D;
            buyPrice4_ = 0D;
            buyPrice5_ = 0D;
            buyVolume1_ = 0L;
            buyVolume2_ = 0L;
            buyVolume3_ = 0L;
            buyVolume4_ = 0L;
            buyVolume5_ = 0L;
            sellPrice1_ = 0D;
            sellPrice2_ = 0D;
            sellPrice3_ = 0D;
            sellPrice4_ = 0D;
            sellPrice5_ = 0D;
            sellVolume1_ = 0L;
            sellVolume2_ = 0L;
            sellVolume3_ = 0L;
            sellVolume4_ = 0L;
            sellVolume5_ = 0L;
            averagePrice_ = 0D;
            tradingDay_ = "";
            wk52High_ = 0D;
            wk52Low_ = 0D;
            pERatio_ = 0D;
            orderDirection_ = 1;
            statusType_ = 1;
            closePrice_ = 0D;
            bidPrice_ = 0D;
            askPrice_ = 0D;
            turnoverRate_ = 0D;
            sA_ = 0D;
            limitUp_ = 0D;
            limitDown_ = 0D;
            cirStock_ = 0D;
            totStock_ = 0D;
            cirVal_ = 0D;
            totVal_ = 0D;
            nAV_ = 0D;
            ratio_ = 0D;
            committee_ = 0D;
            pES_ = 0D;
            wP_ = 0D;
            nP_ = 0D;
            z_ = 0D;
            d_ = 0D;
            p_ = 0D;
            tradeVol_ = 0L;
            lastTradeVol_ = 0L;
            preClosePrice_ = 0D;
            hKLastPrice_=0D;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Holds every field the parser did not map to a member, including enum numbers that
            // valueOf does not recognise.
            return this.unknownFields;
        }

        /**
         * Reads tags until the input ends. Each tag is the field number times 8 plus the wire
         * type. Doubles use wire type 1 (field 3 gives 25), int64 and enums use varint type 0
         * (field 2 gives 16), and strings and messages use length-delimited type 2 (field 31 gives
         * 250, field 60 gives 482).
         */
        private DataDyna(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults must be in place first, because only fields that appear on the wire
            // overwrite them.
            this();
            // A null registry is rejected up front, before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which case 0 turns into loop
                    // exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed here lands in unknownFields, including a known field
                        // number sent with a different wire type. parseUnknownField returns false
                        // on an end-group tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A Java switch matches by value, so the default branch sitting above the
                        // cases changes nothing.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // An unsigned 64-bit value is stored in a signed long, so values above
                            // Long.MAX_VALUE read back as negative.
                            iD_ = input.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            time_ = input.readInt64();
                            break;
                        }
                        case 25: {
                            bitField0_ |= 0x00000004;
                            openPrice_ = input.readDouble();
                            break;
                        }
                        case 33: {
                            bitField0_ |= 0x00000008;
                            highestPrice_ = input.readDouble();
                            break;
                        }
                        case 41: {
                            bitField0_ |= 0x00000010;
                            lowestPrice_ = input.readDouble();
                            break;
                        }
                        case 49: {
                            bitField0_ |= 0x00000020;
                            lastPrice_ = input.readDouble();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            volume_ = input.readInt64();
                            break;
                        }
                        case 65: {
                            bitField0_ |= 0x00000080;
                            amount_ = input.readDouble();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x00000100;
                            tickCount_ = input.readInt64();
                            break;
                        }
                        case 81: {
                            bitField0_ |= 0x00000200;
                            buyPrice1_ = input.readDouble();
                            break;
                        }
                        case 89: {
                            bitField0_ |= 0x00000400;
                            buyPrice2_ = input.readDouble();
                            break;
                        }
                        case 97: {
                            bitField0_ |= 0x00000800;
                            buyPrice3_ = input.readDouble();
                            break;
                        }
                        case 105: {
                            bitField0_ |= 0x00001000;
                            buyPrice4_ = input.readDouble();
                            break;
                        }
                        case 113: {
                            bitField0_ |= 0x00002000;
                            buyPrice5_ = input.readDouble();
                            break;
                        }
                        case 120: {
                            bitField0_ |= 0x00004000;
                            buyVolume1_ = input.readInt64();
                            break;
                        }
                        case 128: {
                            bitField0_ |= 0x00008000;
                            buyVolume2_ = input.readInt64();
                            break;
                        }
                        case 136: {
                            bitField0_ |= 0x00010000;
                            buyVolume3_ = input.readInt64();
                            break;
                        }
                        case 144: {
                            bitField0_ |= 0x00020000;
                            buyVolume4_ = input.readInt64();
                            break;
                        }
                        case 152: {
                            bitField0_ |= 0x00040000;
                            buyVolume5_ = input.readInt64();
                            break;
                        }
                        case 161: {
                            bitField0_ |= 0x00080000;
                            sellPrice1_ = input.readDouble();
                            break;
                        }
                        case 169: {
                            bitField0_ |= 0x00100000;
                            sellPrice2_ = input.readDouble();
                            break;
                        }
                        case 177: {
                            bitField0_ |= 0x00200000;
                            sellPrice3_ = input.readDouble();
                            break;
                        }
                        case 185: {
                            bitField0_ |= 0x00400000;
                            sellPrice4_ = input.readDouble();
                            break;
                        }
                        case 193: {
                            bitField0_ |= 0x00800000;
                            sellPrice5_ = input.readDouble();
                            break;
                        }
                        case 200: {
                            bitField0_ |= 0x01000000;
                            sellVolume1_ = input.readInt64();
                            break;
                        }
                        case 208: {
                            bitField0_ |= 0x02000000;
                            sellVolume2_ = input.readInt64();
                            break;
                        }
                        case 216: {
                            bitField0_ |= 0x04000000;
                            sellVolume3_ = input.readInt64();
                            break;
                        }
                        case 224: {
                            bitField0_ |= 0x08000000;
                            sellVolume4_ = input.readInt64();
                            break;
                        }
                        case 232: {
                            bitField0_ |= 0x10000000;
                            sellVolume5_ = input.readInt64();
                            break;
                        }
                        case 241: {
                            bitField0_ |= 0x20000000;
                            averagePrice_ = input.readDouble();
                            break;
                        }
                        case 250: {
                            // The raw bytes are stored as read, with no UTF-8 decoding at this
                            // point.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x40000000;
                            tradingDay_ = bs;
                            break;
                        }
                        case 257: {
                            // This is the last free bit of bitField0_; the next field starts
                            // bitField1_.
                            bitField0_ |= 0x80000000;
                            wk52High_ = input.readDouble();
                            break;
                        }
                        case 265: {
                            bitField1_ |= 0x00000001;
                            wk52Low_ = input.readDouble();
                            break;
                        }
                        case 273: {
                            bitField1_ |= 0x00000002;
                            pERatio_ = input.readDouble();
                            break;
                        }
                        case 280: {
                            // A number that valueOf does not recognise is kept as unknown varint
                            // field 35. The presence bit stays clear, so getOrderDirection keeps
                            // returning the default 1.
                            int rawValue = input.readEnum();;
                            Datadyna.TypeOrderDirection value = Datadyna.TypeOrderDirection.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(35, rawValue);
                            } else {
                                bitField1_ |= 0x00000004;
                                orderDirection_ = rawValue;
                            }
                            break;
                        }
                        case 288: {
                            // As with field 35: an unrecognised status number is kept as unknown
                            // field 36, and statusType_ stays at its default of 1.
                            int rawValue = input.readEnum();;
                            Datastatic.TypeInstStatus value = Datastatic.TypeInstStatus.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(36, rawValue);
                            } else {
                                bitField1_ |= 0x00000008;
                                statusType_ = rawValue;
                            }
                            break;
                        }
                        case 297: {
                            bitField1_ |= 0x00000010;
                            closePrice_ = input.readDouble();
                            break;
                        }
                        case 305: {
                            bitField1_ |= 0x00000020;
                            bidPrice_ = input.readDouble();
                            break;
                        }
                        case 313: {
                            bitField1_ |= 0x00000040;
                            askPrice_ = input.readDouble();
                            break;
                        }
                        case 321: {
                            bitField1_ |= 0x00000080;
                            turnoverRate_ = input.readDouble();
                            break;
                        }
                        case 329: {
                            bitField1_ |= 0x00000100;
                            sA_ = input.readDouble();
                            break;
                        }
                        case 337: {
                            bitField1_ |= 0x00000200;
                            limitUp_ = input.readDouble();
                            break;
                        }
                        case 345: {
                            bitField1_ |= 0x00000400;
                            limitDown_ = input.readDouble();
                            break;
                        }
                        case 353: {
                            bitField1_ |= 0x00000800;
                            cirStock_ = input.readDouble();
                            break;
                        }
                        case 361: {
                            bitField1_ |= 0x00001000;
                            totStock_ = input.readDouble();
                            break;
                        }
                        case 369: {
                            bitField1_ |= 0x00002000;
                            cirVal_ = input.readDouble();
                            break;
                        }
                        case 377: {
                            bitField1_ |= 0x00004000;
                            totVal_ = input.readDouble();
                            break;
                        }
                        case 385: {
                            bitField1_ |= 0x00008000;
                            nAV_ = input.readDouble();
                            break;
                        }
                        case 393: {
                            bitField1_ |= 0x00010000;
                            ratio_ = input.readDouble();
                            break;
                        }
                        case 401: {
                            bitField1_ |= 0x00020000;
                            committee_ = input.readDouble();
                            break;
                        }
                        case 409: {
                            bitField1_ |= 0x00040000;
                            pES_ = input.readDouble();
                            break;
                        }
                        case 417: {
                            bitField1_ |= 0x00080000;
                            wP_ = input.readDouble();
                            break;
                        }
                        case 425: {
                            bitField1_ |= 0x00100000;
                            nP_ = input.readDouble();
                            break;
                        }
                        case 433: {
                            bitField1_ |= 0x00200000;
                            z_ = input.readDouble();
                            break;
                        }
                        case 441: {
                            bitField1_ |= 0x00400000;
                            d_ = input.readDouble();
                            break;
                        }
                        case 449: {
                            bitField1_ |= 0x00800000;
                            p_ = input.readDouble();
                            break;
                        }
                        case 456: {
                            bitField1_ |= 0x01000000;
                            tradeVol_ = input.readInt64();
                            break;
                        }
                        case 464: {
                            bitField1_ |= 0x02000000;
                            lastTradeVol_ = input.readInt64();
                            break;
                        }
                        case 473: {
                            bitField1_ |= 0x04000000;
                            preClosePrice_ = input.readDouble();
                            break;
                        }
                        case 482: {
                            // If field 60 has already been read, the new occurrence is merged into
                            // the earlier one instead of replacing it, as protobuf requires for a
                            // repeated embedded message. The builder has to be taken from the old
                            // value before line 705 overwrites sectorSortData_.
                            Datadyna.SectorSort.Builder subBuilder = null;
                            if (((bitField1_ & 0x08000000) == 0x08000000)) {
                                subBuilder = sectorSortData_.toBuilder();
                            }
                            sectorSortData_ = input.readMessage(Datadyna.SectorSort.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeSectorSort(sectorSortData_);
                                sectorSortData_ = subBuilder.buildPartial();
                            }
                            // The bit is set after the read, so the check above only sees
                            // occurrences that came earlier.
                            bitField1_ |= 0x08000000;
                            break;
                        }
                        case 489: {
                            bitField1_ |= 0x10000000;
                            hKLastPrice_ = input.readDouble();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so a caller can see the fields read before
                // the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped, so callers only deal with
                // InvalidProtocolBufferException, which also carries the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries a
                // built unknown-field set and immutable extensions.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Datadyna.dataDynaDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the message and builder classes to the shared accessor table on first use;
            // later calls reuse it.
            return Datadyna.dataDynaFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Datadyna.DataDyna.class,
                            Datadyna.DataDyna.DataDynaBuilder.class);
        }

        @Override
        public boolean hasID() {
            // Each has method tests one presence bit. The matching getter returns the stored value
            // either way, so a field that never arrived reads as the constructor default, which is
            // 0 for these numeric fields.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getID() {
            return iD_;
        }

        @Override
        public boolean hasTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public long getTime() {
            return time_;
        }

        @Override
        public boolean hasOpenPrice() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public double getOpenPrice() {
            return openPrice_;
        }

        @Override
        public boolean hasHighestPrice() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public double getHighestPrice() {
            return highestPrice_;
        }

        @Override
        public boolean hasLowestPrice() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public double getLowestPrice() {
            return lowestPrice_;
        }

        @Override
        public boolean hasLastPrice() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public double getLastPrice() {
            return lastPrice_;
        }

        @Override
        public boolean hasVolume() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public long getVolume() {
            return volume_;
        }

        @Override
        public boolean hasAmount() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public double getAmount() {
            return amount_;
        }

        @Override
        public boolean hasTickCount() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public long getTickCount() {
            return tickCount_;
        }

        @Override
        public boolean hasBuyPrice1() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public double getBuyPrice1() {
            return buyPrice1_;
        }

        @Override
        public boolean hasBuyPrice2() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public double getBuyPrice2() {
            return buyPrice2_;
        }

        @Override
        public boolean hasBuyPrice3() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public double getBuyPrice3() {
            return buyPrice3_;
        }

        @Override
        public boolean hasBuyPrice4() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        @Override
        public double getBuyPrice4() {
            return buyPrice4_;
        }

        @Override
        public boolean hasBuyPrice5() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public double getBuyPrice5() {
            return buyPrice5_;
        }

    @Override
    public boolean hasBuyVolume1() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <pre>
     * 买一 Buy Volume Item1
     * </pre>
     *
     * <code>optional int64 BuyVolume1 = 15;</code>
     * @return The buyVolume1.
     */
    @Override
    public long getBuyVolume1() {
      // This returns 0 both when BuyVolume1 was never set and when it was set to 0. Callers that
      // care must check hasBuyVolume1 first. The same holds for every scalar getter below.
      return buyVolume1_;
    }

    @Override
    public boolean hasBuyVolume2() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <pre>
     * 买二 Buy Volume Item2
     * </pre>
     *
     * <code>optional int64 BuyVolume2 = 16;</code>
     * @return The buyVolume2.
     */
    @Override
    public long getBuyVolume2() {
      return buyVolume2_;
    }

    @Override
    public boolean hasBuyVolume3() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <pre>
     * 买三 Buy Volume Item3
     * </pre>
     *
     * <code>optional int64 BuyVolume3 = 17;</code>
     * @return The buyVolume3.
     */
    @Override
    public long getBuyVolume3() {
      return buyVolume3_;
    }

    @Override
    public boolean hasBuyVolume4() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <pre>
     * 买四 Buy Volume Item4
     * </pre>
     *
     * <code>optional int64 BuyVolume4 = 18;</code>
     * @return The buyVolume4.
     */
    @Override
    public long getBuyVolume4() {
      return buyVolume4_;
    }

    @Override
    public boolean hasBuyVolume5() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <pre>
     * 买五 Buy Volume Item5
     * </pre>
     *
     * <code>optional int64 BuyVolume5 = 19;</code>
     * @return The buyVolume5.
     */
    @Override
    public long getBuyVolume5() {
      return buyVolume5_;
    }

    @Override
    public boolean hasSellPrice1() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <pre>
     * 卖一 SellPrice Item1
     * </pre>
     *
     * <code>optional double SellPrice1 = 20;</code>
     * @return The sellPrice1.
     */
    @Override
    public double getSellPrice1() {
      return sellPrice1_;
    }

    @Override
    public boolean hasSellPrice2() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <pre>
     * 卖二 SellPrice Item2
     * </pre>
     *
     * <code>optional double SellPrice2 = 21;</code>
     * @return The sellPrice2.
     */
    @Override
    public double getSellPrice2() {
      return sellPrice2_;
    }

    @Override
    public boolean hasSellPrice3() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    /**
     * <pre>
     * 卖三 SellPrice Item3
     * </pre>
     *
     * <code>optional double SellPrice3 = 22;</code>
     * @return The sellPrice3.
     */
    @Override
    public double getSellPrice3() {
      return sellPrice3_;
    }

    @Override
    public boolean hasSellPrice4() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    /**
     * <pre>
     * 卖四 SellPrice Item4
     * </pre>
     *
     * <code>optional double SellPrice4 = 23;</code>
     * @return The sellPrice4.
     */
    @Override
    public double getSellPrice4() {
      return sellPrice4_;
    }

    @Override
    public boolean hasSellPrice5() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    /**
     * <pre>
     * 卖五 SellPrice Item5
     * </pre>
     *
     * <code>optional double SellPrice5 = 24;</code>
     * @return The sellPrice5.
     */
    @Override
    public double getSellPrice5() {
      return sellPrice5_;
    }

    @Override
    public boolean hasSellVolume1() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    /**
     * <pre>
     * 卖一 SellVolume Item1
     * </pre>
     *
     * <code>optional int64 SellVolume1 = 25;</code>
     * @return The sellVolume1.
     */
    @Override
    public long getSellVolume1() {
      return sellVolume1_;
    }

    @Override
    public boolean hasSellVolume2() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    /**
     * <pre>
     * 卖二 SellVolume Item2
     * </pre>
     *
     * <code>optional int64 SellVolume2 = 26;</code>
     * @return The sellVolume2.
     */
    @Override
    public long getSellVolume2() {
      return sellVolume2_;
    }

    @Override
    public boolean hasSellVolume3() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    /**
     * <pre>
     * 卖三 SellVolume Item3
     * </pre>
     *
     * <code>optional int64 SellVolume3 = 27;</code>
     * @return The sellVolume3.
     */
    @Override
    public long getSellVolume3() {
      return sellVolume3_;
    }

    @Override
    public boolean hasSellVolume4() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    /**
     * <pre>
     * 卖四 SellVolume Item4
     * </pre>
     *
     * <code>optional int64 SellVolume4 = 28;</code>
     * @return The sellVolume4.
     */
    @Override
    public long getSellVolume4() {
      return sellVolume4_;
    }

    @Override
    public boolean hasSellVolume5() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    /**
     * <pre>
     * 卖五 SellVolume Item5
     * </pre>
     *
     * <code>optional int64 SellVolume5 = 29;</code>
     * @return The sellVolume5.
     */
    @Override
    public long getSellVolume5() {
      return sellVolume5_;
    }

    @Override
    public boolean hasAveragePrice() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    /**
     * <pre>
     * 均价 AveragePrice
     * </pre>
     *
     * <code>optional double AveragePrice = 30;</code>
     * @return The averagePrice.
     */
    @Override
    public double getAveragePrice() {
      return averagePrice_;
    }

    @Override
    public boolean hasTradingDay() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    /**
     * <pre>
     * 交易日期 TradingDay
     * </pre>
     *
     * <code>optional string TradingDay = 31;</code>
     * @return The tradingDay.
     */
    @Override
    public String getTradingDay() {
      // tradingDay_ holds either a String or a ByteString. When it holds bytes, they are decoded
      // on every call until a decode succeeds as valid UTF-8. Only then is the String cached.
      // Invalid bytes are kept as they are, so writeTo sends back exactly what was received rather
      // than a lossy re-encoding.
      Object ref = tradingDay_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caching a String built from invalid UTF-8 would replace the raw bytes with replacement
        // characters. Later serialization would then no longer match the input.
        if (bs.isValidUtf8()) {
          tradingDay_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * 交易日期 TradingDay
     * </pre>
     *
     * <code>optional string TradingDay = 31;</code>
     * @return The bytes for tradingDay.
     */
    @Override
    public ByteString
        getTradingDayBytes() {
      // This is the reverse of getTradingDay. A cached String is encoded once and the ByteString
      // replaces it in the field, so repeated byte access does not re-encode. The two getters may
      // swap the stored form back and forth, which is why the field is volatile Object.
      Object ref = tradingDay_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        tradingDay_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasWk52High() {
      // Field 32 takes the top bit of bitField0_. 0x80000000 is negative as an int, but the
      // equality test still works because both sides are the same bit pattern.
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    /**
     * <pre>
     * 52周内最高 52 WK High
     * </pre>
     *
     * <code>optional double WK52High = 32;</code>
     * @return The wk52High.
     */
    @Override
    public double getWk52High() {
      return wk52High_;
    }

    @Override
    public boolean hasWk52Low() {
      // WK52Low = 33 is the first field that no longer fits in bitField0_, so it starts again at
      // bit 0 of bitField1_.
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 52周内最低 52 WK LOW
     * </pre>
     *
     * <code>optional double WK52Low = 33;</code>
     * @return The wk52Low.
     */
    @Override
    public double getWk52Low() {
      return wk52Low_;
    }

    @Override
    public boolean hasPERatio() {
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * 市盈率 PE Ratio
     * </pre>
     *
     * <code>optional double PERatio = 34;</code>
     * @return The pERatio.
     */
    @Override
    public double getPERatio() {
      return pERatio_;
    }

    @Override
    public boolean hasOrderDirection() {
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * 交易方向 TypeOrderDirection
     * </pre>
     *
     * <code>required .TypeOrderDirection OrderDirection = 35;</code>
     * @return The orderDirection.
     */
    @Override
    public TypeOrderDirection getOrderDirection() {
      TypeOrderDirection result = TypeOrderDirection.valueOf(orderDirection_);
      // orderDirection_ keeps the raw wire number even when TypeOrderDirection has no constant for
      // it. The getter then reports Order_In, but writeTo still writes the original number. A
      // round trip therefore does not turn an unknown direction into Order_In.
      return result == null ? TypeOrderDirection.Order_In : result;
    }

    @Override
    public boolean hasStatusType() {
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * 合同交易状态 TypeInstStatus
     * </pre>
     *
     * <code>required .TypeInstStatus StatusType = 36;</code>
     * @return The statusType.
     */
    @Override
    public Datastatic.TypeInstStatus getStatusType() {
      Datastatic.TypeInstStatus result = Datastatic.TypeInstStatus.valueOf(statusType_);
      // As with OrderDirection, an unrecognised number reads as TypeInst_Trade_Invalid.
      // statusType_ itself is left untouched and is written back unchanged.
      return result == null ? Datastatic.TypeInstStatus.TypeInst_Trade_Invalid : result;
    }

    @Override
    public boolean hasClosePrice() {
      return ((bitField1_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * 收盘价  ClosePrice
     * </pre>
     *
     * <code>optional double ClosePrice = 37;</code>
     * @return The closePrice.
     */
    @Override
    public double getClosePrice() {
      return closePrice_;
    }

    @Override
    public boolean hasBidPrice() {
      return ((bitField1_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * 申买价  bidPrice
     * </pre>
     *
     * <code>optional double BidPrice = 38;</code>
     * @return The bidPrice.
     */
    @Override
    public double getBidPrice() {
      return bidPrice_;
    }

    @Override
    public boolean hasAskPrice() {
      return ((bitField1_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * 申卖价  askPrice
     * </pre>
     *
     * <code>optional double AskPrice = 39;</code>
     * @return The askPrice.
     */
    @Override
    public double getAskPrice() {
      return askPrice_;
    }

    @Override
    public boolean hasTurnoverRate() {
      return ((bitField1_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional double TurnoverRate = 40;</code>
     * @return The turnoverRate.
     */
    @Override
    public double getTurnoverRate() {
      return turnoverRate_;
    }

    @Override
    public boolean hasSA() {
      return ((bitField1_ & 0x00000100) == 0x00000100);
    }
    /**
     * <pre>
     * SA
     * </pre>
     *
     * <code>optional double SA = 41;</code>
     * @return The sA.
     */
    @Override
    public double getSA() {
      return sA_;
    }

    @Override
    public boolean hasLimitUp() {
      return ((bitField1_ & 0x00000200) == 0x00000200);
    }
    /**
     * <pre>
     * 涨停
     * </pre>
     *
     * <code>optional double LimitUp = 42;</code>
     * @return The limitUp.
     */
    @Override
    public double getLimitUp() {
      return limitUp_;
    }

    @Override
    public boolean hasLimitDown() {
      return ((bitField1_ & 0x00000400) == 0x00000400);
    }
    /**
     * <pre>
     * 跌停
     * </pre>
     *
     * <code>optional double LimitDown = 43;</code>
     * @return The limitDown.
     */
    @Override
    public double getLimitDown() {
      return limitDown_;
    }

    @Override
    public boolean hasCirStock() {
      return ((bitField1_ & 0x00000800) == 0x00000800);
    }
    /**
     * <pre>
     * 流通股
     * </pre>
     *
     * <code>optional double CirStock = 44;</code>
     * @return The cirStock.
     */
    @Override
    public double getCirStock() {
      return cirStock_;
    }

    @Override
    public boolean hasTotStock() {
      return ((bitField1_ & 0x00001000) == 0x00001000);
    }
    /**
     * <pre>
     * 总股本
     * </pre>
     *
     * <code>optional double TotStock = 45;</code>
     * @return The totStock.
     */
    @Override
    public double getTotStock() {
      return totStock_;
    }

    @Override
    public boolean hasCirVal() {
      return ((bitField1_ & 0x00002000) == 0x00002000);
    }
    /**
     * <pre>
     * 流通值
     * </pre>
     *
     * <code>optional double CirVal = 46;</code>
     * @return The cirVal.
     */
    @Override
    public double getCirVal() {
      return cirVal_;
    }

    @Override
    public boolean hasTotVal() {
      return ((bitField1_ & 0x00004000) == 0x00004000);
    }
    /**
     * <pre>
     * 总市值
     * </pre>
     *
     * <code>optional double TotVal = 47;</code>
     * @return The totVal.
     */
    @Override
    public double getTotVal() {
      return totVal_;
    }

    @Override
    public boolean hasNAV() {
      return ((bitField1_ & 0x00008000) == 0x00008000);
    }
    /**
     * <pre>
     * 每股净资产
     * </pre>
     *
     * <code>optional double NAV = 48;</code>
     * @return The nAV.
     */
    @Override
    public double getNAV() {
      return nAV_;
    }

    @Override
    public boolean hasRatio() {
      return ((bitField1_ & 0x00010000) == 0x00010000);
    }
    /**
     * <pre>
     * 量比
     * </pre>
     *
     * <code>optional double Ratio = 49;</code>
     * @return The ratio.
     */
    @Override
    public double getRatio() {
      return ratio_;
    }

    @Override
    public boolean hasCommittee() {
      return ((bitField1_ & 0x00020000) == 0x00020000);
    }
    /**
     * <pre>
     * 委比
     * </pre>
     *
     * <code>optional double Committee = 50;</code>
     * @return The committee.
     */
    @Override
    public double getCommittee() {
      return committee_;
    }

    @Override
    public boolean hasPES() {
      return ((bitField1_ & 0x00040000) == 0x00040000);
    }
    /**
     * <pre>
     * 每股收益
     * </pre>
     *
     * <code>optional double PES = 51;</code>
     * @return The pES.
     */
    @Override
    public double getPES() {
      return pES_;
    }

    @Override
    public boolean hasWP() {
      return ((bitField1_ & 0x00080000) == 0x00080000);
    }
    /**
     * <pre>
     * 总外盘
     * </pre>
     *
     * <code>optional double WP = 52;</code>
     * @return The wP.
     */
    @Override
    public double getWP() {
      return wP_;
    }

    @Override
    public boolean hasNP() {
      return ((bitField1_ & 0x00100000) == 0x00100000);
    }
    /**
     * <pre>
     * 总内盘
     * </pre>
     *
     * <code>optional double NP = 53;</code>
     * @return The nP.
     */
    @Override
    public double getNP() {
      return nP_;
    }

    @Override
    public boolean hasZ() {
      return ((bitField1_ & 0x00200000) == 0x00200000);
    }
    /**
     * <pre>
     * Z
     * </pre>
     *
     * <code>optional double Z = 54;</code>
     * @return The z.
     */
    @Override
    public double getZ() {
      return z_;
    }

    @Override
    public boolean hasD() {
      return ((bitField1_ & 0x00400000) == 0x00400000);
    }
    /**
     * <pre>
     * D
     * </pre>
     *
     * <code>optional double D = 55;</code>
     * @return The d.
     */
    @Override
    public double getD() {
      return d_;
    }

    @Override
    public boolean hasP() {
      return ((bitField1_ & 0x00800000) == 0x00800000);
    }
    /**
     * <code>optional double P = 56;</code>
     * @return The p.
     */
    @Override
    public double getP() {
      return p_;
    }

    @Override
    public boolean hasTradeVol() {
      return ((bitField1_ & 0x01000000) == 0x01000000);
    }
    /**
     * <code>optional int64 TradeVol = 57;</code>
     * @return The tradeVol.
     */
    @Override
    public long getTradeVol() {
      return tradeVol_;
    }

    @Override
    public boolean hasLastTradeVol() {
      return ((bitField1_ & 0x02000000) == 0x02000000);
    }
    /**
     * <code>optional int64 LastTradeVol = 58;</code>
     * @return The lastTradeVol.
     */
    @Override
    public long getLastTradeVol() {
      return lastTradeVol_;
    }

    @Override
    public boolean hasPreClosePrice() {
      return ((bitField1_ & 0x04000000) == 0x04000000);
    }
    /**
     * <pre>
     * 昨收价
     * </pre>
     *
     * <code>optional double PreClosePrice = 59;</code>
     * @return The preClosePrice.
     */
    @Override
    public double getPreClosePrice() {
      return preClosePrice_;
    }

    @Override
    public boolean hasSectorSortData() {
      return ((bitField1_ & 0x08000000) == 0x08000000);
    }
    /**
     * <code>optional .SectorSort SectorSortData = 60;</code>
     * @return The sectorSortData.
     */
    @Override
    public SectorSort getSectorSortData() {
      // This never returns null. An absent submessage reads as the shared default instance, so
      // presence must be checked with hasSectorSortData, not by comparing to null.
      return sectorSortData_ == null ? SectorSort.getDefaultInstance() : sectorSortData_;
    }
    /**
     * <code>optional .SectorSort SectorSortData = 60;</code>
     */
    @Override
    public SectorSortOrBuilder getSectorSortDataOrBuilder() {
      // Same fallback as getSectorSortData, so OrBuilder callers also never see null.
      return sectorSortData_ == null ? SectorSort.getDefaultInstance() : sectorSortData_;
    }

    @Override
    public boolean hasHKLastPrice() {
      return ((bitField1_ & 0x10000000) == 0x10000000);
    }
    /**
     * <code>optional double HKLastPrice = 61;</code>
     * @return The hKLastPrice.
     */
    @Override
    public double getHKLastPrice() {
      return hKLastPrice_;
    }

    /**
     * The required fields are ID, Time, OrderDirection and StatusType. memoizedIsInitialized is -1
     * until first checked, then 0 or 1. The cached answer stays valid only because the message's
     * fields are not changed after construction.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOrderDirection()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasStatusType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in ascending field-number order, and only those whose has-bit is set.
     * Unset fields cost no bytes, and a field explicitly set to its default is still written.
     * Required fields are not checked here; a message failing isInitialized is written without
     * them.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // ID is written as uint64 while Time below is int64. For a Java long both produce the same
        // varint bytes. A negative value takes the full 10 bytes, e.g. -1 encodes as ten bytes.
        output.writeUInt64(1, iD_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, time_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeDouble(3, openPrice_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, highestPrice_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(5, lowestPrice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeDouble(6, lastPrice_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(7, volume_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeDouble(8, amount_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, tickCount_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeDouble(10, buyPrice1_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeDouble(11, buyPrice2_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeDouble(12, buyPrice3_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeDouble(13, buyPrice4_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeDouble(14, buyPrice5_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt64(15, buyVolume1_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt64(16, buyVolume2_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt64(17, buyVolume3_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt64(18, buyVolume4_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt64(19, buyVolume5_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeDouble(20, sellPrice1_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeDouble(21, sellPrice2_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeDouble(22, sellPrice3_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeDouble(23, sellPrice4_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeDouble(24, sellPrice5_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeInt64(25, sellVolume1_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeInt64(26, sellVolume2_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeInt64(27, sellVolume3_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeInt64(28, sellVolume4_);
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeInt64(29, sellVolume5_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeDouble(30, averagePrice_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        // writeString takes tradingDay_ whichever form it currently holds, String or ByteString,
        // so the getters' caching never changes what is written.
        GeneratedMessageV3.writeString(output, 31, tradingDay_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeDouble(32, wk52High_);
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(33, wk52Low_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(34, pERatio_);
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        // This writes the stored int, not getOrderDirection(), so a value outside the enum
        // survives re-serialization.
        output.writeEnum(35, orderDirection_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(36, statusType_);
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(37, closePrice_);
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.writeDouble(38, bidPrice_);
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeDouble(39, askPrice_);
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.writeDouble(40, turnoverRate_);
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.writeDouble(41, sA_);
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.writeDouble(42, limitUp_);
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.writeDouble(43, limitDown_);
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.writeDouble(44, cirStock_);
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.writeDouble(45, totStock_);
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.writeDouble(46, cirVal_);
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.writeDouble(47, totVal_);
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.writeDouble(48, nAV_);
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.writeDouble(49, ratio_);
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        output.writeDouble(50, committee_);
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        output.writeDouble(51, pES_);
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        output.writeDouble(52, wP_);
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        output.writeDouble(53, nP_);
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        output.writeDouble(54, z_);
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        output.writeDouble(55, d_);
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        output.writeDouble(56, p_);
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        output.writeInt64(57, tradeVol_);
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        output.writeInt64(58, lastTradeVol_);
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        output.writeDouble(59, preClosePrice_);
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        // This goes through getSectorSortData, so if the has-bit is set while sectorSortData_ is
        // null, an empty SectorSort is written rather than throwing.
        output.writeMessage(60, getSectorSortData());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        output.writeDouble(61, hKLastPrice_);
      }
      // Fields this class does not know are re-emitted after the known ones. Data from a newer
      // sender therefore passes through unchanged.
      unknownFields.writeTo(output);
    }

        @Override
        public int getSerializedSize() {
            // memoizedSize holds -1 until the first call; later calls return the cached total,
            // which holds only while the message does not change after it is built.
            int size = memoizedSize;
            if (size != -1)
                return size;

            // Only fields whose presence bit is set are counted, so a field explicitly set to 0
            // still adds its bytes while an unset field adds none.
            size = 0;
            // In bitField0_, bit n marks field n+1 for fields 1 to 32; for example, 0x00000004 is
            // field 3, openPrice_.
            if (((bitField0_ & 0x00000001) == 0x00000001))
                size += CodedOutputStream.computeUInt64Size(1, iD_);
            if (((bitField0_ & 0x00000002) == 0x00000002))
                size += CodedOutputStream.computeInt64Size(2, time_);
            if (((bitField0_ & 0x00000004) == 0x00000004))
                size += CodedOutputStream.computeDoubleSize(3, openPrice_);
            if (((bitField0_ & 0x00000008) == 0x00000008))
                size += CodedOutputStream.computeDoubleSize(4, highestPrice_);
            if (((bitField0_ & 0x00000010) == 0x00000010))
                size += CodedOutputStream.computeDoubleSize(5, lowestPrice_);
            if (((bitField0_ & 0x00000020) == 0x00000020))
                size += CodedOutputStream.computeDoubleSize(6, lastPrice_);
            if (((bitField0_ & 0x00000040) == 0x00000040))
                size += CodedOutputStream.computeInt64Size(7, volume_);
            if (((bitField0_ & 0x00000080) == 0x00000080))
                size += CodedOutputStream.computeDoubleSize(8, amount_);
            if (((bitField0_ & 0x00000100) == 0x00000100))
                size += CodedOutputStream.computeInt64Size(9, tickCount_);
            if (((bitField0_ & 0x00000200) == 0x00000200))
                size += CodedOutputStream.computeDoubleSize(10, buyPrice1_);
            if (((bitField0_ & 0x00000400) == 0x00000400))
                size += CodedOutputStream.computeDoubleSize(11, buyPrice2_);
            if (((bitField0_ & 0x00000800) == 0x00000800))
                size += CodedOutputStream.computeDoubleSize(12, buyPrice3_);
            if (((bitField0_ & 0x00001000) == 0x00001000))
                size += CodedOutputStream.computeDoubleSize(13, buyPrice4_);
            if (((bitField0_ & 0x00002000) == 0x00002000))
                size += CodedOutputStream.computeDoubleSize(14, buyPrice5_);
            if (((bitField0_ & 0x00004000) == 0x00004000))
                size += CodedOutputStream.computeInt64Size(15, buyVolume1_);
            if (((bitField0_ & 0x00008000) == 0x00008000))
                size += CodedOutputStream.computeInt64Size(16, buyVolume2_);
            if (((bitField0_ & 0x00010000) == 0x00010000))
                size += CodedOutputStream.computeInt64Size(17, buyVolume3_);
            if (((bitField0_ & 0x00020000) == 0x00020000))
                size += CodedOutputStream.computeInt64Size(18, buyVolume4_);
            if (((bitField0_ & 0x00040000) == 0x00040000))
                size += CodedOutputStream.computeInt64Size(19, buyVolume5_);
            if (((bitField0_ & 0x00080000) == 0x00080000))
                size += CodedOutputStream.computeDoubleSize(20, sellPrice1_);
            if (((bitField0_ & 0x00100000) == 0x00100000))
                size += CodedOutputStream.computeDoubleSize(21, sellPrice2_);
            if (((bitField0_ & 0x00200000) == 0x00200000))
                size += CodedOutputStream.computeDoubleSize(22, sellPrice3_);
            if (((bitField0_ & 0x00400000) == 0x00400000))
                size += CodedOutputStream.computeDoubleSize(23, sellPrice4_);
            if (((bitField0_ & 0x00800000) == 0x00800000))
                size += CodedOutputStream.computeDoubleSize(24, sellPrice5_);
            if (((bitField0_ & 0x01000000) == 0x01000000))
                size += CodedOutputStream.computeInt64Size(25, sellVolume1_);
            if (((bitField0_ & 0x02000000) == 0x02000000))
                size += CodedOutputStream.computeInt64Size(26, sellVolume2_);
            if (((bitField0_ & 0x04000000) == 0x04000000))
                size += CodedOutputStream.computeInt64Size(27, sellVolume3_);
            if (((bitField0_ & 0x08000000) == 0x08000000))
                size += CodedOutputStream.computeInt64Size(28, sellVolume4_);
            if (((bitField0_ & 0x10000000) == 0x10000000))
                size += CodedOutputStream.computeInt64Size(29, sellVolume5_);
            if (((bitField0_ & 0x20000000) == 0x20000000))
                size += CodedOutputStream.computeDoubleSize(30, averagePrice_);
            if (((bitField0_ & 0x40000000) == 0x40000000))
                size += GeneratedMessageV3.computeStringSize(31, tradingDay_);
            // Bit 31 is the sign bit of the int, but comparing the masked value with the same mask
            // still tests it correctly.
            if (((bitField0_ & 0x80000000) == 0x80000000))
                size += CodedOutputStream.computeDoubleSize(32, wk52High_);
            // bitField1_ continues the numbering: bit n marks field 33+n; for example, 0x00000004
            // is field 35, orderDirection_.
            if (((bitField1_ & 0x00000001) == 0x00000001))
                size += CodedOutputStream.computeDoubleSize(33, wk52Low_);
            if (((bitField1_ & 0x00000002) == 0x00000002))
                size += CodedOutputStream.computeDoubleSize(34, pERatio_);
            // Enums are sized as int32 varints from their stored number, so a negative value would
            // take 10 bytes.
            if (((bitField1_ & 0x00000004) == 0x00000004))
                size += CodedOutputStream.computeEnumSize(35, orderDirection_);
            if (((bitField1_ & 0x00000008) == 0x00000008))
                size += CodedOutputStream.computeEnumSize(36, statusType_);
            if (((bitField1_ & 0x00000010) == 0x00000010))
                size += CodedOutputStream.computeDoubleSize(37, closePrice_);
            if (((bitField1_ & 0x00000020) == 0x00000020))
                size += CodedOutputStream.computeDoubleSize(38, bidPrice_);
            if (((bitField1_ & 0x00000040) == 0x00000040))
                size += CodedOutputStream.computeDoubleSize(39, askPrice_);
            if (((bitField1_ & 0x00000080) == 0x00000080))
                size += CodedOutputStream.computeDoubleSize(40, turnoverRate_);
            if (((bitField1_ & 0x00000100) == 0x00000100))
                size += CodedOutputStream.computeDoubleSize(41, sA_);
            if (((bitField1_ & 0x00000200) == 0x00000200))
                size += CodedOutputStream.computeDoubleSize(42, limitUp_);
            if (((bitField1_ & 0x00000400) == 0x00000400))
                size += CodedOutputStream.computeDoubleSize(43, limitDown_);
            if (((bitField1_ & 0x00000800) == 0x00000800))
                size += CodedOutputStream.computeDoubleSize(44, cirStock_);
            if (((bitField1_ & 0x00001000) == 0x00001000))
                size += CodedOutputStream.computeDoubleSize(45, totStock_);
            if (((bitField1_ & 0x00002000) == 0x00002000))
                size += CodedOutputStream.computeDoubleSize(46, cirVal_);
            if (((bitField1_ & 0x00004000) == 0x00004000))
                size += CodedOutputStream.computeDoubleSize(47, totVal_);
            if (((bitField1_ & 0x00008000) == 0x00008000))
                size += CodedOutputStream.computeDoubleSize(48, nAV_);
            if (((bitField1_ & 0x00010000) == 0x00010000))
                size += CodedOutputStream.computeDoubleSize(49, ratio_);
            if (((bitField1_ & 0x00020000) == 0x00020000))
                size += CodedOutputStream.computeDoubleSize(50, committee_);
            if (((bitField1_ & 0x00040000) == 0x00040000))
                size += CodedOutputStream.computeDoubleSize(51, pES_);
            if (((bitField1_ & 0x00080000) == 0x00080000))
                size += CodedOutputStream.computeDoubleSize(52, wP_);
            if (((bitField1_ & 0x00100000) == 0x00100000))
                size += CodedOutputStream.computeDoubleSize(53, nP_);
            if (((bitField1_ & 0x00200000) == 0x00200000))
                size += CodedOutputStream.computeDoubleSize(54, z_);
            if (((bitField1_ & 0x00400000) == 0x00400000))
                size += CodedOutputStream.computeDoubleSize(55, d_);
            if (((bitField1_ & 0x00800000) == 0x00800000))
                size += CodedOutputStream.computeDoubleSize(56, p_);
            if (((bitField1_ & 0x01000000) == 0x01000000))
                size += CodedOutputStream.computeInt64Size(57, tradeVol_);
            if (((bitField1_ & 0x02000000) == 0x02000000))
                size += CodedOutputStream.computeInt64Size(58, lastTradeVol_);
            if (((bitField1_ & 0x04000000) == 0x04000000))
                size += CodedOutputStream.computeDoubleSize(59, preClosePrice_);
            if (((bitField1_ & 0x08000000) == 0x08000000))
                size += CodedOutputStream.computeMessageSize(60, getSectorSortData());
            if (((bitField1_ & 0x10000000) == 0x10000000))
                size += CodedOutputStream.computeDoubleSize(61, hKLastPrice_);
            // Fields not recognized when the message was read are kept and counted, so they are
            // written back out.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

// Each field must match in presence and, when set, in value (doubles by bit pattern);
// the unknown fields must match as well.
@Override
public boolean equals(final java.lang.Object obj) {
	// The same instance always equals itself, which skips the field-by-field walk.
	if (obj == this) return true;
	// Any object that is not a DataDyna is passed to the base message comparison instead of being
	// rejected here.
	if (!(obj instanceof landania.Datadyna.DataDyna)) return super.equals(obj);
	landania.Datadyna.DataDyna other = (landania.Datadyna.DataDyna) obj;

	// Each step is joined with &&, so after the first mismatch no further getters are called. The
	// result is then false whatever comes after, so reordering the checks changes cost only, not
	// outcome.
	boolean result = true;
	result = result && (hasID() == other.hasID());
	if (hasID())
		result = result && (getID() == other.getID());
	// Presence is checked before value, so a field explicitly set to its default, such as time 0,
	// does not equal the same field left unset, even though both getters return 0.
	result = result && (hasTime() == other.hasTime());
	if (hasTime())
		result = result && (getTime() == other.getTime());
	result = result && (hasOpenPrice() == other.hasOpenPrice());
	// Doubles are compared by bit pattern, not with ==, so NaN matches NaN, while 0.0 and -0.0
	// differ: doubleToLongBits(0.0) is 0 but doubleToLongBits(-0.0) is 0x8000000000000000L. The
	// same holds for every price and ratio field below.
	if (hasOpenPrice())
		result = result && (
				Double.doubleToLongBits(getOpenPrice()) == Double.doubleToLongBits(other.getOpenPrice()));
	result = result && (hasHighestPrice() == other.hasHighestPrice());
	if (hasHighestPrice())
		result = result && (
				Double.doubleToLongBits(getHighestPrice()) == Double.doubleToLongBits(other.getHighestPrice()));
	result = result && (hasLowestPrice() == other.hasLowestPrice());
	if (hasLowestPrice())
		result = result && (
				Double.doubleToLongBits(getLowestPrice()) == Double.doubleToLongBits(other.getLowestPrice()));
	result = result && (hasLastPrice() == other.hasLastPrice());
	if (hasLastPrice())
		result = result && (
				Double.doubleToLongBits(getLastPrice()) == Double.doubleToLongBits(other.getLastPrice()));
	// Volume, tick count, the buy and sell volumes and the trade volumes are compared with ==, so
	// any change of their types to floating point would need the bit-pattern form used for prices.
	result = result && (hasVolume() == other.hasVolume());
	if (hasVolume())
		result = result && (getVolume() == other.getVolume());
	result = result && (hasAmount() == other.hasAmount());
	if (hasAmount())
		result = result && (
				Double.doubleToLongBits(getAmount()) == Double.doubleToLongBits(other.getAmount()));
	result = result && (hasTickCount() == other.hasTickCount());
	if (hasTickCount())
		result = result && (getTickCount() == other.getTickCount());
	result = result && (hasBuyPrice1() == other.hasBuyPrice1());
	if (hasBuyPrice1())
		result = result && (
				Double.doubleToLongBits(getBuyPrice1()) == Double.doubleToLongBits(other.getBuyPrice1()));
	result = result && (hasBuyPrice2() == other.hasBuyPrice2());
	if (hasBuyPrice2())
		result = result && (
				Double.doubleToLongBits(getBuyPrice2()) == Double.doubleToLongBits(other.getBuyPrice2()));
	result = result && (hasBuyPrice3() == other.hasBuyPrice3());
	if (hasBuyPrice3())
		result = result && (
				Double.doubleToLongBits(getBuyPrice3()) == Double.doubleToLongBits(other.getBuyPrice3()));
	result = result && (hasBuyPrice4() == other.hasBuyPrice4());
	if (hasBuyPrice4())
		result = result && (
				Double.doubleToLongBits(getBuyPrice4()) == Double.doubleToLongBits(other.getBuyPrice4()));
	result = result && (hasBuyPrice5() == other.hasBuyPrice5());
	if (hasBuyPrice5())
		result = result && (
				Double.doubleToLongBits(getBuyPrice5()) == Double.doubleToLongBits(other.getBuyPrice5()));
	result = result && (hasBuyVolume1() == other.hasBuyVolume1());
	if (hasBuyVolume1())
		result = result && (getBuyVolume1() == other.getBuyVolume1());
	result = result && (hasBuyVolume2() == other.hasBuyVolume2());
	if (hasBuyVolume2())
		result = result && (getBuyVolume2() == other.getBuyVolume2());
	result = result && (hasBuyVolume3() == other.hasBuyVolume3());
	if (hasBuyVolume3())
		result = result && (getBuyVolume3() == other.getBuyVolume3());
	result = result && (hasBuyVolume4() == other.hasBuyVolume4());
	if (hasBuyVolume4())
		result = result && (getBuyVolume4() == other.getBuyVolume4());
	result = result && (hasBuyVolume5() == other.hasBuyVolume5());
	if (hasBuyVolume5())
		result = result && (getBuyVolume5() == other.getBuyVolume5());
	result = result && (hasSellPrice1() == other.hasSellPrice1());
	if (hasSellPrice1())
		result = result && (
				Double.doubleToLongBits(getSellPrice1()) == Double.doubleToLongBits(other.getSellPrice1()));
	result = result && (hasSellPrice2() == other.hasSellPrice2());
	if (hasSellPrice2())
		result = result && (
				Double.doubleToLongBits(getSellPrice2()) == Double.doubleToLongBits(other.getSellPrice2()));
	result = result && (hasSellPrice3() == other.hasSellPrice3());
	if (hasSellPrice3())
		result = result && (
				Double.doubleToLongBits(getSellPrice3()) == Double.doubleToLongBits(other.getSellPrice3()));
	result = result && (hasSellPrice4() == other.hasSellPrice4());
	if (hasSellPrice4())
		result = result && (
				Double.doubleToLongBits(getSellPrice4()) == Double.doubleToLongBits(other.getSellPrice4()));
	result = result && (hasSellPrice5() == other.hasSellPrice5());
	if (hasSellPrice5())
		result = result && (
				Double.doubleToLongBits(getSellPrice5()) == Double.doubleToLongBits(other.getSellPrice5()));
	result = result && (hasSellVolume1() == other.hasSellVolume1());
	if (hasSellVolume1())
		result = result && (getSellVolume1() == other.getSellVolume1());
	result = result && (hasSellVolume2() == other.hasSellVolume2());
	if (hasSellVolume2())
		result = result && (getSellVolume2() == other.getSellVolume2());
	result = result && (hasSellVolume3() == other.hasSellVolume3());
	if (hasSellVolume3())
		result = result && (getSellVolume3() == other.getSellVolume3());
	result = result && (hasSellVolume4() == other.hasSellVolume4());
	if (hasSellVolume4())
		result = result && (getSellVolume4() == other.getSellVolume4());
	result = result && (hasSellVolume5() == other.hasSellVolume5());
	if (hasSellVolume5())
		result = result && (getSellVolume5() == other.getSellVolume5());
	result = result && (hasAveragePrice() == other.hasAveragePrice());
	if (hasAveragePrice())
		result = result && (
				Double.doubleToLongBits(getAveragePrice()) == Double.doubleToLongBits(other.getAveragePrice()));
	result = result && (hasTradingDay() == other.hasTradingDay());
	if (hasTradingDay())
		result = result && getTradingDay()
										.equals(other.getTradingDay());
	result = result && (hasWk52High() == other.hasWk52High());
	if (hasWk52High())
		result = result && (
				Double.doubleToLongBits(getWk52High()) == Double.doubleToLongBits(other.getWk52High()));
	result = result && (hasWk52Low() == other.hasWk52Low());
	if (hasWk52Low())
		result = result && (
				Double.doubleToLongBits(getWk52Low()) == Double.doubleToLongBits(other.getWk52Low()));
	result = result && (hasPERatio() == other.hasPERatio());
	if (hasPERatio())
		result = result && (
				Double.doubleToLongBits(getPERatio()) == Double.doubleToLongBits(other.getPERatio()));
	result = result && (hasOrderDirection() == other.hasOrderDirection());
	// The stored ints are compared directly rather than through a getter, so two messages match
	// only when the raw numbers are identical.
	if (hasOrderDirection())
		result = result && orderDirection_ == other.orderDirection_;
	result = result && (hasStatusType() == other.hasStatusType());
	if (hasStatusType())
		result = result && statusType_ == other.statusType_;
	result = result && (hasClosePrice() == other.hasClosePrice());
	if (hasClosePrice())
		result = result && (
				Double.doubleToLongBits(getClosePrice()) == Double.doubleToLongBits(other.getClosePrice()));
	result = result && (hasBidPrice() == other.hasBidPrice());
	if (hasBidPrice())
		result = result && (
				Double.doubleToLongBits(getBidPrice()) == Double.doubleToLongBits(other.getBidPrice()));
	result = result && (hasAskPrice() == other.hasAskPrice());
	if (hasAskPrice())
		result = result && (
				Double.doubleToLongBits(getAskPrice()) == Double.doubleToLongBits(other.getAskPrice()));
	result = result && (hasTurnoverRate() == other.hasTurnoverRate());
	if (hasTurnoverRate())
		result = result && (
				Double.doubleToLongBits(getTurnoverRate()) == Double.doubleToLongBits(other.getTurnoverRate()));
	result = result && (hasSA() == other.hasSA());
	if (hasSA())
		result = result && (
				Double.doubleToLongBits(getSA()) == Double.doubleToLongBits(other.getSA()));
	result = result && (hasLimitUp() == other.hasLimitUp());
	if (hasLimitUp())
		result = result && (
				Double.doubleToLongBits(getLimitUp()) == Double.doubleToLongBits(other.getLimitUp()));
	result = result && (hasLimitDown() == other.hasLimitDown());
	if (hasLimitDown())
		result = result && (
				Double.doubleToLongBits(getLimitDown()) == Double.doubleToLongBits(other.getLimitDown()));
	result = result && (hasCirStock() == other.hasCirStock());
	if (hasCirStock())
		result = result && (
				Double.doubleToLongBits(getCirStock()) == Double.doubleToLongBits(other.getCirStock()));
	result = result && (hasTotStock() == other.hasTotStock());
	if (hasTotStock())
		result = result && (
				Double.doubleToLongBits(getTotStock()) == Double.doubleToLongBits(other.getTotStock()));
	result = result && (hasCirVal() == other.hasCirVal());
	if (hasCirVal())
		result = result && (
				Double.doubleToLongBits(getCirVal()) == Double.doubleToLongBits(other.getCirVal()));
	result = result && (hasTotVal() == other.hasTotVal());
	if (hasTotVal())
		result = result && (
				Double.doubleToLongBits(getTotVal()) == Double.doubleToLongBits(other.getTotVal()));
	result = result && (hasNAV() == other.hasNAV());
	if (hasNAV())
		result = result && (
				Double.doubleToLongBits(getNAV()) == Double.doubleToLongBits(other.getNAV()));
	result = result && (hasRatio() == other.hasRatio());
	if (hasRatio())
		result = result && (
				Double.doubleToLongBits(getRatio()) == Double.doubleToLongBits(other.getRatio()));
	result = result && (hasCommittee() == other.hasCommittee());
	if (hasCommittee())
		result = result && (
				Double.doubleToLongBits(getCommittee()) == Double.doubleToLongBits(other.getCommittee()));
	result = result && (hasPES() == other.hasPES());
	if (hasPES())
		result = result && (
				Double.doubleToLongBits(getPES()) == Double.doubleToLongBits(other.getPES()));
	result = result && (hasWP() == other.hasWP());
	if (hasWP())
		result = result && (
				Double.doubleToLongBits(getWP()) == Double.doubleToLongBits(other.getWP()));
	result = result && (hasNP() == other.hasNP());
	if (hasNP())
		result = result && (
				Double.doubleToLongBits(getNP()) == Double.doubleToLongBits(other.getNP()));
	result = result && (hasZ() == other.hasZ());
	if (hasZ())
		result = result && (
				Double.doubleToLongBits(getZ()) == Double.doubleToLongBits(other.getZ()));
	result = result && (hasD() == other.hasD());
	if (hasD())
		result = result && (
				Double.doubleToLongBits(getD()) == Double.doubleToLongBits(other.getD()));
	result = result && (hasP() == other.hasP());
	if (hasP())
		result = result && (
				Double.doubleToLongBits(getP()) == Double.doubleToLongBits(other.getP()));
	result = result && (hasTradeVol() == other.hasTradeVol());
	if (hasTradeVol())
		result = result && (getTradeVol() == other.getTradeVol());
	result = result && (hasLastTradeVol() == other.hasLastTradeVol());
	if (hasLastTradeVol())
		result = result && (getLastTradeVol() == other.getLastTradeVol());
	result = result && (hasPreClosePrice() == other.hasPreClosePrice());
	if (hasPreClosePrice())
		result = result && (
				Double.doubleToLongBits(getPreClosePrice()) == Double.doubleToLongBits(other.getPreClosePrice()));
	result = result && (hasSectorSortData() == other.hasSectorSortData());
	if (hasSectorSortData())
		result = result && getSectorSortData()
											.equals(other.getSectorSortData());
	result = result && (hasHKLastPrice() == other.hasHKLastPrice());
	if (hasHKLastPrice())
		result = result && (
				Double.doubleToLongBits(getHKLastPrice()) == Double.doubleToLongBits(other.getHKLastPrice()));
	result = result && unknownFields.equals(other.unknownFields);
	return result;
}

        @Override
        public int hashCode() {
            // Zero means "not computed yet", so a message whose hash really is 0 is recomputed on
            // every call. Caching relies on the message not changing after it is built.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed mixes in the descriptor's hash, so two message types with identical field
            // values still hash differently. Each set field then adds (hash * 37 + fieldNumber) *
            // 53 + valueHash, with int arithmetic wrapping on overflow. For example, with only
            // field 1 set to 5, hashLong(5) is 5 and the result is ((779 + descriptorHash) * 37 +
            // 1) * 53 + 5. The field numbers 1 to 61 below must stay tied to their fields, or
            // equal messages built by other code would stop hashing alike.
            int hash = 779 + getDescriptor().hashCode();
            if (hasID()) {
                hash = (hash * 37 + 1) * 53 + Internal.hashLong(getID());
            }
            if (hasTime()) {
                hash = (hash * 37 + 2) * 53 + Internal.hashLong(getTime());
            }
            if (hasOpenPrice()) {
                // Doubles are hashed by their raw bits. So 0.0 and -0.0 give different hashes,
                // while every NaN from doubleToLongBits collapses to one canonical value.
                hash = (hash * 37 + 3) * 53 + Internal.hashLong(Double.doubleToLongBits(getOpenPrice()));
            }
            if (hasHighestPrice()) {
                hash = (hash * 37 + 4) * 53 + Internal.hashLong(Double.doubleToLongBits(getHighestPrice()));
            }
            if (hasLowestPrice()) {
                hash = (hash * 37 + 5) * 53 + Internal.hashLong(Double.doubleToLongBits(getLowestPrice()));
            }
            if (hasLastPrice()) {
                hash = (hash * 37 + 6) * 53 + Internal.hashLong(Double.doubleToLongBits(getLastPrice()));
            }
            if (hasVolume()) {
                hash = (hash * 37 + 7) * 53 + Internal.hashLong(getVolume());
            }
            if (hasAmount()) {
                hash = (hash * 37 + 8) * 53 + Internal.hashLong(Double.doubleToLongBits(getAmount()));
            }
            if (hasTickCount()) {
                hash = (hash * 37 + 9) * 53 + Internal.hashLong(getTickCount());
            }
            if (hasBuyPrice1()) {
                hash = (hash * 37 + 10) * 53 + Internal.hashLong(Double.doubleToLongBits(getBuyPrice1()));
            }
            if (hasBuyPrice2()) {
                hash = (hash * 37 + 11) * 53 + Internal.hashLong(Double.doubleToLongBits(getBuyPrice2()));
            }
            if (hasBuyPrice3()) {
                hash = (hash * 37 + 12) * 53 + Internal.hashLong(Double.doubleToLongBits(getBuyPrice3()));
            }
            if (hasBuyPrice4()) {
                hash = (hash * 37 + 13) * 53 + Internal.hashLong(Double.doubleToLongBits(getBuyPrice4()));
            }
            if (hasBuyPrice5()) {
                hash = (hash * 37 + 14) * 53 + Internal.hashLong(Double.doubleToLongBits(getBuyPrice5()));
            }
            if (hasBuyVolume1()) {
                hash = (hash * 37 + 15) * 53 + Internal.hashLong(getBuyVolume1());
            }
            if (hasBuyVolume2()) {
                hash = (hash * 37 + 16) * 53 + Internal.hashLong(getBuyVolume2());
            }
            if (hasBuyVolume3()) {
                hash = (hash * 37 + 17) * 53 + Internal.hashLong(getBuyVolume3());
            }
            if (hasBuyVolume4()) {
                hash = (hash * 37 + 18) * 53 + Internal.hashLong(getBuyVolume4());
            }
            if (hasBuyVolume5()) {
                hash = (hash * 37 + 19) * 53 + Internal.hashLong(getBuyVolume5());
            }
            if (hasSellPrice1()) {
                hash = (hash * 37 + 20) * 53 + Internal.hashLong(Double.doubleToLongBits(getSellPrice1()));
            }
            if (hasSellPrice2()) {
                hash = (hash * 37 + 21) * 53 + Internal.hashLong(Double.doubleToLongBits(getSellPrice2()));
            }
            if (hasSellPrice3()) {
                hash = (hash * 37 + 22) * 53 + Internal.hashLong(Double.doubleToLongBits(getSellPrice3()));
            }
            if (hasSellPrice4()) {
                hash = (hash * 37 + 23) * 53 + Internal.hashLong(Double.doubleToLongBits(getSellPrice4()));
            }
            if (hasSellPrice5()) {
                hash = (hash * 37 + 24) * 53 + Internal.hashLong(Double.doubleToLongBits(getSellPrice5()));
            }
            if (hasSellVolume1()) {
                hash = (hash * 37 + 25) * 53 + Internal.hashLong(getSellVolume1());
            }
            if (hasSellVolume2()) {
                hash = (hash * 37 + 26) * 53 + Internal.hashLong(getSellVolume2());
            }
            if (hasSellVolume3()) {
                hash = (hash * 37 + 27) * 53 + Internal.hashLong(getSellVolume3());
            }
            if (hasSellVolume4()) {
                hash = (hash * 37 + 28) * 53 + Internal.hashLong(getSellVolume4());
            }
            if (hasSellVolume5()) {
                hash = (hash * 37 + 29) * 53 + Internal.hashLong(getSellVolume5());
            }
            if (hasAveragePrice()) {
                hash = (hash * 37 + 30) * 53 + Internal.hashLong(Double.doubleToLongBits(getAveragePrice()));
            }
            if (hasTradingDay()) {
                hash = (hash * 37 + 31) * 53 + getTradingDay().hashCode();
            }
            if (hasWk52High()) {
                hash = (hash * 37 + 32) * 53 + Internal.hashLong(Double.doubleToLongBits(getWk52High()));
            }
            if (hasWk52Low()) {
                hash = (hash * 37 + 33) * 53 + Internal.hashLong(Double.doubleToLongBits(getWk52Low()));
            }
            if (hasPERatio()) {
                hash = (hash * 37 + 34) * 53 + Internal.hashLong(Double.doubleToLongBits(getPERatio()));
            }
            if (hasOrderDirection()) {
                // The raw stored number is hashed, not the enum the getter would return, so a
                // value with no matching constant still contributes its own number.
                hash = (hash * 37 + 35) * 53 + orderDirection_;
            }
            if (hasStatusType()) {
                hash = (hash * 37 + 36) * 53 + statusType_;
            }
            if (hasClosePrice()) {
                hash = (hash * 37 + 37) * 53 + Internal.hashLong(Double.doubleToLongBits(getClosePrice()));
            }
            if (hasBidPrice()) {
                hash = (hash * 37 + 38) * 53 + Internal.hashLong(Double.doubleToLongBits(getBidPrice()));
            }
            if (hasAskPrice()) {
                hash = (hash * 37 + 39) * 53 + Internal.hashLong(Double.doubleToLongBits(getAskPrice()));
            }
            if (hasTurnoverRate()) {
                hash = (hash * 37 + 40) * 53 + Internal.hashLong(Double.doubleToLongBits(getTurnoverRate()));
            }
            if (hasSA()) {
                hash = (hash * 37 + 41) * 53 + Internal.hashLong(Double.doubleToLongBits(getSA()));
            }
            if (hasLimitUp()) {
                hash = (hash * 37 + 42) * 53 + Internal.hashLong(Double.doubleToLongBits(getLimitUp()));
            }
            if (hasLimitDown()) {
                hash = (hash * 37 + 43) * 53 + Internal.hashLong(Double.doubleToLongBits(getLimitDown()));
            }
            if (hasCirStock()) {
                hash = (hash * 37 + 44) * 53 + Internal.hashLong(Double.doubleToLongBits(getCirStock()));
            }
            if (hasTotStock()) {
                hash = (hash * 37 + 45) * 53 + Internal.hashLong(Double.doubleToLongBits(getTotStock()));
            }
            if (hasCirVal()) {
                hash = (hash * 37 + 46) * 53 + Internal.hashLong(Double.doubleToLongBits(getCirVal()));
            }
            if (hasTotVal()) {
                hash = (hash * 37 + 47) * 53 + Internal.hashLong(Double.doubleToLongBits(getTotVal()));
            }
            if (hasNAV()) {
                hash = (hash * 37 + 48) * 53 + Internal.hashLong(Double.doubleToLongBits(getNAV()));
            }
            if (hasRatio()) {
                hash = (hash * 37 + 49) * 53 + Internal.hashLong(Double.doubleToLongBits(getRatio()));
            }
            if (hasCommittee()) {
                hash = (hash * 37 + 50) * 53 + Internal.hashLong(Double.doubleToLongBits(getCommittee()));
            }
            if (hasPES()) {
                hash = (hash * 37 + 51) * 53 + Internal.hashLong(Double.doubleToLongBits(getPES()));
            }
            if (hasWP()) {
                hash = (hash * 37 + 52) * 53 + Internal.hashLong(Double.doubleToLongBits(getWP()));
            }
            if (hasNP()) {
                hash = (hash * 37 + 53) * 53 + Internal.hashLong(Double.doubleToLongBits(getNP()));
            }
            if (hasZ()) {
                hash = (hash * 37 + 54) * 53 + Internal.hashLong(Double.doubleToLongBits(getZ()));
            }
            if (hasD()) {
                hash = (hash * 37 + 55) * 53 + Internal.hashLong(Double.doubleToLongBits(getD()));
            }
            if (hasP()) {
                hash = (hash * 37 + 56) * 53 + Internal.hashLong(Double.doubleToLongBits(getP()));
            }
            if (hasTradeVol()) {
                hash = (hash * 37 + 57) * 53 + Internal.hashLong(getTradeVol());
            }
            if (hasLastTradeVol()) {
                hash = (hash * 37 + 58) * 53 + Internal.hashLong(getLastTradeVol());
            }
            if (hasPreClosePrice()) {
                hash = (hash * 37 + 59) * 53 + Internal.hashLong(Double.doubleToLongBits(getPreClosePrice()));
            }
            if (hasSectorSortData()) {
                hash = (hash * 37 + 60) * 53 + getSectorSortData().hashCode();
            }
            if (hasHKLastPrice()) {
                hash = (hash * 37 + 61) * 53 + Internal.hashLong(Double.doubleToLongBits(getHKLastPrice()));
            }
            // Unknown fields are included, so two messages that differ only in unrecognised wire
            // data hash differently.
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The message's bytes are decoded from the buffer's remaining content. Malformed input
         * throws InvalidProtocolBufferException.
         */
        public static DataDyna parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The extension registry lets registered extensions be parsed as typed fields instead of
         * being kept as unknown fields.
         */
        public static DataDyna parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataDyna parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataDyna parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataDyna parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataDyna parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataDyna parseFrom(InputStream input) throws IOException {
            // This reads until the stream ends, treating everything as one message. Stream read
            // failures surface as IOException.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DataDyna parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataDyna parseDelimitedFrom(InputStream input) throws IOException {
            // A varint length prefix is read first, so several messages can share one stream. In
            // the protobuf library, this returns null when the stream is already at its end before
            // any prefix.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DataDyna parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataDyna parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DataDyna parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public DataDynaBuilder newBuilderForType() {
            return newBuilder();
        }

        public static DataDynaBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static DataDynaBuilder newBuilder(DataDyna prototype) {
            // This starts from an empty builder, so only fields set in the prototype end up set.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public DataDynaBuilder toBuilder() {
            // The default instance is empty, so a fresh builder is returned without a pointless
            // merge. Any other message is merged field by field into a new builder.
            return this == DEFAULT_INSTANCE ? new DataDynaBuilder() : new DataDynaBuilder().mergeFrom(this);
        }

        @Override
        protected DataDynaBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new DataDynaBuilder(parent);
        }

        public static DataDyna getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DataDyna> parser() {
            return PARSER;
        }

        @Override
        public Parser<DataDyna> getParserForType() {
            return PARSER;
        }

        @Override
        public DataDyna getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable mirror of DataDyna with its own presence words using the same bit layout;
         * buildPartial copies this state into a new message.
         */
        public static final class DataDynaBuilder extends GeneratedMessageV3.Builder<DataDynaBuilder> implements DataDynaOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return Datadyna.dataDynaDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Accessors are bound lazily on first reflective use. Both the message class and
                // the builder class are needed so reflection can read and write fields.
                return Datadyna.dataDynaFieldAccessorTable.ensureFieldAccessorsInitialized(DataDyna.class, DataDynaBuilder.class);
            }

            private DataDynaBuilder() {
                maybeForceBuilderInitialization();
            }

            private DataDynaBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag is set, the nested builder exists from construction, so
                // later code always takes its builder branch rather than the plain-field branch.
                if (DataDyna.alwaysUseFieldBuilders) {
                    this.getSectorSortDataFieldBuilder();
                }
            }

            @Override
            public DataDynaBuilder clear() {
                // The base class is cleared first, which also drops unknown fields. Each step
                // below then zeroes a value and clears its presence bit, so has-methods report
                // false afterwards.
                super.clear();
                this.iD_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~1;
                this.time_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~2;
                this.openPrice_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~4;
                this.highestPrice_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~8;
                this.lowestPrice_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~16;
                this.lastPrice_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~32;
                this.volume_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~64;
                this.amount_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~128;
                this.tickCount_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~256;
                this.buyPrice1_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~512;
                this.buyPrice2_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~1024;
                this.buyPrice3_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~2048;
                this.buyPrice4_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~4096;
                this.buyPrice5_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~8192;
                this.buyVolume1_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~16384;
                this.buyVolume2_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~32768;
                this.buyVolume3_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~65536;
                this.buyVolume4_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~131072;
                this.buyVolume5_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~262144;
                this.sellPrice1_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~524288;
                this.sellPrice2_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~1048576;
                this.sellPrice3_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~2097152;
                this.sellPrice4_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~4194304;
                this.sellPrice5_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~8388608;
                this.sellVolume1_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~16777216;
                this.sellVolume2_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~33554432;
                this.sellVolume3_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~67108864;
                this.sellVolume4_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~134217728;
                this.sellVolume5_ = (long) 0;
                this.bitField0_ = this.bitField0_ & ~268435456;
                this.averagePrice_ = (double) 0;
                this.bitField0_ = this.bitField0_ & ~536870912;
                this.tradingDay_ = "";
                this.bitField0_ = this.bitField0_ & ~1073741824;
                this.wk52High_ = (double) 0;
                // Integer.MIN_VALUE is 1 << 31, the last of the 32 bits in bitField0_. Field 32
                // uses it, and field 33 starts again at bit 0 of bitField1_. In general, field n
                // uses bit n-1 of bitField0_ for n up to 32 and bit n-33 of bitField1_ above that.
                // For example, field 60 uses 1 << 27 = 134217728.
                this.bitField0_ = this.bitField0_ & ~Integer.MIN_VALUE;
                this.wk52Low_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~1;
                this.pERatio_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~2;
                // Both enum fields reset to 1, not 0, to match the initial values in the field
                // declarations. Changing one without the other would make a cleared builder differ
                // from a fresh one.
                this.orderDirection_ = 1;
                this.bitField1_ = this.bitField1_ & ~4;
                this.statusType_ = 1;
                this.bitField1_ = this.bitField1_ & ~8;
                this.closePrice_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~16;
                this.bidPrice_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~32;
                this.askPrice_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~64;
                this.turnoverRate_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~128;
                this.sA_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~256;
                this.limitUp_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~512;
                this.limitDown_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~1024;
                this.cirStock_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~2048;
                this.totStock_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~4096;
                this.cirVal_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~8192;
                this.totVal_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~16384;
                this.nAV_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~32768;
                this.ratio_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~65536;
                this.committee_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~131072;
                this.pES_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~262144;
                this.wP_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~524288;
                this.nP_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~1048576;
                this.z_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~2097152;
                this.d_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~4194304;
                this.p_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~8388608;
                this.tradeVol_ = (long) 0;
                this.bitField1_ = this.bitField1_ & ~16777216;
                this.lastTradeVol_ = (long) 0;
                this.bitField1_ = this.bitField1_ & ~33554432;
                this.preClosePrice_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~67108864;
                // An existing nested builder is cleared in place rather than dropped, so anything
                // holding that builder keeps seeing this field. Without a nested builder, the
                // plain message reference is simply released.
                if (this.sectorSortDataBuilder_ == null) {
                    this.sectorSortData_ = null;
                } else {
                    this.sectorSortDataBuilder_.clear();
                }
                // The presence bit is cleared in both branches, after the value itself is reset.
                this.bitField1_ = this.bitField1_ & ~134217728;
                this.hKLastPrice_ = (double) 0;
                this.bitField1_ = this.bitField1_ & ~268435456;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Datadyna.dataDynaDescriptor;
            }

            @Override
            public DataDyna getDefaultInstanceForType() {
                return DataDyna.getDefaultInstance();
            }

            @Override
            public DataDyna build() {
                // buildPartial does not check required fields. build() throws
                // UninitializedMessageException when isInitialized() reports false, so a partially
                // filled message never escapes through this path.
                DataDyna result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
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

            private com.google.protobuf.SingleFieldBuilderV3<
                    landania.Datadyna.SectorSort, landania.Datadyna.SectorSort.Builder, landania.Datadyna.SectorSortOrBuilder>
                    sectorSortDataBuilder_;

            /**
             * Set only through setHKLastPrice, which also sets bit 28. The value stays 0 until
             * then.
             */
            private double hKLastPrice_;

            // Presence bits of the fields after the first 32.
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

            @Override
            public long getVolume() {
                return volume_;
            }

            public DataDynaBuilder setVolume(long value) {
                bitField0_ |= 0x00000040;
                volume_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearVolume() {
                bitField0_ = (bitField0_ & ~0x00000040);
                volume_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAmount() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            @Override
            public double getAmount() {
                return amount_;
            }

            public DataDynaBuilder setAmount(double value) {
                bitField0_ |= 0x00000080;
                amount_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearAmount() {
                bitField0_ = (bitField0_ & ~0x00000080);
                amount_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTickCount() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            @Override
            public long getTickCount() {
                return tickCount_;
            }

            public DataDynaBuilder setTickCount(long value) {
                bitField0_ |= 0x00000100;
                tickCount_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTickCount() {
                bitField0_ = (bitField0_ & ~0x00000100);
                tickCount_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyPrice1() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            @Override
            public double getBuyPrice1() {
                return buyPrice1_;
            }

            public DataDynaBuilder setBuyPrice1(double value) {
                bitField0_ |= 0x00000200;
                buyPrice1_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyPrice1() {
                bitField0_ = (bitField0_ & ~0x00000200);
                buyPrice1_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyPrice2() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            @Override
            public double getBuyPrice2() {
                return buyPrice2_;
            }

            public DataDynaBuilder setBuyPrice2(double value) {
                bitField0_ |= 0x00000400;
                buyPrice2_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyPrice2() {
                bitField0_ = (bitField0_ & ~0x00000400);
                buyPrice2_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyPrice3() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            @Override
            public double getBuyPrice3() {
                return buyPrice3_;
            }

            public DataDynaBuilder setBuyPrice3(double value) {
                bitField0_ |= 0x00000800;
                buyPrice3_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyPrice3() {
                bitField0_ = (bitField0_ & ~0x00000800);
                buyPrice3_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyPrice4() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            @Override
            public double getBuyPrice4() {
                return buyPrice4_;
            }

            public DataDynaBuilder setBuyPrice4(double value) {
                bitField0_ |= 0x00001000;
                buyPrice4_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyPrice4() {
                bitField0_ = (bitField0_ & ~0x00001000);
                buyPrice4_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyPrice5() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            @Override
            public double getBuyPrice5() {
                return buyPrice5_;
            }

            public DataDynaBuilder setBuyPrice5(double value) {
                bitField0_ |= 0x00002000;
                buyPrice5_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyPrice5() {
                bitField0_ = (bitField0_ & ~0x00002000);
                buyPrice5_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyVolume1() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            @Override
            public long getBuyVolume1() {
                return buyVolume1_;
            }

            public DataDynaBuilder setBuyVolume1(long value) {
                bitField0_ |= 0x00004000;
                buyVolume1_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyVolume1() {
                bitField0_ = (bitField0_ & ~0x00004000);
                buyVolume1_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyVolume2() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }

            @Override
            public long getBuyVolume2() {
                return buyVolume2_;
            }

            public DataDynaBuilder setBuyVolume2(long value) {
                bitField0_ |= 0x00008000;
                buyVolume2_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyVolume2() {
                bitField0_ = (bitField0_ & ~0x00008000);
                buyVolume2_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyVolume3() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            @Override
            public long getBuyVolume3() {
                return buyVolume3_;
            }

            public DataDynaBuilder setBuyVolume3(long value) {
                bitField0_ |= 0x00010000;
                buyVolume3_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyVolume3() {
                bitField0_ = (bitField0_ & ~0x00010000);
                buyVolume3_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyVolume4() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }

            @Override
            public long getBuyVolume4() {
                return buyVolume4_;
            }

            public DataDynaBuilder setBuyVolume4(long value) {
                bitField0_ |= 0x00020000;
                buyVolume4_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyVolume4() {
                bitField0_ = (bitField0_ & ~0x00020000);
                buyVolume4_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuyVolume5() {
                return ((bitField0_ & 0x00040000) == 0x00040000);
            }

            @Override
            public long getBuyVolume5() {
                return buyVolume5_;
            }

            public DataDynaBuilder setBuyVolume5(long value) {
                bitField0_ |= 0x00040000;
                buyVolume5_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBuyVolume5() {
                bitField0_ = (bitField0_ & ~0x00040000);
                buyVolume5_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellPrice1() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }

            @Override
            public double getSellPrice1() {
                return sellPrice1_;
            }

            public DataDynaBuilder setSellPrice1(double value) {
                bitField0_ |= 0x00080000;
                sellPrice1_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellPrice1() {
                bitField0_ = (bitField0_ & ~0x00080000);
                sellPrice1_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellPrice2() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }

            @Override
            public double getSellPrice2() {
                return sellPrice2_;
            }

            public DataDynaBuilder setSellPrice2(double value) {
                bitField0_ |= 0x00100000;
                sellPrice2_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellPrice2() {
                bitField0_ = (bitField0_ & ~0x00100000);
                sellPrice2_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellPrice3() {
                return ((bitField0_ & 0x00200000) == 0x00200000);
            }

            @Override
            public double getSellPrice3() {
                return sellPrice3_;
            }

            public DataDynaBuilder setSellPrice3(double value) {
                bitField0_ |= 0x00200000;
                sellPrice3_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellPrice3() {
                bitField0_ = (bitField0_ & ~0x00200000);
                sellPrice3_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellPrice4() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }

            @Override
            public double getSellPrice4() {
                return sellPrice4_;
            }

            public DataDynaBuilder setSellPrice4(double value) {
                bitField0_ |= 0x00400000;
                sellPrice4_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellPrice4() {
                bitField0_ = (bitField0_ & ~0x00400000);
                sellPrice4_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellPrice5() {
                return ((bitField0_ & 0x00800000) == 0x00800000);
            }

            @Override
            public double getSellPrice5() {
                return sellPrice5_;
            }

            public DataDynaBuilder setSellPrice5(double value) {
                bitField0_ |= 0x00800000;
                sellPrice5_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellPrice5() {
                bitField0_ = (bitField0_ & ~0x00800000);
                sellPrice5_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellVolume1() {
                return ((bitField0_ & 0x01000000) == 0x01000000);
            }

            @Override
            public long getSellVolume1() {
                return sellVolume1_;
            }

            public DataDynaBuilder setSellVolume1(long value) {
                bitField0_ |= 0x01000000;
                sellVolume1_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellVolume1() {
                bitField0_ = (bitField0_ & ~0x01000000);
                sellVolume1_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellVolume2() {
                return ((bitField0_ & 0x02000000) == 0x02000000);
            }

            @Override
            public long getSellVolume2() {
                return sellVolume2_;
            }

            public DataDynaBuilder setSellVolume2(long value) {
                bitField0_ |= 0x02000000;
                sellVolume2_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellVolume2() {
                bitField0_ = (bitField0_ & ~0x02000000);
                sellVolume2_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellVolume3() {
                return ((bitField0_ & 0x04000000) == 0x04000000);
            }

            @Override
            public long getSellVolume3() {
                return sellVolume3_;
            }

            public DataDynaBuilder setSellVolume3(long value) {
                bitField0_ |= 0x04000000;
                sellVolume3_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellVolume3() {
                bitField0_ = (bitField0_ & ~0x04000000);
                sellVolume3_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellVolume4() {
                return ((bitField0_ & 0x08000000) == 0x08000000);
            }

            @Override
            public long getSellVolume4() {
                return sellVolume4_;
            }

            public DataDynaBuilder setSellVolume4(long value) {
                bitField0_ |= 0x08000000;
                sellVolume4_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellVolume4() {
                bitField0_ = (bitField0_ & ~0x08000000);
                sellVolume4_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSellVolume5() {
                return ((bitField0_ & 0x10000000) == 0x10000000);
            }

            @Override
            public long getSellVolume5() {
                return sellVolume5_;
            }

            public DataDynaBuilder setSellVolume5(long value) {
                bitField0_ |= 0x10000000;
                sellVolume5_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSellVolume5() {
                bitField0_ = (bitField0_ & ~0x10000000);
                sellVolume5_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAveragePrice() {
                return ((bitField0_ & 0x20000000) == 0x20000000);
            }

            @Override
            public double getAveragePrice() {
                return averagePrice_;
            }

            public DataDynaBuilder setAveragePrice(double value) {
                bitField0_ |= 0x20000000;
                averagePrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearAveragePrice() {
                bitField0_ = (bitField0_ & ~0x20000000);
                averagePrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTradingDay() {
                return ((bitField0_ & 0x40000000) == 0x40000000);
            }

            @Override
            public String getTradingDay() {
                Object ref = tradingDay_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        tradingDay_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getTradingDayBytes() {
                Object ref = tradingDay_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    tradingDay_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public DataDynaBuilder setTradingDay(String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x40000000;
                tradingDay_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTradingDay() {
                bitField0_ = (bitField0_ & ~0x40000000);
                tradingDay_ = DataDyna.getDefaultInstance().getTradingDay();
                onChanged();
                return this;
            }

            public DataDynaBuilder setTradingDayBytes(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x40000000;
                tradingDay_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasWk52High() {
                return ((bitField0_ & 0x80000000) == 0x80000000);
            }

            @Override
            public double getWk52High() {
                return wk52High_;
            }

            public DataDynaBuilder setWk52High(double value) {
                bitField0_ |= 0x80000000;
                wk52High_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearWk52High() {
                bitField0_ = (bitField0_ & ~0x80000000);
                wk52High_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasWk52Low() {
                return ((bitField1_ & 0x00000001) == 0x00000001);
            }

            @Override
            public double getWk52Low() {
                return wk52Low_;
            }

            public DataDynaBuilder setWk52Low(double value) {
                bitField1_ |= 0x00000001;
                wk52Low_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearWk52Low() {
                bitField1_ = (bitField1_ & ~0x00000001);
                wk52Low_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPERatio() {
                return ((bitField1_ & 0x00000002) == 0x00000002);
            }

            @Override
            public double getPERatio() {
                return pERatio_;
            }

            public DataDynaBuilder setPERatio(double value) {
                bitField1_ |= 0x00000002;
                pERatio_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearPERatio() {
                bitField1_ = (bitField1_ & ~0x00000002);
                pERatio_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOrderDirection() {
                return ((bitField1_ & 0x00000004) == 0x00000004);
            }

            @Override
            public TypeOrderDirection getOrderDirection() {
                TypeOrderDirection result = TypeOrderDirection.valueOf(orderDirection_);
                return result == null ? TypeOrderDirection.Order_In : result;
            }

            public DataDynaBuilder setOrderDirection(TypeOrderDirection value) {
                Objects.requireNonNull(value);
                bitField1_ |= 0x00000004;
                orderDirection_ = value.getNumber();
                onChanged();
                return this;
            }

            public DataDynaBuilder clearOrderDirection() {
                bitField1_ = (bitField1_ & ~0x00000004);
                orderDirection_ = 1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasStatusType() {
                return ((bitField1_ & 0x00000008) == 0x00000008);
            }

            @Override
            public Datastatic.TypeInstStatus getStatusType() {
                Datastatic.TypeInstStatus result = Datastatic.TypeInstStatus.valueOf(statusType_);
                return result == null ? Datastatic.TypeInstStatus.TypeInst_Trade_Invalid : result;
            }

            public DataDynaBuilder setStatusType(Datastatic.TypeInstStatus value) {
                Objects.requireNonNull(value);
                bitField1_ |= 0x00000008;
                statusType_ = value.getNumber();
                onChanged();
                return this;
            }

            public DataDynaBuilder clearStatusType() {
                bitField1_ = (bitField1_ & ~0x00000008);
                statusType_ = 1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasClosePrice() {
                return ((bitField1_ & 0x00000010) == 0x00000010);
            }

            @Override
            public double getClosePrice() {
                return closePrice_;
            }

            public DataDynaBuilder setClosePrice(double value) {
                bitField1_ |= 0x00000010;
                closePrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearClosePrice() {
                bitField1_ = (bitField1_ & ~0x00000010);
                closePrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBidPrice() {
                return ((bitField1_ & 0x00000020) == 0x00000020);
            }

            @Override
            public double getBidPrice() {
                return bidPrice_;
            }

            public DataDynaBuilder setBidPrice(double value) {
                bitField1_ |= 0x00000020;
                bidPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearBidPrice() {
                bitField1_ = (bitField1_ & ~0x00000020);
                bidPrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAskPrice() {
                return ((bitField1_ & 0x00000040) == 0x00000040);
            }

            @Override
            public double getAskPrice() {
                return askPrice_;
            }

            public DataDynaBuilder setAskPrice(double value) {
                bitField1_ |= 0x00000040;
                askPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearAskPrice() {
                bitField1_ = (bitField1_ & ~0x00000040);
                askPrice_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTurnoverRate() {
                return ((bitField1_ & 0x00000080) == 0x00000080);
            }

            @Override
            public double getTurnoverRate() {
                return turnoverRate_;
            }

            public DataDynaBuilder setTurnoverRate(double value) {
                bitField1_ |= 0x00000080;
                turnoverRate_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTurnoverRate() {
                bitField1_ = (bitField1_ & ~0x00000080);
                turnoverRate_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSA() {
                return ((bitField1_ & 0x00000100) == 0x00000100);
            }

            @Override
            public double getSA() {
                return sA_;
            }

            public DataDynaBuilder setSA(double value) {
                bitField1_ |= 0x00000100;
                sA_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearSA() {
                bitField1_ = (bitField1_ & ~0x00000100);
                sA_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLimitUp() {
                return ((bitField1_ & 0x00000200) == 0x00000200);
            }

            @Override
            public double getLimitUp() {
                return limitUp_;
            }

            public DataDynaBuilder setLimitUp(double value) {
                bitField1_ |= 0x00000200;
                limitUp_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearLimitUp() {
                bitField1_ = (bitField1_ & ~0x00000200);
                limitUp_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLimitDown() {
                return ((bitField1_ & 0x00000400) == 0x00000400);
            }

            @Override
            public double getLimitDown() {
                return limitDown_;
            }

            public DataDynaBuilder setLimitDown(double value) {
                bitField1_ |= 0x00000400;
                limitDown_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearLimitDown() {
                bitField1_ = (bitField1_ & ~0x00000400);
                limitDown_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCirStock() {
                return ((bitField1_ & 0x00000800) == 0x00000800);
            }

            @Override
            public double getCirStock() {
                return cirStock_;
            }

            public DataDynaBuilder setCirStock(double value) {
                bitField1_ |= 0x00000800;
                cirStock_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearCirStock() {
                bitField1_ = (bitField1_ & ~0x00000800);
                cirStock_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTotStock() {
                return ((bitField1_ & 0x00001000) == 0x00001000);
            }

            @Override
            public double getTotStock() {
                return totStock_;
            }

            public DataDynaBuilder setTotStock(double value) {
                bitField1_ |= 0x00001000;
                totStock_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTotStock() {
                bitField1_ = (bitField1_ & ~0x00001000);
                totStock_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCirVal() {
                return ((bitField1_ & 0x00002000) == 0x00002000);
            }

            @Override
            public double getCirVal() {
                return cirVal_;
            }

            public DataDynaBuilder setCirVal(double value) {
                bitField1_ |= 0x00002000;
                cirVal_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearCirVal() {
                bitField1_ = (bitField1_ & ~0x00002000);
                cirVal_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTotVal() {
                return ((bitField1_ & 0x00004000) == 0x00004000);
            }

            @Override
            public double getTotVal() {
                return totVal_;
            }

            public DataDynaBuilder setTotVal(double value) {
                bitField1_ |= 0x00004000;
                totVal_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTotVal() {
                bitField1_ = (bitField1_ & ~0x00004000);
                totVal_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNAV() {
                return ((bitField1_ & 0x00008000) == 0x00008000);
            }

            @Override
            public double getNAV() {
                return nAV_;
            }

            public DataDynaBuilder setNAV(double value) {
                bitField1_ |= 0x00008000;
                nAV_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearNAV() {
                bitField1_ = (bitField1_ & ~0x00008000);
                nAV_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRatio() {
                return ((bitField1_ & 0x00010000) == 0x00010000);
            }

            @Override
            public double getRatio() {
                return ratio_;
            }

            public DataDynaBuilder setRatio(double value) {
                bitField1_ |= 0x00010000;
                ratio_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearRatio() {
                bitField1_ = (bitField1_ & ~0x00010000);
                ratio_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCommittee() {
                return ((bitField1_ & 0x00020000) == 0x00020000);
            }

            @Override
            public double getCommittee() {
                return committee_;
            }

            public DataDynaBuilder setCommittee(double value) {
                bitField1_ |= 0x00020000;
                committee_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearCommittee() {
                bitField1_ = (bitField1_ & ~0x00020000);
                committee_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPES() {
                return ((bitField1_ & 0x00040000) == 0x00040000);
            }

            @Override
            public double getPES() {
                return pES_;
            }

            public DataDynaBuilder setPES(double value) {
                bitField1_ |= 0x00040000;
                pES_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearPES() {
                bitField1_ = (bitField1_ & ~0x00040000);
                pES_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasWP() {
                return ((bitField1_ & 0x00080000) == 0x00080000);
            }

            @Override
            public double getWP() {
                return wP_;
            }

            public DataDynaBuilder setWP(double value) {
                bitField1_ |= 0x00080000;
                wP_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearWP() {
                bitField1_ = (bitField1_ & ~0x00080000);
                wP_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNP() {
                return ((bitField1_ & 0x00100000) == 0x00100000);
            }

            @Override
            public double getNP() {
                return nP_;
            }

            public DataDynaBuilder setNP(double value) {
                bitField1_ |= 0x00100000;
                nP_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearNP() {
                bitField1_ = (bitField1_ & ~0x00100000);
                nP_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasZ() {
                return ((bitField1_ & 0x00200000) == 0x00200000);
            }

            @Override
            public double getZ() {
                return z_;
            }

            public DataDynaBuilder setZ(double value) {
                bitField1_ |= 0x00200000;
                z_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearZ() {
                bitField1_ = (bitField1_ & ~0x00200000);
                z_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasD() {
                return ((bitField1_ & 0x00400000) == 0x00400000);
            }

            @Override
            public double getD() {
                return d_;
            }

            public DataDynaBuilder setD(double value) {
                bitField1_ |= 0x00400000;
                d_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearD() {
                bitField1_ = (bitField1_ & ~0x00400000);
                d_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public boolean hasP() {
                return ((bitField1_ & 0x00800000) == 0x00800000);
            }

            @Override
            public double getP() {
                return p_;
            }

            /**
             * P's presence is bit 23 of bitField1_ (0x00800000). Each following field takes
             * the next bit up, through HKLastPrice at bit 28.
             */
            public DataDynaBuilder setP(double value) {
                bitField1_ |= 0x00800000;
                p_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing drops the presence bit and resets the value, so getP reads 0 again
             * while hasP is false.
             */
            public DataDynaBuilder clearP() {
                bitField1_ = (bitField1_ & ~0x00800000);
                p_ = 0;
                onChanged();
                return this;
            }


            public boolean hasTradeVol() {
                // A single-bit mask, so comparing against the mask is the same as testing the bit
                // for nonzero.
                return ((bitField1_ & 0x01000000) == 0x01000000);
            }

            public long getTradeVol() {
                return tradeVol_;
            }

            public DataDynaBuilder setTradeVol(long value) {
                bitField1_ |= 0x01000000;
                tradeVol_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTradeVol() {
                // Clear the bit with AND-NOT so the other presence bits stay unchanged.
                bitField1_ = (bitField1_ & ~0x01000000);
                tradeVol_ = 0L;
                onChanged();
                return this;
            }


            public boolean hasLastTradeVol() {
                return ((bitField1_ & 0x02000000) == 0x02000000);
            }

            public long getLastTradeVol() {
                return lastTradeVol_;
            }

            public DataDynaBuilder setLastTradeVol(long value) {
                bitField1_ |= 0x02000000;
                lastTradeVol_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearLastTradeVol() {
                bitField1_ = (bitField1_ & ~0x02000000);
                lastTradeVol_ = 0L;
                onChanged();
                return this;
            }


            /**
             * Bit 26 of bitField1_. It is separate from the bit for ClosePrice.
             */
            public boolean hasPreClosePrice() {
                return ((bitField1_ & 0x04000000) == 0x04000000);
            }

            public double getPreClosePrice() {
                return preClosePrice_;
            }

            public DataDynaBuilder setPreClosePrice(double value) {
                bitField1_ |= 0x04000000;
                preClosePrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearPreClosePrice() {
                bitField1_ = (bitField1_ & ~0x04000000);
                preClosePrice_ = 0;
                onChanged();
                return this;
            }


            public boolean hasSectorSortData() {
                return ((bitField1_ & 0x08000000) == 0x08000000);
            }

            /**
             * Never returns null. An unset field reads as the SectorSort default instance.
             */
            public landania.Datadyna.SectorSort getSectorSortData() {
                if (sectorSortDataBuilder_ == null) {
                    return sectorSortData_ == null ? landania.Datadyna.SectorSort.getDefaultInstance()
                            : sectorSortData_;
                } else {
                    return sectorSortDataBuilder_.getMessage();
                }
            }

            public DataDynaBuilder setSectorSortData(landania.Datadyna.SectorSort value) {
                // The explicit null check covers only the plain-field path. When a field builder
                // exists, the value goes to it instead.
                if (sectorSortDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sectorSortData_ = value;
                    onChanged();
                } else {
                    sectorSortDataBuilder_.setMessage(value);
                }
                // The presence bit is set on both paths. Only the plain-field path calls onChanged
                // here, because the field builder was created with this builder as its parent.
                bitField1_ |= 0x08000000;
                return this;
            }

            public DataDynaBuilder setSectorSortData(
                    landania.Datadyna.SectorSort.Builder builderForValue) {
                // builderForValue is built immediately, so later edits to it do not reach this
                // field.
                if (sectorSortDataBuilder_ == null) {
                    sectorSortData_ = builderForValue.build();
                    onChanged();
                } else {
                    sectorSortDataBuilder_.setMessage(builderForValue.build());
                }
                bitField1_ |= 0x08000000;
                return this;
            }

            public DataDynaBuilder mergeSectorSortData(landania.Datadyna.SectorSort value) {
                if (sectorSortDataBuilder_ == null) {
                    // Merge only when a real value is already present, meaning the bit is set, the
                    // field is non-null and it is not the shared default instance. In every other
                    // case the incoming message replaces the field outright. buildPartial keeps
                    // the merge from throwing on fields the merged message leaves unset.
                    if (((bitField1_ & 0x08000000) == 0x08000000) &&
                            sectorSortData_ != null &&
                            sectorSortData_ != landania.Datadyna.SectorSort.getDefaultInstance()) {
                        sectorSortData_ =
                                landania.Datadyna.SectorSort.newBuilder(sectorSortData_).mergeSectorSort(value)
                                        .buildPartial();
                    } else {
                        sectorSortData_ = value;
                    }
                    onChanged();
                } else {
                    sectorSortDataBuilder_.mergeFrom(value);
                }
                bitField1_ |= 0x08000000;
                return this;
            }

            public DataDynaBuilder clearSectorSortData() {
                // With a field builder in place it is cleared rather than dropped, so later
                // accessors keep going through it.
                if (sectorSortDataBuilder_ == null) {
                    sectorSortData_ = null;
                    onChanged();
                } else {
                    sectorSortDataBuilder_.clear();
                }
                bitField1_ = (bitField1_ & ~0x08000000);
                return this;
            }

            /**
             * Asking for the nested builder marks SectorSortData as present even if nothing is
             * then set on it, so hasSectorSortData turns true from this call alone.
             */
            public landania.Datadyna.SectorSort.Builder getSectorSortDataBuilder() {
                bitField1_ |= 0x08000000;
                onChanged();
                return getSectorSortDataFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one exists, otherwise the stored message or the
             * default instance, and never null.
             */
            public landania.Datadyna.SectorSortOrBuilder getSectorSortDataOrBuilder() {
                if (sectorSortDataBuilder_ != null) {
                    return sectorSortDataBuilder_.getMessageOrBuilder();
                } else {
                    return sectorSortData_ == null ?
                            landania.Datadyna.SectorSort.getDefaultInstance() : sectorSortData_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    landania.Datadyna.SectorSort, landania.Datadyna.SectorSort.Builder, landania.Datadyna.SectorSortOrBuilder>
            getSectorSortDataFieldBuilder() {
                if (sectorSortDataBuilder_ == null) {
                    // The field builder is made lazily, on the first call only. Messages set
                    // earlier through the plain field carry over as its starting value.
                    sectorSortDataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            landania.Datadyna.SectorSort, landania.Datadyna.SectorSort.Builder, landania.Datadyna.SectorSortOrBuilder>(
                            getSectorSortData(),
                            getParentForChildren(),
                            isClean());
                    // Seed the new field builder with the current value before nulling the plain
                    // field. Once the builder exists, it alone holds the value, and every accessor
                    // here checks it first.
                    sectorSortData_ = null;
                }
                return sectorSortDataBuilder_;
            }

            public boolean hasHKLastPrice() {
                return ((bitField1_ & 0x10000000) == 0x10000000);
            }

            public double getHKLastPrice() {
                return hKLastPrice_;
            }

            public DataDynaBuilder setHKLastPrice(double value) {
                bitField1_ |= 0x10000000;
                hKLastPrice_ = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearHKLastPrice() {
                bitField1_ = (bitField1_ & ~0x10000000);
                hKLastPrice_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Overridden only to return DataDynaBuilder for chaining. Behavior comes from the
             * superclass.
             */
            @Override
            public final DataDynaBuilder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final DataDynaBuilder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read-only view of a SectorSort message. Each has method reports whether the field was
     * present. Each string field is offered both as a String and as the ByteString holding the
     * same value.
     */
    public interface SectorSortOrBuilder extends MessageOrBuilder {

        boolean hasMaxUp();

        double getMaxUp();

        boolean hasMaxUpExchang();

        String getMaxUpExchang();

        ByteString
        getMaxUpExchangBytes();

        boolean hasMaxUpValue();

        double getMaxUpValue();

        boolean hasMaxDown();

        double getMaxDown();

        boolean hasMaxDownExchang();

        String getMaxDownExchang();

        ByteString
        getMaxDownExchangBytes();

        boolean hasMaxDownValue();

        double getMaxDownValue();

        boolean hasMaxUpLastPrice();

        double getMaxUpLastPrice();

        boolean hasMaxDownLastPrice();

        double getMaxDownLastPrice();

        boolean hasMaxUpInstru();

        String getMaxUpInstru();

        ByteString
        getMaxUpInstruBytes();

        boolean hasMaxDownInstru();

        String getMaxDownInstru();

        ByteString
        getMaxDownInstruBytes();

        boolean hasMaxUpInstruName();

        String getMaxUpInstruName();

        ByteString
        getMaxUpInstruNameBytes();

        boolean hasMaxDownInstruName();

        String getMaxDownInstruName();

        ByteString
        getMaxDownInstruNameBytes();
    }

    /**
     * Message with twelve optional fields, a mix of lazily decoded strings and doubles. Presence
     * of each field is tracked in bitField0_, not by comparing against defaults.
     */
    public static final class SectorSort extends GeneratedMessageV3 implements SectorSortOrBuilder {
        /**
         * Uses the same bit layout as the builder's bitField0; buildPartial copies bits one for
         * one.
         */
        private int bitField0_;
        private volatile Object maxUpInstru_;
        private volatile Object maxUpExchang_;
        private double maxUpValue_;
        private volatile Object maxDownInstru_;
        private volatile Object maxDownExchang_;
        private double maxDownValue_;
        private double maxUp_;
        private double maxDown_;
        private volatile Object maxUpInstruName_;
        private volatile Object maxDownInstruName_;
        private double maxUpLastPrice_;
        private double maxDownLastPrice_;
        private byte memoizedIsInitialized = -1;

        @Deprecated
        public static final Parser<SectorSort> PARSER = new AbstractParser<SectorSort>() {
            @Override
            public SectorSort parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SectorSort(input, extensionRegistry);
            }
        };

        private SectorSort(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SectorSort() {
            maxUpInstru_ = "";
            maxUpExchang_ = "";
            maxDownInstru_ = "";
            maxDownExchang_ = "";
            maxUpInstruName_ = "";
            maxDownInstruName_ = "";
        }

        /**
         * Parses a message from the wire. Each tag is the field number shifted left three bits,
         * OR'd with the wire type. For example, 10 = 1 << 3 | 2 is field 1 as length-delimited
         * bytes, and 97 = 12 << 3 | 1 is field 12 as a fixed 64-bit value. If a field appears
         * twice, the last value wins. A field absent from the input keeps whatever this() left,
         * and its presence bit stays clear.
         */
        private SectorSort(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry fails here, before any byte is read.
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    ByteString bs;
                    switch(tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bs = input.readBytes();
                            // Presence bit n-1 marks field n, so field 1 sets 1 and field 11 sets
                            // 1024. Every has method, writeTo, getSerializedSize, equals and
                            // hashCode test the same masks, so the mapping must stay aligned
                            // across all of them.
                            this.bitField0_ |= 1;
                            // Kept as raw bytes so malformed text cannot fail the parse; decoding
                            // is deferred to the getter.
                            this.maxUpInstru_ = bs;
                            break;
                        case 18:
                            bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.maxUpExchang_ = bs;
                            break;
                        case 25:
                            this.bitField0_ |= 4;
                            // Wire type 1 carries the eight bytes of the double directly, with no
                            // length prefix.
                            this.maxUpValue_ = input.readDouble();
                            break;
                        case 34:
                            bs = input.readBytes();
                            this.bitField0_ |= 8;
                            this.maxDownInstru_ = bs;
                            break;
                        case 42:
                            bs = input.readBytes();
                            this.bitField0_ |= 16;
                            this.maxDownExchang_ = bs;
                            break;
                        case 49:
                            this.bitField0_ |= 32;
                            this.maxDownValue_ = input.readDouble();
                            break;
                        case 57:
                            this.bitField0_ |= 64;
                            this.maxUp_ = input.readDouble();
                            break;
                        case 65:
                            this.bitField0_ |= 128;
                            this.maxDown_ = input.readDouble();
                            break;
                        case 74:
                            bs = input.readBytes();
                            this.bitField0_ |= 256;
                            this.maxUpInstruName_ = bs;
                            break;
                        case 82:
                            bs = input.readBytes();
                            this.bitField0_ |= 512;
                            this.maxDownInstruName_ = bs;
                            break;
                        case 89:
                            this.bitField0_ |= 1024;
                            this.maxUpLastPrice_ = input.readDouble();
                            break;
                        case 97:
                            this.bitField0_ |= 2048;
                            this.maxDownLastPrice_ = input.readDouble();
                            break;
                        default:
                            // Unrecognised tags are kept in unknownFields so they survive
                            // re-serialisation. This includes a known field number arriving with
                            // an unexpected wire type. A false return signals an end-group tag and
                            // stops parsing.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers can inspect what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped so callers only need to handle
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the unknown fields gathered so far are
                // always attached.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Datadyna.sectorSortDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this class and its builder on first use; later
            // calls reuse the same table.
            return Datadyna.sectorSortFieldAccessorTable.ensureFieldAccessorsInitialized(SectorSort.class, Builder.class);
        }

        @Override
        public boolean hasMaxUpInstru() {
            // Presence, not value, decides whether a field is serialised, so an explicitly set
            // empty string or 0.0 is still written.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getMaxUpInstru() {
            // The field holds either a String or a ByteString. Both getters swap one form for an
            // equivalent one through a volatile field, so a racing reader sees either form and
            // gets the same content.
            Object ref = this.maxUpInstru_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                // Only valid UTF-8 is cached as a String. Invalid bytes stay as the ByteString, so
                // the original bytes round-trip unchanged, but each call decodes them again.
                if (bs.isValidUtf8()) {
                    this.maxUpInstru_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getMaxUpInstruBytes() {
            Object ref = this.maxUpInstru_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes in place of the String, so the string getter
                // will decode again afterwards.
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.maxUpInstru_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasMaxUpExchang() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getMaxUpExchang() {
            Object ref = this.maxUpExchang_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.maxUpExchang_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getMaxUpExchangBytes() {
            Object ref = this.maxUpExchang_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.maxUpExchang_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasMaxUpValue() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public double getMaxUpValue() {
            return this.maxUpValue_;
        }

        @Override
        public boolean hasMaxDownInstru() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getMaxDownInstru() {
            Object ref = this.maxDownInstru_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.maxDownInstru_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getMaxDownInstruBytes() {
            Object ref = this.maxDownInstru_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.maxDownInstru_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasMaxDownExchang() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getMaxDownExchang() {
            Object ref = this.maxDownExchang_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.maxDownExchang_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getMaxDownExchangBytes() {
            Object ref = this.maxDownExchang_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.maxDownExchang_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasMaxDownValue() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public double getMaxDownValue() {
            return this.maxDownValue_;
        }

        @Override
        public boolean hasMaxUp() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public double getMaxUp() {
            return this.maxUp_;
        }

        @Override
        public boolean hasMaxDown() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public double getMaxDown() {
            return this.maxDown_;
        }

        @Override
        public boolean hasMaxUpInstruName() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public String getMaxUpInstruName() {
            Object ref = this.maxUpInstruName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.maxUpInstruName_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getMaxUpInstruNameBytes() {
            Object ref = this.maxUpInstruName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.maxUpInstruName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasMaxDownInstruName() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public String getMaxDownInstruName() {
            Object ref = this.maxDownInstruName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.maxDownInstruName_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getMaxDownInstruNameBytes() {
            Object ref = this.maxDownInstruName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.maxDownInstruName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        @Override
        public boolean hasMaxUpLastPrice() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public double getMaxUpLastPrice() {
            return this.maxUpLastPrice_;
        }

        @Override
        public boolean hasMaxDownLastPrice() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public double getMaxDownLastPrice() {
            return this.maxDownLastPrice_;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked. This message has no required fields, so the first call
            // records 1 and every call returns true. Nothing here ever stores 0.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set. writeString accepts either stored form, so no conversion is forced.
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.maxUpInstru_);
            }

            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.maxUpExchang_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeDouble(3, this.maxUpValue_);
            }

            if ((this.bitField0_ & 8) == 8) {
                GeneratedMessageV3.writeString(output, 4, this.maxDownInstru_);
            }

            if ((this.bitField0_ & 16) == 16) {
                GeneratedMessageV3.writeString(output, 5, this.maxDownExchang_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeDouble(6, this.maxDownValue_);
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeDouble(7, this.maxUp_);
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeDouble(8, this.maxDown_);
            }

            if ((this.bitField0_ & 256) == 256) {
                GeneratedMessageV3.writeString(output, 9, this.maxUpInstruName_);
            }

            if ((this.bitField0_ & 512) == 512) {
                GeneratedMessageV3.writeString(output, 10, this.maxDownInstruName_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                output.writeDouble(11, this.maxUpLastPrice_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                output.writeDouble(12, this.maxDownLastPrice_);
            }

            // Unknown fields always go last, after every known field.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The cached total must equal what writeTo emits, so any
            // field added to one must be added to the other under the same mask.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += GeneratedMessageV3.computeStringSize(1, this.maxUpInstru_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += GeneratedMessageV3.computeStringSize(2, this.maxUpExchang_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    // A double always costs eight bytes plus its tag. The tag for field 3 fits in
                    // one byte, giving 9.
                    size += CodedOutputStream.computeDoubleSize(3, this.maxUpValue_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += GeneratedMessageV3.computeStringSize(4, this.maxDownInstru_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += GeneratedMessageV3.computeStringSize(5, this.maxDownExchang_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeDoubleSize(6, this.maxDownValue_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeDoubleSize(7, this.maxUp_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeDoubleSize(8, this.maxDown_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += GeneratedMessageV3.computeStringSize(9, this.maxUpInstruName_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += GeneratedMessageV3.computeStringSize(10, this.maxDownInstruName_);
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.computeDoubleSize(11, this.maxUpLastPrice_);
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    size += CodedOutputStream.computeDoubleSize(12, this.maxDownLastPrice_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SectorSort)) {
                // An object of another type is left to the superclass comparison rather than
                // answered false here.
                return super.equals(obj);
            } else {
                SectorSort other = (SectorSort)obj;
                boolean result = true;
                // Presence is compared before value, so a field explicitly set to its default does
                // not equal the same field left unset.
                result = result && this.hasMaxUpInstru() == other.hasMaxUpInstru();
                if (this.hasMaxUpInstru()) {
                    result = result && this.getMaxUpInstru().equals(other.getMaxUpInstru());
                }

                result = result && this.hasMaxUpExchang() == other.hasMaxUpExchang();
                if (this.hasMaxUpExchang()) {
                    result = result && this.getMaxUpExchang().equals(other.getMaxUpExchang());
                }

                result = result && this.hasMaxUpValue() == other.hasMaxUpValue();
                if (this.hasMaxUpValue()) {
                    // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 apart from -0.0,
                    // matching what hashCode mixes in.
                    result = result && Double.doubleToLongBits(this.getMaxUpValue()) == Double.doubleToLongBits(other.getMaxUpValue());
                }

                result = result && this.hasMaxDownInstru() == other.hasMaxDownInstru();
                if (this.hasMaxDownInstru()) {
                    result = result && this.getMaxDownInstru().equals(other.getMaxDownInstru());
                }

                result = result && this.hasMaxDownExchang() == other.hasMaxDownExchang();
                if (this.hasMaxDownExchang()) {
                    result = result && this.getMaxDownExchang().equals(other.getMaxDownExchang());
                }

                result = result && this.hasMaxDownValue() == other.hasMaxDownValue();
                if (this.hasMaxDownValue()) {
                    result = result && Double.doubleToLongBits(this.getMaxDownValue()) == Double.doubleToLongBits(other.getMaxDownValue());
                }

                result = result && this.hasMaxUp() == other.hasMaxUp();
                if (this.hasMaxUp()) {
                    result = result && Double.doubleToLongBits(this.getMaxUp()) == Double.doubleToLongBits(other.getMaxUp());
                }

                result = result && this.hasMaxDown() == other.hasMaxDown();
                if (this.hasMaxDown()) {
                    result = result && Double.doubleToLongBits(this.getMaxDown()) == Double.doubleToLongBits(other.getMaxDown());
                }

                result = result && this.hasMaxUpInstruName() == other.hasMaxUpInstruName();
                if (this.hasMaxUpInstruName()) {
                    result = result && this.getMaxUpInstruName().equals(other.getMaxUpInstruName());
                }

                result = result && this.hasMaxDownInstruName() == other.hasMaxDownInstruName();
                if (this.hasMaxDownInstruName()) {
                    result = result && this.getMaxDownInstruName().equals(other.getMaxDownInstruName());
                }

                result = result && this.hasMaxUpLastPrice() == other.hasMaxUpLastPrice();
                if (this.hasMaxUpLastPrice()) {
                    result = result && Double.doubleToLongBits(this.getMaxUpLastPrice()) == Double.doubleToLongBits(other.getMaxUpLastPrice());
                }

                result = result && this.hasMaxDownLastPrice() == other.hasMaxDownLastPrice();
                if (this.hasMaxDownLastPrice()) {
                    result = result && Double.doubleToLongBits(this.getMaxDownLastPrice()) == Double.doubleToLongBits(other.getMaxDownLastPrice());
                }

                // Unknown fields take part, so two messages that differ only in unrecognised data
                // are unequal.
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        @Override
        public int hashCode() {
            // 0 doubles as "not computed", so a hash that genuinely works out to 0 is recomputed
            // on every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                // Mixing in the descriptor keeps messages of different types with the same field
                // values from colliding systematically.
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasMaxUpInstru()) {
                    // The field number is folded in before the value, so the same value in field 1
                    // and in field 2 hashes differently.
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getMaxUpInstru().hashCode();
                }

                if (this.hasMaxUpExchang()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMaxUpExchang().hashCode();
                }

                if (this.hasMaxUpValue()) {
                    hash = 37 * hash + 3;
                    // Hashes the same bit pattern that equals compares, so equal messages always
                    // get equal hashes.
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxUpValue()));
                }

                if (this.hasMaxDownInstru()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getMaxDownInstru().hashCode();
                }

                if (this.hasMaxDownExchang()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getMaxDownExchang().hashCode();
                }

                if (this.hasMaxDownValue()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxDownValue()));
                }

                if (this.hasMaxUp()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxUp()));
                }

                if (this.hasMaxDown()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxDown()));
                }

                if (this.hasMaxUpInstruName()) {
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.getMaxUpInstruName().hashCode();
                }

                if (this.hasMaxDownInstruName()) {
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.getMaxDownInstruName().hashCode();
                }

                if (this.hasMaxUpLastPrice()) {
                    hash = 37 * hash + 11;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxUpLastPrice()));
                }

                if (this.hasMaxDownLastPrice()) {
                    hash = 37 * hash + 12;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMaxDownLastPrice()));
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }
        /**
         * Shared, immutable empty message. newBuilder starts from it, and mergeSectorSort treats
         * it as a no-op by identity.
         */
        private static final SectorSort DEFAULT_INSTANCE = new SectorSort();
        
        public static SectorSort parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static SectorSort parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static SectorSort parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static SectorSort parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static SectorSort parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        
        public static SectorSort parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        /**
         * Reads to the end of the stream as one message; errors surface as IOException instead of
         * InvalidProtocolBufferException.
         */
        public static SectorSort parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static SectorSort parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read in turn from one stream. Returns null when the stream is already at its end.
         */
        public static SectorSort parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        
        public static SectorSort parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        /**
         * Stops at the end of the input or at a zero tag, whichever comes first.
         */
        public static SectorSort parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        
        public static SectorSort parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        /**
         * Each call returns an independent builder; none share state with DEFAULT_INSTANCE.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        
        /**
         * Only fields present in prototype, plus its unknown fields, are copied; fields whose bit
         * is off keep the new builder's defaults.
         */
        public static Builder newBuilder(SectorSort prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeSectorSort(prototype);
        }
        
        @Override
        public Builder toBuilder() {
            // The default instance gets a fresh builder without a merge, since it has no present
            // fields to copy.
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeSectorSort(this);
        }
        
        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Used when a SectorSort builder is nested in another message's builder; onChanged
            // then notifies that parent.
            return new Builder(parent);
        }
        
        public static SectorSort getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements Datadyna.SectorSortOrBuilder {
            /**
             * Presence bits, one per field in declaration order: 0x1 maxUpInstru, 0x2
             * maxUpExchang, 0x4 maxUpValue, 0x8 maxDownInstru, 0x10 maxDownExchang, 0x20
             * maxDownValue, 0x40 maxUp, 0x80 maxDown, 0x100 maxUpInstruName, 0x200
             * maxDownInstruName, 0x400 maxUpLastPrice, 0x800 maxDownLastPrice. Changing one bit
             * means updating its has, set, clear, clear(), buildPartial and mergeSectorSort
             * together.
             */
            private int bitField0;
            
            private Object maxUpInstru = "";
            
            private Object maxUpExchang = "";
            
            private double maxUpValue;
            
            private Object maxDownInstru = "";
            
            private Object maxDownExchang = "";
            
            private double maxDownValue;
            
            private double maxUp;
            
            private double maxDown;
            
            private Object maxUpInstruName = "";
            
            private Object maxDownInstruName = "";
            
            private double maxUpLastPrice;
            
            private double maxDownLastPrice;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return Datadyna.sectorSortDescriptor;
            }
            
            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // ensureFieldAccessorsInitialized binds the table's accessors to these two
                // classes, so the class pair must match the descriptor behind
                // sectorSortFieldAccessorTable.
                return Datadyna.sectorSortFieldAccessorTable.ensureFieldAccessorsInitialized(Datadyna.SectorSort.class, Builder.class);
            }
            
            private Builder() {
                // Only reads alwaysUseFieldBuilders; this message has no sub-message fields to set
                // up.
                maybeForceBuilderInitialization();
            }
            
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                // The parent is notified through onChanged whenever this builder changes.
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = Datadyna.SectorSort.alwaysUseFieldBuilders;
            }
            
            @Override
            public Builder clear() {
                // super.clear() also drops unknown fields before each declared field is reset and
                // its bit cleared.
                super.clear();
                this.maxUpInstru = "";
                // Each mask is the complement of one field's bit. For example, 0xFFFFFFFE is ~0x1
                // for maxUpInstru, and 0xFFFFFEFF is ~0x100 for maxUpInstruName.
                this.bitField0 &= 0xFFFFFFFE;
                this.maxUpExchang = "";
                this.bitField0 &= 0xFFFFFFFD;
                this.maxUpValue = 0.0D;
                this.bitField0 &= 0xFFFFFFFB;
                this.maxDownInstru = "";
                this.bitField0 &= 0xFFFFFFF7;
                this.maxDownExchang = "";
                this.bitField0 &= 0xFFFFFFEF;
                this.maxDownValue = 0.0D;
                this.bitField0 &= 0xFFFFFFDF;
                this.maxUp = 0.0D;
                this.bitField0 &= 0xFFFFFFBF;
                this.maxDown = 0.0D;
                this.bitField0 &= 0xFFFFFF7F;
                this.maxUpInstruName = "";
                this.bitField0 &= 0xFFFFFEFF;
                this.maxDownInstruName = "";
                this.bitField0 &= 0xFFFFFDFF;
                this.maxUpLastPrice = 0.0D;
                this.bitField0 &= 0xFFFFFBFF;
                this.maxDownLastPrice = 0.0D;
                this.bitField0 &= 0xFFFFF7FF;
                return this;
            }
            
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Datadyna.sectorSortDescriptor;
            }
            
            @Override
            public SectorSort getDefaultInstanceForType() {
                return SectorSort.getDefaultInstance();
            }
            
            @Override
            public SectorSort build() {
                SectorSort result = buildPartial();
                // This check calls the message's isInitialized, not the builder's.
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }
            
            @Override
            public SectorSort buildPartial() {
                // Field values are copied whether or not their presence bit is set; only the bits
                // are gated. A cleared field therefore travels with its reset value and its bit
                // off. String fields share the builder's String or ByteString reference, and
                // because both are immutable and the builder only reassigns them, later builder
                // changes do not reach this result.
                SectorSort result = new SectorSort(this);
                // Copy the builder's presence bits over to the message's bit field
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1)
                    to_bitField0_ |= 0x1;
                result.maxUpInstru_ = this.maxUpInstru;
                if ((from_bitField0_ & 0x2) == 2)
                    to_bitField0_ |= 0x2;
                result.maxUpExchang_ = this.maxUpExchang;
                if ((from_bitField0_ & 0x4) == 4)
                    to_bitField0_ |= 0x4;
                result.maxUpValue_ = this.maxUpValue;
                if ((from_bitField0_ & 0x8) == 8)
                    to_bitField0_ |= 0x8;
                result.maxDownInstru_ = this.maxDownInstru;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.maxDownExchang_ = this.maxDownExchang;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.maxDownValue_ = this.maxDownValue;
                if ((from_bitField0_ & 0x40) == 64)
                    to_bitField0_ |= 0x40;
                result.maxUp_ = this.maxUp;
                if ((from_bitField0_ & 0x80) == 128)
                    to_bitField0_ |= 0x80;
                result.maxDown_ = this.maxDown;
                if ((from_bitField0_ & 0x100) == 256)
                    to_bitField0_ |= 0x100;
                result.maxUpInstruName_ = this.maxUpInstruName;
                if ((from_bitField0_ & 0x200) == 512)
                    to_bitField0_ |= 0x200;
                result.maxDownInstruName_ = this.maxDownInstruName;
                if ((from_bitField0_ & 0x400) == 1024)
                    to_bitField0_ |= 0x400;
                result.maxUpLastPrice_ = this.maxUpLastPrice;
                if ((from_bitField0_ & 0x800) == 2048)
                    to_bitField0_ |= 0x800;
                result.maxDownLastPrice_ = this.maxDownLastPrice;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }
            
            @Override
            public Builder clone() {
                return super.clone();
            }
            
            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public Builder mergeFrom(Message other) {
                // A SectorSort takes the field-by-field path. Any other message type falls to the
                // descriptor-based merge, which requires a message of the same descriptor.
                if (other instanceof Datadyna.SectorSort)
                    return mergeSectorSort((Datadyna.SectorSort)other);
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeSectorSort(SectorSort other) {
                // This is an identity check, not equality. An empty message that is a different
                // object still goes through every branch and still calls onChanged.
                if (other == SectorSort.getDefaultInstance())
                    return this;
                // Only fields whose presence bit is set in other overwrite this builder; absent
                // fields keep their current values. String fields copy the raw stored object
                // without decoding it.
                if (other.hasMaxUpInstru()) {
                    this.bitField0 |= 0x1;
                    this.maxUpInstru = other.maxUpInstru_;
                    onChanged();
                }
                if (other.hasMaxUpExchang()) {
                    this.bitField0 |= 0x2;
                    this.maxUpExchang = other.maxUpExchang_;
                    onChanged();
                }
                // Numeric fields go through their setters, which set the bit and call onChanged;
                // string fields set the bit inline.
                if (other.hasMaxUpValue())
                    setMaxUpValue(other.getMaxUpValue());
                if (other.hasMaxDownInstru()) {
                    this.bitField0 |= 0x8;
                    this.maxDownInstru = other.maxDownInstru_;
                    onChanged();
                }
                if (other.hasMaxDownExchang()) {
                    this.bitField0 |= 0x10;
                    this.maxDownExchang = other.maxDownExchang_;
                    onChanged();
                }
                if (other.hasMaxDownValue())
                    setMaxDownValue(other.getMaxDownValue());
                if (other.hasMaxUp())
                    setMaxUp(other.getMaxUp());
                if (other.hasMaxDown())
                    setMaxDown(other.getMaxDown());
                if (other.hasMaxUpInstruName()) {
                    this.bitField0 |= 0x100;
                    this.maxUpInstruName = other.maxUpInstruName_;
                    onChanged();
                }
                if (other.hasMaxDownInstruName()) {
                    this.bitField0 |= 0x200;
                    this.maxDownInstruName = other.maxDownInstruName_;
                    onChanged();
                }
                if (other.hasMaxUpLastPrice())
                    setMaxUpLastPrice(other.getMaxUpLastPrice());
                if (other.hasMaxDownLastPrice())
                    setMaxDownLastPrice(other.getMaxDownLastPrice());
                // Unknown fields from other are merged, not replaced.
                mergeUnknownFields(other.unknownFields);
                // Runs even when other had no present fields.
                onChanged();
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                // No field here is required, so reflective callers checking the builder always see
                // it as complete.
                return true;
            }
            
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SectorSort parsedMessage = null;
                try {
                    // parsePartialFrom does not check initialization; that check is left to
                    // build().
                    parsedMessage = Datadyna.SectorSort.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was read before the failure
                    parsedMessage = (SectorSort)e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure was
                    // an I/O error rather than malformed data.
                    throw e.unwrapIOException();
                } finally {
                    // This runs in finally, so when parsing fails partway, the fields read before
                    // the failure are still merged into this builder before the exception
                    // propagates. Callers that catch the exception must not assume the builder is
                    // unchanged.
                    if (parsedMessage != null)
                        mergeSectorSort(parsedMessage);
                }
                return this;
            }
            
            @Override
            public boolean hasMaxUpInstru() {
                return ((this.bitField0 & 0x1) == 1);
            }
            
            @Override
            public String getMaxUpInstru() {
                Object ref = this.maxUpInstru;
                // Strings are decoded from bytes on first read. The String is cached only when the
                // bytes are valid UTF-8. Malformed bytes stay stored as a ByteString and are
                // decoded again, with replacement characters, on every call, so
                // getMaxUpInstruBytes still returns the exact bytes received.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                        this.maxUpInstru = s;
                    return s;
                }
                return (String)ref;
            }
            
            @Override
            public ByteString getMaxUpInstruBytes() {
                Object ref = this.maxUpInstru;
                // Reading the bytes swaps the cached String for its UTF-8 encoding, so calls that
                // alternate between this and getMaxUpInstru re-encode and re-decode each time.
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.maxUpInstru = b;
                    return b;
                }
                return (ByteString)ref;
            }
            
            public Builder setMaxUpInstru(String value) {
                // Null is rejected rather than treated as clearing; use clearMaxUpInstru to remove
                // the value.
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x1;
                this.maxUpInstru = value;
                onChanged();
                // onChanged lets a parent builder, if one owns this builder, see the change.
                return this;
            }
            
            public Builder clearMaxUpInstru() {
                this.bitField0 &= 0xFFFFFFFE;
                // Takes the default instance's value instead of a literal, so the cleared value
                // always matches what an unset field reads as.
                this.maxUpInstru = Datadyna.SectorSort.getDefaultInstance().getMaxUpInstru();
                onChanged();
                return this;
            }
            
            /**
             * No UTF-8 check happens here; invalid bytes are accepted and only surface when
             * getMaxUpInstru decodes them.
             */
            public Builder setMaxUpInstruBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x1;
                this.maxUpInstru = value;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxUpExchang() {
                return ((this.bitField0 & 0x2) == 2);
            }
            
            @Override
            public String getMaxUpExchang() {
                Object ref = this.maxUpExchang;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                        this.maxUpExchang = s;
                    return s;
                }
                return (String)ref;
            }
            
            @Override
            public ByteString getMaxUpExchangBytes() {
                Object ref = this.maxUpExchang;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.maxUpExchang = b;
                    return b;
                }
                return (ByteString)ref;
            }
            
            public Builder setMaxUpExchang(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x2;
                this.maxUpExchang = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxUpExchang() {
                this.bitField0 &= 0xFFFFFFFD;
                this.maxUpExchang = Datadyna.SectorSort.getDefaultInstance().getMaxUpExchang();
                onChanged();
                return this;
            }
            
            public Builder setMaxUpExchangBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x2;
                this.maxUpExchang = value;
                onChanged();
                return this;
            }
            
            /**
             * The bit separates an explicit 0.0 from an unset field, since both read back as 0.0
             * from getMaxUpValue.
             */
            @Override
            public boolean hasMaxUpValue() {
                return ((this.bitField0 & 0x4) == 4);
            }
            
            @Override
            public double getMaxUpValue() {
                return this.maxUpValue;
            }
            
            /**
             * Any double is stored as given, including NaN, infinities and negative zero, and the
             * bit is set even when the value is 0.0.
             */
            public Builder setMaxUpValue(double value) {
                this.bitField0 |= 0x4;
                this.maxUpValue = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxUpValue() {
                // Resets the value as well as the bit, so buildPartial, which copies values
                // unconditionally, carries 0.0 for this field.
                this.bitField0 &= 0xFFFFFFFB;
                this.maxUpValue = 0.0D;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxDownInstru() {
                return ((this.bitField0 & 0x8) == 8);
            }
            
            @Override
            public String getMaxDownInstru() {
                Object ref = this.maxDownInstru;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                        this.maxDownInstru = s;
                    return s;
                }
                return (String)ref;
            }
            
            @Override
            public ByteString getMaxDownInstruBytes() {
                Object ref = this.maxDownInstru;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.maxDownInstru = b;
                    return b;
                }
                return (ByteString)ref;
            }
            
            public Builder setMaxDownInstru(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x8;
                this.maxDownInstru = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxDownInstru() {
                this.bitField0 &= 0xFFFFFFF7;
                this.maxDownInstru = Datadyna.SectorSort.getDefaultInstance().getMaxDownInstru();
                onChanged();
                return this;
            }
            
            public Builder setMaxDownInstruBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x8;
                this.maxDownInstru = value;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxDownExchang() {
                return ((this.bitField0 & 0x10) == 16);
            }
            
            @Override
            public String getMaxDownExchang() {
                Object ref = this.maxDownExchang;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                        this.maxDownExchang = s;
                    return s;
                }
                return (String)ref;
            }
            
            @Override
            public ByteString getMaxDownExchangBytes() {
                Object ref = this.maxDownExchang;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.maxDownExchang = b;
                    return b;
                }
                return (ByteString)ref;
            }
            
            public Builder setMaxDownExchang(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x10;
                this.maxDownExchang = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxDownExchang() {
                this.bitField0 &= 0xFFFFFFEF;
                this.maxDownExchang = Datadyna.SectorSort.getDefaultInstance().getMaxDownExchang();
                onChanged();
                return this;
            }
            
            public Builder setMaxDownExchangBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x10;
                this.maxDownExchang = value;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxDownValue() {
                return ((this.bitField0 & 0x20) == 32);
            }
            
            @Override
            public double getMaxDownValue() {
                return this.maxDownValue;
            }
            
            public Builder setMaxDownValue(double value) {
                this.bitField0 |= 0x20;
                this.maxDownValue = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxDownValue() {
                this.bitField0 &= 0xFFFFFFDF;
                this.maxDownValue = 0.0D;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxUp() {
                return ((this.bitField0 & 0x40) == 64);
            }
            
            @Override
            public double getMaxUp() {
                return this.maxUp;
            }
            
            public Builder setMaxUp(double value) {
                this.bitField0 |= 0x40;
                this.maxUp = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxUp() {
                this.bitField0 &= 0xFFFFFFBF;
                this.maxUp = 0.0D;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxDown() {
                return ((this.bitField0 & 0x80) == 128);
            }
            
            @Override
            public double getMaxDown() {
                return this.maxDown;
            }
            
            public Builder setMaxDown(double value) {
                this.bitField0 |= 0x80;
                this.maxDown = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxDown() {
                this.bitField0 &= 0xFFFFFF7F;
                this.maxDown = 0.0D;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxUpInstruName() {
                return ((this.bitField0 & 0x100) == 256);
            }
            
            @Override
            public String getMaxUpInstruName() {
                Object ref = this.maxUpInstruName;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                        this.maxUpInstruName = s;
                    return s;
                }
                return (String)ref;
            }
            
            @Override
            public ByteString getMaxUpInstruNameBytes() {
                Object ref = this.maxUpInstruName;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.maxUpInstruName = b;
                    return b;
                }
                return (ByteString)ref;
            }
            
            public Builder setMaxUpInstruName(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x100;
                this.maxUpInstruName = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxUpInstruName() {
                this.bitField0 &= 0xFFFFFEFF;
                this.maxUpInstruName = Datadyna.SectorSort.getDefaultInstance().getMaxUpInstruName();
                onChanged();
                return this;
            }
            
            public Builder setMaxUpInstruNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x100;
                this.maxUpInstruName = value;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxDownInstruName() {
                return ((this.bitField0 & 0x200) == 512);
            }
            
            @Override
            public String getMaxDownInstruName() {
                Object ref = this.maxDownInstruName;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                        this.maxDownInstruName = s;
                    return s;
                }
                return (String)ref;
            }
            
            @Override
            public ByteString getMaxDownInstruNameBytes() {
                Object ref = this.maxDownInstruName;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.maxDownInstruName = b;
                    return b;
                }
                return (ByteString)ref;
            }
            
            public Builder setMaxDownInstruName(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x200;
                this.maxDownInstruName = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxDownInstruName() {
                this.bitField0 &= 0xFFFFFDFF;
                this.maxDownInstruName = Datadyna.SectorSort.getDefaultInstance().getMaxDownInstruName();
                onChanged();
                return this;
            }
            
            public Builder setMaxDownInstruNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0 |= 0x200;
                this.maxDownInstruName = value;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxUpLastPrice() {
                return ((this.bitField0 & 0x400) == 1024);
            }
            
            @Override
            public double getMaxUpLastPrice() {
                return this.maxUpLastPrice;
            }
            
            public Builder setMaxUpLastPrice(double value) {
                this.bitField0 |= 0x400;
                this.maxUpLastPrice = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxUpLastPrice() {
                this.bitField0 &= 0xFFFFFBFF;
                this.maxUpLastPrice = 0.0D;
                onChanged();
                return this;
            }
            
            @Override
            public boolean hasMaxDownLastPrice() {
                return ((this.bitField0 & 0x800) == 2048);
            }
            
            @Override
            public double getMaxDownLastPrice() {
                return this.maxDownLastPrice;
            }
            
            public Builder setMaxDownLastPrice(double value) {
                this.bitField0 |= 0x800;
                this.maxDownLastPrice = value;
                onChanged();
                return this;
            }
            
            public Builder clearMaxDownLastPrice() {
                this.bitField0 &= 0xFFFFF7FF;
                this.maxDownLastPrice = 0.0D;
                onChanged();
                return this;
            }
            
            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
        
        /**
         * The same PARSER backs every parseFrom overload and getParserForType.
         */
        public static Parser<SectorSort> parser() {
            return PARSER;
        }
        
        @Override
        public Parser<SectorSort> getParserForType() {
            return PARSER;
        }
        
        @Override
        public SectorSort getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only view shared by the InstrumentNotifier message and its builder. Each has-method
     * reports presence separately from the getter's value.
     */
    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {

        /**
         * @return The instPhase.
         */
        Datastatic.TypeInstStatus getInstPhase();

        /**
         * @return The time.
         */
        long getTime();
        /**
         * Presence is tracked separately from the value, so getInstPhase() and getTime() return a
         * default when the field is absent. Check hasInstPhase() and hasTime() to tell "absent"
         * from "set to the default".
         */
        boolean hasInstPhase();
        /**
         * @return Whether the time field is set.
         */
        boolean hasTime();
    }

    /**
     * An instrument's trading phase and the time it took effect. Both fields are required.
     */
    public static final class InstrumentNotifier extends GeneratedMessageV3 implements InstrumentNotifierOrBuilder {
        private static final InstrumentNotifier DEFAULT_INSTANCE = new InstrumentNotifier();
        @Deprecated
        public static final Parser<InstrumentNotifier> PARSER = new AbstractParser<InstrumentNotifier>() {
            @Override
            public InstrumentNotifier parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InstrumentNotifier(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private int instPhase_;
        private long time_;
        private byte memoizedIsInitialized = -1;

        private InstrumentNotifier(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private InstrumentNotifier() {
            instPhase_ = 1;
            time_ = 0L;
        }

        private InstrumentNotifier(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            if (Datastatic.TypeInstStatus.valueOf(rawValue) == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                instPhase_ = rawValue;
                            }
                            break;
                        case 16:
                            bitField0_ |= 0x00000002;
                            time_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Datadyna.instrumentNotifierDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Datadyna.instrumentNotifierFieldAccessorTable.ensureFieldAccessorsInitialized(InstrumentNotifier.class, InstrumentNotifierBuilder.class);
        }

        @Override
        public boolean hasInstPhase() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        @Override
        public Datastatic.TypeInstStatus getInstPhase() {
            Datastatic.TypeInstStatus result = Datastatic.TypeInstStatus.valueOf(instPhase_);
            return result == null ? Datastatic.TypeInstStatus.TypeInst_Trade_Invalid : result;
        }

        @Override
        public boolean hasTime() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        @Override
        public long getTime() {
            return time_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            if (!hasInstPhase() || !hasTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeEnum(1, instPhase_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeInt64(2, time_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeEnumSize(1, instPhase_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeInt64Size(2, time_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public InstrumentNotifierBuilder newBuilderForType() {
            return newBuilder();
        }

        public static InstrumentNotifierBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static InstrumentNotifierBuilder newBuilder(InstrumentNotifier prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromNotifier(prototype);
        }

        @Override
        public InstrumentNotifierBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new InstrumentNotifierBuilder() : new InstrumentNotifierBuilder().mergeFromNotifier(this);
        }

        @Override
        protected InstrumentNotifierBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new InstrumentNotifierBuilder(parent);
        }

        public static InstrumentNotifier getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<InstrumentNotifier> getParserForType() {
            return PARSER;
        }

        @Override
        public InstrumentNotifier getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class InstrumentNotifierBuilder extends GeneratedMessageV3.Builder<InstrumentNotifierBuilder> implements InstrumentNotifierOrBuilder {
            private int bitField0_;
            private int instPhase_ = 1;
            private long time_;

            private InstrumentNotifierBuilder() {
            }

            private InstrumentNotifierBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Datadyna.instrumentNotifierDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Datadyna.instrumentNotifierFieldAccessorTable.ensureFieldAccessorsInitialized(InstrumentNotifier.class, InstrumentNotifierBuilder.class);
            }

            @Override
            public InstrumentNotifierBuilder clear() {
                super.clear();
                instPhase_ = 1;
                time_ = 0L;
                bitField0_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Datadyna.instrumentNotifierDescriptor;
            }

            @Override
            public InstrumentNotifier getDefaultInstanceForType() {
                return InstrumentNotifier.getDefaultInstance();
            }

            @Override
            public InstrumentNotifier build() {
                InstrumentNotifier result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InstrumentNotifier buildPartial() {
                InstrumentNotifier result = new InstrumentNotifier(this);
                result.instPhase_ = instPhase_;
                result.time_ = time_;
                result.bitField0_ = bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public InstrumentNotifierBuilder mergeFrom(Message other) {
                if (other instanceof InstrumentNotifier) {
                    return mergeFromNotifier((InstrumentNotifier) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public InstrumentNotifierBuilder mergeFromNotifier(InstrumentNotifier other) {
                if (other == InstrumentNotifier.getDefaultInstance()) return this;
                if (other.hasInstPhase()) {
                    setInstPhase(other.getInstPhase());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return hasInstPhase() && hasTime();
            }

            @Override
            public InstrumentNotifierBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InstrumentNotifier parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (InstrumentNotifier) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromNotifier(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasInstPhase() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            @Override
            public Datastatic.TypeInstStatus getInstPhase() {
                Datastatic.TypeInstStatus result = Datastatic.TypeInstStatus.valueOf(instPhase_);
                return result == null ? Datastatic.TypeInstStatus.TypeInst_Trade_Invalid : result;
            }

            public InstrumentNotifierBuilder setInstPhase(Datastatic.TypeInstStatus value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                instPhase_ = value.getNumber();
                onChanged();
                return this;
            }

            public InstrumentNotifierBuilder clearInstPhase() {
                bitField0_ = (bitField0_ & ~0x00000001);
                instPhase_ = 1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTime() {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            @Override
            public long getTime() {
                return time_;
            }

            public InstrumentNotifierBuilder setTime(long value) {
                bitField0_ |= 0x00000002;
                time_ = value;
                onChanged();
                return this;
            }

            public InstrumentNotifierBuilder clearTime() {
                bitField0_ = (bitField0_ & ~0x00000002);
                time_ = 0L;
                onChanged();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by InstDyna and its builder. Getters return defaults for unset fields,
     * so use the has-methods to tell an unset field from one set to its default.
     */
    public interface InstDynaOrBuilder extends MessageOrBuilder {

        /**
         * @return The dataFlag.
         */
        DynaDataFlag getDataFlag();

        /**
         * @return The dataQuote.
         */
        DataDyna getDataQuote();

        /**
         * Returns the live nested builder when one exists, otherwise the stored message or the
         * default instance.
         */
        DataDynaOrBuilder getDataQuoteOrBuilder();

        /**
         * @return The eI.
         */
        long getEI();

        /**
         * @return The exchangeID.
         */
        String getExchangeID();

        /**
         * @return The bytes for exchangeID.
         */
        ByteString
        getExchangeIDBytes();

        /**
         * @return The instruNotifier.
         */
        InstrumentNotifier getInstruNotifier();

        InstrumentNotifierOrBuilder getInstruNotifierOrBuilder();

        /**
         * @return The instruStatic.
         */
        Datastatic.Instrumentstatic getInstruStatic();

        Datastatic.InstrumentstaticOrBuilder getInstruStaticOrBuilder();

        /**
         * @return The instrumentID.
         */
        String getInstrumentID();

        /**
         * @return The bytes for instrumentID.
         */
        ByteString
        getInstrumentIDBytes();

        /**
         * @return The instrumentName.
         */
        String getInstrumentName();

        /**
         * @return The bytes for instrumentName.
         */
        ByteString
        getInstrumentNameBytes();

        /**
         * @return Whether the dataFlag field is set.
         */
        boolean hasDataFlag();

        /**
         * @return Whether the dataQuote field is set.
         */
        boolean hasDataQuote();

        /**
         * @return Whether the eI field is set.
         */
        boolean hasEI();

        /**
         * @return Whether the exchangeID field is set.
         */
        boolean hasExchangeID();

        /**
         * @return Whether the instruNotifier field is set.
         */
        boolean hasInstruNotifier();

        /**
         * @return Whether the instruStatic field is set.
         */
        boolean hasInstruStatic();

        /**
         * @return Whether the instrumentID field is set.
         */
        boolean hasInstrumentID();

        /**
         * @return Whether the instrumentName field is set.
         */
        boolean hasInstrumentName();
    }

    /**
     * Message holding one instrument's IDs, name, eI and three optional nested messages
     * (dataQuote, instruStatic, instruNotifier). Presence is tracked in bitField0_ using the same
     * bit layout as the builder.
     */
    public static final class InstDyna extends GeneratedMessageV3 implements InstDynaOrBuilder {
        /**
         * Shared empty instance. newBuilder starts from it, and getDefaultInstance returns it.
         */
        private static final InstDyna DEFAULT_INSTANCE = new InstDyna();
        private byte memoizedIsInitialized = -1;
        /**
         * volatile so a String or ByteString cached by one reading thread is seen whole by others.
         * Both forms hold the same text.
         */
        private volatile Object instrumentID_;
        private volatile Object exchangeID_;
        private int dataFlag_;
        private volatile Object instrumentName_;
        private long eI_;
        /**
         * Has-bits are 1 instrumentID, 2 exchangeID, 4 dataQuote, 8 instruStatic, 16 dataFlag, 32
         * instruNotifier, 64 instrumentName and 128 eI. Only these bits decide presence, not
         * whether a value differs from its default.
         */
        private int bitField0_;
        private InstrumentNotifier instruNotifier_;
        private Datastatic.Instrumentstatic instruStatic_;
        private DataDyna dataQuote_;

        @Deprecated
        public static final Parser<InstDyna> PARSER = new AbstractParser<InstDyna>() {
            @Override
            public InstDyna parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InstDyna(input, extensionRegistry);
            }
        };

        private InstDyna(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private InstDyna() {
            instrumentID_ = "";
            exchangeID_ = "";
            // 1 is the raw enum number held until field 6 is read. Bit 16 stays clear, so
            // hasDataFlag is false.
            dataFlag_ = 1;
            instrumentName_ = "";
            eI_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // Reads the wire format; unrecognised tags and enum values are kept as unknown fields.
        private InstDyna(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            // Defaults are set first, so fields missing from the input keep them.
            this();
            // A null registry fails here with NullPointerException before anything is read.
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Cleared on every pass so a merge builder from one field never carries into
                    // the next.
                    DataDyna.DataDynaBuilder subBuilder = null;
                    Datastatic.Instrumentstatic.Builder subBuilder2 = null;
                    InstrumentNotifier.InstrumentNotifierBuilder subBuilder3 = null;
                    // A tag is the field number shifted left three bits, or'd with the wire type.
                    // 34 is 4 << 3 | 2, a length-delimited field 4, and 48 is 6 << 3 | 0, a varint
                    // field 6. Zero means end of input. A field 3 has no case here and lands in
                    // the unknown set.
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString readBytes = codedInputStream.readBytes();
                            bitField0_ |= 1;
                            instrumentID_ = readBytes;
                            break;
                        case 18:
                            ByteString readBytes2 = codedInputStream.readBytes();
                            bitField0_ |= 2;
                            exchangeID_ = readBytes2;
                            break;
                        case 34:
                            // A message field seen a second time is merged into the value already
                            // read instead of replacing it, so parts set only in the earlier
                            // occurrence survive. The has-bit test is what detects the repeat.
                            if ((bitField0_ & 4) == 4) {
                                subBuilder = dataQuote_.toBuilder();
                            }
                            dataQuote_ = codedInputStream.readMessage(DataDyna.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(dataQuote_);
                                dataQuote_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 4;
                            break;
                        case 42:
                            // Same merge rule as field 4, applied to field 5.
                            if ((bitField0_ & 8) == 8) {
                                subBuilder2 = instruStatic_.toBuilder();
                            }
                            instruStatic_ = codedInputStream.readMessage(Datastatic.Instrumentstatic.PARSER, extensionRegistryLite);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeInstrumentstatic(instruStatic_);
                                instruStatic_ = subBuilder2.buildPartial();
                            }
                            bitField0_ |= 8;
                            break;
                        case 48:
                            int readEnum = codedInputStream.readEnum();
                            // A number DynaDataFlag does not know is not stored. dataFlag_ keeps
                            // its previous value and bit 16 stays clear. The raw varint goes to
                            // the unknown set under field 6, so writeTo still emits it.
                            if (DynaDataFlag.valueOf(readEnum) != null) {
                                bitField0_ |= 16;
                                dataFlag_ = readEnum;
                                break;
                            } else {
                                newBuilder.mergeVarintField(6, readEnum);
                                break;
                            }
                        case 58:
                            // Same merge rule as field 4, applied to field 7.
                            if ((bitField0_ & 32) == 32) {
                                subBuilder3 = instruNotifier_.toBuilder();
                            }
                            instruNotifier_ = codedInputStream.readMessage(InstrumentNotifier.PARSER, extensionRegistryLite);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFromNotifier(instruNotifier_);
                                instruNotifier_ = subBuilder3.buildPartial();
                            }
                            bitField0_ |= 32;
                            break;
                        case 66:
                            ByteString readBytes3 = codedInputStream.readBytes();
                            bitField0_ |= 64;
                            instrumentName_ = readBytes3;
                            break;
                        case 72:
                            bitField0_ |= 128;
                            // A negative int64 takes ten bytes as a varint on the wire.
                            eI_ = codedInputStream.readInt64();
                            break;
                        default:
                            // false comes back on an end-group tag, which ends the loop the same
                            // way as tag 0.
                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so callers can see what
                // was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the partial message attached to the exception carries
                // the unknown fields read so far.
                unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Datadyna.instDynaDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Field accessors are set up on first use and reused afterwards.
            return Datadyna.instDynaFieldAccessorTable.ensureFieldAccessorsInitialized(InstDyna.class, InstDynaBuilder.class);
        }

        @Override
        public boolean hasInstrumentID() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public String getInstrumentID() {
            // The field holds either a String or the raw ByteString from parsing. The decoded text
            // is cached only when the bytes are valid UTF-8. Malformed bytes therefore stay intact
            // for getInstrumentIDBytes and writeTo, and are decoded again on every call.
            Object obj = instrumentID_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                instrumentID_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getInstrumentIDBytes() {
            Object obj = instrumentID_;
            if (obj instanceof String) {
                // Caching the encoded form switches the field back to ByteString. writeString and
                // computeStringSize accept either form.
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                instrumentID_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public boolean hasExchangeID() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public String getExchangeID() {
            Object obj = exchangeID_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                exchangeID_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getExchangeIDBytes() {
            Object obj = exchangeID_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                exchangeID_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public boolean hasDataQuote() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public DataDyna getDataQuote() {
            DataDyna dataDyna = dataQuote_;
            // Never returns null. An absent sub-message reads as the default instance, so use
            // hasDataQuote to tell absent from empty.
            return dataDyna == null ? DataDyna.getDefaultInstance() : dataDyna;
        }

        @Override
        public DataDynaOrBuilder getDataQuoteOrBuilder() {
            DataDyna dataDyna = dataQuote_;
            return dataDyna == null ? DataDyna.getDefaultInstance() : dataDyna;
        }

        @Override
        public boolean hasInstruStatic() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public Datastatic.Instrumentstatic getInstruStatic() {
            Datastatic.Instrumentstatic instrumentstatic = instruStatic_;
            return instrumentstatic == null ? Datastatic.Instrumentstatic.getDefaultInstance() : instrumentstatic;
        }

        @Override
        public Datastatic.InstrumentstaticOrBuilder getInstruStaticOrBuilder() {
            Datastatic.Instrumentstatic instrumentstatic = instruStatic_;
            return instrumentstatic == null ? Datastatic.Instrumentstatic.getDefaultInstance() : instrumentstatic;
        }

        @Override
        public boolean hasDataFlag() {
            return (bitField0_ & 16) == 16;
        }

        @Override
        public DynaDataFlag getDataFlag() {
            DynaDataFlag valueOf = DynaDataFlag.valueOf(dataFlag_);
            // A number unknown to DynaDataFlag reads as Data_Is_Static rather than null.
            return valueOf == null ? DynaDataFlag.Data_Is_Static : valueOf;
        }

        @Override
        public boolean hasInstruNotifier() {
            return (bitField0_ & 32) == 32;
        }

        @Override
        public InstrumentNotifier getInstruNotifier() {
            InstrumentNotifier instrumentNotifier = instruNotifier_;
            return instrumentNotifier == null ? InstrumentNotifier.getDefaultInstance() : instrumentNotifier;
        }

        @Override
        public InstrumentNotifierOrBuilder getInstruNotifierOrBuilder() {
            InstrumentNotifier instrumentNotifier = instruNotifier_;
            return instrumentNotifier == null ? InstrumentNotifier.getDefaultInstance() : instrumentNotifier;
        }

        @Override
        public boolean hasInstrumentName() {
            return (bitField0_ & 64) == 64;
        }

        @Override
        public String getInstrumentName() {
            Object obj = instrumentName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                instrumentName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getInstrumentNameBytes() {
            Object obj = instrumentName_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                instrumentName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public boolean hasEI() {
            return (bitField0_ & 128) == 128;
        }

        @Override
        public long getEI() {
            return eI_;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 0 false and 1 true. Caching is sound because the message
            // does not change after construction.
            byte b = memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            // This message has no required fields of its own. It is initialized exactly when each
            // present sub-message is, and absent ones are not checked.
            if (hasDataQuote() && !getDataQuote().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            } else if (hasInstruStatic() && !getInstruStatic().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            } else if (hasInstruNotifier() && !getInstruNotifier().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields go out in ascending number order, each only when its has-bit is set. Unknown
            // fields are appended last, so parsing and then writing keeps them.
            if ((bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, instrumentID_);
            }
            if ((bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, exchangeID_);
            }
            if ((bitField0_ & 4) == 4) {
                codedOutputStream.writeMessage(4, getDataQuote());
            }
            if ((bitField0_ & 8) == 8) {
                codedOutputStream.writeMessage(5, getInstruStatic());
            }
            if ((bitField0_ & 16) == 16) {
                codedOutputStream.writeEnum(6, dataFlag_);
            }
            if ((bitField0_ & 32) == 32) {
                codedOutputStream.writeMessage(7, getInstruNotifier());
            }
            if ((bitField0_ & 64) == 64) {
                GeneratedMessageV3.writeString(codedOutputStream, 8, instrumentName_);
            }
            if ((bitField0_ & 128) == 128) {
                codedOutputStream.writeInt64(9, eI_);
            }
            unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not computed yet. Every term must match what writeTo emits, or
            // length-prefixed writes of this message as a sub-message break.
            int i = memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeStringSize = (bitField0_ & 1) == 1 ? 0 + GeneratedMessageV3.computeStringSize(1, instrumentID_) : 0;
            if ((bitField0_ & 2) == 2) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, exchangeID_);
            }
            if ((bitField0_ & 4) == 4) {
                computeStringSize += CodedOutputStream.computeMessageSize(4, getDataQuote());
            }
            if ((bitField0_ & 8) == 8) {
                computeStringSize += CodedOutputStream.computeMessageSize(5, getInstruStatic());
            }
            if ((bitField0_ & 16) == 16) {
                computeStringSize += CodedOutputStream.computeEnumSize(6, dataFlag_);
            }
            if ((bitField0_ & 32) == 32) {
                computeStringSize += CodedOutputStream.computeMessageSize(7, getInstruNotifier());
            }
            if ((bitField0_ & 64) == 64) {
                computeStringSize += GeneratedMessageV3.computeStringSize(8, instrumentName_);
            }
            if ((bitField0_ & 128) == 128) {
                computeStringSize += CodedOutputStream.computeInt64Size(9, eI_);
            }
            int serializedSize = computeStringSize + unknownFields.getSerializedSize();
            memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type goes to the generic GeneratedMessageV3 comparison.
            if (!(obj instanceof InstDyna)) {
                return super.equals(obj);
            }
            InstDyna instDyna = (InstDyna) obj;
            // Presence must match before values are compared. An absent field and a present field
            // holding its default are therefore unequal.
            boolean z = hasInstrumentID() == instDyna.hasInstrumentID();
            if (hasInstrumentID()) {
                z = z && getInstrumentID().equals(instDyna.getInstrumentID());
            }
            boolean z2 = z && hasExchangeID() == instDyna.hasExchangeID();
            if (hasExchangeID()) {
                z2 = z2 && getExchangeID().equals(instDyna.getExchangeID());
            }
            boolean z3 = z2 && hasDataQuote() == instDyna.hasDataQuote();
            if (hasDataQuote()) {
                z3 = z3 && getDataQuote().equals(instDyna.getDataQuote());
            }
            boolean z4 = z3 && hasInstruStatic() == instDyna.hasInstruStatic();
            if (hasInstruStatic()) {
                z4 = z4 && getInstruStatic().equals(instDyna.getInstruStatic());
            }
            boolean z5 = z4 && hasDataFlag() == instDyna.hasDataFlag();
            if (hasDataFlag()) {
                z5 = z5 && dataFlag_ == instDyna.dataFlag_;
            }
            boolean z6 = z5 && hasInstruNotifier() == instDyna.hasInstruNotifier();
            if (hasInstruNotifier()) {
                z6 = z6 && getInstruNotifier().equals(instDyna.getInstruNotifier());
            }
            boolean z7 = z6 && hasInstrumentName() == instDyna.hasInstrumentName();
            if (hasInstrumentName()) {
                z7 = z7 && getInstrumentName().equals(instDyna.getInstrumentName());
            }
            boolean z8 = z7 && hasEI() == instDyna.hasEI();
            if (hasEI()) {
                z8 = z8 && getEI() == instDyna.getEI();
            }
            // Unknown fields take part, so two messages differing only in unrecognised data are
            // unequal.
            return z8 && unknownFields.equals(instDyna.unknownFields);
        }

        @Override
        public int hashCode() {
            // Zero means not computed, so a hash that really is zero is recomputed on every call.
            int i = memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // The seed mixes in the descriptor. Each present field then folds in as (h * 37 +
            // number) * 53 + valueHash. With h = 1000, field 1 and a value hash of 5, that is
            // 37001 * 53 + 5 = 1961058. Int overflow wraps silently.
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasInstrumentID()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getInstrumentID().hashCode();
            }
            if (hasExchangeID()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getExchangeID().hashCode();
            }
            if (hasDataQuote()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getDataQuote().hashCode();
            }
            if (hasInstruStatic()) {
                hashCode = (((hashCode * 37) + 5) * 53) + getInstruStatic().hashCode();
            }
            if (hasDataFlag()) {
                // The raw enum number is hashed, matching equals, which compares dataFlag_
                // directly.
                hashCode = (((hashCode * 37) + 6) * 53) + dataFlag_;
            }
            if (hasInstruNotifier()) {
                hashCode = (((hashCode * 37) + 7) * 53) + getInstruNotifier().hashCode();
            }
            if (hasInstrumentName()) {
                hashCode = (((hashCode * 37) + 8) * 53) + getInstrumentName().hashCode();
            }
            if (hasEI()) {
                // The 64-bit value is folded into an int first.
                hashCode = (((hashCode * 37) + 9) * 53) + Internal.hashLong(getEI());
            }
            int hashCode2 = (hashCode * 29) + unknownFields.hashCode();
            memoizedHashCode = hashCode2;
            return hashCode2;
        }

        /**
         * Malformed input throws InvalidProtocolBufferException. The InputStream and
         * CodedInputStream overloads also pass I/O errors through as IOException.
         */
        public static InstDyna parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static InstDyna parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static InstDyna parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static InstDyna parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static InstDyna parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static InstDyna parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static InstDyna parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static InstDyna parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix first. At end of stream it returns null instead of
         * throwing.
         */
        public static InstDyna parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static InstDyna parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static InstDyna parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static InstDyna parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public InstDynaBuilder newBuilderForType() {
            return newBuilder();
        }

        public static InstDynaBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static InstDynaBuilder newBuilder(InstDyna instDyna) {
            // Copies the given message into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(instDyna);
        }

        @Override
        public InstDynaBuilder toBuilder() {
            // The default instance has nothing to copy, so its builder starts empty without a
            // merge.
            return this == DEFAULT_INSTANCE ? new InstDynaBuilder() : new InstDynaBuilder().mergeFrom(this);
        }

        @Override
        protected InstDynaBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new InstDynaBuilder(builderParent);
        }

        public static InstDyna getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InstDyna> parser() {
            return PARSER;
        }

        @Override
        public Parser<InstDyna> getParserForType() {
            return PARSER;
        }

        @Override
        public InstDyna getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable builder for InstDyna. Each nested message lives either in its plain field or in
         * its field builder, never in both at once.
         */
        public static final class InstDynaBuilder extends GeneratedMessageV3.Builder<InstDynaBuilder> implements InstDynaOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<DataDyna, DataDyna.DataDynaBuilder, DataDynaOrBuilder> dataQuoteBuilder_;
            private SingleFieldBuilderV3<Datastatic.Instrumentstatic, Datastatic.Instrumentstatic.Builder, Datastatic.InstrumentstaticOrBuilder> instruStaticBuilder_;
            private SingleFieldBuilderV3<InstrumentNotifier, InstrumentNotifier.InstrumentNotifierBuilder, InstrumentNotifierOrBuilder> instruNotifierBuilder_;
            private long eI_;
            private Object instrumentID_ = "";
            private Object exchangeID_ = "";
            private DataDyna dataQuote_ = null;
            private Datastatic.Instrumentstatic instruStatic_ = null;
            private int dataFlag_ = 1;
            private InstrumentNotifier instruNotifier_ = null;
            private Object instrumentName_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return Datadyna.instDynaDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the reflection accessors to the message and builder classes on first use.
                // Later calls return the already-initialized table.
                return Datadyna.instDynaFieldAccessorTable.ensureFieldAccessorsInitialized(InstDyna.class, InstDynaBuilder.class);
            }

            private InstDynaBuilder() {
                maybeForceBuilderInitialization();
            }

            private InstDynaBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag alwaysUseFieldBuilders is set, all three nested field
                // builders are created up front. Ownership then moves to them at once rather than
                // on first use.
                if (InstDyna.alwaysUseFieldBuilders) {
                    getDataQuoteFieldBuilder();
                    getInstruStaticFieldBuilder();
                    getInstruNotifierFieldBuilder();
                }
            }

            @Override
            public InstDynaBuilder clear() {
                super.clear();
                instrumentID_ = "";
                // Each field is reset together with its has-bit. For example, clearing bit 0x04
                // from 0x0F leaves 0x0B.
                bitField0_ = (bitField0_ & ~0x00000001);
                exchangeID_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                // When a field builder owns the nested value, it is cleared in place. The plain
                // field stays null in that case.
                if (dataQuoteBuilder_ == null) {
                    dataQuote_ = null;
                } else {
                    dataQuoteBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                if (instruStaticBuilder_ == null) {
                    instruStatic_ = null;
                } else {
                    instruStaticBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                // dataFlag resets to 1, not 0. clearDataFlag() uses the same value, so both paths
                // leave the same default.
                dataFlag_ = 1;
                bitField0_ = (bitField0_ & ~0x00000010);
                if (instruNotifierBuilder_ == null) {
                    instruNotifier_ = null;
                } else {
                    instruNotifierBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                instrumentName_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                eI_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Datadyna.instDynaDescriptor;
            }

            @Override
            public InstDyna getDefaultInstanceForType() {
                return InstDyna.getDefaultInstance();
            }

            @Override
            public InstDyna build() {
                // build() rejects a result whose present nested messages are uninitialized.
                // buildPartial() skips that check.
                InstDyna result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InstDyna buildPartial() {
                InstDyna result = new InstDyna(this);
                // Has-bit layout: 0x01 instrumentID, 0x02 exchangeID, 0x04 dataQuote, 0x08
                // instruStatic, 0x10 dataFlag, 0x20 instruNotifier, 0x40 instrumentName, 0x80 eI.
                // Only the bits set here are copied to the result. Each value is copied whether or
                // not its bit is set, so an unset field carries its default.
                int fromBitField0_ = bitField0_;
                int toBitField0_ = 0;
                if ((fromBitField0_ & 0x00000001) == 0x00000001) {
                    toBitField0_ |= 0x00000001;
                }
                result.instrumentID_ = instrumentID_;
                if ((fromBitField0_ & 0x00000002) == 0x00000002) {
                    toBitField0_ |= 0x00000002;
                }
                result.exchangeID_ = exchangeID_;
                if ((fromBitField0_ & 0x00000004) == 0x00000004) {
                    toBitField0_ |= 0x00000004;
                }
                if (dataQuoteBuilder_ == null) {
                    result.dataQuote_ = dataQuote_;
                } else {
                    result.dataQuote_ = dataQuoteBuilder_.build();
                }
                if ((fromBitField0_ & 0x00000008) == 0x00000008) {
                    toBitField0_ |= 0x00000008;
                }
                if (instruStaticBuilder_ == null) {
                    result.instruStatic_ = instruStatic_;
                } else {
                    result.instruStatic_ = instruStaticBuilder_.build();
                }
                if ((fromBitField0_ & 0x00000010) == 0x00000010) {
                    toBitField0_ |= 0x00000010;
                }
                result.dataFlag_ = dataFlag_;
                if ((fromBitField0_ & 0x00000020) == 0x00000020) {
                    toBitField0_ |= 0x00000020;
                }
                if (instruNotifierBuilder_ == null) {
                    result.instruNotifier_ = instruNotifier_;
                } else {
                    result.instruNotifier_ = instruNotifierBuilder_.build();
                }
                if ((fromBitField0_ & 0x00000040) == 0x00000040) {
                    toBitField0_ |= 0x00000040;
                }
                result.instrumentName_ = instrumentName_;
                if ((fromBitField0_ & 0x00000080) == 0x00000080) {
                    toBitField0_ |= 0x00000080;
                }
                result.eI_ = eI_;
                result.bitField0_ = toBitField0_;
                onBuilt();
                return result;
            }

            @Override
            public InstDynaBuilder clone() {
                return super.clone();
            }

            @Override
            public InstDynaBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public InstDynaBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public InstDynaBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public InstDynaBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public InstDynaBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public InstDynaBuilder mergeFrom(Message other) {
                if (other instanceof InstDyna) {
                    return mergeFrom((InstDyna) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public InstDynaBuilder mergeFrom(InstDyna other) {
                // The default instance is matched by identity and contributes nothing, so it
                // returns early. An equal but distinct empty message still runs every check below
                // and calls onChanged().
                if (other == InstDyna.getDefaultInstance()) {
                    return this;
                }
                // Strings and scalars from other overwrite this builder's values. Nested messages
                // are merged field by field through the merge methods. Fields unset in other are
                // left alone.
                if (other.hasInstrumentID()) {
                    bitField0_ |= 0x00000001;
                    // Copies the stored object as it is (String or ByteString) without decoding
                    // it.
                    instrumentID_ = other.instrumentID_;
                    onChanged();
                }
                if (other.hasExchangeID()) {
                    bitField0_ |= 0x00000002;
                    exchangeID_ = other.exchangeID_;
                    onChanged();
                }
                if (other.hasDataQuote()) {
                    mergeDataQuote(other.getDataQuote());
                }
                if (other.hasInstruStatic()) {
                    mergeInstruStatic(other.getInstruStatic());
                }
                if (other.hasDataFlag()) {
                    setDataFlag(other.getDataFlag());
                }
                if (other.hasInstruNotifier()) {
                    mergeInstruNotifier(other.getInstruNotifier());
                }
                if (other.hasInstrumentName()) {
                    bitField0_ |= 0x00000040;
                    instrumentName_ = other.instrumentName_;
                    onChanged();
                }
                if (other.hasEI()) {
                    setEI(other.getEI());
                }
                // Unknown fields read from other's wire data are kept, not dropped.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Only nested messages that are present are checked. Absent ones, strings and
                // scalars never make the message uninitialized.
                if (hasDataQuote() && !getDataQuote().isInitialized()) {
                    return false;
                }
                if (hasInstruStatic() && !getInstruStatic().isInitialized()) {
                    return false;
                }
                return !hasInstruNotifier() || getInstruNotifier().isInitialized();
            }

            @Override
            public InstDynaBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                InstDyna parsedMessage = null;
                try {
                    parsedMessage = InstDyna.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // When parsing fails part way, the fields read so far are still merged into
                    // this builder (in the finally block) before the IOException is rethrown. A
                    // caller that catches it therefore sees a partly filled builder, not the state
                    // it had before the call.
                    parsedMessage = (InstDyna) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasInstrumentID() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            @Override
            public String getInstrumentID() {
                Object ref = instrumentID_;
                // The field holds either a String or a ByteString. Decoded text replaces the
                // stored bytes only when they are valid UTF-8. Invalid bytes are decoded again on
                // every call, and the original bytes stay in place so they are written back
                // unchanged.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        instrumentID_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getInstrumentIDBytes() {
                Object ref = instrumentID_;
                // Encoding replaces the stored String with its UTF-8 ByteString, so a later
                // getInstrumentID() call decodes it again.
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    instrumentID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public InstDynaBuilder setInstrumentID(String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                instrumentID_ = value;
                onChanged();
                return this;
            }

            public InstDynaBuilder clearInstrumentID() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default instance's value rather than a literal, so it always
                // matches what an unset field reports.
                instrumentID_ = InstDyna.getDefaultInstance().getInstrumentID();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking them as UTF-8. The getter later decodes them and
             * caches the text only if they are valid.
             */
            public InstDynaBuilder setInstrumentIDBytes(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                instrumentID_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasExchangeID() {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            @Override
            public String getExchangeID() {
                Object ref = exchangeID_;
                // Same caching rule as getInstrumentID: the decoded text is stored only if the
                // bytes are valid UTF-8.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        exchangeID_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getExchangeIDBytes() {
                Object ref = exchangeID_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    exchangeID_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public InstDynaBuilder setExchangeID(String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000002;
                exchangeID_ = value;
                onChanged();
                return this;
            }

            public InstDynaBuilder clearExchangeID() {
                bitField0_ = (bitField0_ & ~0x00000002);
                exchangeID_ = InstDyna.getDefaultInstance().getExchangeID();
                onChanged();
                return this;
            }

            public InstDynaBuilder setExchangeIDBytes(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000002;
                exchangeID_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDataQuote() {
                return (bitField0_ & 0x00000004) == 0x00000004;
            }

            @Override
            public DataDyna getDataQuote() {
                if (dataQuoteBuilder_ == null) {
                    // Never returns null. An unset or cleared field reads as the default instance,
                    // while hasDataQuote() stays false.
                    return dataQuote_ == null ? DataDyna.getDefaultInstance() : dataQuote_;
                }
                return dataQuoteBuilder_.getMessage();
            }

            public InstDynaBuilder setDataQuote(DataDyna value) {
                // The null check covers only the direct-field branch. Once a field builder exists,
                // the value goes to setMessage.
                if (dataQuoteBuilder_ == null) {
                    Objects.requireNonNull(value);
                    dataQuote_ = value;
                    onChanged();
                } else {
                    dataQuoteBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public InstDynaBuilder setDataQuote(DataDyna.DataDynaBuilder builderForValue) {
                if (dataQuoteBuilder_ == null) {
                    // The given builder is built here, so a nested value that fails its own
                    // initialization check throws before anything is stored.
                    dataQuote_ = builderForValue.build();
                    onChanged();
                } else {
                    dataQuoteBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public InstDynaBuilder mergeDataQuote(DataDyna value) {
                if (dataQuoteBuilder_ == null) {
                    // A real merge happens only when the field is set and holds a non-default
                    // value. Otherwise the incoming value replaces it outright, so merging into an
                    // unset field adopts the argument instance as it is.
                    if ((bitField0_ & 0x00000004) == 0x00000004
                            && dataQuote_ != null
                            && dataQuote_ != DataDyna.getDefaultInstance()) {
                        dataQuote_ = DataDyna.newBuilder(dataQuote_).mergeFrom(value).buildPartial();
                    } else {
                        dataQuote_ = value;
                    }
                    onChanged();
                } else {
                    dataQuoteBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public InstDynaBuilder clearDataQuote() {
                if (dataQuoteBuilder_ == null) {
                    dataQuote_ = null;
                    onChanged();
                } else {
                    dataQuoteBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public DataDyna.DataDynaBuilder getDataQuoteBuilder() {
                // Asking for the nested builder marks dataQuote as present even if nothing is ever
                // set on it.
                bitField0_ |= 0x00000004;
                onChanged();
                return getDataQuoteFieldBuilder().getBuilder();
            }

            @Override
            public DataDynaOrBuilder getDataQuoteOrBuilder() {
                if (dataQuoteBuilder_ != null) {
                    return dataQuoteBuilder_.getMessageOrBuilder();
                }
                return dataQuote_ == null ? DataDyna.getDefaultInstance() : dataQuote_;
            }

            private SingleFieldBuilderV3<DataDyna, DataDyna.DataDynaBuilder, DataDynaOrBuilder> getDataQuoteFieldBuilder() {
                // The first call moves ownership of the value into the field builder and nulls
                // dataQuote_. From then on every get, set, merge and clear goes through
                // dataQuoteBuilder_, never the plain field.
                if (dataQuoteBuilder_ == null) {
                    // Passes the current value, or the default instance if none is set, together
                    // with the parent link and clean state. Later changes in the nested builder
                    // can then notify this builder.
                    dataQuoteBuilder_ = new SingleFieldBuilderV3<>(getDataQuote(), getParentForChildren(), isClean());
                    dataQuote_ = null;
                }
                return dataQuoteBuilder_;
            }

            @Override
            public boolean hasInstruStatic() {
                return (bitField0_ & 0x00000008) == 0x00000008;
            }

            @Override
            public Datastatic.Instrumentstatic getInstruStatic() {
                if (instruStaticBuilder_ == null) {
                    // Never returns null. An unset field reads as the default instance.
                    return instruStatic_ == null ? Datastatic.Instrumentstatic.getDefaultInstance() : instruStatic_;
                }
                return instruStaticBuilder_.getMessage();
            }

            public InstDynaBuilder setInstruStatic(Datastatic.Instrumentstatic value) {
                if (instruStaticBuilder_ == null) {
                    Objects.requireNonNull(value);
                    instruStatic_ = value;
                    onChanged();
                } else {
                    instruStaticBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public InstDynaBuilder setInstruStatic(Datastatic.Instrumentstatic.Builder builderForValue) {
                if (instruStaticBuilder_ == null) {
                    instruStatic_ = builderForValue.build();
                    onChanged();
                } else {
                    instruStaticBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public InstDynaBuilder mergeInstruStatic(Datastatic.Instrumentstatic value) {
                if (instruStaticBuilder_ == null) {
                    // Same rule as mergeDataQuote: merge only into a set, non-default value,
                    // otherwise replace.
                    if ((bitField0_ & 0x00000008) == 0x00000008
                            && instruStatic_ != null
                            && instruStatic_ != Datastatic.Instrumentstatic.getDefaultInstance()) {
                        instruStatic_ = Datastatic.Instrumentstatic.newBuilder(instruStatic_).mergeFrom(value).buildPartial();
                    } else {
                        instruStatic_ = value;
                    }
                    onChanged();
                } else {
                    instruStaticBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public InstDynaBuilder clearInstruStatic() {
                if (instruStaticBuilder_ == null) {
                    instruStatic_ = null;
                    onChanged();
                } else {
                    instruStaticBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public Datastatic.Instrumentstatic.Builder getInstruStaticBuilder() {
                // Asking for the nested builder marks instruStatic as present even if nothing is
                // ever set on it.
                bitField0_ |= 0x00000008;
                onChanged();
                return getInstruStaticFieldBuilder().getBuilder();
            }

            @Override
            public Datastatic.InstrumentstaticOrBuilder getInstruStaticOrBuilder() {
                if (instruStaticBuilder_ != null) {
                    return instruStaticBuilder_.getMessageOrBuilder();
                }
                return instruStatic_ == null ? Datastatic.Instrumentstatic.getDefaultInstance() : instruStatic_;
            }

            private SingleFieldBuilderV3<Datastatic.Instrumentstatic, Datastatic.Instrumentstatic.Builder, Datastatic.InstrumentstaticOrBuilder> getInstruStaticFieldBuilder() {
                // Same ownership handover as getDataQuoteFieldBuilder: instruStatic_ is nulled
                // once the builder exists.
                if (instruStaticBuilder_ == null) {
                    instruStaticBuilder_ = new SingleFieldBuilderV3<>(getInstruStatic(), getParentForChildren(), isClean());
                    instruStatic_ = null;
                }
                return instruStaticBuilder_;
            }

            @Override
            public boolean hasDataFlag() {
                return (bitField0_ & 0x00000010) == 0x00000010;
            }

            @Override
            public DynaDataFlag getDataFlag() {
                // If the stored number is not a known DynaDataFlag, this returns Data_Is_Static.
                // It does so even when hasDataFlag() is true.
                DynaDataFlag result = DynaDataFlag.valueOf(dataFlag_);
                return result == null ? DynaDataFlag.Data_Is_Static : result;
            }

            public InstDynaBuilder setDataFlag(DynaDataFlag value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000010;
                dataFlag_ = value.getNumber();
                onChanged();
                return this;
            }

            public InstDynaBuilder clearDataFlag() {
                bitField0_ = (bitField0_ & ~0x00000010);
                dataFlag_ = 1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasInstruNotifier() {
                return (bitField0_ & 0x00000020) == 0x00000020;
            }

            @Override
            public InstrumentNotifier getInstruNotifier() {
                if (instruNotifierBuilder_ == null) {
                    // Never returns null. An unset field reads as the default instance.
                    return instruNotifier_ == null ? InstrumentNotifier.getDefaultInstance() : instruNotifier_;
                }
                return instruNotifierBuilder_.getMessage();
            }

            public InstDynaBuilder setInstruNotifier(InstrumentNotifier value) {
                if (instruNotifierBuilder_ == null) {
                    Objects.requireNonNull(value);
                    instruNotifier_ = value;
                    onChanged();
                } else {
                    instruNotifierBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public InstDynaBuilder setInstruNotifier(InstrumentNotifier.InstrumentNotifierBuilder builderForValue) {
                if (instruNotifierBuilder_ == null) {
                    instruNotifier_ = builderForValue.build();
                    onChanged();
                } else {
                    instruNotifierBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public InstDynaBuilder mergeInstruNotifier(InstrumentNotifier value) {
                if (instruNotifierBuilder_ == null) {
                    // Same rule as mergeDataQuote: merge only into a set, non-default value,
                    // otherwise replace.
                    if ((bitField0_ & 0x00000020) == 0x00000020
                            && instruNotifier_ != null
                            && instruNotifier_ != InstrumentNotifier.getDefaultInstance()) {
                        instruNotifier_ = InstrumentNotifier.newBuilder(instruNotifier_).mergeFrom(value).buildPartial();
                    } else {
                        instruNotifier_ = value;
                    }
                    onChanged();
                } else {
                    instruNotifierBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public InstDynaBuilder clearInstruNotifier() {
                if (instruNotifierBuilder_ == null) {
                    instruNotifier_ = null;
                    onChanged();
                } else {
                    instruNotifierBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            public InstrumentNotifier.InstrumentNotifierBuilder getInstruNotifierBuilder() {
                // Asking for the nested builder marks instruNotifier as present even if nothing is
                // ever set on it.
                bitField0_ |= 0x00000020;
                onChanged();
                return getInstruNotifierFieldBuilder().getBuilder();
            }

            @Override
            public InstrumentNotifierOrBuilder getInstruNotifierOrBuilder() {
                if (instruNotifierBuilder_ != null) {
                    return instruNotifierBuilder_.getMessageOrBuilder();
                }
                return instruNotifier_ == null ? InstrumentNotifier.getDefaultInstance() : instruNotifier_;
            }

            private SingleFieldBuilderV3<InstrumentNotifier, InstrumentNotifier.InstrumentNotifierBuilder, InstrumentNotifierOrBuilder> getInstruNotifierFieldBuilder() {
                // Same ownership handover as getDataQuoteFieldBuilder: instruNotifier_ is nulled
                // once the builder exists.
                if (instruNotifierBuilder_ == null) {
                    instruNotifierBuilder_ = new SingleFieldBuilderV3<>(getInstruNotifier(), getParentForChildren(), isClean());
                    instruNotifier_ = null;
                }
                return instruNotifierBuilder_;
            }

            @Override
            public boolean hasInstrumentName() {
                return (bitField0_ & 0x00000040) == 0x00000040;
            }

            @Override
            public String getInstrumentName() {
                Object ref = instrumentName_;
                // Same caching rule as getInstrumentID: the decoded text is stored only if the
                // bytes are valid UTF-8.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        instrumentName_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getInstrumentNameBytes() {
                Object ref = instrumentName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    instrumentName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public InstDynaBuilder setInstrumentName(String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000040;
                instrumentName_ = value;
                onChanged();
                return this;
            }

            public InstDynaBuilder clearInstrumentName() {
                bitField0_ = (bitField0_ & ~0x00000040);
                instrumentName_ = InstDyna.getDefaultInstance().getInstrumentName();
                onChanged();
                return this;
            }

            public InstDynaBuilder setInstrumentNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000040;
                instrumentName_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasEI() {
                return (bitField0_ & 0x00000080) == 0x00000080;
            }

            @Override
            public long getEI() {
                return eI_;
            }

            public InstDynaBuilder setEI(long value) {
                // eI is a primitive, so it needs no null check. Setting 0 still marks the field
                // present, unlike clearEI().
                bitField0_ |= 0x00000080;
                eI_ = value;
                onChanged();
                return this;
            }

            public InstDynaBuilder clearEI() {
                bitField0_ = (bitField0_ & ~0x00000080);
                eI_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final InstDynaBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final InstDynaBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view of the repeated InstDyna field shared by the message and its builder; the
     * index-based getters pair with getDaynasCount.
     */
    public interface DynaListOrBuilder extends MessageOrBuilder {

        /**
         * Valid indices run from 0 to getDaynasCount() - 1.
         */
        InstDyna getDaynas(int i);

        int getDaynasCount();
        /**
         * The getDaynas accessors use the name as spelled, and getDaynas takes an index from 0 to
         * getDaynasCount() - 1.
         */
        List<InstDyna> getDaynasList();

        InstDynaOrBuilder getDaynasOrBuilder(int index);

        /**
         * This is the read-only view for callers that accept either built messages or builders for
         * the elements.
         */
        List<? extends InstDynaOrBuilder> getDaynasOrBuilderList();
    }
    /**
     * The descriptor fields below are resolved from this file descriptor and feed reflection,
     * parsing and hashing for each message type.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Descriptor returned by DataDyna.getDescriptor.
     */
    private static final Descriptors.Descriptor
            dataDynaDescriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            dataDynaFieldAccessorTable;
    /**
     * Type descriptors and accessor tables shared by all instances. getDescriptor and
     * internalGetFieldAccessorTable hand these out.
     */
    private static final Descriptors.Descriptor sectorSortDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sectorSortFieldAccessorTable;

  /**
   * Kept as a static final of the outer class, so it is assigned once when Datadyna is
   * initialised.
   */
  private static final Descriptors.Descriptor
    instrumentNotifierDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instrumentNotifierFieldAccessorTable;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaFieldAccessorTable;
    private static final Descriptors.Descriptor instDynasDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynasFieldAccessorTable;

    static {
        // Serialized form of landania/datadyna.proto
        String[] descriptorData = {"\n\u001bmdc2qdpproto/datadyna.proto\u0012\fmdc2qdpproto\u001a\u001dmdc2qdpproto/datastatic.proto\"\u00bf\t\n\bDataDyna\u0012\n\n\u0002ID\u0018\u0001 \u0002(\u0004\u0012\f\n\u0004Time\u0018\u0002 \u0002(\u0003\u0012\u0011\n\tOpenPrice\u0018\u0003 \u0001(\u0001\u0012\u0014\n\fHighestPrice\u0018\u0004 \u0001(\u0001\u0012\u0013\n\u000bLowestPrice\u0018\u0005 \u0001(\u0001\u0012\u0011\n\tLastPrice\u0018\u0006 \u0001(\u0001\u0012\u000e\n\u0006Volume\u0018\u0007 \u0001(\u0003\u0012\u000e\n\u0006Amount\u0018\b \u0001(\u0001\u0012\u0011\n\tTickCount\u0018\t \u0001(\u0003\u0012\u0011\n\tBuyPrice1\u0018\n \u0001(\u0001\u0012\u0011\n\tBuyPrice2\u0018\u000b \u0001(\u0001\u0012\u0011\n\tBuyPrice3\u0018\f \u0001(\u0001\u0012\u0011\n\tBuyPrice4\u0018\r \u0001(\u0001\u0012\u0011\n\tBuyPrice5\u0018\u000e \u0001(\u0001\u0012\u0012\n\nBuyVolume1\u0018\u000f \u0001(\u0003\u0012\u0012\n\nBuyVolume2\u0018\u0010 \u0001(\u0003\u0012\u0012\n\nBuyVolume3\u0018\u0011 \u0001(\u0003\u0012\u0012\n\nBuyVolume4\u0018\u0012 \u0001(\u0003\u0012\u0012\n\nBuyVolume5\u0018\u0013 \u0001(\u0003\u0012\u0012\n\nSellPrice1\u0018\u0014 \u0001(\u0001\u0012\u0012\n\nSellPrice2\u0018\u0015 \u0001(\u0001\u0012\u0012\n\nSellPrice3\u0018\u0016 \u0001(\u0001\u0012\u0012\n\nSellPrice4\u0018\u0017 \u0001(\u0001\u0012\u0012\n\nSellPrice5\u0018\u0018 \u0001(\u0001\u0012\u0013\n\u000bSellVolume1\u0018\u0019 \u0001(\u0003\u0012\u0013\n\u000bSellVolume2\u0018\u001a \u0001(\u0003\u0012\u0013\n\u000bSellVolume3\u0018\u001b \u0001(\u0003\u0012\u0013\n\u000bSellVolume4\u0018\u001c \u0001(\u0003\u0012\u0013\n\u000bSellVolume5\u0018\u001d \u0001(\u0003\u0012\u0014\n\fAveragePrice\u0018\u001e \u0001(\u0001\u0012\u0012\n\nTradingDay\u0018\u001f \u0001(\t\u0012\u0010\n\bWk52High\u0018  \u0001(\u0001\u0012\u000f\n\u0007Wk52Low\u0018! \u0001(\u0001\u0012\u000f\n\u0007PERatio\u0018\" \u0001(\u0001\u00128\n\u000eOrderDirection\u0018# \u0002(\u000e2 .mdc2qdpproto.TypeOrderDirection\u00120\n\nStatusType\u0018$ \u0002(\u000e2\u001c.mdc2qdpproto.TypeInstStatus\u0012\u0012\n\nClosePrice\u0018% \u0001(\u0001\u0012\u0010\n\bBidPrice\u0018& \u0001(\u0001\u0012\u0010\n\bAskPrice\u0018' \u0001(\u0001\u0012\u0014\n\fTurnoverRate\u0018( \u0001(\u0001\u0012\n\n\u0002SA\u0018) \u0001(\u0001\u0012\u000f\n\u0007LimitUp\u0018* \u0001(\u0001\u0012\u0011\n\tLimitDown\u0018+ \u0001(\u0001\u0012\u0010\n\bCirStock\u0018, \u0001(\u0001\u0012\u0010\n\bTotStock\u0018- \u0001(\u0001\u0012\u000e\n\u0006CirVal\u0018. \u0001(\u0001\u0012\u000e\n\u0006TotVal\u0018/ \u0001(\u0001\u0012\u000b\n\u0003NAV\u00180 \u0001(\u0001\u0012\r\n\u0005Ratio\u00181 \u0001(\u0001\u0012\u0011\n\tCommittee\u00182 \u0001(\u0001\u0012\u000b\n\u0003PES\u00183 \u0001(\u0001\u0012\n\n\u0002WP\u00184 \u0001(\u0001\u0012\n\n\u0002NP\u00185 \u0001(\u0001\u0012\t\n\u0001Z\u00186 \u0001(\u0001\u0012\t\n\u0001D\u00187 \u0001(\u0001\u0012\t\n\u0001P\u00188 \u0001(\u0001\u0012\u0010\n\bTradeVol\u00189 \u0001(\u0003\u0012\u0014\n\fLastTradeVol\u0018: \u0001(\u0003\u0012\u0015\n\rPreClosePrice\u0018; \u0001(\u0001\u00120\n\u000eSectorSortData\u0018< \u0001(\u000b2\u0018.mdc2qdpproto.SectorSort\u0012\u0013\n\u000bHKLastPrice\u0018= \u0001(\u0001\"\u0096\u0002\n\nSectorSort\u0012\u0013\n\u000bMaxUpInstru\u0018\u0001 \u0001(\t\u0012\u0014\n\fMaxUpExchang\u0018\u0002 \u0001(\t\u0012\u0012\n\nMaxUpValue\u0018\u0003 \u0001(\u0001\u0012\u0015\n\rMaxDownInstru\u0018\u0004 \u0001(\t\u0012\u0016\n\u000eMaxDownExchang\u0018\u0005 \u0001(\t\u0012\u0014\n\fMaxDownValue\u0018\u0006 \u0001(\u0001\u0012\r\n\u0005MaxUp\u0018\u0007 \u0001(\u0001\u0012\u000f\n\u0007MaxDown\u0018\b \u0001(\u0001\u0012\u0017\n\u000fMaxUpInstruName\u0018\t \u0001(\t\u0012\u0019\n\u0011MaxDownInstruName\u0018\n \u0001(\t\u0012\u0016\n\u000eMaxUpLastPrice\u0018\u000b \u0001(\u0001\u0012\u0018\n\u0010MaxDownLastPrice\u0018\f \u0001(\u0001\"S\n\u0012InstrumentNotifier\u0012/\n\tInstPhase\u0018\u0001 \u0002(\u000e2\u001c.mdc2qdpproto.TypeInstStatus\u0012\f\n\u0004Time\u0018\u0002 \u0002(\u0003\"\u00a1\u0002\n\bInstDyna\u0012\u0014\n\fInstrumentID\u0018\u0001 \u0001(\t\u0012\u0012\n\nExchangeID\u0018\u0002 \u0001(\t\u0012)\n\tDataQuote\u0018\u0004 \u0001(\u000b2\u0016.mdc2qdpproto.DataDyna\u00124\n\fInstruStatic\u0018\u0005 \u0001(\u000b2\u001e.mdc2qdpproto.Instrumentstatic\u0012,\n\bDataFlag\u0018\u0006 \u0001(\u000e2\u001a.mdc2qdpproto.DynaDataFlag\u00128\n\u000eInstruNotifier\u0018\u0007 \u0001(\u000b2 .mdc2qdpproto.InstrumentNotifier\u0012\u0016\n\u000eInstrumentName\u0018\b \u0001(\t\u0012\n\n\u0002EI\u0018\t \u0001(\u0003\"3\n\tInstDynas\u0012&\n\u0006Daynas\u0018\u0001 \u0003(\u000b2\u0016.mdc2qdpproto.InstDyna*8\n\fDynaDataFlag\u0012\u0012\n\u000eData_Is_Static\u0010\u0001\u0012\u0014\n\u0010Data_To_Get_Full\u0010\u0002*D\n\u0012TypeOrderDirection\u0012\f\n\bOrder_In\u0010\u0001\u0012\r\n\tOrder_Out\u0010\u0002\u0012\u0011\n\rOrder_Neutral\u0010\u0003"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Datadyna.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {Datastatic.getDescriptor()},
                internalDescriptorAssigner);
        dataDynaDescriptor = getDescriptor().getMessageTypes().get(0);
        dataDynaFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dataDynaDescriptor, new String[] {"ID", "Time", "OpenPrice", "HighestPrice", "LowestPrice", "LastPrice", "Volume", "Amount",
                "TickCount", "BuyPrice1", "BuyPrice2", "BuyPrice3", "BuyPrice4", "BuyPrice5", "BuyVolume1",
                "BuyVolume2", "BuyVolume3", "BuyVolume4", "BuyVolume5", "SellPrice1", "SellPrice2", "SellPrice3",
                "SellPrice4", "SellPrice5", "SellVolume1", "SellVolume2", "SellVolume3", "SellVolume4", "SellVolume5",
                "AveragePrice", "TradingDay", "Wk52High", "Wk52Low", "PERatio", "OrderDirection", "StatusType",
                "ClosePrice", "BidPrice", "AskPrice", "TurnoverRate", "SA", "LimitUp", "LimitDown", "CirStock",
                "TotStock", "CirVal", "TotVal", "NAV", "Ratio", "Committee", "PES", "WP", "NP", "Z", "D", "P",
                "TradeVol", "LastTradeVol", "PreClosePrice", "SectorSortData", "HKLastPrice"});
        sectorSortDescriptor = getDescriptor().getMessageTypes().get(1);
        sectorSortFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sectorSortDescriptor, new String[] {"MaxUpInstru", "MaxUpExchang", "MaxUpValue", "MaxDownInstru", "MaxDownExchang", "MaxDownValue",
                "MaxUp", "MaxDown", "MaxUpInstruName", "MaxDownInstruName", "MaxUpLastPrice", "MaxDownLastPrice"});
        instrumentNotifierDescriptor = getDescriptor().getMessageTypes().get(2);
        instrumentNotifierFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(instrumentNotifierDescriptor, new String[] {"InstPhase", "Time"});
        instDynaDescriptor = getDescriptor().getMessageTypes().get(3);
        instDynaFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(instDynaDescriptor, new String[] {"InstrumentID", "ExchangeID", "DataQuote", "InstruStatic", "DataFlag", "InstruNotifier",
                "InstrumentName", "EI"});
        instDynasDescriptor = getDescriptor().getMessageTypes().get(4);
        instDynasFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(instDynasDescriptor, new String[] {"Daynas"});
        Datastatic.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
