package landania;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Datadyna {
    /**
     * The descriptor fields below are resolved from this file descriptor and feed reflection,
     * parsing and hashing for each message type.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor dataDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaFieldAccessorTable;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaFieldAccessorTable;
    private static final Descriptors.Descriptor dynaListDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dynaListFieldAccessorTable;
    private static final Descriptors.Descriptor instrumentNotifierDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instrumentNotifierFieldAccessorTable;
    private static final Descriptors.Descriptor sectorSortDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sectorSortFieldAccessorTable;

    public interface DynaListOrBuilder extends MessageOrBuilder {
        List<InstDyna> getDaynasList();

        /**
         * Valid indices run from 0 to getDaynasCount() - 1.
         */
        InstDyna getDaynas(int i);

        int getDaynasCount();

        List<? extends InstDynaOrBuilder> getDaynasOrBuilderList();

        InstDynaOrBuilder getDaynasOrBuilder(int i);
    }

    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {
        /**
         * Presence is tracked separately from the value, so getInstPhase() and getTime() return a
         * default when the field is absent. Check hasInstPhase() and hasTime() to tell "absent"
         * from "set to the default".
         */
        boolean hasInstPhase();

        Datastatic.TypeInstStatus getInstPhase();

        boolean hasTime();

        long getTime();
    }

    public static final class DataDyna extends GeneratedMessageV3 implements DataDynaOrBuilder {

        /**
         * Shared empty instance. It is returned by getDefaultInstance() and used as the base for
         * every new builder.
         */
        private static final DataDyna DEFAULT_INSTANCE = new DataDyna();
        private int orderDirection_;
        private int statusType_;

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

        public static final class DataDynaBuilder extends GeneratedMessageV3.Builder<DataDynaBuilder> implements DataDynaOrBuilder {
            /**
             * Two ints hold one presence bit per field, because the 61 fields do not fit in one
             * 32-bit word.
             */
            private int bitField0_;
            private int bitField1_;
            private long totalVolume;
            private long totalAmount;
            private double lastPrice;
            private double highPrice;
            private double lowPrice;
            private double lastPrice2;
            private long volume;
            private double amount2;
            private long tickCount;
            private double buyPrice1;
            private double buyPrice2;
            private double buyPrice3;
            private double buyPrice4;
            private double buyPrice5;
            private long buyVolume1;
            private long buyVolume2;
            private long buyVolume3;
            private long buyVolume4;
            private long buyVolume5;
            private double sellPrice1;
            private double sellPrice2;
            private double sellPrice3;
            private double sellPrice4;
            private double sellPrice5;
            private long sellVolume1;
            private long sellVolume2;
            private long sellVolume3;
            private long sellVolume4;
            private long sellVolume5;
            private double averagePrice;
            /**
             * Holds either a String or a ByteString, so text can be decoded from bytes only when
             * it is first read. Reset to an empty String.
             */
            private Object tradingDay_ = "";
            private double wk52High;
            private double wk52Low;
            private double perRatio;
            /**
             * Enum fields start at 1, the same value clear() restores.
             */
            private int orderDirection_ = 1;
            private int statusType_ = 1;
            private double closePrice;
            private double bidPrice;
            private double askPrice;
            private double turnoverRate;
            private double sa;
            private double limitUp;
            private double limitDown;
            private double cirStock;
            private double totStock;
            private double cirVal;
            private double totVal;
            private double nav;
            private double ratio;
            private double committee;
            private double pes;
            private double wp;
            private double np;
            private double z;
            private double d;
            private double amount;
            private long tradeVol;
            private long lastTradeVol;
            private double preClosePrice;
            private SectorSort sectorSortData_ = null;
            private SingleFieldBuilderV3<SectorSort, SectorSort.SectorSortBuilder, SectorSortOrBuilder> sectorSortDataBuilder_;
            private double hKLastPrice;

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
                this.totalVolume = (long) 0;
                this.bitField0_ = this.bitField0_ & ~1;
                this.totalAmount = (long) 0;
                this.bitField0_ = this.bitField0_ & ~2;
                this.lastPrice = (double) 0;
                this.bitField0_ = this.bitField0_ & ~4;
                this.highPrice = (double) 0;
                this.bitField0_ = this.bitField0_ & ~8;
                this.lowPrice = (double) 0;
                this.bitField0_ = this.bitField0_ & ~16;
                this.lastPrice2 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~32;
                this.volume = (long) 0;
                this.bitField0_ = this.bitField0_ & ~64;
                this.amount2 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~128;
                this.tickCount = (long) 0;
                this.bitField0_ = this.bitField0_ & ~256;
                this.buyPrice1 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~512;
                this.buyPrice2 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~1024;
                this.buyPrice3 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~2048;
                this.buyPrice4 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~4096;
                this.buyPrice5 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~8192;
                this.buyVolume1 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~16384;
                this.buyVolume2 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~32768;
                this.buyVolume3 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~65536;
                this.buyVolume4 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~131072;
                this.buyVolume5 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~262144;
                this.sellPrice1 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~524288;
                this.sellPrice2 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~1048576;
                this.sellPrice3 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~2097152;
                this.sellPrice4 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~4194304;
                this.sellPrice5 = (double) 0;
                this.bitField0_ = this.bitField0_ & ~8388608;
                this.sellVolume1 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~16777216;
                this.sellVolume2 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~33554432;
                this.sellVolume3 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~67108864;
                this.sellVolume4 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~134217728;
                this.sellVolume5 = (long) 0;
                this.bitField0_ = this.bitField0_ & ~268435456;
                this.averagePrice = (double) 0;
                this.bitField0_ = this.bitField0_ & ~536870912;
                this.tradingDay_ = "";
                this.bitField0_ = this.bitField0_ & ~1073741824;
                this.wk52High = (double) 0;
                // Integer.MIN_VALUE is 1 << 31, the last of the 32 bits in bitField0_. Field 32
                // uses it, and field 33 starts again at bit 0 of bitField1_. In general, field n
                // uses bit n-1 of bitField0_ for n up to 32 and bit n-33 of bitField1_ above that.
                // For example, field 60 uses 1 << 27 = 134217728.
                this.bitField0_ = this.bitField0_ & ~Integer.MIN_VALUE;
                this.wk52Low = (double) 0;
                this.bitField1_ = this.bitField1_ & ~1;
                this.perRatio = (double) 0;
                this.bitField1_ = this.bitField1_ & ~2;
                // Both enum fields reset to 1, not 0, to match the initial values in the field
                // declarations. Changing one without the other would make a cleared builder differ
                // from a fresh one.
                this.orderDirection_ = 1;
                this.bitField1_ = this.bitField1_ & ~4;
                this.statusType_ = 1;
                this.bitField1_ = this.bitField1_ & ~8;
                this.closePrice = (double) 0;
                this.bitField1_ = this.bitField1_ & ~16;
                this.bidPrice = (double) 0;
                this.bitField1_ = this.bitField1_ & ~32;
                this.askPrice = (double) 0;
                this.bitField1_ = this.bitField1_ & ~64;
                this.turnoverRate = (double) 0;
                this.bitField1_ = this.bitField1_ & ~128;
                this.sa = (double) 0;
                this.bitField1_ = this.bitField1_ & ~256;
                this.limitUp = (double) 0;
                this.bitField1_ = this.bitField1_ & ~512;
                this.limitDown = (double) 0;
                this.bitField1_ = this.bitField1_ & ~1024;
                this.cirStock = (double) 0;
                this.bitField1_ = this.bitField1_ & ~2048;
                this.totStock = (double) 0;
                this.bitField1_ = this.bitField1_ & ~4096;
                this.cirVal = (double) 0;
                this.bitField1_ = this.bitField1_ & ~8192;
                this.totVal = (double) 0;
                this.bitField1_ = this.bitField1_ & ~16384;
                this.nav = (double) 0;
                this.bitField1_ = this.bitField1_ & ~32768;
                this.ratio = (double) 0;
                this.bitField1_ = this.bitField1_ & ~65536;
                this.committee = (double) 0;
                this.bitField1_ = this.bitField1_ & ~131072;
                this.pes = (double) 0;
                this.bitField1_ = this.bitField1_ & ~262144;
                this.wp = (double) 0;
                this.bitField1_ = this.bitField1_ & ~524288;
                this.np = (double) 0;
                this.bitField1_ = this.bitField1_ & ~1048576;
                this.z = (double) 0;
                this.bitField1_ = this.bitField1_ & ~2097152;
                this.d = (double) 0;
                this.bitField1_ = this.bitField1_ & ~4194304;
                this.amount = (double) 0;
                this.bitField1_ = this.bitField1_ & ~8388608;
                this.tradeVol = (long) 0;
                this.bitField1_ = this.bitField1_ & ~16777216;
                this.lastTradeVol = (long) 0;
                this.bitField1_ = this.bitField1_ & ~33554432;
                this.preClosePrice = (double) 0;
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
                this.hKLastPrice = (double) 0;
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
        }
    }

}
