package quote;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Indexinfo {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_quote_CapitalIndexInfo_descriptor;
    private static final Descriptors.Descriptor internal_static_quote_CapitalIndexInfos_descriptor;
    private static final Descriptors.Descriptor internal_static_quote_CapitalIndexNetIn_descriptor;
    private static final Descriptors.Descriptor internal_static_quote_MainIndexInfo_descriptor;
    private static final Descriptors.Descriptor internal_static_quote_MainIndexInfos_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_quote_CapitalIndexInfo_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_quote_CapitalIndexInfos_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_quote_CapitalIndexNetIn_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_quote_MainIndexInfo_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_quote_MainIndexInfos_fieldAccessorTable;

    private Indexinfo() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class MainIndexInfos extends GeneratedMessageV3 implements MainIndexInfosOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int MAININDEX_FIELD_NUMBER = 1;
        private List<MainIndexInfo> mainIndex_;
        private byte memoizedIsInitialized;
        private static final MainIndexInfos DEFAULT_INSTANCE = new MainIndexInfos();
        @Deprecated
        public static final Parser<MainIndexInfos> PARSER = new AbstractParser<MainIndexInfos>() {
            public MainIndexInfos parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MainIndexInfos(input, extensionRegistry);
            }
        };

        private MainIndexInfos(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MainIndexInfos() {
            this.memoizedIsInitialized = -1;
            this.mainIndex_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MainIndexInfos(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable_bitField0_ = 0;

            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.mainIndex_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.mainIndex_.add(input.readMessage(MainIndexInfo.PARSER, extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.mainIndex_ = Collections.unmodifiableList(this.mainIndex_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Indexinfo.internal_static_quote_MainIndexInfos_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Indexinfo.internal_static_quote_MainIndexInfos_fieldAccessorTable
                .ensureFieldAccessorsInitialized(MainIndexInfos.class, MainIndexInfos.Builder.class);
        }

        public List<MainIndexInfo> getMainIndexList() {
            return this.mainIndex_;
        }

        public List<? extends MainIndexInfoOrBuilder> getMainIndexOrBuilderList() {
            return this.mainIndex_;
        }

        public int getMainIndexCount() {
            return this.mainIndex_.size();
        }

        public MainIndexInfo getMainIndex(int index) {
            return this.mainIndex_.get(index);
        }

        public MainIndexInfoOrBuilder getMainIndexOrBuilder(int index) {
            return this.mainIndex_.get(index);
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.mainIndex_.size(); ++i) {
                output.writeMessage(1, this.mainIndex_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.mainIndex_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.mainIndex_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof MainIndexInfos)) {
                return super.equals(obj);
            } else {
                MainIndexInfos other = (MainIndexInfos) obj;
                boolean result = true;
                result = result && this.getMainIndexList().equals(other.getMainIndexList());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getMainIndexCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getMainIndexList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static MainIndexInfos parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainIndexInfos parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainIndexInfos parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainIndexInfos parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainIndexInfos parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainIndexInfos parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainIndexInfos parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MainIndexInfos parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MainIndexInfos parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MainIndexInfos parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MainIndexInfos parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MainIndexInfos parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public MainIndexInfos.Builder newBuilderForType() {
            return newBuilder();
        }

        public static MainIndexInfos.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static MainIndexInfos.Builder newBuilder(MainIndexInfos prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public MainIndexInfos.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new MainIndexInfos.Builder() : (new MainIndexInfos.Builder()).mergeFrom(this);
        }

        protected MainIndexInfos.Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static MainIndexInfos getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MainIndexInfos> parser() {
            return PARSER;
        }

        public Parser<MainIndexInfos> getParserForType() {
            return PARSER;
        }

        public MainIndexInfos getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<MainIndexInfos.Builder> implements MainIndexInfosOrBuilder {
            private int bitField0_;
            private List<MainIndexInfo> mainIndex_;
            private RepeatedFieldBuilderV3<MainIndexInfo, MainIndexInfo.Builder, MainIndexInfoOrBuilder> mainIndexBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Indexinfo.internal_static_quote_MainIndexInfos_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Indexinfo.internal_static_quote_MainIndexInfos_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MainIndexInfos.class, MainIndexInfos.Builder.class);
            }

            private Builder() {
                this.mainIndex_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.mainIndex_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (MainIndexInfos.alwaysUseFieldBuilders) {
                    this.getMainIndexFieldBuilder();
                }

            }

            public MainIndexInfos.Builder clear() {
                super.clear();
                if (this.mainIndexBuilder_ == null) {
                    this.mainIndex_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.mainIndexBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Indexinfo.internal_static_quote_MainIndexInfos_descriptor;
            }

            public MainIndexInfos getDefaultInstanceForType() {
                return MainIndexInfos.getDefaultInstance();
            }

            public MainIndexInfos build() {
                MainIndexInfos result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public MainIndexInfos buildPartial() {
                MainIndexInfos result = new MainIndexInfos(this);
                int from_bitField0_ = this.bitField0_;
                if (this.mainIndexBuilder_ == null) {
                    if ((from_bitField0_ & 1) == 1) {
                        this.mainIndex_ = Collections.unmodifiableList(this.mainIndex_);
                        this.bitField0_ &= -2;
                    }

                    result.mainIndex_ = this.mainIndex_;
                } else {
                    result.mainIndex_ = this.mainIndexBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public MainIndexInfos.Builder clone() {
                return super.clone();
            }

            public MainIndexInfos.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public MainIndexInfos.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public MainIndexInfos.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public MainIndexInfos.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public MainIndexInfos.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public MainIndexInfos.Builder mergeFrom(Message other) {
                if (other instanceof MainIndexInfos) {
                    return this.mergeFrom((MainIndexInfos) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public MainIndexInfos.Builder mergeFrom(MainIndexInfos other) {
                if (other == MainIndexInfos.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.mainIndexBuilder_ == null) {
                        if (!other.mainIndex_.isEmpty()) {
                            if (this.mainIndex_.isEmpty()) {
                                this.mainIndex_ = other.mainIndex_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureMainIndexIsMutable();
                                this.mainIndex_.addAll(other.mainIndex_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.mainIndex_.isEmpty()) {
                        if (this.mainIndexBuilder_.isEmpty()) {
                            this.mainIndexBuilder_.dispose();
                            this.mainIndexBuilder_ = null;
                            this.mainIndex_ = other.mainIndex_;
                            this.bitField0_ &= -2;
                            this.mainIndexBuilder_ = MainIndexInfos.alwaysUseFieldBuilders ? this.getMainIndexFieldBuilder() : null;
                        } else {
                            this.mainIndexBuilder_.addAllMessages(other.mainIndex_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public MainIndexInfos.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MainIndexInfos parsedMessage = null;

                try {
                    parsedMessage = MainIndexInfos.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MainIndexInfos) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureMainIndexIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.mainIndex_ = new ArrayList(this.mainIndex_);
                    this.bitField0_ |= 1;
                }

            }

            public List<MainIndexInfo> getMainIndexList() {
                return this.mainIndexBuilder_ == null ? Collections.unmodifiableList(this.mainIndex_) : this.mainIndexBuilder_.getMessageList();
            }

            public int getMainIndexCount() {
                return this.mainIndexBuilder_ == null ? this.mainIndex_.size() : this.mainIndexBuilder_.getCount();
            }

            public MainIndexInfo getMainIndex(int index) {
                return this.mainIndexBuilder_ == null ? this.mainIndex_.get(index) : this.mainIndexBuilder_.getMessage(index);
            }

            public MainIndexInfos.Builder setMainIndex(int index, MainIndexInfo value) {
                if (this.mainIndexBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.set(index, value);
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.setMessage(index, value);
                }

                return this;
            }

            public MainIndexInfos.Builder setMainIndex(int index, MainIndexInfo.Builder builderForValue) {
                if (this.mainIndexBuilder_ == null) {
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public MainIndexInfos.Builder addMainIndex(MainIndexInfo value) {
                if (this.mainIndexBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.add(value);
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.addMessage(value);
                }

                return this;
            }

            public MainIndexInfos.Builder addMainIndex(int index, MainIndexInfo value) {
                if (this.mainIndexBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.add(index, value);
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.addMessage(index, value);
                }

                return this;
            }

            public MainIndexInfos.Builder addMainIndex(MainIndexInfo.Builder builderForValue) {
                if (this.mainIndexBuilder_ == null) {
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public MainIndexInfos.Builder addMainIndex(int index, MainIndexInfo.Builder builderForValue) {
                if (this.mainIndexBuilder_ == null) {
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public MainIndexInfos.Builder addAllMainIndex(Iterable<? extends MainIndexInfo> values) {
                if (this.mainIndexBuilder_ == null) {
                    this.ensureMainIndexIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.mainIndex_);
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.addAllMessages(values);
                }

                return this;
            }

            public MainIndexInfos.Builder clearMainIndex() {
                if (this.mainIndexBuilder_ == null) {
                    this.mainIndex_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.clear();
                }

                return this;
            }

            public MainIndexInfos.Builder removeMainIndex(int index) {
                if (this.mainIndexBuilder_ == null) {
                    this.ensureMainIndexIsMutable();
                    this.mainIndex_.remove(index);
                    this.onChanged();
                } else {
                    this.mainIndexBuilder_.remove(index);
                }

                return this;
            }

            public MainIndexInfo.Builder getMainIndexBuilder(int index) {
                return this.getMainIndexFieldBuilder().getBuilder(index);
            }

            public MainIndexInfoOrBuilder getMainIndexOrBuilder(int index) {
                return this.mainIndexBuilder_ == null ? this.mainIndex_.get(index) : this.mainIndexBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends MainIndexInfoOrBuilder> getMainIndexOrBuilderList() {
                return this.mainIndexBuilder_ != null ? this.mainIndexBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.mainIndex_);
            }

            public MainIndexInfo.Builder addMainIndexBuilder() {
                return this.getMainIndexFieldBuilder().addBuilder(MainIndexInfo.getDefaultInstance());
            }

            public MainIndexInfo.Builder addMainIndexBuilder(int index) {
                return this.getMainIndexFieldBuilder().addBuilder(index, MainIndexInfo.getDefaultInstance());
            }

            public List<MainIndexInfo.Builder> getMainIndexBuilderList() {
                return this.getMainIndexFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<MainIndexInfo, MainIndexInfo.Builder, MainIndexInfoOrBuilder> getMainIndexFieldBuilder() {
                if (this.mainIndexBuilder_ == null) {
                    this.mainIndexBuilder_ = new RepeatedFieldBuilderV3(this.mainIndex_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.mainIndex_ = null;
                }

                return this.mainIndexBuilder_;
            }

            public final MainIndexInfos.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final MainIndexInfos.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MainIndexInfosOrBuilder extends MessageOrBuilder {
        List<MainIndexInfo> getMainIndexList();

        MainIndexInfo getMainIndex(int index);

        int getMainIndexCount();

        List<? extends MainIndexInfoOrBuilder> getMainIndexOrBuilderList();

        MainIndexInfoOrBuilder getMainIndexOrBuilder(int index);
    }

    public static final class CapitalIndexInfos extends GeneratedMessageV3 implements CapitalIndexInfosOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int CAPITALINDEX_FIELD_NUMBER = 1;
        private List<CapitalIndexInfo> capitalIndex_;
        private byte memoizedIsInitialized;
        private static final CapitalIndexInfos DEFAULT_INSTANCE = new CapitalIndexInfos();
        @Deprecated
        public static final Parser<CapitalIndexInfos> PARSER = new AbstractParser<CapitalIndexInfos>() {
            public CapitalIndexInfos parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CapitalIndexInfos(input, extensionRegistry);
            }
        };

        private CapitalIndexInfos(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CapitalIndexInfos() {
            this.memoizedIsInitialized = -1;
            this.capitalIndex_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CapitalIndexInfos(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable_bitField0_ = 0;

            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.capitalIndex_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.capitalIndex_.add(input.readMessage(CapitalIndexInfo.PARSER, extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.capitalIndex_ = Collections.unmodifiableList(this.capitalIndex_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Indexinfo.internal_static_quote_CapitalIndexInfos_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Indexinfo.internal_static_quote_CapitalIndexInfos_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CapitalIndexInfos.class, CapitalIndexInfos.Builder.class);
        }

        public List<CapitalIndexInfo> getCapitalIndexList() {
            return this.capitalIndex_;
        }

        public List<? extends CapitalIndexInfoOrBuilder> getCapitalIndexOrBuilderList() {
            return this.capitalIndex_;
        }

        public int getCapitalIndexCount() {
            return this.capitalIndex_.size();
        }

        public CapitalIndexInfo getCapitalIndex(int index) {
            return this.capitalIndex_.get(index);
        }

        public CapitalIndexInfoOrBuilder getCapitalIndexOrBuilder(int index) {
            return this.capitalIndex_.get(index);
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.capitalIndex_.size(); ++i) {
                output.writeMessage(1, this.capitalIndex_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.capitalIndex_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.capitalIndex_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CapitalIndexInfos)) {
                return super.equals(obj);
            } else {
                CapitalIndexInfos other = (CapitalIndexInfos) obj;
                boolean result = true;
                result = result && this.getCapitalIndexList().equals(other.getCapitalIndexList());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getCapitalIndexCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getCapitalIndexList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CapitalIndexInfos parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexInfos parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexInfos parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexInfos parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexInfos parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexInfos parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexInfos parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CapitalIndexInfos parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CapitalIndexInfos parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CapitalIndexInfos parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CapitalIndexInfos parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CapitalIndexInfos parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CapitalIndexInfos.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CapitalIndexInfos.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CapitalIndexInfos.Builder newBuilder(CapitalIndexInfos prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CapitalIndexInfos.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CapitalIndexInfos.Builder() : (new CapitalIndexInfos.Builder()).mergeFrom(this);
        }

        protected CapitalIndexInfos.Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static CapitalIndexInfos getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CapitalIndexInfos> parser() {
            return PARSER;
        }

        public Parser<CapitalIndexInfos> getParserForType() {
            return PARSER;
        }

        public CapitalIndexInfos getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CapitalIndexInfos.Builder> implements CapitalIndexInfosOrBuilder {
            private int bitField0_;
            private List<CapitalIndexInfo> capitalIndex_;
            private RepeatedFieldBuilderV3<CapitalIndexInfo, CapitalIndexInfo.Builder, CapitalIndexInfoOrBuilder> capitalIndexBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Indexinfo.internal_static_quote_CapitalIndexInfos_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Indexinfo.internal_static_quote_CapitalIndexInfos_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CapitalIndexInfos.class, CapitalIndexInfos.Builder.class);
            }

            private Builder() {
                this.capitalIndex_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.capitalIndex_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CapitalIndexInfos.alwaysUseFieldBuilders) {
                    this.getCapitalIndexFieldBuilder();
                }

            }

            public CapitalIndexInfos.Builder clear() {
                super.clear();
                if (this.capitalIndexBuilder_ == null) {
                    this.capitalIndex_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.capitalIndexBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Indexinfo.internal_static_quote_CapitalIndexInfos_descriptor;
            }

            public CapitalIndexInfos getDefaultInstanceForType() {
                return CapitalIndexInfos.getDefaultInstance();
            }

            public CapitalIndexInfos build() {
                CapitalIndexInfos result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CapitalIndexInfos buildPartial() {
                CapitalIndexInfos result = new CapitalIndexInfos(this);
                int from_bitField0_ = this.bitField0_;
                if (this.capitalIndexBuilder_ == null) {
                    if ((from_bitField0_ & 1) == 1) {
                        this.capitalIndex_ = Collections.unmodifiableList(this.capitalIndex_);
                        this.bitField0_ &= -2;
                    }

                    result.capitalIndex_ = this.capitalIndex_;
                } else {
                    result.capitalIndex_ = this.capitalIndexBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public CapitalIndexInfos.Builder clone() {
                return super.clone();
            }

            public CapitalIndexInfos.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public CapitalIndexInfos.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public CapitalIndexInfos.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public CapitalIndexInfos.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public CapitalIndexInfos.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public CapitalIndexInfos.Builder mergeFrom(Message other) {
                if (other instanceof CapitalIndexInfos) {
                    return this.mergeFrom((CapitalIndexInfos) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public CapitalIndexInfos.Builder mergeFrom(CapitalIndexInfos other) {
                if (other == CapitalIndexInfos.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.capitalIndexBuilder_ == null) {
                        if (!other.capitalIndex_.isEmpty()) {
                            if (this.capitalIndex_.isEmpty()) {
                                this.capitalIndex_ = other.capitalIndex_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureCapitalIndexIsMutable();
                                this.capitalIndex_.addAll(other.capitalIndex_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.capitalIndex_.isEmpty()) {
                        if (this.capitalIndexBuilder_.isEmpty()) {
                            this.capitalIndexBuilder_.dispose();
                            this.capitalIndexBuilder_ = null;
                            this.capitalIndex_ = other.capitalIndex_;
                            this.bitField0_ &= -2;
                            this.capitalIndexBuilder_ = CapitalIndexInfos.alwaysUseFieldBuilders ? this.getCapitalIndexFieldBuilder() : null;
                        } else {
                            this.capitalIndexBuilder_.addAllMessages(other.capitalIndex_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public CapitalIndexInfos.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CapitalIndexInfos parsedMessage = null;

                try {
                    parsedMessage = CapitalIndexInfos.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CapitalIndexInfos) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureCapitalIndexIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.capitalIndex_ = new ArrayList(this.capitalIndex_);
                    this.bitField0_ |= 1;
                }

            }

            public List<CapitalIndexInfo> getCapitalIndexList() {
                return this.capitalIndexBuilder_ == null ? Collections.unmodifiableList(this.capitalIndex_) : this.capitalIndexBuilder_.getMessageList();
            }

            public int getCapitalIndexCount() {
                return this.capitalIndexBuilder_ == null ? this.capitalIndex_.size() : this.capitalIndexBuilder_.getCount();
            }

            public CapitalIndexInfo getCapitalIndex(int index) {
                return this.capitalIndexBuilder_ == null ? this.capitalIndex_.get(index) : this.capitalIndexBuilder_.getMessage(index);
            }

            public CapitalIndexInfos.Builder setCapitalIndex(int index, CapitalIndexInfo value) {
                if (this.capitalIndexBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.set(index, value);
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.setMessage(index, value);
                }

                return this;
            }

            public CapitalIndexInfos.Builder setCapitalIndex(int index, CapitalIndexInfo.Builder builderForValue) {
                if (this.capitalIndexBuilder_ == null) {
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public CapitalIndexInfos.Builder addCapitalIndex(CapitalIndexInfo value) {
                if (this.capitalIndexBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.add(value);
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.addMessage(value);
                }

                return this;
            }

            public CapitalIndexInfos.Builder addCapitalIndex(int index, CapitalIndexInfo value) {
                if (this.capitalIndexBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.add(index, value);
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.addMessage(index, value);
                }

                return this;
            }

            public CapitalIndexInfos.Builder addCapitalIndex(CapitalIndexInfo.Builder builderForValue) {
                if (this.capitalIndexBuilder_ == null) {
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public CapitalIndexInfos.Builder addCapitalIndex(int index, CapitalIndexInfo.Builder builderForValue) {
                if (this.capitalIndexBuilder_ == null) {
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public CapitalIndexInfos.Builder addAllCapitalIndex(Iterable<? extends CapitalIndexInfo> values) {
                if (this.capitalIndexBuilder_ == null) {
                    this.ensureCapitalIndexIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.capitalIndex_);
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.addAllMessages(values);
                }

                return this;
            }

            public CapitalIndexInfos.Builder clearCapitalIndex() {
                if (this.capitalIndexBuilder_ == null) {
                    this.capitalIndex_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.clear();
                }

                return this;
            }

            public CapitalIndexInfos.Builder removeCapitalIndex(int index) {
                if (this.capitalIndexBuilder_ == null) {
                    this.ensureCapitalIndexIsMutable();
                    this.capitalIndex_.remove(index);
                    this.onChanged();
                } else {
                    this.capitalIndexBuilder_.remove(index);
                }

                return this;
            }

            public CapitalIndexInfo.Builder getCapitalIndexBuilder(int index) {
                return this.getCapitalIndexFieldBuilder().getBuilder(index);
            }

            public CapitalIndexInfoOrBuilder getCapitalIndexOrBuilder(int index) {
                return this.capitalIndexBuilder_ == null ? this.capitalIndex_.get(index) : this.capitalIndexBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends CapitalIndexInfoOrBuilder> getCapitalIndexOrBuilderList() {
                return this.capitalIndexBuilder_ != null ? this.capitalIndexBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.capitalIndex_);
            }

            public CapitalIndexInfo.Builder addCapitalIndexBuilder() {
                return this.getCapitalIndexFieldBuilder().addBuilder(CapitalIndexInfo.getDefaultInstance());
            }

            public CapitalIndexInfo.Builder addCapitalIndexBuilder(int index) {
                return this.getCapitalIndexFieldBuilder().addBuilder(index, CapitalIndexInfo.getDefaultInstance());
            }

            public List<CapitalIndexInfo.Builder> getCapitalIndexBuilderList() {
                return this.getCapitalIndexFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<CapitalIndexInfo, CapitalIndexInfo.Builder, CapitalIndexInfoOrBuilder> getCapitalIndexFieldBuilder() {
                if (this.capitalIndexBuilder_ == null) {
                    this.capitalIndexBuilder_ = new RepeatedFieldBuilderV3(this.capitalIndex_,
                        (this.bitField0_ & 1) == 1, this.getParentForChildren(),
                        this.isClean());
                    this.capitalIndex_ = null;
                }

                return this.capitalIndexBuilder_;
            }

            public final CapitalIndexInfos.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final CapitalIndexInfos.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface CapitalIndexInfosOrBuilder extends MessageOrBuilder {
        List<CapitalIndexInfo> getCapitalIndexList();

        CapitalIndexInfo getCapitalIndex(int index);

        int getCapitalIndexCount();

        List<? extends CapitalIndexInfoOrBuilder> getCapitalIndexOrBuilderList();

        CapitalIndexInfoOrBuilder getCapitalIndexOrBuilder(int index);
    }

    public static final class MainIndexInfo extends GeneratedMessageV3 implements MainIndexInfoOrBuilder {

        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int EXCHCODE_FIELD_NUMBER = 1;
        private volatile Object exchCode_;
        public static final int INSTCODE_FIELD_NUMBER = 2;
        private volatile Object instCode_;
        public static final int MAINDEALRATIO_FIELD_NUMBER = 3;
        private double mainDealRatio_;
        public static final int MAINNETAMOUNT_FIELD_NUMBER = 4;
        private double mainNetAmount_;
        public static final int INSTNAME_FIELD_NUMBER = 5;
        private volatile Object instName_;
        private byte memoizedIsInitialized;
        private static final MainIndexInfo DEFAULT_INSTANCE = new MainIndexInfo();
        @Deprecated
        public static final Parser<MainIndexInfo> PARSER = new AbstractParser<MainIndexInfo>() {
            public MainIndexInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MainIndexInfo(input, extensionRegistry);
            }
        };

        private MainIndexInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MainIndexInfo() {
            this.memoizedIsInitialized = -1;
            this.exchCode_ = "";
            this.instCode_ = "";
            this.mainDealRatio_ = 0.0;
            this.mainNetAmount_ = 0.0;
            this.instName_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MainIndexInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        ByteString bs;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bs = input.readBytes();
                                this.bitField0_ |= 1;
                                this.exchCode_ = bs;
                                break;
                            case 18:
                                bs = input.readBytes();
                                this.bitField0_ |= 2;
                                this.instCode_ = bs;
                                break;
                            case 25:
                                this.bitField0_ |= 4;
                                this.mainDealRatio_ = input.readDouble();
                                break;
                            case 33:
                                this.bitField0_ |= 8;
                                this.mainNetAmount_ = input.readDouble();
                                break;
                            case 42:
                                bs = input.readBytes();
                                this.bitField0_ |= 16;
                                this.instName_ = bs;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Indexinfo.internal_static_quote_MainIndexInfo_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Indexinfo.internal_static_quote_MainIndexInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(MainIndexInfo.class, MainIndexInfo.Builder.class);
        }

        public boolean hasExchCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getExchCode() {
            Object ref = this.exchCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.exchCode_ = s;
                }

                return s;
            }
        }

        public ByteString getExchCodeBytes() {
            Object ref = this.exchCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.exchCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasInstCode() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getInstCode() {
            Object ref = this.instCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instCode_ = s;
                }

                return s;
            }
        }

        public ByteString getInstCodeBytes() {
            Object ref = this.instCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.instCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasMainDealRatio() {
            return (this.bitField0_ & 4) == 4;
        }

        public double getMainDealRatio() {
            return this.mainDealRatio_;
        }

        public boolean hasMainNetAmount() {
            return (this.bitField0_ & 8) == 8;
        }

        public double getMainNetAmount() {
            return this.mainNetAmount_;
        }

        public boolean hasInstName() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getInstName() {
            Object ref = this.instName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instName_ = s;
                }

                return s;
            }
        }

        public ByteString getInstNameBytes() {
            Object ref = this.instName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.instName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.exchCode_);
            }

            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.instCode_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeDouble(3, this.mainDealRatio_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeDouble(4, this.mainNetAmount_);
            }

            if ((this.bitField0_ & 16) == 16) {
                GeneratedMessageV3.writeString(output, 5, this.instName_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += GeneratedMessageV3.computeStringSize(1, this.exchCode_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += GeneratedMessageV3.computeStringSize(2, this.instCode_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeDoubleSize(3, this.mainDealRatio_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeDoubleSize(4, this.mainNetAmount_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += GeneratedMessageV3.computeStringSize(5, this.instName_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof MainIndexInfo)) {
                return super.equals(obj);
            } else {
                MainIndexInfo other = (MainIndexInfo) obj;
                boolean result = true;
                result = result && this.hasExchCode() == other.hasExchCode();
                if (this.hasExchCode()) {
                    result = result && this.getExchCode().equals(other.getExchCode());
                }

                result = result && this.hasInstCode() == other.hasInstCode();
                if (this.hasInstCode()) {
                    result = result && this.getInstCode().equals(other.getInstCode());
                }

                result = result && this.hasMainDealRatio() == other.hasMainDealRatio();
                if (this.hasMainDealRatio()) {
                    result = result
                        && Double.doubleToLongBits(this.getMainDealRatio()) == Double.doubleToLongBits(other.getMainDealRatio());
                }

                result = result && this.hasMainNetAmount() == other.hasMainNetAmount();
                if (this.hasMainNetAmount()) {
                    result = result
                        && Double.doubleToLongBits(this.getMainNetAmount()) == Double.doubleToLongBits(other.getMainNetAmount());
                }

                result = result && this.hasInstName() == other.hasInstName();
                if (this.hasInstName()) {
                    result = result && this.getInstName().equals(other.getInstName());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasExchCode()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getExchCode().hashCode();
                }

                if (this.hasInstCode()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getInstCode().hashCode();
                }

                if (this.hasMainDealRatio()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMainDealRatio()));
                }

                if (this.hasMainNetAmount()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getMainNetAmount()));
                }

                if (this.hasInstName()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getInstName().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static MainIndexInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainIndexInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainIndexInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainIndexInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainIndexInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainIndexInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainIndexInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MainIndexInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MainIndexInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MainIndexInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MainIndexInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MainIndexInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public MainIndexInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static MainIndexInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static MainIndexInfo.Builder newBuilder(MainIndexInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public MainIndexInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new MainIndexInfo.Builder() : (new MainIndexInfo.Builder()).mergeFrom(this);
        }

        protected MainIndexInfo.Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static MainIndexInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MainIndexInfo> parser() {
            return PARSER;
        }

        public Parser<MainIndexInfo> getParserForType() {
            return PARSER;
        }

        public MainIndexInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<MainIndexInfo.Builder> implements MainIndexInfoOrBuilder {
            private int bitField0_;
            private Object exchCode_;
            private Object instCode_;
            private double mainDealRatio_;
            private double mainNetAmount_;
            private Object instName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Indexinfo.internal_static_quote_MainIndexInfo_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Indexinfo.internal_static_quote_MainIndexInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(MainIndexInfo.class, MainIndexInfo.Builder.class);
            }

            private Builder() {
                this.exchCode_ = "";
                this.instCode_ = "";
                this.instName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.exchCode_ = "";
                this.instCode_ = "";
                this.instName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (MainIndexInfo.alwaysUseFieldBuilders) {
                }

            }

            public MainIndexInfo.Builder clear() {
                super.clear();
                this.exchCode_ = "";
                this.bitField0_ &= -2;
                this.instCode_ = "";
                this.bitField0_ &= -3;
                this.mainDealRatio_ = 0.0;
                this.bitField0_ &= -5;
                this.mainNetAmount_ = 0.0;
                this.bitField0_ &= -9;
                this.instName_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Indexinfo.internal_static_quote_MainIndexInfo_descriptor;
            }

            public MainIndexInfo getDefaultInstanceForType() {
                return MainIndexInfo.getDefaultInstance();
            }

            public MainIndexInfo build() {
                MainIndexInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public MainIndexInfo buildPartial() {
                MainIndexInfo result = new MainIndexInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.exchCode_ = this.exchCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.instCode_ = this.instCode_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.mainDealRatio_ = this.mainDealRatio_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.mainNetAmount_ = this.mainNetAmount_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.instName_ = this.instName_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public MainIndexInfo.Builder clone() {
                return super.clone();
            }

            public MainIndexInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public MainIndexInfo.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public MainIndexInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public MainIndexInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public MainIndexInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public MainIndexInfo.Builder mergeFrom(Message other) {
                if (other instanceof MainIndexInfo) {
                    return this.mergeFrom((MainIndexInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public MainIndexInfo.Builder mergeFrom(MainIndexInfo other) {
                if (other == MainIndexInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasExchCode()) {
                        this.bitField0_ |= 1;
                        this.exchCode_ = other.exchCode_;
                        this.onChanged();
                    }

                    if (other.hasInstCode()) {
                        this.bitField0_ |= 2;
                        this.instCode_ = other.instCode_;
                        this.onChanged();
                    }

                    if (other.hasMainDealRatio()) {
                        this.setMainDealRatio(other.getMainDealRatio());
                    }

                    if (other.hasMainNetAmount()) {
                        this.setMainNetAmount(other.getMainNetAmount());
                    }

                    if (other.hasInstName()) {
                        this.bitField0_ |= 16;
                        this.instName_ = other.instName_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public MainIndexInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MainIndexInfo parsedMessage = null;

                try {
                    parsedMessage = MainIndexInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MainIndexInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasExchCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getExchCode() {
                Object ref = this.exchCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.exchCode_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getExchCodeBytes() {
                Object ref = this.exchCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.exchCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public MainIndexInfo.Builder setExchCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.exchCode_ = value;
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder clearExchCode() {
                this.bitField0_ &= -2;
                this.exchCode_ = MainIndexInfo.getDefaultInstance().getExchCode();
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder setExchCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.exchCode_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasInstCode() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getInstCode() {
                Object ref = this.instCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.instCode_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getInstCodeBytes() {
                Object ref = this.instCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.instCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public MainIndexInfo.Builder setInstCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.instCode_ = value;
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder clearInstCode() {
                this.bitField0_ &= -3;
                this.instCode_ = MainIndexInfo.getDefaultInstance().getInstCode();
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder setInstCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.instCode_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasMainDealRatio() {
                return (this.bitField0_ & 4) == 4;
            }

            public double getMainDealRatio() {
                return this.mainDealRatio_;
            }

            public MainIndexInfo.Builder setMainDealRatio(double value) {
                this.bitField0_ |= 4;
                this.mainDealRatio_ = value;
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder clearMainDealRatio() {
                this.bitField0_ &= -5;
                this.mainDealRatio_ = 0.0;
                this.onChanged();
                return this;
            }

            public boolean hasMainNetAmount() {
                return (this.bitField0_ & 8) == 8;
            }

            public double getMainNetAmount() {
                return this.mainNetAmount_;
            }

            public MainIndexInfo.Builder setMainNetAmount(double value) {
                this.bitField0_ |= 8;
                this.mainNetAmount_ = value;
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder clearMainNetAmount() {
                this.bitField0_ &= -9;
                this.mainNetAmount_ = 0.0;
                this.onChanged();
                return this;
            }

            public boolean hasInstName() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getInstName() {
                Object ref = this.instName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.instName_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getInstNameBytes() {
                Object ref = this.instName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.instName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public MainIndexInfo.Builder setInstName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 16;
                this.instName_ = value;
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder clearInstName() {
                this.bitField0_ &= -17;
                this.instName_ = MainIndexInfo.getDefaultInstance().getInstName();
                this.onChanged();
                return this;
            }

            public MainIndexInfo.Builder setInstNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 16;
                this.instName_ = value;
                this.onChanged();
                return this;
            }

            public final MainIndexInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final MainIndexInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MainIndexInfoOrBuilder extends MessageOrBuilder {
        boolean hasExchCode();

        String getExchCode();

        ByteString getExchCodeBytes();

        boolean hasInstCode();

        String getInstCode();

        ByteString getInstCodeBytes();

        boolean hasMainDealRatio();

        double getMainDealRatio();

        boolean hasMainNetAmount();

        double getMainNetAmount();

        boolean hasInstName();

        String getInstName();

        ByteString getInstNameBytes();
    }

    public static final class CapitalIndexInfo extends GeneratedMessageV3 implements CapitalIndexInfoOrBuilder {

        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int EXCHCODE_FIELD_NUMBER = 1;
        private volatile Object exchCode_;
        public static final int INSTCODE_FIELD_NUMBER = 2;
        private volatile Object instCode_;
        public static final int CURRENTNETAMOUNT_FIELD_NUMBER = 3;
        private double currentNetAmount_;
        public static final int FIVENETAMOUNT_FIELD_NUMBER = 4;
        private double fiveNetAmount_;
        public static final int TWENTYNETAMOUNT_FIELD_NUMBER = 5;
        private double twentyNetAmount_;
        public static final int SIXTYNETAMOUNT_FIELD_NUMBER = 6;
        private double sixtyNetAmount_;
        public static final int INSTNAME_FIELD_NUMBER = 7;
        private volatile Object instName_;
        private byte memoizedIsInitialized;
        private static final CapitalIndexInfo DEFAULT_INSTANCE = new CapitalIndexInfo();
        @Deprecated
        public static final Parser<CapitalIndexInfo> PARSER = new AbstractParser<CapitalIndexInfo>() {
            public CapitalIndexInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CapitalIndexInfo(input, extensionRegistry);
            }
        };

        private CapitalIndexInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CapitalIndexInfo() {
            this.memoizedIsInitialized = -1;
            this.exchCode_ = "";
            this.instCode_ = "";
            this.currentNetAmount_ = 0.0;
            this.fiveNetAmount_ = 0.0;
            this.twentyNetAmount_ = 0.0;
            this.sixtyNetAmount_ = 0.0;
            this.instName_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CapitalIndexInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        ByteString bs;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bs = input.readBytes();
                                this.bitField0_ |= 1;
                                this.exchCode_ = bs;
                                break;
                            case 18:
                                bs = input.readBytes();
                                this.bitField0_ |= 2;
                                this.instCode_ = bs;
                                break;
                            case 25:
                                this.bitField0_ |= 4;
                                this.currentNetAmount_ = input.readDouble();
                                break;
                            case 33:
                                this.bitField0_ |= 8;
                                this.fiveNetAmount_ = input.readDouble();
                                break;
                            case 41:
                                this.bitField0_ |= 16;
                                this.twentyNetAmount_ = input.readDouble();
                                break;
                            case 49:
                                this.bitField0_ |= 32;
                                this.sixtyNetAmount_ = input.readDouble();
                                break;
                            case 58:
                                bs = input.readBytes();
                                this.bitField0_ |= 64;
                                this.instName_ = bs;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Indexinfo.internal_static_quote_CapitalIndexInfo_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Indexinfo.internal_static_quote_CapitalIndexInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CapitalIndexInfo.class, CapitalIndexInfo.Builder.class);
        }

        public boolean hasExchCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getExchCode() {
            Object ref = this.exchCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.exchCode_ = s;
                }

                return s;
            }
        }

        public ByteString getExchCodeBytes() {
            Object ref = this.exchCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.exchCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasInstCode() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getInstCode() {
            Object ref = this.instCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instCode_ = s;
                }

                return s;
            }
        }

        public ByteString getInstCodeBytes() {
            Object ref = this.instCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.instCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCurrentNetAmount() {
            return (this.bitField0_ & 4) == 4;
        }

        public double getCurrentNetAmount() {
            return this.currentNetAmount_;
        }

        public boolean hasFiveNetAmount() {
            return (this.bitField0_ & 8) == 8;
        }

        public double getFiveNetAmount() {
            return this.fiveNetAmount_;
        }

        public boolean hasTwentyNetAmount() {
            return (this.bitField0_ & 16) == 16;
        }

        public double getTwentyNetAmount() {
            return this.twentyNetAmount_;
        }

        public boolean hasSixtyNetAmount() {
            return (this.bitField0_ & 32) == 32;
        }

        public double getSixtyNetAmount() {
            return this.sixtyNetAmount_;
        }

        public boolean hasInstName() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getInstName() {
            Object ref = this.instName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instName_ = s;
                }

                return s;
            }
        }

        public ByteString getInstNameBytes() {
            Object ref = this.instName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.instName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.exchCode_);
            }

            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.instCode_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeDouble(3, this.currentNetAmount_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeDouble(4, this.fiveNetAmount_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeDouble(5, this.twentyNetAmount_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeDouble(6, this.sixtyNetAmount_);
            }

            if ((this.bitField0_ & 64) == 64) {
                GeneratedMessageV3.writeString(output, 7, this.instName_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += GeneratedMessageV3.computeStringSize(1, this.exchCode_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += GeneratedMessageV3.computeStringSize(2, this.instCode_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeDoubleSize(3, this.currentNetAmount_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeDoubleSize(4, this.fiveNetAmount_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeDoubleSize(5, this.twentyNetAmount_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeDoubleSize(6, this.sixtyNetAmount_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += GeneratedMessageV3.computeStringSize(7, this.instName_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CapitalIndexInfo)) {
                return super.equals(obj);
            } else {
                CapitalIndexInfo other = (CapitalIndexInfo) obj;
                boolean result = true;
                result = result && this.hasExchCode() == other.hasExchCode();
                if (this.hasExchCode()) {
                    result = result && this.getExchCode().equals(other.getExchCode());
                }

                result = result && this.hasInstCode() == other.hasInstCode();
                if (this.hasInstCode()) {
                    result = result && this.getInstCode().equals(other.getInstCode());
                }

                result = result && this.hasCurrentNetAmount() == other.hasCurrentNetAmount();
                if (this.hasCurrentNetAmount()) {
                    result = result
                        && Double.doubleToLongBits(this.getCurrentNetAmount()) == Double.doubleToLongBits(other.getCurrentNetAmount());
                }

                result = result && this.hasFiveNetAmount() == other.hasFiveNetAmount();
                if (this.hasFiveNetAmount()) {
                    result = result
                        && Double.doubleToLongBits(this.getFiveNetAmount()) == Double.doubleToLongBits(other.getFiveNetAmount());
                }

                result = result && this.hasTwentyNetAmount() == other.hasTwentyNetAmount();
                if (this.hasTwentyNetAmount()) {
                    result = result
                        && Double.doubleToLongBits(this.getTwentyNetAmount()) == Double.doubleToLongBits(other.getTwentyNetAmount());
                }

                result = result && this.hasSixtyNetAmount() == other.hasSixtyNetAmount();
                if (this.hasSixtyNetAmount()) {
                    result = result
                        && Double.doubleToLongBits(this.getSixtyNetAmount()) == Double.doubleToLongBits(other.getSixtyNetAmount());
                }

                result = result && this.hasInstName() == other.hasInstName();
                if (this.hasInstName()) {
                    result = result && this.getInstName().equals(other.getInstName());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasExchCode()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getExchCode().hashCode();
                }

                if (this.hasInstCode()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getInstCode().hashCode();
                }

                if (this.hasCurrentNetAmount()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getCurrentNetAmount()));
                }

                if (this.hasFiveNetAmount()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getFiveNetAmount()));
                }

                if (this.hasTwentyNetAmount()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getTwentyNetAmount()));
                }

                if (this.hasSixtyNetAmount()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getSixtyNetAmount()));
                }

                if (this.hasInstName()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + this.getInstName().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CapitalIndexInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CapitalIndexInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CapitalIndexInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CapitalIndexInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CapitalIndexInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CapitalIndexInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CapitalIndexInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CapitalIndexInfo.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CapitalIndexInfo.Builder newBuilder(CapitalIndexInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CapitalIndexInfo.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CapitalIndexInfo.Builder() : (new CapitalIndexInfo.Builder()).mergeFrom(this);
        }

        protected CapitalIndexInfo.Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static CapitalIndexInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CapitalIndexInfo> parser() {
            return PARSER;
        }

        public Parser<CapitalIndexInfo> getParserForType() {
            return PARSER;
        }

        public CapitalIndexInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CapitalIndexInfo.Builder> implements CapitalIndexInfoOrBuilder {
            private int bitField0_;
            private Object exchCode_;
            private Object instCode_;
            private double currentNetAmount_;
            private double fiveNetAmount_;
            private double twentyNetAmount_;
            private double sixtyNetAmount_;
            private Object instName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Indexinfo.internal_static_quote_CapitalIndexInfo_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Indexinfo.internal_static_quote_CapitalIndexInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CapitalIndexInfo.class, CapitalIndexInfo.Builder.class);
            }

            private Builder() {
                this.exchCode_ = "";
                this.instCode_ = "";
                this.instName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.exchCode_ = "";
                this.instCode_ = "";
                this.instName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CapitalIndexInfo.alwaysUseFieldBuilders) {
                }

            }

            public CapitalIndexInfo.Builder clear() {
                super.clear();
                this.exchCode_ = "";
                this.bitField0_ &= -2;
                this.instCode_ = "";
                this.bitField0_ &= -3;
                this.currentNetAmount_ = 0.0;
                this.bitField0_ &= -5;
                this.fiveNetAmount_ = 0.0;
                this.bitField0_ &= -9;
                this.twentyNetAmount_ = 0.0;
                this.bitField0_ &= -17;
                this.sixtyNetAmount_ = 0.0;
                this.bitField0_ &= -33;
                this.instName_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Indexinfo.internal_static_quote_CapitalIndexInfo_descriptor;
            }

            public CapitalIndexInfo getDefaultInstanceForType() {
                return CapitalIndexInfo.getDefaultInstance();
            }

            public CapitalIndexInfo build() {
                CapitalIndexInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CapitalIndexInfo buildPartial() {
                CapitalIndexInfo result = new CapitalIndexInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.exchCode_ = this.exchCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.instCode_ = this.instCode_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.currentNetAmount_ = this.currentNetAmount_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.fiveNetAmount_ = this.fiveNetAmount_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.twentyNetAmount_ = this.twentyNetAmount_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.sixtyNetAmount_ = this.sixtyNetAmount_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.instName_ = this.instName_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public CapitalIndexInfo.Builder clone() {
                return super.clone();
            }

            public CapitalIndexInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public CapitalIndexInfo.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public CapitalIndexInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public CapitalIndexInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public CapitalIndexInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public CapitalIndexInfo.Builder mergeFrom(Message other) {
                if (other instanceof CapitalIndexInfo) {
                    return this.mergeFrom((CapitalIndexInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public CapitalIndexInfo.Builder mergeFrom(CapitalIndexInfo other) {
                if (other == CapitalIndexInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasExchCode()) {
                        this.bitField0_ |= 1;
                        this.exchCode_ = other.exchCode_;
                        this.onChanged();
                    }

                    if (other.hasInstCode()) {
                        this.bitField0_ |= 2;
                        this.instCode_ = other.instCode_;
                        this.onChanged();
                    }

                    if (other.hasCurrentNetAmount()) {
                        this.setCurrentNetAmount(other.getCurrentNetAmount());
                    }

                    if (other.hasFiveNetAmount()) {
                        this.setFiveNetAmount(other.getFiveNetAmount());
                    }

                    if (other.hasTwentyNetAmount()) {
                        this.setTwentyNetAmount(other.getTwentyNetAmount());
                    }

                    if (other.hasSixtyNetAmount()) {
                        this.setSixtyNetAmount(other.getSixtyNetAmount());
                    }

                    if (other.hasInstName()) {
                        this.bitField0_ |= 64;
                        this.instName_ = other.instName_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public CapitalIndexInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CapitalIndexInfo parsedMessage = null;

                try {
                    parsedMessage = CapitalIndexInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CapitalIndexInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasExchCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getExchCode() {
                Object ref = this.exchCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.exchCode_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getExchCodeBytes() {
                Object ref = this.exchCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.exchCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CapitalIndexInfo.Builder setExchCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.exchCode_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearExchCode() {
                this.bitField0_ &= -2;
                this.exchCode_ = CapitalIndexInfo.getDefaultInstance().getExchCode();
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder setExchCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.exchCode_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasInstCode() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getInstCode() {
                Object ref = this.instCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.instCode_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getInstCodeBytes() {
                Object ref = this.instCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.instCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CapitalIndexInfo.Builder setInstCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.instCode_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearInstCode() {
                this.bitField0_ &= -3;
                this.instCode_ = CapitalIndexInfo.getDefaultInstance().getInstCode();
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder setInstCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.instCode_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasCurrentNetAmount() {
                return (this.bitField0_ & 4) == 4;
            }

            public double getCurrentNetAmount() {
                return this.currentNetAmount_;
            }

            public CapitalIndexInfo.Builder setCurrentNetAmount(double value) {
                this.bitField0_ |= 4;
                this.currentNetAmount_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearCurrentNetAmount() {
                this.bitField0_ &= -5;
                this.currentNetAmount_ = 0.0;
                this.onChanged();
                return this;
            }

            public boolean hasFiveNetAmount() {
                return (this.bitField0_ & 8) == 8;
            }

            public double getFiveNetAmount() {
                return this.fiveNetAmount_;
            }

            public CapitalIndexInfo.Builder setFiveNetAmount(double value) {
                this.bitField0_ |= 8;
                this.fiveNetAmount_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearFiveNetAmount() {
                this.bitField0_ &= -9;
                this.fiveNetAmount_ = 0.0;
                this.onChanged();
                return this;
            }

            public boolean hasTwentyNetAmount() {
                return (this.bitField0_ & 16) == 16;
            }

            public double getTwentyNetAmount() {
                return this.twentyNetAmount_;
            }

            public CapitalIndexInfo.Builder setTwentyNetAmount(double value) {
                this.bitField0_ |= 16;
                this.twentyNetAmount_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearTwentyNetAmount() {
                this.bitField0_ &= -17;
                this.twentyNetAmount_ = 0.0;
                this.onChanged();
                return this;
            }

            public boolean hasSixtyNetAmount() {
                return (this.bitField0_ & 32) == 32;
            }

            public double getSixtyNetAmount() {
                return this.sixtyNetAmount_;
            }

            public CapitalIndexInfo.Builder setSixtyNetAmount(double value) {
                this.bitField0_ |= 32;
                this.sixtyNetAmount_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearSixtyNetAmount() {
                this.bitField0_ &= -33;
                this.sixtyNetAmount_ = 0.0;
                this.onChanged();
                return this;
            }

            public boolean hasInstName() {
                return (this.bitField0_ & 64) == 64;
            }

            public String getInstName() {
                Object ref = this.instName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.instName_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getInstNameBytes() {
                Object ref = this.instName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.instName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CapitalIndexInfo.Builder setInstName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 64;
                this.instName_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder clearInstName() {
                this.bitField0_ &= -65;
                this.instName_ = CapitalIndexInfo.getDefaultInstance().getInstName();
                this.onChanged();
                return this;
            }

            public CapitalIndexInfo.Builder setInstNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 64;
                this.instName_ = value;
                this.onChanged();
                return this;
            }

            public final CapitalIndexInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final CapitalIndexInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface CapitalIndexInfoOrBuilder extends MessageOrBuilder {
        boolean hasExchCode();

        String getExchCode();

        ByteString getExchCodeBytes();

        boolean hasInstCode();

        String getInstCode();

        ByteString getInstCodeBytes();

        boolean hasCurrentNetAmount();

        double getCurrentNetAmount();

        boolean hasFiveNetAmount();

        double getFiveNetAmount();

        boolean hasTwentyNetAmount();

        double getTwentyNetAmount();

        boolean hasSixtyNetAmount();

        double getSixtyNetAmount();

        boolean hasInstName();

        String getInstName();

        ByteString getInstNameBytes();
    }

    public static final class CapitalIndexNetIn extends GeneratedMessageV3 implements CapitalIndexNetInOrBuilder {

        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int INDEXCODE_FIELD_NUMBER = 1;
        private volatile Object indexCode_;
        public static final int TRADEDAY_FIELD_NUMBER = 2;
        private long tradeDay_;
        public static final int TRADETIME_FIELD_NUMBER = 3;
        private long tradeTime_;
        public static final int NETIN_FIELD_NUMBER = 4;
        private double netIn_;
        private byte memoizedIsInitialized;
        private static final CapitalIndexNetIn DEFAULT_INSTANCE = new CapitalIndexNetIn();
        @Deprecated
        public static final Parser<CapitalIndexNetIn> PARSER = new AbstractParser<CapitalIndexNetIn>() {
            public CapitalIndexNetIn parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CapitalIndexNetIn(input, extensionRegistry);
            }
        };

        private CapitalIndexNetIn(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CapitalIndexNetIn() {
            this.memoizedIsInitialized = -1;
            this.indexCode_ = "";
            this.tradeDay_ = 0L;
            this.tradeTime_ = 0L;
            this.netIn_ = 0.0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CapitalIndexNetIn(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        ByteString bs;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                bs = input.readBytes();
                                this.bitField0_ |= 1;
                                this.indexCode_ = bs;
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.tradeDay_ = input.readInt64();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.tradeTime_ = input.readInt64();
                                break;
                            case 33:
                                this.bitField0_ |= 8;
                                this.netIn_ = input.readDouble();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Indexinfo.internal_static_quote_CapitalIndexNetIn_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Indexinfo.internal_static_quote_CapitalIndexNetIn_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CapitalIndexNetIn.class, CapitalIndexNetIn.Builder.class);
        }

        public boolean hasIndexCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getIndexCode() {
            Object ref = this.indexCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.indexCode_ = s;
                }

                return s;
            }
        }

        public ByteString getIndexCodeBytes() {
            Object ref = this.indexCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.indexCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasTradeDay() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getTradeDay() {
            return this.tradeDay_;
        }

        public boolean hasTradeTime() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getTradeTime() {
            return this.tradeTime_;
        }

        public boolean hasNetIn() {
            return (this.bitField0_ & 8) == 8;
        }

        public double getNetIn() {
            return this.netIn_;
        }

        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.indexCode_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.tradeDay_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.tradeTime_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeDouble(4, this.netIn_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += GeneratedMessageV3.computeStringSize(1, this.indexCode_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt64Size(2, this.tradeDay_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt64Size(3, this.tradeTime_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeDoubleSize(4, this.netIn_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CapitalIndexNetIn)) {
                return super.equals(obj);
            } else {
                CapitalIndexNetIn other = (CapitalIndexNetIn) obj;
                boolean result = true;
                result = result && this.hasIndexCode() == other.hasIndexCode();
                if (this.hasIndexCode()) {
                    result = result && this.getIndexCode().equals(other.getIndexCode());
                }

                result = result && this.hasTradeDay() == other.hasTradeDay();
                if (this.hasTradeDay()) {
                    result = result && this.getTradeDay() == other.getTradeDay();
                }

                result = result && this.hasTradeTime() == other.hasTradeTime();
                if (this.hasTradeTime()) {
                    result = result && this.getTradeTime() == other.getTradeTime();
                }

                result = result && this.hasNetIn() == other.hasNetIn();
                if (this.hasNetIn()) {
                    result = result
                        && Double.doubleToLongBits(this.getNetIn()) == Double.doubleToLongBits(other.getNetIn());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasIndexCode()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getIndexCode().hashCode();
                }

                if (this.hasTradeDay()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + Internal.hashLong(this.getTradeDay());
                }

                if (this.hasTradeTime()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + Internal.hashLong(this.getTradeTime());
                }

                if (this.hasNetIn()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getNetIn()));
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CapitalIndexNetIn parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexNetIn parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexNetIn parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexNetIn parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexNetIn parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CapitalIndexNetIn parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CapitalIndexNetIn parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CapitalIndexNetIn parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CapitalIndexNetIn parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CapitalIndexNetIn parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CapitalIndexNetIn parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CapitalIndexNetIn parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CapitalIndexNetIn.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CapitalIndexNetIn.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CapitalIndexNetIn.Builder newBuilder(CapitalIndexNetIn prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CapitalIndexNetIn.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CapitalIndexNetIn.Builder() : (new CapitalIndexNetIn.Builder()).mergeFrom(this);
        }

        protected CapitalIndexNetIn.Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static CapitalIndexNetIn getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CapitalIndexNetIn> parser() {
            return PARSER;
        }

        public Parser<CapitalIndexNetIn> getParserForType() {
            return PARSER;
        }

        public CapitalIndexNetIn getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CapitalIndexNetIn.Builder> implements CapitalIndexNetInOrBuilder {
            private int bitField0_;
            private Object indexCode_;
            private long tradeDay_;
            private long tradeTime_;
            private double netIn_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Indexinfo.internal_static_quote_CapitalIndexNetIn_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Indexinfo.internal_static_quote_CapitalIndexNetIn_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CapitalIndexNetIn.class, CapitalIndexNetIn.Builder.class);
            }

            private Builder() {
                this.indexCode_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.indexCode_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CapitalIndexNetIn.alwaysUseFieldBuilders) {
                }

            }

            public CapitalIndexNetIn.Builder clear() {
                super.clear();
                this.indexCode_ = "";
                this.bitField0_ &= -2;
                this.tradeDay_ = 0L;
                this.bitField0_ &= -3;
                this.tradeTime_ = 0L;
                this.bitField0_ &= -5;
                this.netIn_ = 0.0;
                this.bitField0_ &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Indexinfo.internal_static_quote_CapitalIndexNetIn_descriptor;
            }

            public CapitalIndexNetIn getDefaultInstanceForType() {
                return CapitalIndexNetIn.getDefaultInstance();
            }

            public CapitalIndexNetIn build() {
                CapitalIndexNetIn result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CapitalIndexNetIn buildPartial() {
                CapitalIndexNetIn result = new CapitalIndexNetIn(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.indexCode_ = this.indexCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.tradeDay_ = this.tradeDay_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.tradeTime_ = this.tradeTime_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.netIn_ = this.netIn_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public CapitalIndexNetIn.Builder clone() {
                return super.clone();
            }

            public CapitalIndexNetIn.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public CapitalIndexNetIn.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public CapitalIndexNetIn.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public CapitalIndexNetIn.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public CapitalIndexNetIn.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public CapitalIndexNetIn.Builder mergeFrom(Message other) {
                if (other instanceof CapitalIndexNetIn) {
                    return this.mergeFrom((CapitalIndexNetIn) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public CapitalIndexNetIn.Builder mergeFrom(CapitalIndexNetIn other) {
                if (other == CapitalIndexNetIn.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasIndexCode()) {
                        this.bitField0_ |= 1;
                        this.indexCode_ = other.indexCode_;
                        this.onChanged();
                    }

                    if (other.hasTradeDay()) {
                        this.setTradeDay(other.getTradeDay());
                    }

                    if (other.hasTradeTime()) {
                        this.setTradeTime(other.getTradeTime());
                    }

                    if (other.hasNetIn()) {
                        this.setNetIn(other.getNetIn());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public CapitalIndexNetIn.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CapitalIndexNetIn parsedMessage = null;

                try {
                    parsedMessage = CapitalIndexNetIn.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CapitalIndexNetIn) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasIndexCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getIndexCode() {
                Object ref = this.indexCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.indexCode_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIndexCodeBytes() {
                Object ref = this.indexCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.indexCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CapitalIndexNetIn.Builder setIndexCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.indexCode_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexNetIn.Builder clearIndexCode() {
                this.bitField0_ &= -2;
                this.indexCode_ = CapitalIndexNetIn.getDefaultInstance().getIndexCode();
                this.onChanged();
                return this;
            }

            public CapitalIndexNetIn.Builder setIndexCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.indexCode_ = value;
                this.onChanged();
                return this;
            }

            public boolean hasTradeDay() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getTradeDay() {
                return this.tradeDay_;
            }

            public CapitalIndexNetIn.Builder setTradeDay(long value) {
                this.bitField0_ |= 2;
                this.tradeDay_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexNetIn.Builder clearTradeDay() {
                this.bitField0_ &= -3;
                this.tradeDay_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasTradeTime() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getTradeTime() {
                return this.tradeTime_;
            }

            public CapitalIndexNetIn.Builder setTradeTime(long value) {
                this.bitField0_ |= 4;
                this.tradeTime_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexNetIn.Builder clearTradeTime() {
                this.bitField0_ &= -5;
                this.tradeTime_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasNetIn() {
                return (this.bitField0_ & 8) == 8;
            }

            public double getNetIn() {
                return this.netIn_;
            }

            public CapitalIndexNetIn.Builder setNetIn(double value) {
                this.bitField0_ |= 8;
                this.netIn_ = value;
                this.onChanged();
                return this;
            }

            public CapitalIndexNetIn.Builder clearNetIn() {
                this.bitField0_ &= -9;
                this.netIn_ = 0.0;
                this.onChanged();
                return this;
            }

            public final CapitalIndexNetIn.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final CapitalIndexNetIn.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface CapitalIndexNetInOrBuilder extends MessageOrBuilder {
        boolean hasIndexCode();

        String getIndexCode();

        ByteString getIndexCodeBytes();

        boolean hasTradeDay();

        long getTradeDay();

        boolean hasTradeTime();

        long getTradeTime();

        boolean hasNetIn();

        double getNetIn();
    }

    static {
        String[] descriptorData = new String[]{"\n\u0015quote/indexinfo.proto\u0012\u0005quote\"9\n\u000eMainIndexInfos\u0012'\n\tMainIndex\u0018\u0001 \u0003(\u000b2\u0014.quote.MainIndexInfo\"B\n\u0011CapitalIndexInfos\u0012-\n\fCapitalIndex\u0018\u0001 \u0003(\u000b2\u0017.quote.CapitalIndexInfo\"s\n\rMainIndexInfo\u0012\u0010\n\bExchCode\u0018\u0001 \u0001(\t\u0012\u0010\n\bInstCode\u0018\u0002 \u0001(\t\u0012\u0015\n\rMainDealRatio\u0018\u0003 \u0001(\u0001\u0012\u0015\n\rMainNetAmount\u0018\u0004 \u0001(\u0001\u0012\u0010\n\bInstName\u0018\u0005 \u0001(\t\"\u00aa\u0001\n\u0010CapitalIndexInfo\u0012\u0010\n\bExchCode\u0018\u0001 \u0001(\t\u0012\u0010\n\bInstCode\u0018\u0002 \u0001(\t\u0012\u0018\n\u0010CurrentNetAmount\u0018\u0003 \u0001(\u0001\u0012\u0015\n\rFiveNetAmount\u0018\u0004 \u0001(\u0001\u0012\u0017\n\u000fTwentyNetAmount\u0018\u0005 \u0001(\u0001\u0012\u0016\n\u000eSixtyNetAmount\u0018\u0006 \u0001(\u0001\u0012\u0010\n\bInstName\u0018\u0007 \u0001(\t\"Z\n\u0011CapitalIndexNetIn\u0012\u0011\n\tIndexCode\u0018\u0001 \u0001(\t\u0012\u0010\n\bTradeDay\u0018\u0002 \u0001(\u0003\u0012\u0011\n\tTradeTime\u0018\u0003 \u0001(\u0003\u0012\r\n\u0005NetIn\u0018\u0004 \u0001(\u0001"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Indexinfo.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_quote_MainIndexInfos_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_quote_MainIndexInfos_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_quote_MainIndexInfos_descriptor, new String[]{"MainIndex"});
        internal_static_quote_CapitalIndexInfos_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_quote_CapitalIndexInfos_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_quote_CapitalIndexInfos_descriptor, new String[]{"CapitalIndex"});
        internal_static_quote_MainIndexInfo_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_quote_MainIndexInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_quote_MainIndexInfo_descriptor, new String[]{"ExchCode", "InstCode", "MainDealRatio", "MainNetAmount", "InstName"});
        internal_static_quote_CapitalIndexInfo_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_quote_CapitalIndexInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_quote_CapitalIndexInfo_descriptor, new String[]{"ExchCode", "InstCode", "CurrentNetAmount", "FiveNetAmount", "TwentyNetAmount", "SixtyNetAmount", "InstName"});
        internal_static_quote_CapitalIndexNetIn_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_quote_CapitalIndexNetIn_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_quote_CapitalIndexNetIn_descriptor, new String[]{"IndexCode", "TradeDay", "TradeTime", "NetIn"});
    }
}
