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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Datadyna {
    private static final Descriptors.Descriptor dataDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaAccessorTable2;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaFieldAccessorTable;

    /**
     * Read view shared by the message and its builder. Each getter has a matching has method that
     * tells absent from default.
     */
    public interface InstDynaOrBuilder extends MessageOrBuilder {
        DynaDataFlag getDataFlag();

        DataDyna getDataQuote();

        DataDynaOrBuilder getDataQuoteOrBuilder();

        long getEI();

        String getExchangeID();

        ByteString getExchangeIDBytes();

        InstrumentNotifier getInstruNotifier();

        InstrumentNotifierOrBuilder getInstruNotifierOrBuilder();

        Datastatic.Instrumentstatic getInstruStatic();

        Datastatic.InstrumentstaticOrBuilder getInstruStaticOrBuilder();

        String getInstrumentID();

        ByteString getInstrumentIDBytes();

        String getInstrumentName();

        ByteString getInstrumentNameBytes();

        boolean hasDataFlag();

        boolean hasDataQuote();

        boolean hasEI();

        boolean hasExchangeID();

        boolean hasInstruNotifier();

        boolean hasInstruStatic();

        boolean hasInstrumentID();

        boolean hasInstrumentName();
    }

    /**
     * Read view of InstrumentNotifier, with has methods for presence.
     */
    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {
        Datastatic.TypeInstStatus getInstPhase();

        long getTime();

        boolean hasInstPhase();

        boolean hasTime();
    }

    /**
     * Immutable message with eight optional fields numbered 1, 2 and 4 to 9. Strings are kept as
     * parsed and converted on demand.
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
                    DataDyna.Builder subBuilder = null;
                    Datastatic.Instrumentstatic.Builder subBuilder2 = null;
                    InstrumentNotifier.Builder subBuilder3 = null;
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
            return Datadyna.instDynaFieldAccessorTable.ensureFieldAccessorsInitialized(InstDyna.class, Builder.class);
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
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InstDyna instDyna) {
            // Copies the given message into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(instDyna);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so its builder starts empty without a
            // merge.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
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
    }
}
