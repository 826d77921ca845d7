package landania;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Instpool {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor poolDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable poolFieldAccessorTable;
    private static final Descriptors.Descriptor ingredientDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable ingredientFieldAccessorTable;
    private static final Descriptors.Descriptor sectorDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sectorFieldAccessorTable;
    private static final Descriptors.Descriptor sectorsInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sectorsInfoFieldAccessorTable;
    private static final Descriptors.Descriptor selectDataMemDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable selectDataMemFieldAccessorTable;
    private static final Descriptors.Descriptor selectDataInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable selectDataInfoFieldAccessorTable;

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    private Instpool() {
    }

    static {
        String[] descriptorData = {"\n\u001bmdc2qdpproto/instpool.proto\u0012\fmdc2qdpproto\"<\n\bInstPool\u0012\u0010\n\bPoolCode\u0018\u0001 \u0001(\t\u0012\f\n\u0004Time\u0018\u0002 \u0001(\u0003\u0012\u0010\n\bPoolName\u0018\u0003 \u0001(\t\"W\n\u0012InstPoolIngredient\u0012\u000e\n\u0006Market\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006InstId\u0018\u0002 \u0001(\t\u0012\r\n\u0005Price\u0018\u0003 \u0001(\u0001\u0012\u0012\n\nCreateTime\u0018\u0004 \u0001(\u0003\"L\n\rInstDefSector\u0012\u0013\n\u000bSectorTypes\u0018\u0001 \u0001(\t\u0012\u0012\n\nSectorCode\u0018\u0002 \u0001(\t\u0012\u0012\n\nSectorName\u0018\u0003 \u0001(\t\"U\n\u000fInstSectorsInfo\u00122\n\rOwnDefSectors\u0018\u0001 \u0003(\u000b2\u001b.mdc2qdpproto.InstDefSector\u0012\u000e\n\u0006Geners\u0018\u0002 \u0003(\t\"V\n\u0013YinRuiSelectDataMem\u0012\u000e\n\u0006Instru\u0018\u0001 \u0001(\t\u0012\f\n\u0004Exch\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007DayLens\u0018\u0003 \u0001(\u0003\u0012\u0010\n\bStartDay\u0018\u0004 \u0001(\u0003\"_\n\u0014YinRuiSelectDataInfo\u0012\u0010\n\bTradeDay\u0018\u0001 \u0001(\u0003\u00125\n\nSelectData\u0018\u0002 \u0003(\u000b2!.mdc2qdpproto.YinRuiSelectDataMem"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        poolDescriptor = getDescriptor().getMessageTypes().get(0);
        String[] poolFieldNames = {"PoolCode", "Time", "PoolName"};
        poolFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(poolDescriptor, poolFieldNames);
        ingredientDescriptor = getDescriptor().getMessageTypes().get(1);
        String[] ingredientFieldNames = {"Market", "InstId", "Price", "CreateTime"};
        ingredientFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ingredientDescriptor, ingredientFieldNames);
        sectorDescriptor = getDescriptor().getMessageTypes().get(2);
        String[] sectorFieldNames = {"SectorTypes", "SectorCode", "SectorName"};
        sectorFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sectorDescriptor, sectorFieldNames);
        sectorsInfoDescriptor = getDescriptor().getMessageTypes().get(3);
        String[] sectorsInfoFieldNames = {"OwnDefSectors", "Geners"};
        sectorsInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sectorsInfoDescriptor, sectorsInfoFieldNames);
        selectDataMemDescriptor = getDescriptor().getMessageTypes().get(4);
        String[] selectDataMemFieldNames = {"Instru", "Exch", "DayLens", "StartDay"};
        selectDataMemFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(selectDataMemDescriptor, selectDataMemFieldNames);
        selectDataInfoDescriptor = getDescriptor().getMessageTypes().get(5);
        String[] selectDataInfoFieldNames = {"TradeDay", "SelectData"};
        selectDataInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(selectDataInfoDescriptor, selectDataInfoFieldNames);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface InstPoolOrBuilder extends MessageOrBuilder {
        String getPoolCode();

        ByteString getPoolCodeBytes();

        String getPoolName();

        ByteString getPoolNameBytes();

        long getTime();

        boolean hasPoolCode();

        boolean hasPoolName();

        boolean hasTime();
    }

    public static final class InstPool extends GeneratedMessageV3 implements InstPoolOrBuilder {
        public static final int POOLCODE_FIELD_NUMBER = 1;
        public static final int POOLNAME_FIELD_NUMBER = 3;
        public static final int TIME_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final InstPool DEFAULT_INSTANCE = new InstPool();
        @Deprecated
        public static final Parser<InstPool> PARSER = new AbstractParser<InstPool>() {
            @Override
            public InstPool parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InstPool(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private volatile Object poolCode_;
        private volatile Object poolName_;
        private long time_;
        private byte memoizedIsInitialized = -1;

        private InstPool(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private InstPool() {
            this.poolCode_ = "";
            this.time_ = 0L;
            this.poolName_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private InstPool(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ = 1 | this.bitField0_;
                            this.poolCode_ = bs;
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            this.time_ = input.readInt64();
                        } else if (tag == 26) {
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 4;
                            this.poolName_ = bs2;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Instpool.poolDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instpool.poolFieldAccessorTable.ensureFieldAccessorsInitialized(InstPool.class, Builder.class);
        }

        @Override
        public boolean hasPoolCode() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getPoolCode() {
            Object ref = this.poolCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.poolCode_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPoolCodeBytes() {
            Object ref = this.poolCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.poolCode_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasTime() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public long getTime() {
            return this.time_;
        }

        @Override
        public boolean hasPoolName() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getPoolName() {
            Object ref = this.poolName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.poolName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPoolNameBytes() {
            Object ref = this.poolName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.poolName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.poolCode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.time_);
            }
            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.poolName_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.poolCode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt64Size(2, this.time_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.poolName_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InstPool)) {
                return super.equals(obj);
            }
            InstPool other = (InstPool) obj;
            if (hasPoolCode() != other.hasPoolCode()) {
                return false;
            }
            if ((hasPoolCode() && !getPoolCode().equals(other.getPoolCode())) || hasTime() != other.hasTime()) {
                return false;
            }
            if ((hasTime() && getTime() != other.getTime()) || hasPoolName() != other.hasPoolName()) {
                return false;
            }
            if ((!hasPoolName() || getPoolName().equals(other.getPoolName())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasPoolCode()) {
                hash = (((hash * 37) + 1) * 53) + getPoolCode().hashCode();
            }
            if (hasTime()) {
                hash = (((hash * 37) + 2) * 53) + Internal.hashLong(getTime());
            }
            if (hasPoolName()) {
                hash = (((hash * 37) + 3) * 53) + getPoolName().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static InstPool parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstPool parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstPool parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstPool parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstPool parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstPool parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstPool parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstPool parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstPool parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static InstPool parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstPool parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstPool parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InstPool prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InstPoolOrBuilder {
            private int bitField0_;
            private Object poolCode_ = "";
            private Object poolName_ = "";
            private long time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Instpool.poolDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Instpool.poolFieldAccessorTable.ensureFieldAccessorsInitialized(InstPool.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = InstPool.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.poolCode_ = "";
                this.bitField0_ &= -2;
                this.time_ = 0;
                this.bitField0_ &= -3;
                this.poolName_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Instpool.poolDescriptor;
            }

            @Override
            public InstPool getDefaultInstanceForType() {
                return InstPool.getDefaultInstance();
            }

            @Override
            public InstPool build() {
                InstPool result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public InstPool buildPartial() {
                InstPool result = new InstPool(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.poolCode_ = this.poolCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.time_ = this.time_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.poolName_ = this.poolName_;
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
                if (other instanceof InstPool) {
                    return mergeFrom((InstPool) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InstPool other) {
                if (other == InstPool.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPoolCode()) {
                    this.bitField0_ |= 1;
                    this.poolCode_ = other.poolCode_;
                    onChanged();
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasPoolName()) {
                    this.bitField0_ |= 4;
                    this.poolName_ = other.poolName_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InstPool parsedMessage = null;
                InstPool parsedMessage2;
                try {
                    try {
                        parsedMessage2 = InstPool.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (InstPool) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasPoolCode() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getPoolCode() {
                Object ref = this.poolCode_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.poolCode_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPoolCodeBytes() {
                Object ref = this.poolCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.poolCode_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPoolCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.poolCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearPoolCode() {
                this.bitField0_ &= -2;
                this.poolCode_ = InstPool.getDefaultInstance().getPoolCode();
                onChanged();
                return this;
            }

            public Builder setPoolCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.poolCode_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTime() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public long getTime() {
                return this.time_;
            }

            public Builder setTime(long value) {
                this.bitField0_ |= 2;
                this.time_ = value;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                this.bitField0_ &= -3;
                this.time_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPoolName() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getPoolName() {
                Object ref = this.poolName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.poolName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPoolNameBytes() {
                Object ref = this.poolName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.poolName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPoolName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.poolName_ = value;
                onChanged();
                return this;
            }

            public Builder clearPoolName() {
                this.bitField0_ &= -5;
                this.poolName_ = InstPool.getDefaultInstance().getPoolName();
                onChanged();
                return this;
            }

            public Builder setPoolNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.poolName_ = value;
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

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static InstPool getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InstPool> parser() {
            return PARSER;
        }

        @Override
        public Parser<InstPool> getParserForType() {
            return PARSER;
        }

        @Override
        public InstPool getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface InstPoolIngredientOrBuilder extends MessageOrBuilder {
        long getCreateTime();

        String getInstId();

        ByteString getInstIdBytes();

        String getMarket();

        ByteString getMarketBytes();

        double getPrice();

        boolean hasCreateTime();

        boolean hasInstId();

        boolean hasMarket();

        boolean hasPrice();
    }

    public static final class InstPoolIngredient extends GeneratedMessageV3 implements InstPoolIngredientOrBuilder {
        public static final int CREATETIME_FIELD_NUMBER = 4;
        public static final int INSTID_FIELD_NUMBER = 2;
        public static final int MARKET_FIELD_NUMBER = 1;
        public static final int PRICE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final InstPoolIngredient DEFAULT_INSTANCE = new InstPoolIngredient();
        @Deprecated
        public static final Parser<InstPoolIngredient> PARSER = new AbstractParser<InstPoolIngredient>() {
            @Override
            public InstPoolIngredient parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InstPoolIngredient(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private long createTime_;
        private volatile Object instId_;
        private volatile Object market_;
        private byte memoizedIsInitialized = -1;
        private double price_;

        private InstPoolIngredient(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private InstPoolIngredient() {
            this.market_ = "";
            this.instId_ = "";
            this.price_ = 0.0d;
            this.createTime_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private InstPoolIngredient(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ = 1 | this.bitField0_;
                            this.market_ = bs;
                        } else if (tag == 18) {
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 2;
                            this.instId_ = bs2;
                        } else if (tag == 25) {
                            this.bitField0_ |= 4;
                            this.price_ = input.readDouble();
                        } else if (tag == 32) {
                            this.bitField0_ |= 8;
                            this.createTime_ = input.readInt64();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Instpool.ingredientDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instpool.ingredientFieldAccessorTable.ensureFieldAccessorsInitialized(InstPoolIngredient.class, Builder.class);
        }

        @Override
        public boolean hasMarket() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getMarket() {
            Object ref = this.market_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.market_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMarketBytes() {
            Object ref = this.market_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.market_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasInstId() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getInstId() {
            Object ref = this.instId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.instId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getInstIdBytes() {
            Object ref = this.instId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.instId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasPrice() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public double getPrice() {
            return this.price_;
        }

        @Override
        public boolean hasCreateTime() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public long getCreateTime() {
            return this.createTime_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.market_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.instId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeDouble(3, this.price_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.createTime_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.market_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.instId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeDoubleSize(3, this.price_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeInt64Size(4, this.createTime_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InstPoolIngredient)) {
                return super.equals(obj);
            }
            InstPoolIngredient other = (InstPoolIngredient) obj;
            if (hasMarket() != other.hasMarket()) {
                return false;
            }
            if ((hasMarket() && !getMarket().equals(other.getMarket())) || hasInstId() != other.hasInstId()) {
                return false;
            }
            if ((hasInstId() && !getInstId().equals(other.getInstId())) || hasPrice() != other.hasPrice()) {
                return false;
            }
            if ((hasPrice() && Double.doubleToLongBits(getPrice()) != Double.doubleToLongBits(other.getPrice())) || hasCreateTime() != other.hasCreateTime()) {
                return false;
            }
            if ((!hasCreateTime() || getCreateTime() == other.getCreateTime()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasMarket()) {
                hash = (((hash * 37) + 1) * 53) + getMarket().hashCode();
            }
            if (hasInstId()) {
                hash = (((hash * 37) + 2) * 53) + getInstId().hashCode();
            }
            if (hasPrice()) {
                hash = (((hash * 37) + 3) * 53) + Internal.hashLong(Double.doubleToLongBits(getPrice()));
            }
            if (hasCreateTime()) {
                hash = (((hash * 37) + 4) * 53) + Internal.hashLong(getCreateTime());
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static InstPoolIngredient parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstPoolIngredient parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstPoolIngredient parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstPoolIngredient parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstPoolIngredient parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstPoolIngredient parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstPoolIngredient parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstPoolIngredient parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstPoolIngredient parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static InstPoolIngredient parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstPoolIngredient parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstPoolIngredient parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InstPoolIngredient prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InstPoolIngredientOrBuilder {
            private int bitField0_;
            private long createTime_;
            private Object instId_ = "";
            private Object market_ = "";
            private double price_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Instpool.ingredientDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Instpool.ingredientFieldAccessorTable.ensureFieldAccessorsInitialized(InstPoolIngredient.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = InstPoolIngredient.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.market_ = "";
                this.bitField0_ &= -2;
                this.instId_ = "";
                this.bitField0_ &= -3;
                this.price_ = 0.0d;
                this.bitField0_ &= -5;
                this.createTime_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Instpool.ingredientDescriptor;
            }

            @Override
            public InstPoolIngredient getDefaultInstanceForType() {
                return InstPoolIngredient.getDefaultInstance();
            }

            @Override
            public InstPoolIngredient build() {
                InstPoolIngredient result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public InstPoolIngredient buildPartial() {
                InstPoolIngredient result = new InstPoolIngredient(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.market_ = this.market_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.instId_ = this.instId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.price_ = this.price_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.createTime_ = this.createTime_;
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
                if (other instanceof InstPoolIngredient) {
                    return mergeFrom((InstPoolIngredient) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InstPoolIngredient other) {
                if (other == InstPoolIngredient.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMarket()) {
                    this.bitField0_ |= 1;
                    this.market_ = other.market_;
                    onChanged();
                }
                if (other.hasInstId()) {
                    this.bitField0_ |= 2;
                    this.instId_ = other.instId_;
                    onChanged();
                }
                if (other.hasPrice()) {
                    setPrice(other.getPrice());
                }
                if (other.hasCreateTime()) {
                    setCreateTime(other.getCreateTime());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InstPoolIngredient parsedMessage = null;
                InstPoolIngredient parsedMessage2;
                try {
                    try {
                        parsedMessage2 = InstPoolIngredient.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (InstPoolIngredient) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasMarket() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getMarket() {
                Object ref = this.market_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.market_ = s;
                }
                return s;
            }

            @Override
            public ByteString getMarketBytes() {
                Object ref = this.market_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.market_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setMarket(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.market_ = value;
                onChanged();
                return this;
            }

            public Builder clearMarket() {
                this.bitField0_ &= -2;
                this.market_ = InstPoolIngredient.getDefaultInstance().getMarket();
                onChanged();
                return this;
            }

            public Builder setMarketBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.market_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasInstId() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getInstId() {
                Object ref = this.instId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instId_ = s;
                }
                return s;
            }

            @Override
            public ByteString getInstIdBytes() {
                Object ref = this.instId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.instId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setInstId(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.instId_ = value;
                onChanged();
                return this;
            }

            public Builder clearInstId() {
                this.bitField0_ &= -3;
                this.instId_ = InstPoolIngredient.getDefaultInstance().getInstId();
                onChanged();
                return this;
            }

            public Builder setInstIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.instId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPrice() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public double getPrice() {
                return this.price_;
            }

            public Builder setPrice(double value) {
                this.bitField0_ |= 4;
                this.price_ = value;
                onChanged();
                return this;
            }

            public Builder clearPrice() {
                this.bitField0_ &= -5;
                this.price_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCreateTime() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public long getCreateTime() {
                return this.createTime_;
            }

            public Builder setCreateTime(long value) {
                this.bitField0_ |= 8;
                this.createTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearCreateTime() {
                this.bitField0_ &= -9;
                this.createTime_ = 0;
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

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static InstPoolIngredient getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InstPoolIngredient> parser() {
            return PARSER;
        }

        @Override
        public Parser<InstPoolIngredient> getParserForType() {
            return PARSER;
        }

        @Override
        public InstPoolIngredient getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface InstDefSectorOrBuilder extends MessageOrBuilder {
        String getSectorCode();

        ByteString getSectorCodeBytes();

        String getSectorName();

        ByteString getSectorNameBytes();

        String getSectorTypes();

        ByteString getSectorTypesBytes();

        boolean hasSectorCode();

        boolean hasSectorName();

        boolean hasSectorTypes();
    }

    public static final class InstDefSector extends GeneratedMessageV3 implements InstDefSectorOrBuilder {
        public static final int SECTORCODE_FIELD_NUMBER = 2;
        public static final int SECTORNAME_FIELD_NUMBER = 3;
        public static final int SECTORTYPES_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final InstDefSector DEFAULT_INSTANCE = new InstDefSector();
        @Deprecated
        public static final Parser<InstDefSector> PARSER = new AbstractParser<InstDefSector>() {
            @Override
            public InstDefSector parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InstDefSector(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private volatile Object sectorCode_;
        private volatile Object sectorName_;
        private volatile Object sectorTypes_;
        private byte memoizedIsInitialized = -1;

        private InstDefSector(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private InstDefSector() {
            this.sectorTypes_ = "";
            this.sectorCode_ = "";
            this.sectorName_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private InstDefSector(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ = 1 | this.bitField0_;
                            this.sectorTypes_ = bs;
                        } else if (tag == 18) {
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 2;
                            this.sectorCode_ = bs2;
                        } else if (tag == 26) {
                            ByteString bs3 = input.readBytes();
                            this.bitField0_ |= 4;
                            this.sectorName_ = bs3;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Instpool.sectorDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instpool.sectorFieldAccessorTable.ensureFieldAccessorsInitialized(InstDefSector.class, Builder.class);
        }

        @Override
        public boolean hasSectorTypes() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getSectorTypes() {
            Object ref = this.sectorTypes_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sectorTypes_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSectorTypesBytes() {
            Object ref = this.sectorTypes_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sectorTypes_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasSectorCode() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getSectorCode() {
            Object ref = this.sectorCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sectorCode_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSectorCodeBytes() {
            Object ref = this.sectorCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sectorCode_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasSectorName() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getSectorName() {
            Object ref = this.sectorName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sectorName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSectorNameBytes() {
            Object ref = this.sectorName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sectorName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.sectorTypes_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.sectorCode_);
            }
            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.sectorName_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.sectorTypes_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.sectorCode_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.sectorName_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InstDefSector)) {
                return super.equals(obj);
            }
            InstDefSector other = (InstDefSector) obj;
            if (hasSectorTypes() != other.hasSectorTypes()) {
                return false;
            }
            if ((hasSectorTypes() && !getSectorTypes().equals(other.getSectorTypes())) || hasSectorCode() != other.hasSectorCode()) {
                return false;
            }
            if ((hasSectorCode() && !getSectorCode().equals(other.getSectorCode())) || hasSectorName() != other.hasSectorName()) {
                return false;
            }
            if ((!hasSectorName() || getSectorName().equals(other.getSectorName())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasSectorTypes()) {
                hash = (((hash * 37) + 1) * 53) + getSectorTypes().hashCode();
            }
            if (hasSectorCode()) {
                hash = (((hash * 37) + 2) * 53) + getSectorCode().hashCode();
            }
            if (hasSectorName()) {
                hash = (((hash * 37) + 3) * 53) + getSectorName().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static InstDefSector parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstDefSector parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstDefSector parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstDefSector parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstDefSector parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstDefSector parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstDefSector parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstDefSector parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstDefSector parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static InstDefSector parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstDefSector parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstDefSector parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InstDefSector prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InstDefSectorOrBuilder {
            private int bitField0_;
            private Object sectorCode_ = "";
            private Object sectorName_ = "";
            private Object sectorTypes_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return Instpool.sectorDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Instpool.sectorFieldAccessorTable.ensureFieldAccessorsInitialized(InstDefSector.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = InstDefSector.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.sectorTypes_ = "";
                this.bitField0_ &= -2;
                this.sectorCode_ = "";
                this.bitField0_ &= -3;
                this.sectorName_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Instpool.sectorDescriptor;
            }

            @Override
            public InstDefSector getDefaultInstanceForType() {
                return InstDefSector.getDefaultInstance();
            }

            @Override
            public InstDefSector build() {
                InstDefSector result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public InstDefSector buildPartial() {
                InstDefSector result = new InstDefSector(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.sectorTypes_ = this.sectorTypes_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.sectorCode_ = this.sectorCode_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.sectorName_ = this.sectorName_;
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
                if (other instanceof InstDefSector) {
                    return mergeFrom((InstDefSector) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InstDefSector other) {
                if (other == InstDefSector.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSectorTypes()) {
                    this.bitField0_ |= 1;
                    this.sectorTypes_ = other.sectorTypes_;
                    onChanged();
                }
                if (other.hasSectorCode()) {
                    this.bitField0_ |= 2;
                    this.sectorCode_ = other.sectorCode_;
                    onChanged();
                }
                if (other.hasSectorName()) {
                    this.bitField0_ |= 4;
                    this.sectorName_ = other.sectorName_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InstDefSector parsedMessage = null;
                InstDefSector parsedMessage2;
                try {
                    try {
                        parsedMessage2 = InstDefSector.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (InstDefSector) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasSectorTypes() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getSectorTypes() {
                Object ref = this.sectorTypes_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sectorTypes_ = s;
                }
                return s;
            }

            @Override
            public ByteString getSectorTypesBytes() {
                Object ref = this.sectorTypes_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sectorTypes_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSectorTypes(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.sectorTypes_ = value;
                onChanged();
                return this;
            }

            public Builder clearSectorTypes() {
                this.bitField0_ &= -2;
                this.sectorTypes_ = InstDefSector.getDefaultInstance().getSectorTypes();
                onChanged();
                return this;
            }

            public Builder setSectorTypesBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.sectorTypes_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSectorCode() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getSectorCode() {
                Object ref = this.sectorCode_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sectorCode_ = s;
                }
                return s;
            }

            @Override
            public ByteString getSectorCodeBytes() {
                Object ref = this.sectorCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sectorCode_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSectorCode(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.sectorCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearSectorCode() {
                this.bitField0_ &= -3;
                this.sectorCode_ = InstDefSector.getDefaultInstance().getSectorCode();
                onChanged();
                return this;
            }

            public Builder setSectorCodeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.sectorCode_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSectorName() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getSectorName() {
                Object ref = this.sectorName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sectorName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getSectorNameBytes() {
                Object ref = this.sectorName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sectorName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSectorName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.sectorName_ = value;
                onChanged();
                return this;
            }

            public Builder clearSectorName() {
                this.bitField0_ &= -5;
                this.sectorName_ = InstDefSector.getDefaultInstance().getSectorName();
                onChanged();
                return this;
            }

            public Builder setSectorNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.sectorName_ = value;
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

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static InstDefSector getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InstDefSector> parser() {
            return PARSER;
        }

        @Override
        public Parser<InstDefSector> getParserForType() {
            return PARSER;
        }

        @Override
        public InstDefSector getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface InstSectorsInfoOrBuilder extends MessageOrBuilder {
        String getGeners(int i);

        ByteString getGenersBytes(int i);

        int getGenersCount();

        List<String> getGenersList();

        InstDefSector getOwnDefSectors(int i);

        int getOwnDefSectorsCount();

        List<InstDefSector> getOwnDefSectorsList();

        InstDefSectorOrBuilder getOwnDefSectorsOrBuilder(int i);

        List<? extends InstDefSectorOrBuilder> getOwnDefSectorsOrBuilderList();
    }

    public static final class InstSectorsInfo extends GeneratedMessageV3 implements InstSectorsInfoOrBuilder {
        public static final int GENERS_FIELD_NUMBER = 2;
        public static final int OWNDEFSECTORS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final InstSectorsInfo DEFAULT_INSTANCE = new InstSectorsInfo();
        @Deprecated
        public static final Parser<InstSectorsInfo> PARSER = new AbstractParser<InstSectorsInfo>() {
            @Override
            public InstSectorsInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InstSectorsInfo(input, extensionRegistry);
            }
        };
        private LazyStringList geners_;
        private byte memoizedIsInitialized = -1;
        private List<InstDefSector> ownDefSectors_;

        private InstSectorsInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private InstSectorsInfo() {
            this.ownDefSectors_ = Collections.emptyList();
            this.geners_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private InstSectorsInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.ownDefSectors_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.ownDefSectors_.add(input.readMessage(InstDefSector.PARSER, extensionRegistry));
                        } else if (tag == 18) {
                            ByteString bs = input.readBytes();
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.geners_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            this.geners_.add(bs);
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.ownDefSectors_ = Collections.unmodifiableList(this.ownDefSectors_);
                    }
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.geners_ = this.geners_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 1) == 1) {
                this.ownDefSectors_ = Collections.unmodifiableList(this.ownDefSectors_);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.geners_ = this.geners_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Instpool.sectorsInfoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instpool.sectorsInfoFieldAccessorTable.ensureFieldAccessorsInitialized(InstSectorsInfo.class, Builder.class);
        }

        @Override
        public List<InstDefSector> getOwnDefSectorsList() {
            return this.ownDefSectors_;
        }

        @Override
        public List<? extends InstDefSectorOrBuilder> getOwnDefSectorsOrBuilderList() {
            return this.ownDefSectors_;
        }

        @Override
        public int getOwnDefSectorsCount() {
            return this.ownDefSectors_.size();
        }

        @Override
        public InstDefSector getOwnDefSectors(int index) {
            return this.ownDefSectors_.get(index);
        }

        @Override
        public InstDefSectorOrBuilder getOwnDefSectorsOrBuilder(int index) {
            return this.ownDefSectors_.get(index);
        }

        @Override
        public ProtocolStringList getGenersList() {
            return this.geners_;
        }

        @Override
        public int getGenersCount() {
            return this.geners_.size();
        }

        @Override
        public String getGeners(int index) {
            return this.geners_.get(index);
        }

        @Override
        public ByteString getGenersBytes(int index) {
            return this.geners_.getByteString(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.ownDefSectors_.size(); i++) {
                output.writeMessage(1, this.ownDefSectors_.get(i));
            }
            for (int i2 = 0; i2 < this.geners_.size(); i2++) {
                GeneratedMessageV3.writeString(output, 2, this.geners_.getRaw(i2));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.ownDefSectors_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.ownDefSectors_.get(i));
            }
            int dataSize = 0;
            for (int i2 = 0; i2 < this.geners_.size(); i2++) {
                dataSize += computeStringSizeNoTag(this.geners_.getRaw(i2));
            }
            int size3 = size2 + dataSize;
            int size4 = (size3 + (getGenersList().size() * 1)) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size4;
            return size4;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InstSectorsInfo)) {
                return super.equals(obj);
            }
            InstSectorsInfo other = (InstSectorsInfo) obj;
            if (!getOwnDefSectorsList().equals(other.getOwnDefSectorsList()) || !getGenersList().equals(other.getGenersList()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (getOwnDefSectorsCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getOwnDefSectorsList().hashCode();
            }
            if (getGenersCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getGenersList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static InstSectorsInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstSectorsInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstSectorsInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstSectorsInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstSectorsInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InstSectorsInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InstSectorsInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstSectorsInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstSectorsInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static InstSectorsInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InstSectorsInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static InstSectorsInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InstSectorsInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InstSectorsInfoOrBuilder {
            private int bitField0_;
            private LazyStringList geners_ = LazyStringArrayList.EMPTY;
            private RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> ownDefSectorsBuilder_;
            private List<InstDefSector> ownDefSectors_ = Collections.emptyList();

            @Override
            public List getGenersList() {
                return getGenersProtocolStringList();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Instpool.sectorsInfoDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Instpool.sectorsInfoFieldAccessorTable.ensureFieldAccessorsInitialized(InstSectorsInfo.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (InstSectorsInfo.alwaysUseFieldBuilders) {
                    getOwnDefSectorsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.ownDefSectors_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                this.geners_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Instpool.sectorsInfoDescriptor;
            }

            @Override
            public InstSectorsInfo getDefaultInstanceForType() {
                return InstSectorsInfo.getDefaultInstance();
            }

            @Override
            public InstSectorsInfo build() {
                InstSectorsInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public InstSectorsInfo buildPartial() {
                InstSectorsInfo result = new InstSectorsInfo(this);
                int from_bitField0_ = this.bitField0_;
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((from_bitField0_ & 1) == 1) {
                        this.ownDefSectors_ = Collections.unmodifiableList(this.ownDefSectors_);
                        this.bitField0_ &= -2;
                    }
                    result.ownDefSectors_ = this.ownDefSectors_;
                } else {
                    result.ownDefSectors_ = repeatedFieldBuilderV3.build();
                }
                if ((this.bitField0_ & 2) == 2) {
                    this.geners_ = this.geners_.getUnmodifiableView();
                    this.bitField0_ &= -3;
                }
                result.geners_ = this.geners_;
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
                if (other instanceof InstSectorsInfo) {
                    return mergeFrom((InstSectorsInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(InstSectorsInfo other) {
                if (other == InstSectorsInfo.getDefaultInstance()) {
                    return this;
                }
                if (this.ownDefSectorsBuilder_ == null) {
                    if (!other.ownDefSectors_.isEmpty()) {
                        if (this.ownDefSectors_.isEmpty()) {
                            this.ownDefSectors_ = other.ownDefSectors_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureOwnDefSectorsIsMutable();
                            this.ownDefSectors_.addAll(other.ownDefSectors_);
                        }
                        onChanged();
                    }
                } else if (!other.ownDefSectors_.isEmpty()) {
                    if (!this.ownDefSectorsBuilder_.isEmpty()) {
                        this.ownDefSectorsBuilder_.addAllMessages(other.ownDefSectors_);
                    } else {
                        this.ownDefSectorsBuilder_.dispose();
                        this.ownDefSectorsBuilder_ = null;
                        this.ownDefSectors_ = other.ownDefSectors_;
                        this.bitField0_ &= -2;
                        this.ownDefSectorsBuilder_ = InstSectorsInfo.alwaysUseFieldBuilders ? getOwnDefSectorsFieldBuilder() : null;
                    }
                }
                if (!other.geners_.isEmpty()) {
                    if (this.geners_.isEmpty()) {
                        this.geners_ = other.geners_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureGenersIsMutable();
                        this.geners_.addAll(other.geners_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                InstSectorsInfo parsedMessage = null;
                InstSectorsInfo parsedMessage2;
                try {
                    try {
                        parsedMessage2 = InstSectorsInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (InstSectorsInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            private void ensureOwnDefSectorsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.ownDefSectors_ = new ArrayList<>(this.ownDefSectors_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<InstDefSector> getOwnDefSectorsList() {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.ownDefSectors_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getOwnDefSectorsCount() {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.ownDefSectors_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public InstDefSector getOwnDefSectors(int index) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.ownDefSectors_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setOwnDefSectors(int index, InstDefSector value) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setOwnDefSectors(int index, InstDefSector.Builder builderForValue) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addOwnDefSectors(InstDefSector value) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addOwnDefSectors(int index, InstDefSector value) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addOwnDefSectors(InstDefSector.Builder builderForValue) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addOwnDefSectors(int index, InstDefSector.Builder builderForValue) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllOwnDefSectors(Iterable<? extends InstDefSector> values) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOwnDefSectorsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.ownDefSectors_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearOwnDefSectors() {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.ownDefSectors_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeOwnDefSectors(int index) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOwnDefSectorsIsMutable();
                    this.ownDefSectors_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public InstDefSector.Builder getOwnDefSectorsBuilder(int index) {
                return getOwnDefSectorsFieldBuilder().getBuilder(index);
            }

            @Override
            public InstDefSectorOrBuilder getOwnDefSectorsOrBuilder(int index) {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.ownDefSectors_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends InstDefSectorOrBuilder> getOwnDefSectorsOrBuilderList() {
                RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> repeatedFieldBuilderV3 = this.ownDefSectorsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.ownDefSectors_);
            }

            public InstDefSector.Builder addOwnDefSectorsBuilder() {
                return getOwnDefSectorsFieldBuilder().addBuilder(InstDefSector.getDefaultInstance());
            }

            public InstDefSector.Builder addOwnDefSectorsBuilder(int index) {
                return getOwnDefSectorsFieldBuilder().addBuilder(index, InstDefSector.getDefaultInstance());
            }

            public List<InstDefSector.Builder> getOwnDefSectorsBuilderList() {
                return getOwnDefSectorsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<InstDefSector, InstDefSector.Builder, InstDefSectorOrBuilder> getOwnDefSectorsFieldBuilder() {
                if (this.ownDefSectorsBuilder_ == null) {
                    this.ownDefSectorsBuilder_ = new RepeatedFieldBuilderV3<>(this.ownDefSectors_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.ownDefSectors_ = null;
                }
                return this.ownDefSectorsBuilder_;
            }

            private void ensureGenersIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.geners_ = new LazyStringArrayList(this.geners_);
                    this.bitField0_ |= 2;
                }
            }

            public ProtocolStringList getGenersProtocolStringList() {
                return this.geners_.getUnmodifiableView();
            }

            @Override
            public int getGenersCount() {
                return this.geners_.size();
            }

            @Override
            public String getGeners(int index) {
                return this.geners_.get(index);
            }

            @Override
            public ByteString getGenersBytes(int index) {
                return this.geners_.getByteString(index);
            }

            public Builder setGeners(int index, String value) {
                Objects.requireNonNull(value);
                ensureGenersIsMutable();
                this.geners_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addGeners(String value) {
                Objects.requireNonNull(value);
                ensureGenersIsMutable();
                this.geners_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllGeners(Iterable<String> values) {
                ensureGenersIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.geners_);
                onChanged();
                return this;
            }

            public Builder clearGeners() {
                this.geners_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder addGenersBytes(ByteString value) {
                Objects.requireNonNull(value);
                ensureGenersIsMutable();
                this.geners_.add(value);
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

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static InstSectorsInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InstSectorsInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<InstSectorsInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public InstSectorsInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface YinRuiSelectDataMemOrBuilder extends MessageOrBuilder {
        long getDayLens();

        String getExch();

        ByteString getExchBytes();

        String getInstru();

        ByteString getInstruBytes();

        long getStartDay();

        boolean hasDayLens();

        boolean hasExch();

        boolean hasInstru();

        boolean hasStartDay();
    }

    public static final class YinRuiSelectDataMem extends GeneratedMessageV3 implements YinRuiSelectDataMemOrBuilder {
        public static final int DAYLENS_FIELD_NUMBER = 3;
        public static final int EXCH_FIELD_NUMBER = 2;
        public static final int INSTRU_FIELD_NUMBER = 1;
        public static final int STARTDAY_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final YinRuiSelectDataMem DEFAULT_INSTANCE = new YinRuiSelectDataMem();
        @Deprecated
        public static final Parser<YinRuiSelectDataMem> PARSER = new AbstractParser<YinRuiSelectDataMem>() {
            @Override
            public YinRuiSelectDataMem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new YinRuiSelectDataMem(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private long dayLens_;
        private volatile Object exch_;
        private volatile Object instru_;
        private byte memoizedIsInitialized = -1;
        private long startDay_;

        private YinRuiSelectDataMem(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private YinRuiSelectDataMem() {
            this.instru_ = "";
            this.exch_ = "";
            this.dayLens_ = 0;
            this.startDay_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private YinRuiSelectDataMem(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ = 1 | this.bitField0_;
                            this.instru_ = bs;
                        } else if (tag == 18) {
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 2;
                            this.exch_ = bs2;
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            this.dayLens_ = input.readInt64();
                        } else if (tag == 32) {
                            this.bitField0_ |= 8;
                            this.startDay_ = input.readInt64();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Instpool.selectDataMemDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instpool.selectDataMemFieldAccessorTable.ensureFieldAccessorsInitialized(YinRuiSelectDataMem.class, Builder.class);
        }

        @Override
        public boolean hasInstru() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getInstru() {
            Object ref = this.instru_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.instru_ = s;
            }
            return s;
        }

        @Override
        public ByteString getInstruBytes() {
            Object ref = this.instru_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.instru_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasExch() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getExch() {
            Object ref = this.exch_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.exch_ = s;
            }
            return s;
        }

        @Override
        public ByteString getExchBytes() {
            Object ref = this.exch_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.exch_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasDayLens() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public long getDayLens() {
            return this.dayLens_;
        }

        @Override
        public boolean hasStartDay() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public long getStartDay() {
            return this.startDay_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.instru_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.exch_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.dayLens_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.startDay_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.instru_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.exch_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt64Size(3, this.dayLens_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeInt64Size(4, this.startDay_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof YinRuiSelectDataMem)) {
                return super.equals(obj);
            }
            YinRuiSelectDataMem other = (YinRuiSelectDataMem) obj;
            if (hasInstru() != other.hasInstru()) {
                return false;
            }
            if ((hasInstru() && !getInstru().equals(other.getInstru())) || hasExch() != other.hasExch()) {
                return false;
            }
            if ((hasExch() && !getExch().equals(other.getExch())) || hasDayLens() != other.hasDayLens()) {
                return false;
            }
            if ((hasDayLens() && getDayLens() != other.getDayLens()) || hasStartDay() != other.hasStartDay()) {
                return false;
            }
            if ((!hasStartDay() || getStartDay() == other.getStartDay()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasInstru()) {
                hash = (((hash * 37) + 1) * 53) + getInstru().hashCode();
            }
            if (hasExch()) {
                hash = (((hash * 37) + 2) * 53) + getExch().hashCode();
            }
            if (hasDayLens()) {
                hash = (((hash * 37) + 3) * 53) + Internal.hashLong(getDayLens());
            }
            if (hasStartDay()) {
                hash = (((hash * 37) + 4) * 53) + Internal.hashLong(getStartDay());
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static YinRuiSelectDataMem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static YinRuiSelectDataMem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YinRuiSelectDataMem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static YinRuiSelectDataMem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YinRuiSelectDataMem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static YinRuiSelectDataMem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YinRuiSelectDataMem parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static YinRuiSelectDataMem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static YinRuiSelectDataMem parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static YinRuiSelectDataMem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static YinRuiSelectDataMem parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static YinRuiSelectDataMem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YinRuiSelectDataMem prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements YinRuiSelectDataMemOrBuilder {
            private int bitField0_;
            private long dayLens_;
            private Object exch_ = "";
            private Object instru_ = "";
            private long startDay_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Instpool.selectDataMemDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Instpool.selectDataMemFieldAccessorTable.ensureFieldAccessorsInitialized(YinRuiSelectDataMem.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = YinRuiSelectDataMem.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.instru_ = "";
                this.bitField0_ &= -2;
                this.exch_ = "";
                this.bitField0_ &= -3;
                this.dayLens_ = 0;
                this.bitField0_ &= -5;
                this.startDay_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Instpool.selectDataMemDescriptor;
            }

            @Override
            public YinRuiSelectDataMem getDefaultInstanceForType() {
                return YinRuiSelectDataMem.getDefaultInstance();
            }

            @Override
            public YinRuiSelectDataMem build() {
                YinRuiSelectDataMem result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public YinRuiSelectDataMem buildPartial() {
                YinRuiSelectDataMem result = new YinRuiSelectDataMem(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.instru_ = this.instru_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.exch_ = this.exch_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.dayLens_ = this.dayLens_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.startDay_ = this.startDay_;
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
                if (other instanceof YinRuiSelectDataMem) {
                    return mergeFrom((YinRuiSelectDataMem) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(YinRuiSelectDataMem other) {
                if (other == YinRuiSelectDataMem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasInstru()) {
                    this.bitField0_ |= 1;
                    this.instru_ = other.instru_;
                    onChanged();
                }
                if (other.hasExch()) {
                    this.bitField0_ |= 2;
                    this.exch_ = other.exch_;
                    onChanged();
                }
                if (other.hasDayLens()) {
                    setDayLens(other.getDayLens());
                }
                if (other.hasStartDay()) {
                    setStartDay(other.getStartDay());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                YinRuiSelectDataMem parsedMessage = null;
                YinRuiSelectDataMem parsedMessage2;
                try {
                    try {
                        parsedMessage2 = YinRuiSelectDataMem.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (YinRuiSelectDataMem) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasInstru() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getInstru() {
                Object ref = this.instru_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instru_ = s;
                }
                return s;
            }

            @Override
            public ByteString getInstruBytes() {
                Object ref = this.instru_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.instru_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setInstru(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.instru_ = value;
                onChanged();
                return this;
            }

            public Builder clearInstru() {
                this.bitField0_ &= -2;
                this.instru_ = YinRuiSelectDataMem.getDefaultInstance().getInstru();
                onChanged();
                return this;
            }

            public Builder setInstruBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.instru_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasExch() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getExch() {
                Object ref = this.exch_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.exch_ = s;
                }
                return s;
            }

            @Override
            public ByteString getExchBytes() {
                Object ref = this.exch_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.exch_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setExch(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.exch_ = value;
                onChanged();
                return this;
            }

            public Builder clearExch() {
                this.bitField0_ &= -3;
                this.exch_ = YinRuiSelectDataMem.getDefaultInstance().getExch();
                onChanged();
                return this;
            }

            public Builder setExchBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.exch_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDayLens() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public long getDayLens() {
                return this.dayLens_;
            }

            public Builder setDayLens(long value) {
                this.bitField0_ |= 4;
                this.dayLens_ = value;
                onChanged();
                return this;
            }

            public Builder clearDayLens() {
                this.bitField0_ &= -5;
                this.dayLens_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasStartDay() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public long getStartDay() {
                return this.startDay_;
            }

            public Builder setStartDay(long value) {
                this.bitField0_ |= 8;
                this.startDay_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartDay() {
                this.bitField0_ &= -9;
                this.startDay_ = 0;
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

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static YinRuiSelectDataMem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YinRuiSelectDataMem> parser() {
            return PARSER;
        }

        @Override
        public Parser<YinRuiSelectDataMem> getParserForType() {
            return PARSER;
        }

        @Override
        public YinRuiSelectDataMem getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface YinRuiSelectDataInfoOrBuilder extends MessageOrBuilder {
        YinRuiSelectDataMem getSelectData(int i);

        int getSelectDataCount();

        List<YinRuiSelectDataMem> getSelectDataList();

        YinRuiSelectDataMemOrBuilder getSelectDataOrBuilder(int i);

        List<? extends YinRuiSelectDataMemOrBuilder> getSelectDataOrBuilderList();

        long getTradeDay();

        boolean hasTradeDay();
    }

    public static final class YinRuiSelectDataInfo extends GeneratedMessageV3 implements YinRuiSelectDataInfoOrBuilder {
        public static final int SELECTDATA_FIELD_NUMBER = 2;
        public static final int TRADEDAY_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final YinRuiSelectDataInfo DEFAULT_INSTANCE = new YinRuiSelectDataInfo();
        @Deprecated
        public static final Parser<YinRuiSelectDataInfo> PARSER = new AbstractParser<YinRuiSelectDataInfo>() {
            @Override
            public YinRuiSelectDataInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new YinRuiSelectDataInfo(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private List<YinRuiSelectDataMem> selectData_;
        private long tradeDay_;

        private YinRuiSelectDataInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private YinRuiSelectDataInfo() {
            this.tradeDay_ = 0;
            this.selectData_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private YinRuiSelectDataInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.tradeDay_ = input.readInt64();
                        } else if (tag == 18) {
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.selectData_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.selectData_.add(input.readMessage(YinRuiSelectDataMem.PARSER, extensionRegistry));
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.selectData_ = Collections.unmodifiableList(this.selectData_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.selectData_ = Collections.unmodifiableList(this.selectData_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Instpool.selectDataInfoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Instpool.selectDataInfoFieldAccessorTable.ensureFieldAccessorsInitialized(YinRuiSelectDataInfo.class, Builder.class);
        }

        @Override
        public boolean hasTradeDay() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public long getTradeDay() {
            return this.tradeDay_;
        }

        @Override
        public List<YinRuiSelectDataMem> getSelectDataList() {
            return this.selectData_;
        }

        @Override
        public List<? extends YinRuiSelectDataMemOrBuilder> getSelectDataOrBuilderList() {
            return this.selectData_;
        }

        @Override
        public int getSelectDataCount() {
            return this.selectData_.size();
        }

        @Override
        public YinRuiSelectDataMem getSelectData(int index) {
            return this.selectData_.get(index);
        }

        @Override
        public YinRuiSelectDataMemOrBuilder getSelectDataOrBuilder(int index) {
            return this.selectData_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.tradeDay_);
            }
            for (int i = 0; i < this.selectData_.size(); i++) {
                output.writeMessage(2, this.selectData_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.tradeDay_);
            }
            for (int i = 0; i < this.selectData_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.selectData_.get(i));
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof YinRuiSelectDataInfo)) {
                return super.equals(obj);
            }
            YinRuiSelectDataInfo other = (YinRuiSelectDataInfo) obj;
            if (hasTradeDay() != other.hasTradeDay()) {
                return false;
            }
            if ((!hasTradeDay() || getTradeDay() == other.getTradeDay()) && getSelectDataList().equals(other.getSelectDataList()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasTradeDay()) {
                hash = (((hash * 37) + 1) * 53) + Internal.hashLong(getTradeDay());
            }
            if (getSelectDataCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getSelectDataList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static YinRuiSelectDataInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static YinRuiSelectDataInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YinRuiSelectDataInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static YinRuiSelectDataInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YinRuiSelectDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static YinRuiSelectDataInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YinRuiSelectDataInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static YinRuiSelectDataInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static YinRuiSelectDataInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static YinRuiSelectDataInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static YinRuiSelectDataInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static YinRuiSelectDataInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YinRuiSelectDataInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements YinRuiSelectDataInfoOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> selectDataBuilder_;
            private List<YinRuiSelectDataMem> selectData_ = Collections.emptyList();
            private long tradeDay_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Instpool.selectDataInfoDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Instpool.selectDataInfoFieldAccessorTable.ensureFieldAccessorsInitialized(YinRuiSelectDataInfo.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (YinRuiSelectDataInfo.alwaysUseFieldBuilders) {
                    getSelectDataFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.tradeDay_ = 0;
                this.bitField0_ &= -2;
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.selectData_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Instpool.selectDataInfoDescriptor;
            }

            @Override
            public YinRuiSelectDataInfo getDefaultInstanceForType() {
                return YinRuiSelectDataInfo.getDefaultInstance();
            }

            @Override
            public YinRuiSelectDataInfo build() {
                YinRuiSelectDataInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public YinRuiSelectDataInfo buildPartial() {
                YinRuiSelectDataInfo result = new YinRuiSelectDataInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.tradeDay_ = this.tradeDay_;
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.selectData_ = Collections.unmodifiableList(this.selectData_);
                        this.bitField0_ &= -3;
                    }
                    result.selectData_ = this.selectData_;
                } else {
                    result.selectData_ = repeatedFieldBuilderV3.build();
                }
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
                if (other instanceof YinRuiSelectDataInfo) {
                    return mergeFrom((YinRuiSelectDataInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(YinRuiSelectDataInfo other) {
                if (other == YinRuiSelectDataInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTradeDay()) {
                    setTradeDay(other.getTradeDay());
                }
                if (this.selectDataBuilder_ == null) {
                    if (!other.selectData_.isEmpty()) {
                        if (this.selectData_.isEmpty()) {
                            this.selectData_ = other.selectData_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureSelectDataIsMutable();
                            this.selectData_.addAll(other.selectData_);
                        }
                        onChanged();
                    }
                } else if (!other.selectData_.isEmpty()) {
                    if (!this.selectDataBuilder_.isEmpty()) {
                        this.selectDataBuilder_.addAllMessages(other.selectData_);
                    } else {
                        this.selectDataBuilder_.dispose();
                        this.selectDataBuilder_ = null;
                        this.selectData_ = other.selectData_;
                        this.bitField0_ &= -3;
                        this.selectDataBuilder_ = YinRuiSelectDataInfo.alwaysUseFieldBuilders ? getSelectDataFieldBuilder() : null;
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                YinRuiSelectDataInfo parsedMessage = null;
                YinRuiSelectDataInfo parsedMessage2;
                try {
                    try {
                        parsedMessage2 = YinRuiSelectDataInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (YinRuiSelectDataInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasTradeDay() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public long getTradeDay() {
                return this.tradeDay_;
            }

            public Builder setTradeDay(long value) {
                this.bitField0_ |= 1;
                this.tradeDay_ = value;
                onChanged();
                return this;
            }

            public Builder clearTradeDay() {
                this.bitField0_ &= -2;
                this.tradeDay_ = 0;
                onChanged();
                return this;
            }

            private void ensureSelectDataIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.selectData_ = new ArrayList<>(this.selectData_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<YinRuiSelectDataMem> getSelectDataList() {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.selectData_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getSelectDataCount() {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.selectData_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public YinRuiSelectDataMem getSelectData(int index) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.selectData_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setSelectData(int index, YinRuiSelectDataMem value) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureSelectDataIsMutable();
                    this.selectData_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setSelectData(int index, YinRuiSelectDataMem.Builder builderForValue) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureSelectDataIsMutable();
                    this.selectData_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addSelectData(YinRuiSelectDataMem value) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureSelectDataIsMutable();
                    this.selectData_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addSelectData(int index, YinRuiSelectDataMem value) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureSelectDataIsMutable();
                    this.selectData_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addSelectData(YinRuiSelectDataMem.Builder builderForValue) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureSelectDataIsMutable();
                    this.selectData_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addSelectData(int index, YinRuiSelectDataMem.Builder builderForValue) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureSelectDataIsMutable();
                    this.selectData_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllSelectData(Iterable<? extends YinRuiSelectDataMem> values) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureSelectDataIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.selectData_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearSelectData() {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.selectData_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeSelectData(int index) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureSelectDataIsMutable();
                    this.selectData_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public YinRuiSelectDataMem.Builder getSelectDataBuilder(int index) {
                return getSelectDataFieldBuilder().getBuilder(index);
            }

            @Override
            public YinRuiSelectDataMemOrBuilder getSelectDataOrBuilder(int index) {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.selectData_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends YinRuiSelectDataMemOrBuilder> getSelectDataOrBuilderList() {
                RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> repeatedFieldBuilderV3 = this.selectDataBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.selectData_);
            }

            public YinRuiSelectDataMem.Builder addSelectDataBuilder() {
                return getSelectDataFieldBuilder().addBuilder(YinRuiSelectDataMem.getDefaultInstance());
            }

            public YinRuiSelectDataMem.Builder addSelectDataBuilder(int index) {
                return getSelectDataFieldBuilder().addBuilder(index, YinRuiSelectDataMem.getDefaultInstance());
            }

            public List<YinRuiSelectDataMem.Builder> getSelectDataBuilderList() {
                return getSelectDataFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<YinRuiSelectDataMem, YinRuiSelectDataMem.Builder, YinRuiSelectDataMemOrBuilder> getSelectDataFieldBuilder() {
                if (this.selectDataBuilder_ == null) {
                    this.selectDataBuilder_ = new RepeatedFieldBuilderV3<>(this.selectData_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.selectData_ = null;
                }
                return this.selectDataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public static YinRuiSelectDataInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YinRuiSelectDataInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<YinRuiSelectDataInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public YinRuiSelectDataInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
