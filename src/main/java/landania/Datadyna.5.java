package landania;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Datadyna {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor dataDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaAccessorTable;
    private static final Descriptors.Descriptor sectorSortDescriptor;
    /**
     * SectorSort's builder reflects through this table despite its name, so it must describe the
     * fields of sectorSortDescriptor; pairing it with another descriptor breaks setField,
     * clearField and the other reflective calls.
     */
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaAccessorTable2;
    private static final Descriptors.Descriptor instrumentNotifierDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaAccessorTable;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaFieldAccessorTable;
    private static final Descriptors.Descriptor dataDynaDescriptor2;
    private static final GeneratedMessageV3.FieldAccessorTable dynaFieldAccessorTable;
    
    /**
     * getTime and getInstPhase return defaults when unset; check hasTime and hasInstPhase to tell
     * an absent value from a default one.
     */
    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {
        boolean hasInstPhase();

        Datastatic.TypeInstStatus getInstPhase();

        boolean hasTime();

        long getTime();
    }

    public interface DynaListOrBuilder extends MessageOrBuilder {
        /**
         * The getDaynas accessors use the name as spelled, and getDaynas takes an index from 0 to
         * getDaynasCount() - 1.
         */
        List<InstDyna> getDaynasList();

        InstDyna getDaynas(int index);

        int getDaynasCount();

        /**
         * This is the read-only view for callers that accept either built messages or builders for
         * the elements.
         */
        List<? extends InstDynaOrBuilder> getDaynasOrBuilderList();

        InstDynaOrBuilder getDaynasOrBuilder(int index);
    }
    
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
            Builder builder = new Builder(parent);
            return builder;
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
                // dataDynaAccessorTable2.
                return Datadyna.dataDynaAccessorTable2.ensureFieldAccessorsInitialized(Datadyna.SectorSort.class, Builder.class);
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
}
