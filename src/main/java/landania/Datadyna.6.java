package landania;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holds the generated message types for the Datadyna schema. The static descriptor and accessor
 * table at the bottom back getDescriptor and reflection-based field access.
 */
public final class Datadyna {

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
     * Protobuf type {@code Datadyna.DataDyna}
     */
    public static final class DataDyna extends
            GeneratedMessageV3 implements DataDynaOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Presence bits for fields 1 through 32, with field n at bit n-1. For example, ID (field
         * 1) is 0x00000001 and wk52High (field 32) is 0x80000000. All 32 bits are taken, so fields
         * 33 onward use bitField1_.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private long iD_;

        public static final int TIME_FIELD_NUMBER = 2;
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
        private long volume_;

        public static final int AMOUNT_FIELD_NUMBER = 8;
        private double amount_;
        public static final int TICKCOUNT_FIELD_NUMBER = 9;
        private long tickCount_;

        public static final int BUYPRICE1_FIELD_NUMBER = 10;
        private double buyPrice1_;

        public static final int BUYPRICE2_FIELD_NUMBER = 11;
        private double buyPrice2_;

        public static final int BUYPRICE3_FIELD_NUMBER = 12;
        private double buyPrice3_;

        public static final int BUYPRICE4_FIELD_NUMBER = 13;
        private double buyPrice4_;

        public static final int BUYPRICE5_FIELD_NUMBER = 14;
        private double buyPrice5_;

        public static final int BUYVOLUME1_FIELD_NUMBER = 15;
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
        private double sellPrice1_;

        public static final int SELLPRICE2_FIELD_NUMBER = 21;
        private double sellPrice2_;

        public static final int SELLPRICE3_FIELD_NUMBER = 22;
        private double sellPrice3_;

        public static final int SELLPRICE4_FIELD_NUMBER = 23;
        private double sellPrice4_;

        public static final int SELLPRICE5_FIELD_NUMBER = 24;
        private double sellPrice5_;

        public static final int SELLVOLUME1_FIELD_NUMBER = 25;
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
        private double averagePrice_;

        public static final int TRADINGDAY_FIELD_NUMBER = 31;
        /**
         * Declared as Object so it can hold the ByteString stored by the parser or a String such
         * as the "" set by the constructor. Being volatile, a write to it is visible to other
         * threads without locking.
         */
        private volatile Object tradingDay_;
        public static final int WK52HIGH_FIELD_NUMBER = 32;
        private double wk52High_;

        public static final int WK52LOW_FIELD_NUMBER = 33;
        private double wk52Low_;

        public static final int PERATIO_FIELD_NUMBER = 34;
        private double pERatio_;

        public static final int ORDERDIRECTION_FIELD_NUMBER = 35;
        private int orderDirection_;

        public static final int STATUSTYPE_FIELD_NUMBER = 36;
        private int statusType_;

        public static final int CLOSEPRICE_FIELD_NUMBER = 37;
        private double closePrice_;

        public static final int BIDPRICE_FIELD_NUMBER = 38;
        private double bidPrice_;

        public static final int ASKPRICE_FIELD_NUMBER = 39;
        private double askPrice_;

        public static final int TURNOVERRATE_FIELD_NUMBER = 40;
        private double turnoverRate_;

        public static final int SA_FIELD_NUMBER = 41;
        private double sA_;

        public static final int LIMITUP_FIELD_NUMBER = 42;
        private double limitUp_;

        public static final int LIMITDOWN_FIELD_NUMBER = 43;
        private double limitDown_;

        public static final int CIRSTOCK_FIELD_NUMBER = 44;
        private double cirStock_;

        public static final int TOTSTOCK_FIELD_NUMBER = 45;
        private double totStock_;

        public static final int CIRVAL_FIELD_NUMBER = 46;
        private double cirVal_;

        public static final int TOTVAL_FIELD_NUMBER = 47;
        private double totVal_;

        public static final int NAV_FIELD_NUMBER = 48;
        private double nAV_;

        public static final int RATIO_FIELD_NUMBER = 49;
        private double ratio_;

        public static final int COMMITTEE_FIELD_NUMBER = 50;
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
         * Cached result of the initialization check: -1 means not yet computed, 0 means false and
         * 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Shared instance holding only default values, with every presence bit clear.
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
                            Datadyna.SectorSort.SectorSortBuilder subBuilder = null;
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
            return Datadyna.dataDynaAccessorTable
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
    }
    /**
     * Descriptor returned by DataDyna.getDescriptor.
     */
    private static final Descriptors.Descriptor
            dataDynaDescriptor;
    /**
     * Reflection accessor table shared by every DataDyna instance and builder.
     */
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaAccessorTable;
    private static final Descriptors.Descriptor instrumentNotifierDescriptor;

}
