package landania;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

public final class Datadyna {
    private static Descriptors.FileDescriptor descriptor;
    // Message descriptors and accessor tables, set up in the static initialiser.
    private static final Descriptors.Descriptor firstDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
    private static final Descriptors.Descriptor thirdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable thirdAccessorTable;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaAccessorTable;
    private static final Descriptors.Descriptor fifthDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fifthAccessorTable;

    /**
     * Read-only view shared by the InstrumentNotifier message and its builder. Each has-method
     * reports presence separately from the getter's value.
     */
    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {
        /**
         * @return Whether the time field is set.
         */
        boolean hasTime();

        /**
         * @return The time.
         */
        long getTime();

        /**
         * @return Whether the instPhase field is set.
         */
        boolean hasInstPhase();

        /**
         * @return The instPhase.
         */
        Datastatic.TypeInstStatus getInstPhase();
    }

    /**
     * Message holding one instrument's IDs, name, eI and three optional nested messages
     * (dataQuote, instruStatic, instruNotifier). Presence is tracked in bitField0_ using the same
     * bit layout as the builder.
     */
    public static final class InstDyna extends GeneratedMessageV3 implements InstDynaOrBuilder {
        private volatile Object instrumentID_;
        private volatile Object exchangeID_;
        private int dataFlag_;
        private volatile Object instrumentName_;
        private long eI_;
        private int bitField0_;
        private InstrumentNotifier instruNotifier_;
        private Datastatic.Instrumentstatic instruStatic_;
        private DataDyna dataQuote_;

        /**
         * Mutable builder for InstDyna. Each nested message lives either in its plain field or in
         * its field builder, never in both at once.
         */
        public static final class InstDynaBuilder extends GeneratedMessageV3.Builder<InstDynaBuilder> implements InstDynaOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<DataDyna, DataDyna.DataDynaBuilder, DataDynaOrBuilder> dataQuoteBuilder_;
            private SingleFieldBuilderV3<Datastatic.Instrumentstatic, Datastatic.Instrumentstatic.InstrumentstaticBuilder, Datastatic.InstrumentstaticOrBuilder> instruStaticBuilder_;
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
                return Datadyna.instDynaAccessorTable.ensureFieldAccessorsInitialized(InstDyna.class, InstDynaBuilder.class);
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

            public InstDynaBuilder setInstruStatic(Datastatic.Instrumentstatic.InstrumentstaticBuilder builderForValue) {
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

            public Datastatic.Instrumentstatic.InstrumentstaticBuilder getInstruStaticBuilder() {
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

            private SingleFieldBuilderV3<Datastatic.Instrumentstatic, Datastatic.Instrumentstatic.InstrumentstaticBuilder, Datastatic.InstrumentstaticOrBuilder> getInstruStaticFieldBuilder() {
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
     * Read-only view shared by InstDyna and its builder. Getters return defaults for unset fields,
     * so use the has-methods to tell an unset field from one set to its default.
     */
    public interface InstDynaOrBuilder extends MessageOrBuilder {

        /**
         * @return Whether the instrumentID field is set.
         */
        boolean hasInstrumentID();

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
         * @return Whether the exchangeID field is set.
         */
        boolean hasExchangeID();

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
         * @return Whether the dataQuote field is set.
         */
        boolean hasDataQuote();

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
         * @return Whether the instruStatic field is set.
         */
        boolean hasInstruStatic();

        /**
         * @return The instruStatic.
         */
        Datastatic.Instrumentstatic getInstruStatic();

        Datastatic.InstrumentstaticOrBuilder getInstruStaticOrBuilder();

        /**
         * @return Whether the dataFlag field is set.
         */
        boolean hasDataFlag();

        /**
         * @return The dataFlag.
         */
        DynaDataFlag getDataFlag();

        /**
         * @return Whether the instruNotifier field is set.
         */
        boolean hasInstruNotifier();

        /**
         * @return The instruNotifier.
         */
        InstrumentNotifier getInstruNotifier();

        InstrumentNotifierOrBuilder getInstruNotifierOrBuilder();

        /**
         * @return Whether the instrumentName field is set.
         */
        boolean hasInstrumentName();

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
         * @return Whether the eI field is set.
         */
        boolean hasEI();

        /**
         * @return The eI.
         */
        long getEI();
    }
}
