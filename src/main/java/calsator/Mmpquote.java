package calsator;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Mmpquote {
  private Mmpquote() {}
  /**
   * No extensions are defined, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload; without it this method would call
    // itself forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public interface MMPDynaOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>required uint64 ID = 1;</code>
     * @return Whether the iD field is set.
     */
    boolean hasID();
    /**
     * <code>required uint64 ID = 1;</code>
     * @return The iD.
     */
    long getID();

    /**
     * <code>optional string TradingDay = 2;</code>
     * @return Whether the tradingDay field is set.
     */
    boolean hasTradingDay();
    /**
     * <code>optional string TradingDay = 2;</code>
     * @return The tradingDay.
     */
    String getTradingDay();
    /**
     * <code>optional string TradingDay = 2;</code>
     * @return The bytes for tradingDay.
     */
    ByteString
        getTradingDayBytes();

    /**
     * <code>optional string InstrumentID = 3;</code>
     * @return Whether the instrumentID field is set.
     */
    boolean hasInstrumentID();
    /**
     * <code>optional string InstrumentID = 3;</code>
     * @return The instrumentID.
     */
    String getInstrumentID();
    /**
     * <code>optional string InstrumentID = 3;</code>
     * @return The bytes for instrumentID.
     */
    ByteString
        getInstrumentIDBytes();

    /**
     * <code>optional string ExchangeID = 4;</code>
     * @return Whether the exchangeID field is set.
     */
    boolean hasExchangeID();
    /**
     * <code>optional string ExchangeID = 4;</code>
     * @return The exchangeID.
     */
    String getExchangeID();
    /**
     * <code>optional string ExchangeID = 4;</code>
     * @return The bytes for exchangeID.
     */
    ByteString
        getExchangeIDBytes();

    /**
     * <code>repeated double BidPrice = 6;</code>
     * @return A list containing the bidPrice.
     */
    List<Double> getBidPriceList();
    /**
     * <code>repeated double BidPrice = 6;</code>
     * @return The count of bidPrice.
     */
    int getBidPriceCount();
    /**
     * <code>repeated double BidPrice = 6;</code>
     * @param index The index of the element to return.
     * @return The bidPrice at the given index.
     */
    double getBidPrice(int index);

    /**
     * <code>repeated int64 BidVolume = 7;</code>
     * @return A list containing the bidVolume.
     */
    List<Long> getBidVolumeList();
    /**
     * <code>repeated int64 BidVolume = 7;</code>
     * @return The count of bidVolume.
     */
    int getBidVolumeCount();
    /**
     * <code>repeated int64 BidVolume = 7;</code>
     * @param index The index of the element to return.
     * @return The bidVolume at the given index.
     */
    long getBidVolume(int index);

    /**
     * <code>repeated double AskPrice = 8;</code>
     * @return A list containing the askPrice.
     */
    List<Double> getAskPriceList();
    /**
     * <code>repeated double AskPrice = 8;</code>
     * @return The count of askPrice.
     */
    int getAskPriceCount();
    /**
     * <code>repeated double AskPrice = 8;</code>
     * @param index The index of the element to return.
     * @return The askPrice at the given index.
     */
    double getAskPrice(int index);

    /**
     * <code>repeated int64 AskVolume = 9;</code>
     * @return A list containing the askVolume.
     */
    List<Long> getAskVolumeList();
    /**
     * <code>repeated int64 AskVolume = 9;</code>
     * @return The count of askVolume.
     */
    int getAskVolumeCount();
    /**
     * <code>repeated int64 AskVolume = 9;</code>
     * @param index The index of the element to return.
     * @return The askVolume at the given index.
     */
    long getAskVolume(int index);

    /**
     * <code>optional double AveragePrice = 10;</code>
     * @return Whether the averagePrice field is set.
     */
    boolean hasAveragePrice();
    /**
     * <code>optional double AveragePrice = 10;</code>
     * @return The averagePrice.
     */
    double getAveragePrice();

    /**
     * <code>optional int64 ReceiveDateTime = 11;</code>
     * @return Whether the receiveDateTime field is set.
     */
    boolean hasReceiveDateTime();
    /**
     * <code>optional int64 ReceiveDateTime = 11;</code>
     * @return The receiveDateTime.
     */
    long getReceiveDateTime();

    /**
     * <code>optional string ActionDay = 12;</code>
     * @return Whether the actionDay field is set.
     */
    boolean hasActionDay();
    /**
     * <code>optional string ActionDay = 12;</code>
     * @return The actionDay.
     */
    String getActionDay();
    /**
     * <code>optional string ActionDay = 12;</code>
     * @return The bytes for actionDay.
     */
    ByteString
        getActionDayBytes();
  }
  /**
   * Protobuf type {@code calsator.MMPDyna}
   */
  public  static final class MMPDyna extends
      GeneratedMessageV3 implements
      MMPDynaOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use MMPDyna.newBuilder() to construct.
    private MMPDyna(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults with every presence bit clear: getters return 0, "" or an empty immutable list
     * while hasX is false.
     */
    private MMPDyna() {
      iD_ = 0L;
      tradingDay_ = "";
      instrumentID_ = "";
      exchangeID_ = "";
      bidPrice_ = Collections.emptyList();
      bidVolume_ = Collections.emptyList();
      askPrice_ = Collections.emptyList();
      askVolume_ = Collections.emptyList();
      averagePrice_ = 0D;
      receiveDateTime_ = 0L;
      actionDay_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Tags not known to this type, kept so they survive re-serialization.
      return this.unknownFields;
    }
    private MMPDyna(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry fails here, before any input is consumed.
      Objects.requireNonNull(extensionRegistry);
      // Records which repeated fields got a fresh ArrayList during this parse, so the finally
      // block knows which to wrap read-only. These bits are local and unrelated to bitField0_.
      // Here 0x10 means BidPrice, while 0x10 in bitField0_ means AveragePrice.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. A tag of 0 means the input is exhausted and
          // ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x00000001;
              iD_ = input.readUInt64();
              break;
            }
            // 18 = 2<<3|2, a length-delimited field. The raw bytes are stored and UTF-8 decoding
            // waits for the getter, so invalid UTF-8 does not fail the parse.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              tradingDay_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              instrumentID_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              exchangeID_ = bs;
              break;
            }
            // 49 = 6<<3|1 is one unpacked 8-byte BidPrice, and case 50 is the packed form. Both
            // forms are accepted, may be mixed in one input, and append in wire order.
            case 49: {
              // The first element read replaces the shared empty list with a list this parse owns.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                bidPrice_ = new ArrayList<Double>();
                mutable_bitField0_ |= 0x00000010;
              }
              bidPrice_.add(input.readDouble());
              break;
            }
            case 50: {
              int length = input.readRawVarint32();
              // Restricts reads to the packed payload; it must be paired with the popLimit below,
              // or later fields would be read against the wrong limit.
              int limit = input.pushLimit(length);
              // The check for remaining bytes keeps an empty packed run from allocating a list.
              // The field then stays on the shared empty list.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                bidPrice_ = new ArrayList<Double>();
                mutable_bitField0_ |= 0x00000010;
              }
              // Each double takes exactly 8 bytes, and reads stop at the pushed limit. For
              // example, a 24-byte payload yields three prices.
              while (input.getBytesUntilLimit() > 0) {
                bidPrice_.add(input.readDouble());
              }
              // Restores the enclosing limit saved by pushLimit.
              input.popLimit(limit);
              break;
            }
            // 56 = 7<<3|0 is one varint BidVolume; 58 is the packed run of varints.
            case 56: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                bidVolume_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000020;
              }
              bidVolume_.add(input.readInt64());
              break;
            }
            case 58: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020) && input.getBytesUntilLimit() > 0) {
                bidVolume_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000020;
              }
              while (input.getBytesUntilLimit() > 0) {
                bidVolume_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            case 65: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                askPrice_ = new ArrayList<Double>();
                mutable_bitField0_ |= 0x00000040;
              }
              askPrice_.add(input.readDouble());
              break;
            }
            case 66: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040) && input.getBytesUntilLimit() > 0) {
                askPrice_ = new ArrayList<Double>();
                mutable_bitField0_ |= 0x00000040;
              }
              while (input.getBytesUntilLimit() > 0) {
                askPrice_.add(input.readDouble());
              }
              input.popLimit(limit);
              break;
            }
            case 72: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                askVolume_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000080;
              }
              askVolume_.add(input.readInt64());
              break;
            }
            case 74: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080) && input.getBytesUntilLimit() > 0) {
                askVolume_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000080;
              }
              while (input.getBytesUntilLimit() > 0) {
                askVolume_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            // 81 = 10<<3|1, a fixed 8-byte double. The message records it under bit 0x10, while
            // the builder uses 0x100 for the same field.
            case 81: {
              bitField0_ |= 0x00000010;
              averagePrice_ = input.readDouble();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000020;
              receiveDateTime_ = input.readInt64();
              break;
            }
            case 98: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              actionDay_ = bs;
              break;
            }
            // Unrecognized tags are kept in unknownFields and written back out by writeTo. A false
            // return, seen on an end-group tag, stops parsing.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches what was read so far, so callers such as Builder.mergeFrom can keep the partial
        // result.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are reported as InvalidProtocolBufferException carrying the partial
        // message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // The finally block runs on failure too, so a partial message also exposes read-only lists
        // and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          bidPrice_ = Collections.unmodifiableList(bidPrice_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          bidVolume_ = Collections.unmodifiableList(bidVolume_);
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          askPrice_ = Collections.unmodifiableList(askPrice_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          askVolume_ = Collections.unmodifiableList(askVolume_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Mmpquote.mmpDynaDescriptor;
    }

    /**
     * Binds reflective accessors lazily on first use.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Mmpquote.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MMPDyna.class, Builder.class);
    }

    /**
     * Presence bits of the message: 0x01 ID, 0x02 TradingDay, 0x04 InstrumentID, 0x08 ExchangeID,
     * 0x10 AveragePrice, 0x20 ReceiveDateTime, 0x40 ActionDay. Repeated fields have no bit; they
     * count as present only when non-empty.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * uint64 is stored in a signed long, so values of 2^63 and above appear negative. For example,
     * 2^64−1 reads as −1.
     */
    private long iD_;
    /**
     * <code>required uint64 ID = 1;</code>
     * @return Whether the iD field is set.
     */
    @Override
    public boolean hasID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 ID = 1;</code>
     * @return The iD.
     */
    @Override
    public long getID() {
      return iD_;
    }

    public static final int TRADINGDAY_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, and both forms are valid to read. It is volatile so
     * that a form converted by one thread's getter is seen whole by other threads.
     */
    private volatile Object tradingDay_;
    /**
     * <code>optional string TradingDay = 2;</code>
     * @return Whether the tradingDay field is set.
     */
    @Override
    public boolean hasTradingDay() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string TradingDay = 2;</code>
     * @return The tradingDay.
     */
    @Override
    public String getTradingDay() {
      Object ref = tradingDay_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the original
        // bytes stay, so writeTo emits them unchanged and each call decodes afresh.
        if (bs.isValidUtf8()) {
          tradingDay_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string TradingDay = 2;</code>
     * @return The bytes for tradingDay.
     */
    @Override
    public ByteString
        getTradingDayBytes() {
      // Caches the UTF-8 encoding so that serialization and later calls reuse it instead of
      // encoding again.
      Object ref = tradingDay_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        tradingDay_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INSTRUMENTID_FIELD_NUMBER = 3;
    private volatile Object instrumentID_;
    /**
     * <code>optional string InstrumentID = 3;</code>
     * @return Whether the instrumentID field is set.
     */
    @Override
    public boolean hasInstrumentID() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string InstrumentID = 3;</code>
     * @return The instrumentID.
     */
    @Override
    public String getInstrumentID() {
      Object ref = instrumentID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          instrumentID_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string InstrumentID = 3;</code>
     * @return The bytes for instrumentID.
     */
    @Override
    public ByteString
        getInstrumentIDBytes() {
      Object ref = instrumentID_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        instrumentID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXCHANGEID_FIELD_NUMBER = 4;
    private volatile Object exchangeID_;
    /**
     * <code>optional string ExchangeID = 4;</code>
     * @return Whether the exchangeID field is set.
     */
    @Override
    public boolean hasExchangeID() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string ExchangeID = 4;</code>
     * @return The exchangeID.
     */
    @Override
    public String getExchangeID() {
      Object ref = exchangeID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          exchangeID_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ExchangeID = 4;</code>
     * @return The bytes for exchangeID.
     */
    @Override
    public ByteString
        getExchangeIDBytes() {
      Object ref = exchangeID_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        exchangeID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BIDPRICE_FIELD_NUMBER = 6;
    /**
     * Never a list the builder can still change: it is empty, a read-only wrapper from parsing or
     * buildPartial, or shared from another message.
     */
    private List<Double> bidPrice_;
    /**
     * <code>repeated double BidPrice = 6;</code>
     * @return A list containing the bidPrice.
     */
    @Override
    public List<Double>
        getBidPriceList() {
      return bidPrice_;
    }
    /**
     * <code>repeated double BidPrice = 6;</code>
     * @return The count of bidPrice.
     */
    public int getBidPriceCount() {
      return bidPrice_.size();
    }
    /**
     * <code>repeated double BidPrice = 6;</code>
     * @param index The index of the element to return.
     * @return The bidPrice at the given index.
     */
    public double getBidPrice(int index) {
      return bidPrice_.get(index);
    }

    public static final int BIDVOLUME_FIELD_NUMBER = 7;
    private List<Long> bidVolume_;
    /**
     * <code>repeated int64 BidVolume = 7;</code>
     * @return A list containing the bidVolume.
     */
    @Override
    public List<Long>
        getBidVolumeList() {
      return bidVolume_;
    }
    /**
     * <code>repeated int64 BidVolume = 7;</code>
     * @return The count of bidVolume.
     */
    public int getBidVolumeCount() {
      return bidVolume_.size();
    }
    /**
     * <code>repeated int64 BidVolume = 7;</code>
     * @param index The index of the element to return.
     * @return The bidVolume at the given index.
     */
    public long getBidVolume(int index) {
      return bidVolume_.get(index);
    }

    public static final int ASKPRICE_FIELD_NUMBER = 8;
    private List<Double> askPrice_;
    /**
     * <code>repeated double AskPrice = 8;</code>
     * @return A list containing the askPrice.
     */
    @Override
    public List<Double>
        getAskPriceList() {
      return askPrice_;
    }
    /**
     * <code>repeated double AskPrice = 8;</code>
     * @return The count of askPrice.
     */
    public int getAskPriceCount() {
      return askPrice_.size();
    }
    /**
     * <code>repeated double AskPrice = 8;</code>
     * @param index The index of the element to return.
     * @return The askPrice at the given index.
     */
    public double getAskPrice(int index) {
      return askPrice_.get(index);
    }

    public static final int ASKVOLUME_FIELD_NUMBER = 9;
    private List<Long> askVolume_;
    /**
     * <code>repeated int64 AskVolume = 9;</code>
     * @return A list containing the askVolume.
     */
    @Override
    public List<Long>
        getAskVolumeList() {
      return askVolume_;
    }
    /**
     * <code>repeated int64 AskVolume = 9;</code>
     * @return The count of askVolume.
     */
    public int getAskVolumeCount() {
      return askVolume_.size();
    }
    /**
     * <code>repeated int64 AskVolume = 9;</code>
     * @param index The index of the element to return.
     * @return The askVolume at the given index.
     */
    public long getAskVolume(int index) {
      return askVolume_.get(index);
    }

    public static final int AVERAGEPRICE_FIELD_NUMBER = 10;
    private double averagePrice_;
    /**
     * <code>optional double AveragePrice = 10;</code>
     * @return Whether the averagePrice field is set.
     */
    @Override
    public boolean hasAveragePrice() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional double AveragePrice = 10;</code>
     * @return The averagePrice.
     */
    @Override
    public double getAveragePrice() {
      return averagePrice_;
    }

    public static final int RECEIVEDATETIME_FIELD_NUMBER = 11;
    private long receiveDateTime_;
    /**
     * <code>optional int64 ReceiveDateTime = 11;</code>
     * @return Whether the receiveDateTime field is set.
     */
    @Override
    public boolean hasReceiveDateTime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int64 ReceiveDateTime = 11;</code>
     * @return The receiveDateTime.
     */
    @Override
    public long getReceiveDateTime() {
      return receiveDateTime_;
    }

    public static final int ACTIONDAY_FIELD_NUMBER = 12;
    private volatile Object actionDay_;
    /**
     * <code>optional string ActionDay = 12;</code>
     * @return Whether the actionDay field is set.
     */
    @Override
    public boolean hasActionDay() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string ActionDay = 12;</code>
     * @return The actionDay.
     */
    @Override
    public String getActionDay() {
      Object ref = actionDay_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          actionDay_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ActionDay = 12;</code>
     * @return The bytes for actionDay.
     */
    @Override
    public ByteString
        getActionDayBytes() {
      Object ref = actionDay_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        actionDay_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * −1 means not yet checked, 0 means missing a required field, and 1 means complete. Caching
     * holds because the message's fields never change.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // ID is the only required field; everything else may be absent.
      if (!hasID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only present fields, in field-number order, and unknown fields last. Repeated fields
     * are written unpacked, with one tag per element, which getSerializedSize counts as 1 byte
     * each.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, iD_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        GeneratedMessageV3.writeString(output, 2, tradingDay_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        GeneratedMessageV3.writeString(output, 3, instrumentID_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        GeneratedMessageV3.writeString(output, 4, exchangeID_);
      }
      for (int i = 0; i < bidPrice_.size(); i++) {
        output.writeDouble(6, bidPrice_.get(i));
      }
      for (int i = 0; i < bidVolume_.size(); i++) {
        output.writeInt64(7, bidVolume_.get(i));
      }
      for (int i = 0; i < askPrice_.size(); i++) {
        output.writeDouble(8, askPrice_.get(i));
      }
      for (int i = 0; i < askVolume_.size(); i++) {
        output.writeInt64(9, askVolume_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(10, averagePrice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(11, receiveDateTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        GeneratedMessageV3.writeString(output, 12, actionDay_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, where −1 means not yet computed; caching holds because a message's
     * fields never change after construction. This must match exactly what writeTo emits.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, iD_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += GeneratedMessageV3.computeStringSize(2, tradingDay_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += GeneratedMessageV3.computeStringSize(3, instrumentID_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += GeneratedMessageV3.computeStringSize(4, exchangeID_);
      }
      {
        int dataSize = 0;
        // Each double is a fixed 8 bytes, plus a 1-byte tag per element, since field numbers below
        // 16 give tags under 128. For example, three bid prices take 3×8 + 3×1 = 27 bytes.
        dataSize += (8 * getBidPriceList().size());
        size += dataSize;
        size += 1 * getBidPriceList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < bidVolume_.size(); i++) {
          // Varint width depends on the value. 100 takes 1 byte, 300 takes 2, and any negative
          // int64 takes 10, always plus 1 tag byte per element.
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(bidVolume_.get(i));
        }
        size += dataSize;
        size += 1 * getBidVolumeList().size();
      }
      {
        int dataSize = 0;
        dataSize += (8 * getAskPriceList().size());
        size += dataSize;
        size += 1 * getAskPriceList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < askVolume_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(askVolume_.get(i));
        }
        size += dataSize;
        size += 1 * getAskVolumeList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeDoubleSize(10, averagePrice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt64Size(11, receiveDateTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += GeneratedMessageV3.computeStringSize(12, actionDay_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence is compared before value, so an unset field differs from one set to its default.
     * Repeated fields compare by contents, so absent and empty are equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof MMPDyna)) {
        return super.equals(obj);
      }
      MMPDyna other = (MMPDyna) obj;

      if (hasID() != other.hasID()) return false;
      if (hasID()) {
        if (getID()
            != other.getID()) return false;
      }
      if (hasTradingDay() != other.hasTradingDay()) return false;
      if (hasTradingDay()) {
        if (!getTradingDay()
            .equals(other.getTradingDay())) return false;
      }
      if (hasInstrumentID() != other.hasInstrumentID()) return false;
      if (hasInstrumentID()) {
        if (!getInstrumentID()
            .equals(other.getInstrumentID())) return false;
      }
      if (hasExchangeID() != other.hasExchangeID()) return false;
      if (hasExchangeID()) {
        if (!getExchangeID()
            .equals(other.getExchangeID())) return false;
      }
      if (!getBidPriceList()
          .equals(other.getBidPriceList())) return false;
      if (!getBidVolumeList()
          .equals(other.getBidVolumeList())) return false;
      if (!getAskPriceList()
          .equals(other.getAskPriceList())) return false;
      if (!getAskVolumeList()
          .equals(other.getAskVolumeList())) return false;
      if (hasAveragePrice() != other.hasAveragePrice()) return false;
      if (hasAveragePrice()) {
        // Compares bit patterns, so NaN equals NaN while 0.0 and −0.0 differ. This matches
        // hashCode, which hashes the same bits.
        if (Double.doubleToLongBits(getAveragePrice())
            != Double.doubleToLongBits(
                other.getAveragePrice())) return false;
      }
      if (hasReceiveDateTime() != other.hasReceiveDateTime()) return false;
      if (hasReceiveDateTime()) {
        if (getReceiveDateTime()
            != other.getReceiveDateTime()) return false;
      }
      if (hasActionDay() != other.hasActionDay()) return false;
      if (hasActionDay()) {
        if (!getActionDay()
            .equals(other.getActionDay())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Memoized in memoizedHashCode. Each field's number is mixed in, so the same value in
     * different fields contributes differently. Only present fields and non-empty lists are
     * included, matching equals.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasID()) {
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getID());
      }
      if (hasTradingDay()) {
        hash = (37 * hash) + TRADINGDAY_FIELD_NUMBER;
        hash = (53 * hash) + getTradingDay().hashCode();
      }
      if (hasInstrumentID()) {
        hash = (37 * hash) + INSTRUMENTID_FIELD_NUMBER;
        hash = (53 * hash) + getInstrumentID().hashCode();
      }
      if (hasExchangeID()) {
        hash = (37 * hash) + EXCHANGEID_FIELD_NUMBER;
        hash = (53 * hash) + getExchangeID().hashCode();
      }
      if (getBidPriceCount() > 0) {
        hash = (37 * hash) + BIDPRICE_FIELD_NUMBER;
        hash = (53 * hash) + getBidPriceList().hashCode();
      }
      if (getBidVolumeCount() > 0) {
        hash = (37 * hash) + BIDVOLUME_FIELD_NUMBER;
        hash = (53 * hash) + getBidVolumeList().hashCode();
      }
      if (getAskPriceCount() > 0) {
        hash = (37 * hash) + ASKPRICE_FIELD_NUMBER;
        hash = (53 * hash) + getAskPriceList().hashCode();
      }
      if (getAskVolumeCount() > 0) {
        hash = (37 * hash) + ASKVOLUME_FIELD_NUMBER;
        hash = (53 * hash) + getAskVolumeList().hashCode();
      }
      if (hasAveragePrice()) {
        hash = (37 * hash) + AVERAGEPRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            Double.doubleToLongBits(getAveragePrice()));
      }
      if (hasReceiveDateTime()) {
        hash = (37 * hash) + RECEIVEDATETIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getReceiveDateTime());
      }
      if (hasActionDay()) {
        hash = (37 * hash) + ACTIONDAY_FIELD_NUMBER;
        hash = (53 * hash) + getActionDay().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom overloads fail with InvalidProtocolBufferException if ID is absent.
     */
    public static MMPDyna parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MMPDyna parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MMPDyna parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MMPDyna parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MMPDyna parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MMPDyna parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MMPDyna parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static MMPDyna parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then that many bytes as one message.
     */
    public static MMPDyna parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static MMPDyna parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MMPDyna parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static MMPDyna parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a builder with no fields set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MMPDyna prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A blank builder for the default instance, since merging it would add nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      return new Builder(parent);
    }
    /**
     * Protobuf type {@code calsator.MMPDyna}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        MMPDynaOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Mmpquote.mmpDynaDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Mmpquote.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MMPDyna.class, Builder.class);
      }

      // Construct using Mmpquote.MMPDyna.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Has no effect here, since there are no message-typed fields whose builders could be
       * forced.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every value and clears all builder bits, including the list ownership bits
       * 0x10–0x80 and 0x100–0x400.
       */
      @Override
      public Builder clear() {
        super.clear();
        iD_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        tradingDay_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        instrumentID_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        exchangeID_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        bidPrice_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        bidVolume_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        askPrice_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        askVolume_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        averagePrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000100);
        receiveDateTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        actionDay_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Mmpquote.mmpDynaDescriptor;
      }

      @Override
      public MMPDyna getDefaultInstanceForType() {
        return MMPDyna.getDefaultInstance();
      }

      /**
       * Throws if ID is unset; use buildPartial to obtain an incomplete message.
       */
      @Override
      public MMPDyna build() {
        MMPDyna result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder into a new message without checking required fields, so the result may
       * lack ID. The builder keeps its own bit layout, and this method translates it into the
       * message's layout. Builder bit 0x100 (AveragePrice) becomes 0x10, 0x200 (ReceiveDateTime)
       * becomes 0x20 and 0x400 (ActionDay) becomes 0x40. The list bits 0x10–0x80 are not carried
       * over, because a message has no presence bit for repeated fields.
       */
      @Override
      public MMPDyna buildPartial() {
        MMPDyna result = new MMPDyna(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.iD_ = iD_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.tradingDay_ = tradingDay_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.instrumentID_ = instrumentID_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.exchangeID_ = exchangeID_;
        // The list is wrapped read-only and the builder's ownership bit is cleared, so the message
        // and the builder now share one list that neither can change. The next builder edit goes
        // through ensureBidPriceIsMutable and copies first, so a built message never sees later
        // builder changes.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          bidPrice_ = Collections.unmodifiableList(bidPrice_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.bidPrice_ = bidPrice_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          bidVolume_ = Collections.unmodifiableList(bidVolume_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.bidVolume_ = bidVolume_;
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          askPrice_ = Collections.unmodifiableList(askPrice_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.askPrice_ = askPrice_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          askVolume_ = Collections.unmodifiableList(askVolume_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.askVolume_ = askVolume_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000010;
        }
        result.averagePrice_ = averagePrice_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000020;
        }
        result.receiveDateTime_ = receiveDateTime_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000040;
        }
        result.actionDay_ = actionDay_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Merges a message of the same type field by field; other message types are merged
       * reflectively through descriptors.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof MMPDyna) {
          return mergeFrom((MMPDyna)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present singular fields in other overwrite this builder's values. Repeated fields append,
       * and fields unset in other leave this builder unchanged.
       */
      public Builder mergeFrom(MMPDyna other) {
        // The default instance has nothing set, so merging it changes nothing.
        if (other == MMPDyna.getDefaultInstance()) return this;
        if (other.hasID()) {
          setID(other.getID());
        }
        if (other.hasTradingDay()) {
          bitField0_ |= 0x00000002;
          // Copies the stored form, String or ByteString, as is, with no decode or encode.
          tradingDay_ = other.tradingDay_;
          onChanged();
        }
        if (other.hasInstrumentID()) {
          bitField0_ |= 0x00000004;
          instrumentID_ = other.instrumentID_;
          onChanged();
        }
        if (other.hasExchangeID()) {
          bitField0_ |= 0x00000008;
          exchangeID_ = other.exchangeID_;
          onChanged();
        }
        if (!other.bidPrice_.isEmpty()) {
          // Into an empty list, other's read-only list is shared and the ownership bit cleared, so
          // the next edit copies it. For example, merging [1.0, 2.0] into [] shares the list,
          // while merging it into [0.5] yields [0.5, 1.0, 2.0].
          if (bidPrice_.isEmpty()) {
            bidPrice_ = other.bidPrice_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureBidPriceIsMutable();
            bidPrice_.addAll(other.bidPrice_);
          }
          onChanged();
        }
        if (!other.bidVolume_.isEmpty()) {
          if (bidVolume_.isEmpty()) {
            bidVolume_ = other.bidVolume_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureBidVolumeIsMutable();
            bidVolume_.addAll(other.bidVolume_);
          }
          onChanged();
        }
        if (!other.askPrice_.isEmpty()) {
          if (askPrice_.isEmpty()) {
            askPrice_ = other.askPrice_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureAskPriceIsMutable();
            askPrice_.addAll(other.askPrice_);
          }
          onChanged();
        }
        if (!other.askVolume_.isEmpty()) {
          if (askVolume_.isEmpty()) {
            askVolume_ = other.askVolume_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureAskVolumeIsMutable();
            askVolume_.addAll(other.askVolume_);
          }
          onChanged();
        }
        if (other.hasAveragePrice()) {
          setAveragePrice(other.getAveragePrice());
        }
        if (other.hasReceiveDateTime()) {
          setReceiveDateTime(other.getReceiveDateTime());
        }
        if (other.hasActionDay()) {
          bitField0_ |= 0x00000400;
          actionDay_ = other.actionDay_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (!hasID()) {
          return false;
        }
        return true;
      }

      /**
       * Parses with parsePartialFrom, so a missing ID does not fail here; build() checks it later.
       * On a parse error, the fields read before the error are still merged, then the error is
       * rethrown.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MMPDyna parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MMPDyna) e.getUnfinishedMessage();
          // Rethrows the underlying IOException if the parse error wrapped one.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private long iD_ ;
      /**
       * <code>required uint64 ID = 1;</code>
       * @return Whether the iD field is set.
       */
      @Override
      public boolean hasID() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint64 ID = 1;</code>
       * @return The iD.
       */
      @Override
      public long getID() {
        return iD_;
      }
      /**
       * <code>required uint64 ID = 1;</code>
       * @param value The iD to set.
       * @return This builder for chaining.
       */
      public Builder setID(long value) {
        bitField0_ |= 0x00000001;
        iD_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 ID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        iD_ = 0L;
        onChanged();
        return this;
      }

      private Object tradingDay_ = "";
      /**
       * <code>optional string TradingDay = 2;</code>
       * @return Whether the tradingDay field is set.
       */
      public boolean hasTradingDay() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string TradingDay = 2;</code>
       * @return The tradingDay.
       */
      public String getTradingDay() {
        Object ref = tradingDay_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tradingDay_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string TradingDay = 2;</code>
       * @return The bytes for tradingDay.
       */
      public ByteString
          getTradingDayBytes() {
        Object ref = tradingDay_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          tradingDay_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string TradingDay = 2;</code>
       * @param value The tradingDay to set.
       * @return This builder for chaining.
       */
      public Builder setTradingDay(
          String value) {
        // A null argument throws before the presence bit or the value changes.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        tradingDay_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string TradingDay = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTradingDay() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the default instance's value, which is the empty string.
        tradingDay_ = getDefaultInstance().getTradingDay();
        onChanged();
        return this;
      }
      /**
       * <code>optional string TradingDay = 2;</code>
       * @param value The bytes for tradingDay to set.
       * @return This builder for chaining.
       */
      public Builder setTradingDayBytes(
          ByteString value) {
        // Stores the bytes without a UTF-8 check. Invalid bytes are written out unchanged, and
        // getTradingDay returns a decoded string.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        tradingDay_ = value;
        onChanged();
        return this;
      }

      private Object instrumentID_ = "";
      /**
       * <code>optional string InstrumentID = 3;</code>
       * @return Whether the instrumentID field is set.
       */
      public boolean hasInstrumentID() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string InstrumentID = 3;</code>
       * @return The instrumentID.
       */
      public String getInstrumentID() {
        Object ref = instrumentID_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            instrumentID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string InstrumentID = 3;</code>
       * @return The bytes for instrumentID.
       */
      public ByteString
          getInstrumentIDBytes() {
        Object ref = instrumentID_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          instrumentID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string InstrumentID = 3;</code>
       * @param value The instrumentID to set.
       * @return This builder for chaining.
       */
      public Builder setInstrumentID(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        instrumentID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string InstrumentID = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearInstrumentID() {
        bitField0_ = (bitField0_ & ~0x00000004);
        instrumentID_ = getDefaultInstance().getInstrumentID();
        onChanged();
        return this;
      }
      /**
       * <code>optional string InstrumentID = 3;</code>
       * @param value The bytes for instrumentID to set.
       * @return This builder for chaining.
       */
      public Builder setInstrumentIDBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        instrumentID_ = value;
        onChanged();
        return this;
      }

      private Object exchangeID_ = "";
      /**
       * <code>optional string ExchangeID = 4;</code>
       * @return Whether the exchangeID field is set.
       */
      public boolean hasExchangeID() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string ExchangeID = 4;</code>
       * @return The exchangeID.
       */
      public String getExchangeID() {
        Object ref = exchangeID_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            exchangeID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string ExchangeID = 4;</code>
       * @return The bytes for exchangeID.
       */
      public ByteString
          getExchangeIDBytes() {
        Object ref = exchangeID_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          exchangeID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string ExchangeID = 4;</code>
       * @param value The exchangeID to set.
       * @return This builder for chaining.
       */
      public Builder setExchangeID(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        exchangeID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ExchangeID = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearExchangeID() {
        bitField0_ = (bitField0_ & ~0x00000008);
        exchangeID_ = getDefaultInstance().getExchangeID();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ExchangeID = 4;</code>
       * @param value The bytes for exchangeID to set.
       * @return This builder for chaining.
       */
      public Builder setExchangeIDBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        exchangeID_ = value;
        onChanged();
        return this;
      }

      private List<Double> bidPrice_ = Collections.emptyList();
      /**
       * Copy-on-write. The bit is set only while bidPrice_ is an ArrayList owned by this builder;
       * otherwise the list may be shared with a built message or be the immutable empty list.
       */
      private void ensureBidPriceIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          bidPrice_ = new ArrayList<Double>(bidPrice_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @return A list containing the bidPrice.
       */
      public List<Double>
          getBidPriceList() {
        // A read-only view of the builder's list, not a copy.
        return Collections.unmodifiableList(bidPrice_);
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @return The count of bidPrice.
       */
      public int getBidPriceCount() {
        return bidPrice_.size();
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @param index The index of the element to return.
       * @return The bidPrice at the given index.
       */
      public double getBidPrice(int index) {
        return bidPrice_.get(index);
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @param index The index to set the value at.
       * @param value The bidPrice to set.
       * @return This builder for chaining.
       */
      public Builder setBidPrice(
          int index, double value) {
        ensureBidPriceIsMutable();
        // Throws IndexOutOfBoundsException for an index outside 0..count−1.
        bidPrice_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @param value The bidPrice to add.
       * @return This builder for chaining.
       */
      public Builder addBidPrice(double value) {
        ensureBidPriceIsMutable();
        bidPrice_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @param values The bidPrice to add.
       * @return This builder for chaining.
       */
      public Builder addAllBidPrice(
          Iterable<? extends Double> values) {
        ensureBidPriceIsMutable();
        // A null element in values throws NullPointerException.
        AbstractMessageLite.Builder.addAll(
            values, bidPrice_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated double BidPrice = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearBidPrice() {
        // Replaces the reference instead of clearing in place, because the current list may be
        // shared with a built message.
        bidPrice_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }

      private List<Long> bidVolume_ = Collections.emptyList();
      private void ensureBidVolumeIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          bidVolume_ = new ArrayList<Long>(bidVolume_);
          bitField0_ |= 0x00000020;
         }
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @return A list containing the bidVolume.
       */
      public List<Long>
          getBidVolumeList() {
        return Collections.unmodifiableList(bidVolume_);
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @return The count of bidVolume.
       */
      public int getBidVolumeCount() {
        return bidVolume_.size();
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @param index The index of the element to return.
       * @return The bidVolume at the given index.
       */
      public long getBidVolume(int index) {
        return bidVolume_.get(index);
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @param index The index to set the value at.
       * @param value The bidVolume to set.
       * @return This builder for chaining.
       */
      public Builder setBidVolume(
          int index, long value) {
        ensureBidVolumeIsMutable();
        bidVolume_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @param value The bidVolume to add.
       * @return This builder for chaining.
       */
      public Builder addBidVolume(long value) {
        ensureBidVolumeIsMutable();
        bidVolume_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @param values The bidVolume to add.
       * @return This builder for chaining.
       */
      public Builder addAllBidVolume(
          Iterable<? extends Long> values) {
        ensureBidVolumeIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, bidVolume_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 BidVolume = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearBidVolume() {
        bidVolume_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }

      private List<Double> askPrice_ = Collections.emptyList();
      private void ensureAskPriceIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          askPrice_ = new ArrayList<Double>(askPrice_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @return A list containing the askPrice.
       */
      public List<Double>
          getAskPriceList() {
        return Collections.unmodifiableList(askPrice_);
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @return The count of askPrice.
       */
      public int getAskPriceCount() {
        return askPrice_.size();
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @param index The index of the element to return.
       * @return The askPrice at the given index.
       */
      public double getAskPrice(int index) {
        return askPrice_.get(index);
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @param index The index to set the value at.
       * @param value The askPrice to set.
       * @return This builder for chaining.
       */
      public Builder setAskPrice(
          int index, double value) {
        ensureAskPriceIsMutable();
        askPrice_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @param value The askPrice to add.
       * @return This builder for chaining.
       */
      public Builder addAskPrice(double value) {
        ensureAskPriceIsMutable();
        askPrice_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @param values The askPrice to add.
       * @return This builder for chaining.
       */
      public Builder addAllAskPrice(
          Iterable<? extends Double> values) {
        ensureAskPriceIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, askPrice_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated double AskPrice = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearAskPrice() {
        askPrice_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }

      private List<Long> askVolume_ = Collections.emptyList();
      private void ensureAskVolumeIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          askVolume_ = new ArrayList<Long>(askVolume_);
          bitField0_ |= 0x00000080;
         }
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @return A list containing the askVolume.
       */
      public List<Long>
          getAskVolumeList() {
        return Collections.unmodifiableList(askVolume_);
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @return The count of askVolume.
       */
      public int getAskVolumeCount() {
        return askVolume_.size();
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @param index The index of the element to return.
       * @return The askVolume at the given index.
       */
      public long getAskVolume(int index) {
        return askVolume_.get(index);
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @param index The index to set the value at.
       * @param value The askVolume to set.
       * @return This builder for chaining.
       */
      public Builder setAskVolume(
          int index, long value) {
        ensureAskVolumeIsMutable();
        askVolume_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @param value The askVolume to add.
       * @return This builder for chaining.
       */
      public Builder addAskVolume(long value) {
        ensureAskVolumeIsMutable();
        askVolume_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @param values The askVolume to add.
       * @return This builder for chaining.
       */
      public Builder addAllAskVolume(
          Iterable<? extends Long> values) {
        ensureAskVolumeIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, askVolume_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 AskVolume = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAskVolume() {
        askVolume_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      private double averagePrice_ ;
      /**
       * <code>optional double AveragePrice = 10;</code>
       * @return Whether the averagePrice field is set.
       */
      @Override
      public boolean hasAveragePrice() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional double AveragePrice = 10;</code>
       * @return The averagePrice.
       */
      @Override
      public double getAveragePrice() {
        return averagePrice_;
      }
      /**
       * <code>optional double AveragePrice = 10;</code>
       * @param value The averagePrice to set.
       * @return This builder for chaining.
       */
      public Builder setAveragePrice(double value) {
        bitField0_ |= 0x00000100;
        averagePrice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double AveragePrice = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearAveragePrice() {
        bitField0_ = (bitField0_ & ~0x00000100);
        averagePrice_ = 0D;
        onChanged();
        return this;
      }

      private long receiveDateTime_ ;
      /**
       * <code>optional int64 ReceiveDateTime = 11;</code>
       * @return Whether the receiveDateTime field is set.
       */
      @Override
      public boolean hasReceiveDateTime() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional int64 ReceiveDateTime = 11;</code>
       * @return The receiveDateTime.
       */
      @Override
      public long getReceiveDateTime() {
        return receiveDateTime_;
      }
      /**
       * <code>optional int64 ReceiveDateTime = 11;</code>
       * @param value The receiveDateTime to set.
       * @return This builder for chaining.
       */
      public Builder setReceiveDateTime(long value) {
        bitField0_ |= 0x00000200;
        receiveDateTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 ReceiveDateTime = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearReceiveDateTime() {
        bitField0_ = (bitField0_ & ~0x00000200);
        receiveDateTime_ = 0L;
        onChanged();
        return this;
      }

      private Object actionDay_ = "";
      /**
       * <code>optional string ActionDay = 12;</code>
       * @return Whether the actionDay field is set.
       */
      public boolean hasActionDay() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional string ActionDay = 12;</code>
       * @return The actionDay.
       */
      public String getActionDay() {
        Object ref = actionDay_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            actionDay_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string ActionDay = 12;</code>
       * @return The bytes for actionDay.
       */
      public ByteString
          getActionDayBytes() {
        Object ref = actionDay_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          actionDay_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string ActionDay = 12;</code>
       * @param value The actionDay to set.
       * @return This builder for chaining.
       */
      public Builder setActionDay(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000400;
        actionDay_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ActionDay = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearActionDay() {
        bitField0_ = (bitField0_ & ~0x00000400);
        actionDay_ = getDefaultInstance().getActionDay();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ActionDay = 12;</code>
       * @param value The bytes for actionDay to set.
       * @return This builder for chaining.
       */
      public Builder setActionDayBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000400;
        actionDay_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Every field unset and lists empty; isInitialized is false because ID is missing.
     */
    private static final MMPDyna DEFAULT_INSTANCE;
    static {
      // Created once when the class loads; shared by newBuilder and getDefaultInstance.
      DEFAULT_INSTANCE = new MMPDyna();
    }

    public static MMPDyna getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom skips the required-field check; parseFrom on this parser applies it.
     * parser() returns this same instance.
     */
    @Deprecated public static final Parser<MMPDyna>
        PARSER = new AbstractParser<MMPDyna>() {
      @Override
      public MMPDyna parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MMPDyna(input, extensionRegistry);
      }
    };

    public static Parser<MMPDyna> parser() {
      return PARSER;
    }

    @Override
    public Parser<MMPDyna> getParserForType() {
      return PARSER;
    }

    @Override
    public MMPDyna getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
    mmpDynaDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  private static  Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // The serialized file descriptor must agree with the field numbers and wire types handled by
    // the parser and writeTo. A change to one requires the same change to the other.
    String[] descriptorData = {
      "\n\016mmpquote.proto\022\007jcproto\"\337\001\n\007MMPDyna\022\n" +
      "\n\002ID\030\001 \002(\004\022\022\n\nTradingDay\030\002 \001(\t\022\024\n\014Instru" +
      "mentID\030\003 \001(\t\022\022\n\nExchangeID\030\004 \001(\t\022\020\n\010BidP" +
      "rice\030\006 \003(\001\022\021\n\tBidVolume\030\007 \003(\003\022\020\n\010AskPric" +
      "e\030\010 \003(\001\022\021\n\tAskVolume\030\t \003(\003\022\024\n\014AveragePri" +
      "ce\030\n \001(\001\022\027\n\017ReceiveDateTime\030\013 \001(\003\022\021\n\tAct" +
      "ionDay\030\014 \001(\t"
    };
    // Captures the built root descriptor; returning null registers no extensions.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
        Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
            }, assigner);
    // The file defines a single message type, so index 0 is MMPDyna.
    mmpDynaDescriptor =
      getFileDescriptor().getMessageTypes().get(0);
    // The names must follow field order and match the accessor suffixes (getID, getTradingDay, …).
    // Reflection resolves methods by these names on first use.
    fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        mmpDynaDescriptor,
        new String[] { "ID", "TradingDay", "InstrumentID", "ExchangeID", "BidPrice", "BidVolume", "AskPrice", "AskVolume", "AveragePrice", "ReceiveDateTime", "ActionDay", });
  }


}
