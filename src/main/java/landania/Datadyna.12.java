package landania;

public final class Datadyna {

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

    private static final com.google.protobuf.Descriptors.Descriptor
            dataDynaDescriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            dataDynaFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            instrumentNotifierDescriptor;
    private static final com.google.protobuf.Descriptors.Descriptor
            nestedMessageDescriptor;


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
     * Instances are built through DataDynaBuilder. Presence of each field is tracked in the
     * builder's bit fields rather than by null checks.
     */
    public static final class DataDyna extends
            com.google.protobuf.GeneratedMessageV3 implements
            DataDynaOrBuilder {

        public static final class DataDynaBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder<DataDynaBuilder> implements
                DataDynaOrBuilder {

            /**
             * Amount's presence is bit 23 of bitField02 (0x00800000). Each following field takes
             * the next bit up, through HKLastPrice at bit 28.
             */
            public DataDynaBuilder setAmount(double value) {
                bitField02 |= 0x00800000;
                amount = value;
                onChanged();
                return this;
            }

            /**
             * Clearing drops the presence bit and resets the value, so getAmount reads 0 again
             * while hasAmount is false.
             */
            public DataDynaBuilder clearAmount() {
                bitField02 = (bitField02 & ~0x00800000);
                amount = 0;
                onChanged();
                return this;
            }


            public boolean hasTradeVol() {
                // A single-bit mask, so comparing against the mask is the same as testing the bit
                // for nonzero.
                return ((bitField02 & 0x01000000) == 0x01000000);
            }

            /**
             * TradeVol is held in the tradeCount field. Both its setter and its clear method write
             * there as well.
             */
            public long getTradeVol() {
                return tradeCount;
            }

            public DataDynaBuilder setTradeVol(long value) {
                bitField02 |= 0x01000000;
                tradeCount = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearTradeVol() {
                // Clear the bit with AND-NOT so the other presence bits stay unchanged.
                bitField02 = (bitField02 & ~0x01000000);
                tradeCount = 0L;
                onChanged();
                return this;
            }


            public boolean hasLastTradeVol() {
                return ((bitField02 & 0x02000000) == 0x02000000);
            }

            public long getLastTradeVol() {
                return lastTradeVol;
            }

            public DataDynaBuilder setLastTradeVol(long value) {
                bitField02 |= 0x02000000;
                lastTradeVol = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearLastTradeVol() {
                bitField02 = (bitField02 & ~0x02000000);
                lastTradeVol = 0L;
                onChanged();
                return this;
            }


            /**
             * Bit 26 of bitField02. It is separate from the bit for ClosePrice.
             */
            public boolean hasPreClosePrice() {
                return ((bitField02 & 0x04000000) == 0x04000000);
            }

            public double getPreClosePrice() {
                return preClosePrice;
            }

            public DataDynaBuilder setPreClosePrice(double value) {
                bitField02 |= 0x04000000;
                preClosePrice = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearPreClosePrice() {
                bitField02 = (bitField02 & ~0x04000000);
                preClosePrice = 0;
                onChanged();
                return this;
            }


            public boolean hasSectorSortData() {
                return ((bitField02 & 0x08000000) == 0x08000000);
            }

            /**
             * Never returns null. An unset field reads as the SectorSort default instance.
             */
            public landania.Datadyna.SectorSort getSectorSortData() {
                if (sectorSortBuilder_ == null) {
                    return sectorSortData_ == null ? landania.Datadyna.SectorSort.getDefaultInstance()
                            : sectorSortData_;
                } else {
                    return sectorSortBuilder_.getMessage();
                }
            }

            public DataDynaBuilder setSectorSortData(landania.Datadyna.SectorSort value) {
                // The explicit null check covers only the plain-field path. When a field builder
                // exists, the value goes to it instead.
                if (sectorSortBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sectorSortData_ = value;
                    onChanged();
                } else {
                    sectorSortBuilder_.setMessage(value);
                }
                // The presence bit is set on both paths. Only the plain-field path calls onChanged
                // here, because the field builder was created with this builder as its parent.
                bitField02 |= 0x08000000;
                return this;
            }

            public DataDynaBuilder setSectorSortData(
                    landania.Datadyna.SectorSort.SectorSortBuilder builderForValue) {
                // builderForValue is built immediately, so later edits to it do not reach this
                // field.
                if (sectorSortBuilder_ == null) {
                    sectorSortData_ = builderForValue.build();
                    onChanged();
                } else {
                    sectorSortBuilder_.setMessage(builderForValue.build());
                }
                bitField02 |= 0x08000000;
                return this;
            }

            public DataDynaBuilder mergeSectorSortData(landania.Datadyna.SectorSort value) {
                if (sectorSortBuilder_ == null) {
                    // Merge only when a real value is already present, meaning the bit is set, the
                    // field is non-null and it is not the shared default instance. In every other
                    // case the incoming message replaces the field outright. buildPartial keeps
                    // the merge from throwing on fields the merged message leaves unset.
                    if (((bitField02 & 0x08000000) == 0x08000000) &&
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
                    sectorSortBuilder_.mergeFrom(value);
                }
                bitField02 |= 0x08000000;
                return this;
            }

            public DataDynaBuilder clearSectorSortData() {
                // With a field builder in place it is cleared rather than dropped, so later
                // accessors keep going through it.
                if (sectorSortBuilder_ == null) {
                    sectorSortData_ = null;
                    onChanged();
                } else {
                    sectorSortBuilder_.clear();
                }
                bitField02 = (bitField02 & ~0x08000000);
                return this;
            }

            /**
             * Asking for the nested builder marks SectorSortData as present even if nothing is
             * then set on it, so hasSectorSortData turns true from this call alone.
             */
            public landania.Datadyna.SectorSort.SectorSortBuilder getSectorSortDataBuilder() {
                bitField02 |= 0x08000000;
                onChanged();
                return getSectorSortDataFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one exists, otherwise the stored message or the
             * default instance, and never null.
             */
            public landania.Datadyna.SectorSortOrBuilder getSectorSortDataOrBuilder() {
                if (sectorSortBuilder_ != null) {
                    return sectorSortBuilder_.getMessageOrBuilder();
                } else {
                    return sectorSortData_ == null ?
                            landania.Datadyna.SectorSort.getDefaultInstance() : sectorSortData_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    landania.Datadyna.SectorSort, landania.Datadyna.SectorSort.SectorSortBuilder, landania.Datadyna.SectorSortOrBuilder>
            getSectorSortDataFieldBuilder() {
                if (sectorSortBuilder_ == null) {
                    // The field builder is made lazily, on the first call only. Messages set
                    // earlier through the plain field carry over as its starting value.
                    sectorSortBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            landania.Datadyna.SectorSort, landania.Datadyna.SectorSort.SectorSortBuilder, landania.Datadyna.SectorSortOrBuilder>(
                            getSectorSortData(),
                            getParentForChildren(),
                            isClean());
                    // Seed the new field builder with the current value before nulling the plain
                    // field. Once the builder exists, it alone holds the value, and every accessor
                    // here checks it first.
                    sectorSortData_ = null;
                }
                return sectorSortBuilder_;
            }

            // Presence bits of the first 32 fields.
            private int bitField01;

            // Presence bits of the fields after the first 32.
            private int bitField02;

            private double doubleField2;
            private double doubleField12;
            private double doubleField13;
            private double doubleField36;
            private double doubleField37;
            private double doubleField38;

            private long tradeCount;

            private double amount;

            private double preClosePrice;

            private long lastTradeVol;

            private landania.Datadyna.SectorSort sectorSortData_ = null;

            private com.google.protobuf.SingleFieldBuilderV3<
                    landania.Datadyna.SectorSort, landania.Datadyna.SectorSort.SectorSortBuilder, landania.Datadyna.SectorSortOrBuilder>
                    sectorSortBuilder_;

            /**
             * Set only through setHKLastPrice, which also sets bit 28. The value stays 0 until
             * then.
             */
            private double hkLastPrice;

            public boolean hasHKLastPrice() {
                return ((bitField02 & 0x10000000) == 0x10000000);
            }

            public double getHKLastPrice() {
                return hkLastPrice;
            }

            public DataDynaBuilder setHKLastPrice(double value) {
                bitField02 |= 0x10000000;
                hkLastPrice = value;
                onChanged();
                return this;
            }

            public DataDynaBuilder clearHKLastPrice() {
                bitField02 = (bitField02 & ~0x10000000);
                hkLastPrice = 0D;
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
}
