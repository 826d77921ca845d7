package landania;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class Datadyna {
    /**
     * Type descriptors and accessor tables shared by all instances. getDescriptor and
     * internalGetFieldAccessorTable hand these out.
     */
    private static final Descriptors.Descriptor sectorSortDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaAccessorTable2;
    private static final Descriptors.Descriptor instrumentNotifierDescriptor;

    /**
     * Read-only view shared by a message and its builder. The OrBuilder accessors expose elements
     * without forcing them to be built.
     */
    public interface DaynaListOrBuilder extends MessageOrBuilder {
        InstDyna getDaynas(int index);

        int getDaynasCount();

        List<InstDyna> getDaynasList();

        InstDynaOrBuilder getDaynasOrBuilder(int index);

        List<? extends InstDynaOrBuilder> getDaynasOrBuilderList();
    }

    /**
     * Read-only view of a time paired with a phase, each with its own presence check.
     */
    public interface TimedInstPhaseOrBuilder extends MessageOrBuilder {
        boolean hasTime();

        long getTime();

        boolean hasInstPhase();

        Datastatic.TypeInstStatus getInstPhase();
    }

    /**
     * Message with twelve optional fields, a mix of lazily decoded strings and doubles. Presence
     * of each field is tracked in bitField0_, not by comparing against defaults.
     */
    public static final class SectorSort extends GeneratedMessageV3 implements SectorSortOrBuilder {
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
            return Datadyna.dataDynaAccessorTable2.ensureFieldAccessorsInitialized(SectorSort.class, SectorSortBuilder.class);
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
    }
}
