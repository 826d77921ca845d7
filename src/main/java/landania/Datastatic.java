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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Datastatic {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_landania_Instrumentstatic_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_landania_Instrumentstatic_fieldAccessorTable;

   static {
      String[] descriptorData = {"\n\u001dmdc2qdpproto/datastatic.proto\u0012\fmdc2qdpproto\"\u0097\u0003\n\u0010Instrumentstatic\u0012\u0014\n\fInstrumentID\u0018\u0001 \u0002(\t\u0012\u0016\n\u000eInstrumentName\u0018\u0002 \u0002(\t\u0012\u001a\n\u0012PreSettlementPrice\u0018\u0003 \u0001(\u0001\u0012\u0015\n\rPreClosePrice\u0018\u0004 \u0001(\u0001\u0012\u0017\n\u000fPreOpenInterest\u0018\u0005 \u0001(\u0001\u0012\u0010\n\bPreDelta\u0018\u0006 \u0001(\u0001\u0012\u0017\n\u000fUpperLimitPrice\u0018\u0007 \u0001(\u0001\u0012\u0017\n\u000fLowerLimitPrice\u0018\b \u0001(\u0001\u0012\u0012\n\nTradingDay\u0018\t \u0001(\t\u0012\u0011\n\tSplitDate\u0018\n \u0001(\t\u0012\u0011\n\tSplitFrom\u0018\u000b \u0001(\u0001\u0012\u000f\n\u0007SplitTo\u0018\f \u0001(\u0001\u0012\u0016\n\u000eSplitDirection\u0018\r \u0001(\u0005\u0012\u0017\n\u000fExDividendsDate\u0018\u000e \u0001(\t\u0012\u0018\n\u0010ExDividendsValue\u0018\u000f \u0001(\u0001\u0012/\n\tInstPhase\u0018\u0010 \u0001(\u000e2\u001c.mdc2qdpproto.TypeInstStatus*\u00a8\u0005\n\u000eTypeInstStatus\u0012\u001a\n\u0016TypeInst_Trade_Invalid\u0010\u0001\u0012\u0018\n\u0014TypeInst_Trade_Start\u0010\u0002\u0012\u0016\n\u0012TypeInst_Trade_Ing\u0010\u0003\u0012\u0018\n\u0014TypeInst_Trade_Close\u0010\u0004\u0012\u0017\n\u0013TypeInst_Trade_Rest\u0010\u0005\u0012\u0019\n\u0015TypeInst_Trade_Halted\u0010\u0006\u0012\u001e\n\u001aTypeInst_Trade_OpenAuction\u0010\u0007\u0012$\n TypeInst_Trade_VolatilityAuction\u0010\b\u0012\"\n\u001eTypeInst_Trade_IntradayAuction\u0010\t\u0012!\n\u001dTypeInst_Trade_ClosingAuction\u0010\n\u0012\"\n\u001eTypeInst_Trade_NoActiveSession\u0010\u000b\u0012\u001c\n\u0018TypeInst_Trade_PreMarket\u0010\f\u0012\u001d\n\u0019TypeInst_Trade_PostMarket\u0010\r\u0012 \n\u001cTypeInst_Trade_IntradayClose\u0010\u000e\u0012 \n\u001cTypeInst_Trade_QuotationOnly\u0010\u000f\u0012!\n\u001dTypeInst_Trade_Halted_OneHour\u0010\u0010\u0012 \n\u001cTypeInst_Trade_Halted_OneDay\u0010\u0011\u0012$\n TypeInst_Trade_Halted_Continuity\u0010\u0012\u0012 \n\u001cTypeInst_Trade_Halted_Middle\u0010\u0013\u0012!\n\u001dTypeInst_Trade_Halted_HalfDay\u0010\u0014\u0012\u0018\n\u0014TypeInst_Trade_Pause\u0010\u0015"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            Datastatic.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_landania_Instrumentstatic_descriptor = getDescriptor().getMessageTypes().get(0);
      String[] fieldNames = {"InstrumentID", "InstrumentName", "PreSettlementPrice", "PreClosePrice", "PreOpenInterest",
              "PreDelta", "UpperLimitPrice", "LowerLimitPrice", "TradingDay", "SplitDate", "SplitFrom", "SplitTo",
              "SplitDirection", "ExDividendsDate", "ExDividendsValue", "InstPhase"};
      internal_static_landania_Instrumentstatic_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_landania_Instrumentstatic_descriptor, fieldNames);
   }

   private Datastatic() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface InstrumentstaticOrBuilder extends MessageOrBuilder {
      boolean hasInstrumentID();

      String getInstrumentID();

      ByteString getInstrumentIDBytes();

      boolean hasInstrumentName();

      String getInstrumentName();

      ByteString getInstrumentNameBytes();

      boolean hasPreSettlementPrice();

      double getPreSettlementPrice();

      boolean hasPreClosePrice();

      double getPreClosePrice();

      boolean hasPreOpenInterest();

      double getPreOpenInterest();

      boolean hasPreDelta();

      double getPreDelta();

      boolean hasUpperLimitPrice();

      double getUpperLimitPrice();

      boolean hasLowerLimitPrice();

      double getLowerLimitPrice();

      boolean hasTradingDay();

      String getTradingDay();

      ByteString getTradingDayBytes();

      boolean hasSplitDate();

      String getSplitDate();

      ByteString getSplitDateBytes();

      boolean hasSplitFrom();

      double getSplitFrom();

      boolean hasSplitTo();

      double getSplitTo();

      boolean hasSplitDirection();

      int getSplitDirection();

      boolean hasExDividendsDate();

      String getExDividendsDate();

      ByteString getExDividendsDateBytes();

      boolean hasExDividendsValue();

      double getExDividendsValue();

      boolean hasInstPhase();

      Datastatic.TypeInstStatus getInstPhase();
   }

   public static final class Instrumentstatic extends GeneratedMessageV3 implements Datastatic.InstrumentstaticOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int INSTRUMENTID_FIELD_NUMBER = 1;
      private volatile Object instrumentID_;
      public static final int INSTRUMENTNAME_FIELD_NUMBER = 2;
      private volatile Object instrumentName_;
      public static final int PRESETTLEMENTPRICE_FIELD_NUMBER = 3;
      private double preSettlementPrice_;
      public static final int PRECLOSEPRICE_FIELD_NUMBER = 4;
      private double preClosePrice_;
      public static final int PREOPENINTEREST_FIELD_NUMBER = 5;
      private double preOpenInterest_;
      public static final int PREDELTA_FIELD_NUMBER = 6;
      private double preDelta_;
      public static final int UPPERLIMITPRICE_FIELD_NUMBER = 7;
      private double upperLimitPrice_;
      public static final int LOWERLIMITPRICE_FIELD_NUMBER = 8;
      private double lowerLimitPrice_;
      public static final int TRADINGDAY_FIELD_NUMBER = 9;
      private volatile Object tradingDay_;
      public static final int SPLITDATE_FIELD_NUMBER = 10;
      private volatile Object splitDate_;
      public static final int SPLITFROM_FIELD_NUMBER = 11;
      private double splitFrom_;
      public static final int SPLITTO_FIELD_NUMBER = 12;
      private double splitTo_;
      public static final int SPLITDIRECTION_FIELD_NUMBER = 13;
      private int splitDirection_;
      public static final int EXDIVIDENDSDATE_FIELD_NUMBER = 14;
      private volatile Object exDividendsDate_;
      public static final int EXDIVIDENDSVALUE_FIELD_NUMBER = 15;
      private double exDividendsValue_;
      public static final int INSTPHASE_FIELD_NUMBER = 16;
      private int instPhase_;
      private byte memoizedIsInitialized;
      private static final Datastatic.Instrumentstatic DEFAULT_INSTANCE = new Datastatic.Instrumentstatic();
      @Deprecated
      public static final Parser<Datastatic.Instrumentstatic> PARSER = new AbstractParser<Datastatic.Instrumentstatic>() {
         public Datastatic.Instrumentstatic parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Datastatic.Instrumentstatic(input, extensionRegistry);
         }
      };

      private Instrumentstatic(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Instrumentstatic() {
         this.memoizedIsInitialized = -1;
         this.instrumentID_ = "";
         this.instrumentName_ = "";
         this.preSettlementPrice_ = 0.0D;
         this.preClosePrice_ = 0.0D;
         this.preOpenInterest_ = 0.0D;
         this.preDelta_ = 0.0D;
         this.upperLimitPrice_ = 0.0D;
         this.lowerLimitPrice_ = 0.0D;
         this.tradingDay_ = "";
         this.splitDate_ = "";
         this.splitFrom_ = 0.0D;
         this.splitTo_ = 0.0D;
         this.splitDirection_ = 0;
         this.exDividendsDate_ = "";
         this.exDividendsValue_ = 0.0D;
         this.instPhase_ = 1;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Instrumentstatic(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         Objects.requireNonNull(extensionRegistry);
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               ByteString bytes;
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  bytes = input.readBytes();
                  this.bitField0_ |= 1;
                  this.instrumentID_ = bytes;
                  break;
               case 18:
                  bytes = input.readBytes();
                  this.bitField0_ |= 2;
                  this.instrumentName_ = bytes;
                  break;
               case 25:
                  this.bitField0_ |= 4;
                  this.preSettlementPrice_ = input.readDouble();
                  break;
               case 33:
                  this.bitField0_ |= 8;
                  this.preClosePrice_ = input.readDouble();
                  break;
               case 41:
                  this.bitField0_ |= 16;
                  this.preOpenInterest_ = input.readDouble();
                  break;
               case 49:
                  this.bitField0_ |= 32;
                  this.preDelta_ = input.readDouble();
                  break;
               case 57:
                  this.bitField0_ |= 64;
                  this.upperLimitPrice_ = input.readDouble();
                  break;
               case 65:
                  this.bitField0_ |= 128;
                  this.lowerLimitPrice_ = input.readDouble();
                  break;
               case 74:
                  bytes = input.readBytes();
                  this.bitField0_ |= 256;
                  this.tradingDay_ = bytes;
                  break;
               case 82:
                  bytes = input.readBytes();
                  this.bitField0_ |= 512;
                  this.splitDate_ = bytes;
                  break;
               case 89:
                  this.bitField0_ |= 1024;
                  this.splitFrom_ = input.readDouble();
                  break;
               case 97:
                  this.bitField0_ |= 2048;
                  this.splitTo_ = input.readDouble();
                  break;
               case 104:
                  this.bitField0_ |= 4096;
                  this.splitDirection_ = input.readInt32();
                  break;
               case 114:
                  bytes = input.readBytes();
                  this.bitField0_ |= 8192;
                  this.exDividendsDate_ = bytes;
                  break;
               case 121:
                  this.bitField0_ |= 16384;
                  this.exDividendsValue_ = input.readDouble();
                  break;
               case 128:
                  int rawValue = input.readEnum();
                  TypeInstStatus status = TypeInstStatus.valueOf(rawValue);
                  if (status == null) {
                     // unknown enum numbers are kept as unknown fields
                     unknownFieldsBuilder.mergeVarintField(16, rawValue);
                  } else {
                     this.bitField0_ |= 32768;
                     this.instPhase_ = rawValue;
                  }
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Datastatic.internal_static_landania_Instrumentstatic_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return Datastatic.internal_static_landania_Instrumentstatic_fieldAccessorTable.ensureFieldAccessorsInitialized(Datastatic.Instrumentstatic.class, Datastatic.Instrumentstatic.Builder.class);
      }

      public boolean hasInstrumentID() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getInstrumentID() {
         Object ref = this.instrumentID_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.instrumentID_ = s;
            }

            return s;
         }
      }

      public ByteString getInstrumentIDBytes() {
         Object ref = this.instrumentID_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.instrumentID_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasInstrumentName() {
         return (this.bitField0_ & 2) == 2;
      }

      public String getInstrumentName() {
         Object ref = this.instrumentName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.instrumentName_ = s;
            }

            return s;
         }
      }

      public ByteString getInstrumentNameBytes() {
         Object ref = this.instrumentName_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.instrumentName_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasPreSettlementPrice() {
         return (this.bitField0_ & 4) == 4;
      }

      public double getPreSettlementPrice() {
         return this.preSettlementPrice_;
      }

      public boolean hasPreClosePrice() {
         return (this.bitField0_ & 8) == 8;
      }

      public double getPreClosePrice() {
         return this.preClosePrice_;
      }

      public boolean hasPreOpenInterest() {
         return (this.bitField0_ & 16) == 16;
      }

      public double getPreOpenInterest() {
         return this.preOpenInterest_;
      }

      public boolean hasPreDelta() {
         return (this.bitField0_ & 32) == 32;
      }

      public double getPreDelta() {
         return this.preDelta_;
      }

      public boolean hasUpperLimitPrice() {
         return (this.bitField0_ & 64) == 64;
      }

      public double getUpperLimitPrice() {
         return this.upperLimitPrice_;
      }

      public boolean hasLowerLimitPrice() {
         return (this.bitField0_ & 128) == 128;
      }

      public double getLowerLimitPrice() {
         return this.lowerLimitPrice_;
      }

      public boolean hasTradingDay() {
         return (this.bitField0_ & 256) == 256;
      }

      public String getTradingDay() {
         Object ref = this.tradingDay_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.tradingDay_ = s;
            }

            return s;
         }
      }

      public ByteString getTradingDayBytes() {
         Object ref = this.tradingDay_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.tradingDay_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasSplitDate() {
         return (this.bitField0_ & 512) == 512;
      }

      public String getSplitDate() {
         Object ref = this.splitDate_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.splitDate_ = s;
            }

            return s;
         }
      }

      public ByteString getSplitDateBytes() {
         Object ref = this.splitDate_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.splitDate_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasSplitFrom() {
         return (this.bitField0_ & 1024) == 1024;
      }

      public double getSplitFrom() {
         return this.splitFrom_;
      }

      public boolean hasSplitTo() {
         return (this.bitField0_ & 2048) == 2048;
      }

      public double getSplitTo() {
         return this.splitTo_;
      }

      public boolean hasSplitDirection() {
         return (this.bitField0_ & 4096) == 4096;
      }

      public int getSplitDirection() {
         return this.splitDirection_;
      }

      public boolean hasExDividendsDate() {
         return (this.bitField0_ & 8192) == 8192;
      }

      public String getExDividendsDate() {
         Object ref = this.exDividendsDate_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.exDividendsDate_ = s;
            }

            return s;
         }
      }

      public ByteString getExDividendsDateBytes() {
         Object ref = this.exDividendsDate_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.exDividendsDate_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasExDividendsValue() {
         return (this.bitField0_ & 16384) == 16384;
      }

      public double getExDividendsValue() {
         return this.exDividendsValue_;
      }

      public boolean hasInstPhase() {
         return (this.bitField0_ & '耀') == 32768;
      }

      public Datastatic.TypeInstStatus getInstPhase() {
         Datastatic.TypeInstStatus status = TypeInstStatus.valueOf(this.instPhase_);
         return status == null ? TypeInstStatus.TypeInst_Trade_Invalid : status;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (!this.hasInstrumentID()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasInstrumentName()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
            GeneratedMessageV3.writeString(output, 1, this.instrumentID_);
         }

         if ((this.bitField0_ & 2) == 2) {
            GeneratedMessageV3.writeString(output, 2, this.instrumentName_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeDouble(3, this.preSettlementPrice_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeDouble(4, this.preClosePrice_);
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeDouble(5, this.preOpenInterest_);
         }

         if ((this.bitField0_ & 32) == 32) {
            output.writeDouble(6, this.preDelta_);
         }

         if ((this.bitField0_ & 64) == 64) {
            output.writeDouble(7, this.upperLimitPrice_);
         }

         if ((this.bitField0_ & 128) == 128) {
            output.writeDouble(8, this.lowerLimitPrice_);
         }

         if ((this.bitField0_ & 256) == 256) {
            GeneratedMessageV3.writeString(output, 9, this.tradingDay_);
         }

         if ((this.bitField0_ & 512) == 512) {
            GeneratedMessageV3.writeString(output, 10, this.splitDate_);
         }

         if ((this.bitField0_ & 1024) == 1024) {
            output.writeDouble(11, this.splitFrom_);
         }

         if ((this.bitField0_ & 2048) == 2048) {
            output.writeDouble(12, this.splitTo_);
         }

         if ((this.bitField0_ & 4096) == 4096) {
            output.writeInt32(13, this.splitDirection_);
         }

         if ((this.bitField0_ & 8192) == 8192) {
            GeneratedMessageV3.writeString(output, 14, this.exDividendsDate_);
         }

         if ((this.bitField0_ & 16384) == 16384) {
            output.writeDouble(15, this.exDividendsValue_);
         }

         if ((this.bitField0_ & '耀') == 32768) {
            output.writeEnum(16, this.instPhase_);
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
               size += GeneratedMessageV3.computeStringSize(1, this.instrumentID_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += GeneratedMessageV3.computeStringSize(2, this.instrumentName_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeDoubleSize(3, this.preSettlementPrice_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeDoubleSize(4, this.preClosePrice_);
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeDoubleSize(5, this.preOpenInterest_);
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeDoubleSize(6, this.preDelta_);
            }

            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.computeDoubleSize(7, this.upperLimitPrice_);
            }

            if ((this.bitField0_ & 128) == 128) {
               size += CodedOutputStream.computeDoubleSize(8, this.lowerLimitPrice_);
            }

            if ((this.bitField0_ & 256) == 256) {
               size += GeneratedMessageV3.computeStringSize(9, this.tradingDay_);
            }

            if ((this.bitField0_ & 512) == 512) {
               size += GeneratedMessageV3.computeStringSize(10, this.splitDate_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
               size += CodedOutputStream.computeDoubleSize(11, this.splitFrom_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
               size += CodedOutputStream.computeDoubleSize(12, this.splitTo_);
            }

            if ((this.bitField0_ & 4096) == 4096) {
               size += CodedOutputStream.computeInt32Size(13, this.splitDirection_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
               size += GeneratedMessageV3.computeStringSize(14, this.exDividendsDate_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
               size += CodedOutputStream.computeDoubleSize(15, this.exDividendsValue_);
            }

            if ((this.bitField0_ & '耀') == 32768) {
               size += CodedOutputStream.computeEnumSize(16, this.instPhase_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Datastatic.Instrumentstatic)) {
            return super.equals(obj);
         } else {
            Datastatic.Instrumentstatic other = (Datastatic.Instrumentstatic)obj;
            boolean result = true;
            result = result && this.hasInstrumentID() == other.hasInstrumentID();
            if (this.hasInstrumentID()) {
               result = result && this.getInstrumentID().equals(other.getInstrumentID());
            }

            result = result && this.hasInstrumentName() == other.hasInstrumentName();
            if (this.hasInstrumentName()) {
               result = result && this.getInstrumentName().equals(other.getInstrumentName());
            }

            result = result && this.hasPreSettlementPrice() == other.hasPreSettlementPrice();
            if (this.hasPreSettlementPrice()) {
               result = result && Double.doubleToLongBits(this.getPreSettlementPrice()) == Double.doubleToLongBits(other.getPreSettlementPrice());
            }

            result = result && this.hasPreClosePrice() == other.hasPreClosePrice();
            if (this.hasPreClosePrice()) {
               result = result && Double.doubleToLongBits(this.getPreClosePrice()) == Double.doubleToLongBits(other.getPreClosePrice());
            }

            result = result && this.hasPreOpenInterest() == other.hasPreOpenInterest();
            if (this.hasPreOpenInterest()) {
               result = result && Double.doubleToLongBits(this.getPreOpenInterest()) == Double.doubleToLongBits(other.getPreOpenInterest());
            }

            result = result && this.hasPreDelta() == other.hasPreDelta();
            if (this.hasPreDelta()) {
               result = result && Double.doubleToLongBits(this.getPreDelta()) == Double.doubleToLongBits(other.getPreDelta());
            }

            result = result && this.hasUpperLimitPrice() == other.hasUpperLimitPrice();
            if (this.hasUpperLimitPrice()) {
               result = result && Double.doubleToLongBits(this.getUpperLimitPrice()) == Double.doubleToLongBits(other.getUpperLimitPrice());
            }

            result = result && this.hasLowerLimitPrice() == other.hasLowerLimitPrice();
            if (this.hasLowerLimitPrice()) {
               result = result && Double.doubleToLongBits(this.getLowerLimitPrice()) == Double.doubleToLongBits(other.getLowerLimitPrice());
            }

            result = result && this.hasTradingDay() == other.hasTradingDay();
            if (this.hasTradingDay()) {
               result = result && this.getTradingDay().equals(other.getTradingDay());
            }

            result = result && this.hasSplitDate() == other.hasSplitDate();
            if (this.hasSplitDate()) {
               result = result && this.getSplitDate().equals(other.getSplitDate());
            }

            result = result && this.hasSplitFrom() == other.hasSplitFrom();
            if (this.hasSplitFrom()) {
               result = result && Double.doubleToLongBits(this.getSplitFrom()) == Double.doubleToLongBits(other.getSplitFrom());
            }

            result = result && this.hasSplitTo() == other.hasSplitTo();
            if (this.hasSplitTo()) {
               result = result && Double.doubleToLongBits(this.getSplitTo()) == Double.doubleToLongBits(other.getSplitTo());
            }

            result = result && this.hasSplitDirection() == other.hasSplitDirection();
            if (this.hasSplitDirection()) {
               result = result && this.getSplitDirection() == other.getSplitDirection();
            }

            result = result && this.hasExDividendsDate() == other.hasExDividendsDate();
            if (this.hasExDividendsDate()) {
               result = result && this.getExDividendsDate().equals(other.getExDividendsDate());
            }

            result = result && this.hasExDividendsValue() == other.hasExDividendsValue();
            if (this.hasExDividendsValue()) {
               result = result && Double.doubleToLongBits(this.getExDividendsValue()) == Double.doubleToLongBits(other.getExDividendsValue());
            }

            result = result && this.hasInstPhase() == other.hasInstPhase();
            if (this.hasInstPhase()) {
               result = result && this.instPhase_ == other.instPhase_;
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasInstrumentID()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getInstrumentID().hashCode();
            }

            if (this.hasInstrumentName()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getInstrumentName().hashCode();
            }

            if (this.hasPreSettlementPrice()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getPreSettlementPrice()));
            }

            if (this.hasPreClosePrice()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getPreClosePrice()));
            }

            if (this.hasPreOpenInterest()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getPreOpenInterest()));
            }

            if (this.hasPreDelta()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getPreDelta()));
            }

            if (this.hasUpperLimitPrice()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getUpperLimitPrice()));
            }

            if (this.hasLowerLimitPrice()) {
               hash = 37 * hash + 8;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getLowerLimitPrice()));
            }

            if (this.hasTradingDay()) {
               hash = 37 * hash + 9;
               hash = 53 * hash + this.getTradingDay().hashCode();
            }

            if (this.hasSplitDate()) {
               hash = 37 * hash + 10;
               hash = 53 * hash + this.getSplitDate().hashCode();
            }

            if (this.hasSplitFrom()) {
               hash = 37 * hash + 11;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getSplitFrom()));
            }

            if (this.hasSplitTo()) {
               hash = 37 * hash + 12;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getSplitTo()));
            }

            if (this.hasSplitDirection()) {
               hash = 37 * hash + 13;
               hash = 53 * hash + this.getSplitDirection();
            }

            if (this.hasExDividendsDate()) {
               hash = 37 * hash + 14;
               hash = 53 * hash + this.getExDividendsDate().hashCode();
            }

            if (this.hasExDividendsValue()) {
               hash = 37 * hash + 15;
               hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getExDividendsValue()));
            }

            if (this.hasInstPhase()) {
               hash = 37 * hash + 16;
               hash = 53 * hash + this.instPhase_;
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static Datastatic.Instrumentstatic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Datastatic.Instrumentstatic parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Datastatic.Instrumentstatic parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Datastatic.Instrumentstatic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Datastatic.Instrumentstatic parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static Datastatic.Instrumentstatic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Datastatic.Instrumentstatic parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Datastatic.Instrumentstatic parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Datastatic.Instrumentstatic parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Datastatic.Instrumentstatic parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Datastatic.Instrumentstatic parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Datastatic.Instrumentstatic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Datastatic.Instrumentstatic.Builder newBuilderForType() {
         return newBuilder();
      }

      public static Datastatic.Instrumentstatic.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Datastatic.Instrumentstatic.Builder newBuilder(Datastatic.Instrumentstatic prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeInstrumentstatic(prototype);
      }

      public Datastatic.Instrumentstatic.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Datastatic.Instrumentstatic.Builder() : (new Datastatic.Instrumentstatic.Builder()).mergeInstrumentstatic(this);
      }

      protected Datastatic.Instrumentstatic.Builder newBuilderForType(BuilderParent parent) {
         return new Datastatic.Instrumentstatic.Builder(parent);
      }

      public static Datastatic.Instrumentstatic getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Datastatic.Instrumentstatic> parser() {
         return PARSER;
      }

      public Parser<Datastatic.Instrumentstatic> getParserForType() {
         return PARSER;
      }

      public Datastatic.Instrumentstatic getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Datastatic.Instrumentstatic.Builder> implements Datastatic.InstrumentstaticOrBuilder {
         private int bitField0_;
         private Object instrumentID_;
         private Object instrumentName_;
         private double preSettlementPrice_;
         private double preClosePrice_;
         private double preOpenInterest_;
         private double preDelta_;
         private double upperLimitPrice_;
         private double lowerLimitPrice_;
         private Object tradingDay_;
         private Object splitDate_;
         private double splitFrom_;
         private double splitTo_;
         private int splitDirection_;
         private Object exDividendsDate_;
         private double exDividendsValue_;
         private int instPhase_;

         public static final Descriptors.Descriptor getDescriptor() {
            return Datastatic.internal_static_landania_Instrumentstatic_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Datastatic.internal_static_landania_Instrumentstatic_fieldAccessorTable.ensureFieldAccessorsInitialized(Datastatic.Instrumentstatic.class, Datastatic.Instrumentstatic.Builder.class);
         }

         private Builder() {
            this.instrumentID_ = "";
            this.instrumentName_ = "";
            this.tradingDay_ = "";
            this.splitDate_ = "";
            this.exDividendsDate_ = "";
            this.instPhase_ = 1;
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.instrumentID_ = "";
            this.instrumentName_ = "";
            this.tradingDay_ = "";
            this.splitDate_ = "";
            this.exDividendsDate_ = "";
            this.instPhase_ = 1;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (Datastatic.Instrumentstatic.alwaysUseFieldBuilders) {
            }

         }

         public Datastatic.Instrumentstatic.Builder clear() {
            super.clear();
            this.instrumentID_ = "";
            this.bitField0_ &= -2;
            this.instrumentName_ = "";
            this.bitField0_ &= -3;
            this.preSettlementPrice_ = 0.0D;
            this.bitField0_ &= -5;
            this.preClosePrice_ = 0.0D;
            this.bitField0_ &= -9;
            this.preOpenInterest_ = 0.0D;
            this.bitField0_ &= -17;
            this.preDelta_ = 0.0D;
            this.bitField0_ &= -33;
            this.upperLimitPrice_ = 0.0D;
            this.bitField0_ &= -65;
            this.lowerLimitPrice_ = 0.0D;
            this.bitField0_ &= -129;
            this.tradingDay_ = "";
            this.bitField0_ &= -257;
            this.splitDate_ = "";
            this.bitField0_ &= -513;
            this.splitFrom_ = 0.0D;
            this.bitField0_ &= -1025;
            this.splitTo_ = 0.0D;
            this.bitField0_ &= -2049;
            this.splitDirection_ = 0;
            this.bitField0_ &= -4097;
            this.exDividendsDate_ = "";
            this.bitField0_ &= -8193;
            this.exDividendsValue_ = 0.0D;
            this.bitField0_ &= -16385;
            this.instPhase_ = 1;
            this.bitField0_ &= -32769;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Datastatic.internal_static_landania_Instrumentstatic_descriptor;
         }

         public Datastatic.Instrumentstatic getDefaultInstanceForType() {
            return Datastatic.Instrumentstatic.getDefaultInstance();
         }

         public Datastatic.Instrumentstatic build() {
            Datastatic.Instrumentstatic result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public Datastatic.Instrumentstatic buildPartial() {
            Datastatic.Instrumentstatic result = new Datastatic.Instrumentstatic(this);
            int fromBitField0_ = this.bitField0_;
            int toBitField0_ = 0;
            if ((fromBitField0_ & 1) == 1) {
               toBitField0_ |= 1;
            }

            result.instrumentID_ = this.instrumentID_;
            if ((fromBitField0_ & 2) == 2) {
               toBitField0_ |= 2;
            }

            result.instrumentName_ = this.instrumentName_;
            if ((fromBitField0_ & 4) == 4) {
               toBitField0_ |= 4;
            }

            result.preSettlementPrice_ = this.preSettlementPrice_;
            if ((fromBitField0_ & 8) == 8) {
               toBitField0_ |= 8;
            }

            result.preClosePrice_ = this.preClosePrice_;
            if ((fromBitField0_ & 16) == 16) {
               toBitField0_ |= 16;
            }

            result.preOpenInterest_ = this.preOpenInterest_;
            if ((fromBitField0_ & 32) == 32) {
               toBitField0_ |= 32;
            }

            result.preDelta_ = this.preDelta_;
            if ((fromBitField0_ & 64) == 64) {
               toBitField0_ |= 64;
            }

            result.upperLimitPrice_ = this.upperLimitPrice_;
            if ((fromBitField0_ & 128) == 128) {
               toBitField0_ |= 128;
            }

            result.lowerLimitPrice_ = this.lowerLimitPrice_;
            if ((fromBitField0_ & 256) == 256) {
               toBitField0_ |= 256;
            }

            result.tradingDay_ = this.tradingDay_;
            if ((fromBitField0_ & 512) == 512) {
               toBitField0_ |= 512;
            }

            result.splitDate_ = this.splitDate_;
            if ((fromBitField0_ & 1024) == 1024) {
               toBitField0_ |= 1024;
            }

            result.splitFrom_ = this.splitFrom_;
            if ((fromBitField0_ & 2048) == 2048) {
               toBitField0_ |= 2048;
            }

            result.splitTo_ = this.splitTo_;
            if ((fromBitField0_ & 4096) == 4096) {
               toBitField0_ |= 4096;
            }

            result.splitDirection_ = this.splitDirection_;
            if ((fromBitField0_ & 8192) == 8192) {
               toBitField0_ |= 8192;
            }

            result.exDividendsDate_ = this.exDividendsDate_;
            if ((fromBitField0_ & 16384) == 16384) {
               toBitField0_ |= 16384;
            }

            result.exDividendsValue_ = this.exDividendsValue_;
            if ((fromBitField0_ & '耀') == 32768) {
               toBitField0_ |= '耀';
            }

            result.instPhase_ = this.instPhase_;
            result.bitField0_ = toBitField0_;
            this.onBuilt();
            return result;
         }

         public Datastatic.Instrumentstatic.Builder clone() {
            return super.clone();
         }

         public Datastatic.Instrumentstatic.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public Datastatic.Instrumentstatic.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public Datastatic.Instrumentstatic.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public Datastatic.Instrumentstatic.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public Datastatic.Instrumentstatic.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public Datastatic.Instrumentstatic.Builder mergeFrom(Message other) {
            if (other instanceof Datastatic.Instrumentstatic) {
               return this.mergeInstrumentstatic((Datastatic.Instrumentstatic)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Datastatic.Instrumentstatic.Builder mergeInstrumentstatic(Datastatic.Instrumentstatic other) {
            if (other == Datastatic.Instrumentstatic.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasInstrumentID()) {
                  this.bitField0_ |= 1;
                  this.instrumentID_ = other.instrumentID_;
                  this.onChanged();
               }

               if (other.hasInstrumentName()) {
                  this.bitField0_ |= 2;
                  this.instrumentName_ = other.instrumentName_;
                  this.onChanged();
               }

               if (other.hasPreSettlementPrice()) {
                  this.setPreSettlementPrice(other.getPreSettlementPrice());
               }

               if (other.hasPreClosePrice()) {
                  this.setPreClosePrice(other.getPreClosePrice());
               }

               if (other.hasPreOpenInterest()) {
                  this.setPreOpenInterest(other.getPreOpenInterest());
               }

               if (other.hasPreDelta()) {
                  this.setPreDelta(other.getPreDelta());
               }

               if (other.hasUpperLimitPrice()) {
                  this.setUpperLimitPrice(other.getUpperLimitPrice());
               }

               if (other.hasLowerLimitPrice()) {
                  this.setLowerLimitPrice(other.getLowerLimitPrice());
               }

               if (other.hasTradingDay()) {
                  this.bitField0_ |= 256;
                  this.tradingDay_ = other.tradingDay_;
                  this.onChanged();
               }

               if (other.hasSplitDate()) {
                  this.bitField0_ |= 512;
                  this.splitDate_ = other.splitDate_;
                  this.onChanged();
               }

               if (other.hasSplitFrom()) {
                  this.setSplitFrom(other.getSplitFrom());
               }

               if (other.hasSplitTo()) {
                  this.setSplitTo(other.getSplitTo());
               }

               if (other.hasSplitDirection()) {
                  this.setSplitDirection(other.getSplitDirection());
               }

               if (other.hasExDividendsDate()) {
                  this.bitField0_ |= 8192;
                  this.exDividendsDate_ = other.exDividendsDate_;
                  this.onChanged();
               }

               if (other.hasExDividendsValue()) {
                  this.setExDividendsValue(other.getExDividendsValue());
               }

               if (other.hasInstPhase()) {
                  this.setInstPhase(other.getInstPhase());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            if (!this.hasInstrumentID()) {
               return false;
            } else {
               return this.hasInstrumentName();
            }
         }

         public Datastatic.Instrumentstatic.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Datastatic.Instrumentstatic parsedMessage = null;

            try {
               parsedMessage = Datastatic.Instrumentstatic.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Datastatic.Instrumentstatic)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeInstrumentstatic(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasInstrumentID() {
            return (this.bitField0_ & 1) == 1;
         }

         public String getInstrumentID() {
            Object ref = this.instrumentID_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.instrumentID_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getInstrumentIDBytes() {
            Object ref = this.instrumentID_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.instrumentID_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Datastatic.Instrumentstatic.Builder setInstrumentID(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.instrumentID_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearInstrumentID() {
            this.bitField0_ &= -2;
            this.instrumentID_ = Datastatic.Instrumentstatic.getDefaultInstance().getInstrumentID();
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder setInstrumentIDBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.instrumentID_ = value;
            this.onChanged();
            return this;
         }

         public boolean hasInstrumentName() {
            return (this.bitField0_ & 2) == 2;
         }

         public String getInstrumentName() {
            Object ref = this.instrumentName_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.instrumentName_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getInstrumentNameBytes() {
            Object ref = this.instrumentName_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.instrumentName_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Datastatic.Instrumentstatic.Builder setInstrumentName(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.instrumentName_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearInstrumentName() {
            this.bitField0_ &= -3;
            this.instrumentName_ = Datastatic.Instrumentstatic.getDefaultInstance().getInstrumentName();
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder setInstrumentNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.instrumentName_ = value;
            this.onChanged();
            return this;
         }

         public boolean hasPreSettlementPrice() {
            return (this.bitField0_ & 4) == 4;
         }

         public double getPreSettlementPrice() {
            return this.preSettlementPrice_;
         }

         public Datastatic.Instrumentstatic.Builder setPreSettlementPrice(double value) {
            this.bitField0_ |= 4;
            this.preSettlementPrice_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearPreSettlementPrice() {
            this.bitField0_ &= -5;
            this.preSettlementPrice_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasPreClosePrice() {
            return (this.bitField0_ & 8) == 8;
         }

         public double getPreClosePrice() {
            return this.preClosePrice_;
         }

         public Datastatic.Instrumentstatic.Builder setPreClosePrice(double value) {
            this.bitField0_ |= 8;
            this.preClosePrice_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearPreClosePrice() {
            this.bitField0_ &= -9;
            this.preClosePrice_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasPreOpenInterest() {
            return (this.bitField0_ & 16) == 16;
         }

         public double getPreOpenInterest() {
            return this.preOpenInterest_;
         }

         public Datastatic.Instrumentstatic.Builder setPreOpenInterest(double value) {
            this.bitField0_ |= 16;
            this.preOpenInterest_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearPreOpenInterest() {
            this.bitField0_ &= -17;
            this.preOpenInterest_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasPreDelta() {
            return (this.bitField0_ & 32) == 32;
         }

         public double getPreDelta() {
            return this.preDelta_;
         }

         public Datastatic.Instrumentstatic.Builder setPreDelta(double value) {
            this.bitField0_ |= 32;
            this.preDelta_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearPreDelta() {
            this.bitField0_ &= -33;
            this.preDelta_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasUpperLimitPrice() {
            return (this.bitField0_ & 64) == 64;
         }

         public double getUpperLimitPrice() {
            return this.upperLimitPrice_;
         }

         public Datastatic.Instrumentstatic.Builder setUpperLimitPrice(double value) {
            this.bitField0_ |= 64;
            this.upperLimitPrice_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearUpperLimitPrice() {
            this.bitField0_ &= -65;
            this.upperLimitPrice_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasLowerLimitPrice() {
            return (this.bitField0_ & 128) == 128;
         }

         public double getLowerLimitPrice() {
            return this.lowerLimitPrice_;
         }

         public Datastatic.Instrumentstatic.Builder setLowerLimitPrice(double value) {
            this.bitField0_ |= 128;
            this.lowerLimitPrice_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearLowerLimitPrice() {
            this.bitField0_ &= -129;
            this.lowerLimitPrice_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasTradingDay() {
            return (this.bitField0_ & 256) == 256;
         }

         public String getTradingDay() {
            Object ref = this.tradingDay_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.tradingDay_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTradingDayBytes() {
            Object ref = this.tradingDay_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.tradingDay_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Datastatic.Instrumentstatic.Builder setTradingDay(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 256;
            this.tradingDay_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearTradingDay() {
            this.bitField0_ &= -257;
            this.tradingDay_ = Datastatic.Instrumentstatic.getDefaultInstance().getTradingDay();
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder setTradingDayBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 256;
            this.tradingDay_ = value;
            this.onChanged();
            return this;
         }

         public boolean hasSplitDate() {
            return (this.bitField0_ & 512) == 512;
         }

         public String getSplitDate() {
            Object ref = this.splitDate_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.splitDate_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getSplitDateBytes() {
            Object ref = this.splitDate_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.splitDate_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Datastatic.Instrumentstatic.Builder setSplitDate(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 512;
            this.splitDate_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearSplitDate() {
            this.bitField0_ &= -513;
            this.splitDate_ = Datastatic.Instrumentstatic.getDefaultInstance().getSplitDate();
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder setSplitDateBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 512;
            this.splitDate_ = value;
            this.onChanged();
            return this;
         }

         public boolean hasSplitFrom() {
            return (this.bitField0_ & 1024) == 1024;
         }

         public double getSplitFrom() {
            return this.splitFrom_;
         }

         public Datastatic.Instrumentstatic.Builder setSplitFrom(double value) {
            this.bitField0_ |= 1024;
            this.splitFrom_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearSplitFrom() {
            this.bitField0_ &= -1025;
            this.splitFrom_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasSplitTo() {
            return (this.bitField0_ & 2048) == 2048;
         }

         public double getSplitTo() {
            return this.splitTo_;
         }

         public Datastatic.Instrumentstatic.Builder setSplitTo(double value) {
            this.bitField0_ |= 2048;
            this.splitTo_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearSplitTo() {
            this.bitField0_ &= -2049;
            this.splitTo_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasSplitDirection() {
            return (this.bitField0_ & 4096) == 4096;
         }

         public int getSplitDirection() {
            return this.splitDirection_;
         }

         public Datastatic.Instrumentstatic.Builder setSplitDirection(int value) {
            this.bitField0_ |= 4096;
            this.splitDirection_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearSplitDirection() {
            this.bitField0_ &= -4097;
            this.splitDirection_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasExDividendsDate() {
            return (this.bitField0_ & 8192) == 8192;
         }

         public String getExDividendsDate() {
            Object ref = this.exDividendsDate_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.exDividendsDate_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getExDividendsDateBytes() {
            Object ref = this.exDividendsDate_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.exDividendsDate_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Datastatic.Instrumentstatic.Builder setExDividendsDate(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8192;
            this.exDividendsDate_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearExDividendsDate() {
            this.bitField0_ &= -8193;
            this.exDividendsDate_ = Datastatic.Instrumentstatic.getDefaultInstance().getExDividendsDate();
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder setExDividendsDateBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8192;
            this.exDividendsDate_ = value;
            this.onChanged();
            return this;
         }

         public boolean hasExDividendsValue() {
            return (this.bitField0_ & 16384) == 16384;
         }

         public double getExDividendsValue() {
            return this.exDividendsValue_;
         }

         public Datastatic.Instrumentstatic.Builder setExDividendsValue(double value) {
            this.bitField0_ |= 16384;
            this.exDividendsValue_ = value;
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearExDividendsValue() {
            this.bitField0_ &= -16385;
            this.exDividendsValue_ = 0.0D;
            this.onChanged();
            return this;
         }

         public boolean hasInstPhase() {
            return (this.bitField0_ & '耀') == 32768;
         }

         public Datastatic.TypeInstStatus getInstPhase() {
            Datastatic.TypeInstStatus status = TypeInstStatus.valueOf(this.instPhase_);
            return status == null ? TypeInstStatus.TypeInst_Trade_Invalid : status;
         }

         public Datastatic.Instrumentstatic.Builder setInstPhase(Datastatic.TypeInstStatus value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= '耀';
            this.instPhase_ = value.getNumber();
            this.onChanged();
            return this;
         }

         public Datastatic.Instrumentstatic.Builder clearInstPhase() {
            this.bitField0_ &= -32769;
            this.instPhase_ = 1;
            this.onChanged();
            return this;
         }

         public final Datastatic.Instrumentstatic.Builder setUnknownFields(UnknownFieldSet fields) {
            return super.setUnknownFields(fields);
         }

         public final Datastatic.Instrumentstatic.Builder mergeUnknownFields(UnknownFieldSet fields) {
            return super.mergeUnknownFields(fields);
         }
      }
   }

   public static enum TypeInstStatus implements ProtocolMessageEnum {
      TypeInst_Trade_Invalid(1),
      TypeInst_Trade_Start(2),
      TypeInst_Trade_Ing(3),
      TypeInst_Trade_Close(4),
      TypeInst_Trade_Rest(5),
      TypeInst_Trade_Halted(6),
      TypeInst_Trade_OpenAuction(7),
      TypeInst_Trade_VolatilityAuction(8),
      TypeInst_Trade_IntradayAuction(9),
      TypeInst_Trade_ClosingAuction(10),
      TypeInst_Trade_NoActiveSession(11),
      TypeInst_Trade_PreMarket(12),
      TypeInst_Trade_PostMarket(13),
      TypeInst_Trade_IntradayClose(14),
      TypeInst_Trade_QuotationOnly(15),
      TypeInst_Trade_Halted_OneHour(16),
      TypeInst_Trade_Halted_OneDay(17),
      TypeInst_Trade_Halted_Continuity(18),
      TypeInst_Trade_Halted_Middle(19),
      TypeInst_Trade_Halted_HalfDay(20),
      TypeInst_Trade_Pause(21);

      public static final int TypeInst_Trade_Invalid_VALUE = 1;
      public static final int TypeInst_Trade_Start_VALUE = 2;
      public static final int TypeInst_Trade_Ing_VALUE = 3;
      public static final int TypeInst_Trade_Close_VALUE = 4;
      public static final int TypeInst_Trade_Rest_VALUE = 5;
      public static final int TypeInst_Trade_Halted_VALUE = 6;
      public static final int TypeInst_Trade_OpenAuction_VALUE = 7;
      public static final int TypeInst_Trade_VolatilityAuction_VALUE = 8;
      public static final int TypeInst_Trade_IntradayAuction_VALUE = 9;
      public static final int TypeInst_Trade_ClosingAuction_VALUE = 10;
      public static final int TypeInst_Trade_NoActiveSession_VALUE = 11;
      public static final int TypeInst_Trade_PreMarket_VALUE = 12;
      public static final int TypeInst_Trade_PostMarket_VALUE = 13;
      public static final int TypeInst_Trade_IntradayClose_VALUE = 14;
      public static final int TypeInst_Trade_QuotationOnly_VALUE = 15;
      public static final int TypeInst_Trade_Halted_OneHour_VALUE = 16;
      public static final int TypeInst_Trade_Halted_OneDay_VALUE = 17;
      public static final int TypeInst_Trade_Halted_Continuity_VALUE = 18;
      public static final int TypeInst_Trade_Halted_Middle_VALUE = 19;
      public static final int TypeInst_Trade_Halted_HalfDay_VALUE = 20;
      public static final int TypeInst_Trade_Pause_VALUE = 21;
      private static final Internal.EnumLiteMap<Datastatic.TypeInstStatus> internalValueMap = new Internal.EnumLiteMap<Datastatic.TypeInstStatus>() {
         public Datastatic.TypeInstStatus findValueByNumber(int number) {
            return TypeInstStatus.forNumber(number);
         }
      };
      private static final Datastatic.TypeInstStatus[] VALUES = values();
      private final int value;

      public final int getNumber() {
         return this.value;
      }

      @Deprecated
      public static Datastatic.TypeInstStatus valueOf(int value) {
         return forNumber(value);
      }

      public static Datastatic.TypeInstStatus forNumber(int value) {
         switch(value) {
         case 1:
            return TypeInst_Trade_Invalid;
         case 2:
            return TypeInst_Trade_Start;
         case 3:
            return TypeInst_Trade_Ing;
         case 4:
            return TypeInst_Trade_Close;
         case 5:
            return TypeInst_Trade_Rest;
         case 6:
            return TypeInst_Trade_Halted;
         case 7:
            return TypeInst_Trade_OpenAuction;
         case 8:
            return TypeInst_Trade_VolatilityAuction;
         case 9:
            return TypeInst_Trade_IntradayAuction;
         case 10:
            return TypeInst_Trade_ClosingAuction;
         case 11:
            return TypeInst_Trade_NoActiveSession;
         case 12:
            return TypeInst_Trade_PreMarket;
         case 13:
            return TypeInst_Trade_PostMarket;
         case 14:
            return TypeInst_Trade_IntradayClose;
         case 15:
            return TypeInst_Trade_QuotationOnly;
         case 16:
            return TypeInst_Trade_Halted_OneHour;
         case 17:
            return TypeInst_Trade_Halted_OneDay;
         case 18:
            return TypeInst_Trade_Halted_Continuity;
         case 19:
            return TypeInst_Trade_Halted_Middle;
         case 20:
            return TypeInst_Trade_Halted_HalfDay;
         case 21:
            return TypeInst_Trade_Pause;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<Datastatic.TypeInstStatus> internalGetValueMap() {
         return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         return getDescriptor().getValues().get(this.ordinal());
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
         return Datastatic.getDescriptor().getEnumTypes().get(0);
      }

      public static Datastatic.TypeInstStatus valueOf(Descriptors.EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return VALUES[desc.getIndex()];
         }
      }

      private TypeInstStatus(int value) {
         this.value = value;
      }
   }
}
