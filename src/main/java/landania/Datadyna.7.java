package landania;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;

/**
 * Holds the DataDyna message type of one market-data snapshot per instrument. It has fixed
 * five-level buy and sell books (price and volume per level), session prices, and share-capital
 * figures.
 */
public final class Datadyna {

  /**
   * <pre>
   * 合约动态数据 dynamic data of instrument
   * </pre>
   *
   * Protobuf type {@code DataDyna}
   */
  public static final class DataDyna extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:DataDyna)
      DataDynaOrBuilder {

    /**
     * -1 means not yet computed, 0 means a required field is missing, and 1 means all required
     * fields are present. Only isInitialized reads or writes it.
     */
    private byte memoizedIsInitialized = -1;
    private long iD_;
    private long time_;
    private double openPrice_;
    private double highestPrice_;
    private double lowestPrice_;
    private double lastPrice_;
    private long volume_;
    private double amount_;
    private long tickCount_;
    private double buyPrice1_;
    private double buyPrice2_;
    private double buyPrice3_;
    private double buyPrice4_;
    private double buyPrice5_;
    private long buyVolume1_;
    private long buyVolume2_;
    private long buyVolume3_;
    private long buyVolume4_;
    private long buyVolume5_;
    private double sellPrice1_;
    private double sellPrice2_;
    private double sellPrice3_;
    private double sellPrice4_;
    private double sellPrice5_;
    private long sellVolume1_;
    private long sellVolume2_;
    private long sellVolume3_;
    private long sellVolume4_;
    private long sellVolume5_;
    private double averagePrice_;
    /**
     * volatile lets a String cached by one thread be seen by others. Two threads racing in the
     * getters at worst both decode or encode the same value.
     */
    private volatile Object tradingDay_;
    private double wk52High_;
    private double wk52Low_;
    private double pERatio_;
    private int orderDirection_;
    private int statusType_;
    private double closePrice_;
    private double bidPrice_;
    private double askPrice_;
    private double turnoverRate_;
    private double sA_;
    private double limitUp_;
    private double limitDown_;
    private double cirStock_;
    private double totStock_;
    private double cirVal_;
    private double totVal_;
    private double nAV_;
    private double ratio_;
    private double committee_;
    private double pES_;
    private double wP_;
    private double nP_;
    private double z_;
    private double d_;
    private double p_;
    private long tradeVol_;
    private long lastTradeVol_;
    private double preClosePrice_;
    private double hKLastPrice_;
    /**
     * Has-bits for fields 33 to 61. Field n uses bit (n - 33), e.g. SectorSortData = 60 uses bit
     * 27, which is 0x08000000.
     */
    private int bitField1_;
    private SectorSort sectorSortData_;
    /**
     * Has-bits for fields 1 to 32. Field n uses bit (n - 1), e.g. BuyVolume1 = 15 uses bit 14,
     * which is 0x00004000. A scalar getter returns 0 when its bit is clear, so the has-method is
     * the only way to tell "absent" from an explicit zero.
     */
    private int bitField0_;

    @Override
    public boolean hasBuyVolume1() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <pre>
     * 买一 Buy Volume Item1
     * </pre>
     *
     * <code>optional int64 BuyVolume1 = 15;</code>
     * @return The buyVolume1.
     */
    @Override
    public long getBuyVolume1() {
      // This returns 0 both when BuyVolume1 was never set and when it was set to 0. Callers that
      // care must check hasBuyVolume1 first. The same holds for every scalar getter below.
      return buyVolume1_;
    }

    @Override
    public boolean hasBuyVolume2() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <pre>
     * 买二 Buy Volume Item2
     * </pre>
     *
     * <code>optional int64 BuyVolume2 = 16;</code>
     * @return The buyVolume2.
     */
    @Override
    public long getBuyVolume2() {
      return buyVolume2_;
    }

    @Override
    public boolean hasBuyVolume3() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <pre>
     * 买三 Buy Volume Item3
     * </pre>
     *
     * <code>optional int64 BuyVolume3 = 17;</code>
     * @return The buyVolume3.
     */
    @Override
    public long getBuyVolume3() {
      return buyVolume3_;
    }

    @Override
    public boolean hasBuyVolume4() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <pre>
     * 买四 Buy Volume Item4
     * </pre>
     *
     * <code>optional int64 BuyVolume4 = 18;</code>
     * @return The buyVolume4.
     */
    @Override
    public long getBuyVolume4() {
      return buyVolume4_;
    }

    @Override
    public boolean hasBuyVolume5() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <pre>
     * 买五 Buy Volume Item5
     * </pre>
     *
     * <code>optional int64 BuyVolume5 = 19;</code>
     * @return The buyVolume5.
     */
    @Override
    public long getBuyVolume5() {
      return buyVolume5_;
    }

    @Override
    public boolean hasSellPrice1() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <pre>
     * 卖一 SellPrice Item1
     * </pre>
     *
     * <code>optional double SellPrice1 = 20;</code>
     * @return The sellPrice1.
     */
    @Override
    public double getSellPrice1() {
      return sellPrice1_;
    }

    @Override
    public boolean hasSellPrice2() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <pre>
     * 卖二 SellPrice Item2
     * </pre>
     *
     * <code>optional double SellPrice2 = 21;</code>
     * @return The sellPrice2.
     */
    @Override
    public double getSellPrice2() {
      return sellPrice2_;
    }

    @Override
    public boolean hasSellPrice3() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    /**
     * <pre>
     * 卖三 SellPrice Item3
     * </pre>
     *
     * <code>optional double SellPrice3 = 22;</code>
     * @return The sellPrice3.
     */
    @Override
    public double getSellPrice3() {
      return sellPrice3_;
    }

    @Override
    public boolean hasSellPrice4() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    /**
     * <pre>
     * 卖四 SellPrice Item4
     * </pre>
     *
     * <code>optional double SellPrice4 = 23;</code>
     * @return The sellPrice4.
     */
    @Override
    public double getSellPrice4() {
      return sellPrice4_;
    }

    @Override
    public boolean hasSellPrice5() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    /**
     * <pre>
     * 卖五 SellPrice Item5
     * </pre>
     *
     * <code>optional double SellPrice5 = 24;</code>
     * @return The sellPrice5.
     */
    @Override
    public double getSellPrice5() {
      return sellPrice5_;
    }

    @Override
    public boolean hasSellVolume1() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    /**
     * <pre>
     * 卖一 SellVolume Item1
     * </pre>
     *
     * <code>optional int64 SellVolume1 = 25;</code>
     * @return The sellVolume1.
     */
    @Override
    public long getSellVolume1() {
      return sellVolume1_;
    }

    @Override
    public boolean hasSellVolume2() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    /**
     * <pre>
     * 卖二 SellVolume Item2
     * </pre>
     *
     * <code>optional int64 SellVolume2 = 26;</code>
     * @return The sellVolume2.
     */
    @Override
    public long getSellVolume2() {
      return sellVolume2_;
    }

    @Override
    public boolean hasSellVolume3() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    /**
     * <pre>
     * 卖三 SellVolume Item3
     * </pre>
     *
     * <code>optional int64 SellVolume3 = 27;</code>
     * @return The sellVolume3.
     */
    @Override
    public long getSellVolume3() {
      return sellVolume3_;
    }

    @Override
    public boolean hasSellVolume4() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    /**
     * <pre>
     * 卖四 SellVolume Item4
     * </pre>
     *
     * <code>optional int64 SellVolume4 = 28;</code>
     * @return The sellVolume4.
     */
    @Override
    public long getSellVolume4() {
      return sellVolume4_;
    }

    @Override
    public boolean hasSellVolume5() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    /**
     * <pre>
     * 卖五 SellVolume Item5
     * </pre>
     *
     * <code>optional int64 SellVolume5 = 29;</code>
     * @return The sellVolume5.
     */
    @Override
    public long getSellVolume5() {
      return sellVolume5_;
    }

    @Override
    public boolean hasAveragePrice() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    /**
     * <pre>
     * 均价 AveragePrice
     * </pre>
     *
     * <code>optional double AveragePrice = 30;</code>
     * @return The averagePrice.
     */
    @Override
    public double getAveragePrice() {
      return averagePrice_;
    }

    @Override
    public boolean hasTradingDay() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    /**
     * <pre>
     * 交易日期 TradingDay
     * </pre>
     *
     * <code>optional string TradingDay = 31;</code>
     * @return The tradingDay.
     */
    @Override
    public String getTradingDay() {
      // tradingDay_ holds either a String or a ByteString. When it holds bytes, they are decoded
      // on every call until a decode succeeds as valid UTF-8. Only then is the String cached.
      // Invalid bytes are kept as they are, so writeTo sends back exactly what was received rather
      // than a lossy re-encoding.
      Object ref = tradingDay_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caching a String built from invalid UTF-8 would replace the raw bytes with replacement
        // characters. Later serialization would then no longer match the input.
        if (bs.isValidUtf8()) {
          tradingDay_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * 交易日期 TradingDay
     * </pre>
     *
     * <code>optional string TradingDay = 31;</code>
     * @return The bytes for tradingDay.
     */
    @Override
    public ByteString
        getTradingDayBytes() {
      // This is the reverse of getTradingDay. A cached String is encoded once and the ByteString
      // replaces it in the field, so repeated byte access does not re-encode. The two getters may
      // swap the stored form back and forth, which is why the field is volatile Object.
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

    @Override
    public boolean hasWk52High() {
      // Field 32 takes the top bit of bitField0_. 0x80000000 is negative as an int, but the
      // equality test still works because both sides are the same bit pattern.
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    /**
     * <pre>
     * 52周内最高 52 WK High
     * </pre>
     *
     * <code>optional double WK52High = 32;</code>
     * @return The wk52High.
     */
    @Override
    public double getWk52High() {
      return wk52High_;
    }

    @Override
    public boolean hasWk52Low() {
      // WK52Low = 33 is the first field that no longer fits in bitField0_, so it starts again at
      // bit 0 of bitField1_.
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 52周内最低 52 WK LOW
     * </pre>
     *
     * <code>optional double WK52Low = 33;</code>
     * @return The wk52Low.
     */
    @Override
    public double getWk52Low() {
      return wk52Low_;
    }

    @Override
    public boolean hasPERatio() {
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * 市盈率 PE Ratio
     * </pre>
     *
     * <code>optional double PERatio = 34;</code>
     * @return The pERatio.
     */
    @Override
    public double getPERatio() {
      return pERatio_;
    }

    @Override
    public boolean hasOrderDirection() {
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * 交易方向 TypeOrderDirection
     * </pre>
     *
     * <code>required .TypeOrderDirection OrderDirection = 35;</code>
     * @return The orderDirection.
     */
    @Override
    public TypeOrderDirection getOrderDirection() {
      TypeOrderDirection result = TypeOrderDirection.valueOf(orderDirection_);
      // orderDirection_ keeps the raw wire number even when TypeOrderDirection has no constant for
      // it. The getter then reports Order_In, but writeTo still writes the original number. A
      // round trip therefore does not turn an unknown direction into Order_In.
      return result == null ? TypeOrderDirection.Order_In : result;
    }

    @Override
    public boolean hasStatusType() {
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * 合同交易状态 TypeInstStatus
     * </pre>
     *
     * <code>required .TypeInstStatus StatusType = 36;</code>
     * @return The statusType.
     */
    @Override
    public Datastatic.TypeInstStatus getStatusType() {
      Datastatic.TypeInstStatus result = Datastatic.TypeInstStatus.valueOf(statusType_);
      // As with OrderDirection, an unrecognised number reads as TypeInst_Trade_Invalid.
      // statusType_ itself is left untouched and is written back unchanged.
      return result == null ? Datastatic.TypeInstStatus.TypeInst_Trade_Invalid : result;
    }

    @Override
    public boolean hasClosePrice() {
      return ((bitField1_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * 收盘价  ClosePrice
     * </pre>
     *
     * <code>optional double ClosePrice = 37;</code>
     * @return The closePrice.
     */
    @Override
    public double getClosePrice() {
      return closePrice_;
    }

    @Override
    public boolean hasBidPrice() {
      return ((bitField1_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * 申买价  bidPrice
     * </pre>
     *
     * <code>optional double BidPrice = 38;</code>
     * @return The bidPrice.
     */
    @Override
    public double getBidPrice() {
      return bidPrice_;
    }

    @Override
    public boolean hasAskPrice() {
      return ((bitField1_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * 申卖价  askPrice
     * </pre>
     *
     * <code>optional double AskPrice = 39;</code>
     * @return The askPrice.
     */
    @Override
    public double getAskPrice() {
      return askPrice_;
    }

    @Override
    public boolean hasTurnoverRate() {
      return ((bitField1_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional double TurnoverRate = 40;</code>
     * @return The turnoverRate.
     */
    @Override
    public double getTurnoverRate() {
      return turnoverRate_;
    }

    @Override
    public boolean hasSA() {
      return ((bitField1_ & 0x00000100) == 0x00000100);
    }
    /**
     * <pre>
     * SA
     * </pre>
     *
     * <code>optional double SA = 41;</code>
     * @return The sA.
     */
    @Override
    public double getSA() {
      return sA_;
    }

    @Override
    public boolean hasLimitUp() {
      return ((bitField1_ & 0x00000200) == 0x00000200);
    }
    /**
     * <pre>
     * 涨停
     * </pre>
     *
     * <code>optional double LimitUp = 42;</code>
     * @return The limitUp.
     */
    @Override
    public double getLimitUp() {
      return limitUp_;
    }

    @Override
    public boolean hasLimitDown() {
      return ((bitField1_ & 0x00000400) == 0x00000400);
    }
    /**
     * <pre>
     * 跌停
     * </pre>
     *
     * <code>optional double LimitDown = 43;</code>
     * @return The limitDown.
     */
    @Override
    public double getLimitDown() {
      return limitDown_;
    }

    @Override
    public boolean hasCirStock() {
      return ((bitField1_ & 0x00000800) == 0x00000800);
    }
    /**
     * <pre>
     * 流通股
     * </pre>
     *
     * <code>optional double CirStock = 44;</code>
     * @return The cirStock.
     */
    @Override
    public double getCirStock() {
      return cirStock_;
    }

    @Override
    public boolean hasTotStock() {
      return ((bitField1_ & 0x00001000) == 0x00001000);
    }
    /**
     * <pre>
     * 总股本
     * </pre>
     *
     * <code>optional double TotStock = 45;</code>
     * @return The totStock.
     */
    @Override
    public double getTotStock() {
      return totStock_;
    }

    @Override
    public boolean hasCirVal() {
      return ((bitField1_ & 0x00002000) == 0x00002000);
    }
    /**
     * <pre>
     * 流通值
     * </pre>
     *
     * <code>optional double CirVal = 46;</code>
     * @return The cirVal.
     */
    @Override
    public double getCirVal() {
      return cirVal_;
    }

    @Override
    public boolean hasTotVal() {
      return ((bitField1_ & 0x00004000) == 0x00004000);
    }
    /**
     * <pre>
     * 总市值
     * </pre>
     *
     * <code>optional double TotVal = 47;</code>
     * @return The totVal.
     */
    @Override
    public double getTotVal() {
      return totVal_;
    }

    @Override
    public boolean hasNAV() {
      return ((bitField1_ & 0x00008000) == 0x00008000);
    }
    /**
     * <pre>
     * 每股净资产
     * </pre>
     *
     * <code>optional double NAV = 48;</code>
     * @return The nAV.
     */
    @Override
    public double getNAV() {
      return nAV_;
    }

    @Override
    public boolean hasRatio() {
      return ((bitField1_ & 0x00010000) == 0x00010000);
    }
    /**
     * <pre>
     * 量比
     * </pre>
     *
     * <code>optional double Ratio = 49;</code>
     * @return The ratio.
     */
    @Override
    public double getRatio() {
      return ratio_;
    }

    @Override
    public boolean hasCommittee() {
      return ((bitField1_ & 0x00020000) == 0x00020000);
    }
    /**
     * <pre>
     * 委比
     * </pre>
     *
     * <code>optional double Committee = 50;</code>
     * @return The committee.
     */
    @Override
    public double getCommittee() {
      return committee_;
    }

    @Override
    public boolean hasPES() {
      return ((bitField1_ & 0x00040000) == 0x00040000);
    }
    /**
     * <pre>
     * 每股收益
     * </pre>
     *
     * <code>optional double PES = 51;</code>
     * @return The pES.
     */
    @Override
    public double getPES() {
      return pES_;
    }

    @Override
    public boolean hasWP() {
      return ((bitField1_ & 0x00080000) == 0x00080000);
    }
    /**
     * <pre>
     * 总外盘
     * </pre>
     *
     * <code>optional double WP = 52;</code>
     * @return The wP.
     */
    @Override
    public double getWP() {
      return wP_;
    }

    @Override
    public boolean hasNP() {
      return ((bitField1_ & 0x00100000) == 0x00100000);
    }
    /**
     * <pre>
     * 总内盘
     * </pre>
     *
     * <code>optional double NP = 53;</code>
     * @return The nP.
     */
    @Override
    public double getNP() {
      return nP_;
    }

    @Override
    public boolean hasZ() {
      return ((bitField1_ & 0x00200000) == 0x00200000);
    }
    /**
     * <pre>
     * Z
     * </pre>
     *
     * <code>optional double Z = 54;</code>
     * @return The z.
     */
    @Override
    public double getZ() {
      return z_;
    }

    @Override
    public boolean hasD() {
      return ((bitField1_ & 0x00400000) == 0x00400000);
    }
    /**
     * <pre>
     * D
     * </pre>
     *
     * <code>optional double D = 55;</code>
     * @return The d.
     */
    @Override
    public double getD() {
      return d_;
    }

    @Override
    public boolean hasP() {
      return ((bitField1_ & 0x00800000) == 0x00800000);
    }
    /**
     * <code>optional double P = 56;</code>
     * @return The p.
     */
    @Override
    public double getP() {
      return p_;
    }

    @Override
    public boolean hasTradeVol() {
      return ((bitField1_ & 0x01000000) == 0x01000000);
    }
    /**
     * <code>optional int64 TradeVol = 57;</code>
     * @return The tradeVol.
     */
    @Override
    public long getTradeVol() {
      return tradeVol_;
    }

    @Override
    public boolean hasLastTradeVol() {
      return ((bitField1_ & 0x02000000) == 0x02000000);
    }
    /**
     * <code>optional int64 LastTradeVol = 58;</code>
     * @return The lastTradeVol.
     */
    @Override
    public long getLastTradeVol() {
      return lastTradeVol_;
    }

    @Override
    public boolean hasPreClosePrice() {
      return ((bitField1_ & 0x04000000) == 0x04000000);
    }
    /**
     * <pre>
     * 昨收价
     * </pre>
     *
     * <code>optional double PreClosePrice = 59;</code>
     * @return The preClosePrice.
     */
    @Override
    public double getPreClosePrice() {
      return preClosePrice_;
    }

    @Override
    public boolean hasSectorSortData() {
      return ((bitField1_ & 0x08000000) == 0x08000000);
    }
    /**
     * <code>optional .SectorSort SectorSortData = 60;</code>
     * @return The sectorSortData.
     */
    @Override
    public SectorSort getSectorSortData() {
      // This never returns null. An absent submessage reads as the shared default instance, so
      // presence must be checked with hasSectorSortData, not by comparing to null.
      return sectorSortData_ == null ? SectorSort.getDefaultInstance() : sectorSortData_;
    }
    /**
     * <code>optional .SectorSort SectorSortData = 60;</code>
     */
    @Override
    public SectorSortOrBuilder getSectorSortDataOrBuilder() {
      // Same fallback as getSectorSortData, so OrBuilder callers also never see null.
      return sectorSortData_ == null ? SectorSort.getDefaultInstance() : sectorSortData_;
    }

    @Override
    public boolean hasHKLastPrice() {
      return ((bitField1_ & 0x10000000) == 0x10000000);
    }
    /**
     * <code>optional double HKLastPrice = 61;</code>
     * @return The hKLastPrice.
     */
    @Override
    public double getHKLastPrice() {
      return hKLastPrice_;
    }

    /**
     * The required fields are ID, Time, OrderDirection and StatusType. memoizedIsInitialized is -1
     * until first checked, then 0 or 1. The cached answer stays valid only because the message's
     * fields are not changed after construction.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOrderDirection()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasStatusType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in ascending field-number order, and only those whose has-bit is set.
     * Unset fields cost no bytes, and a field explicitly set to its default is still written.
     * Required fields are not checked here; a message failing isInitialized is written without
     * them.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // ID is written as uint64 while Time below is int64. For a Java long both produce the same
        // varint bytes. A negative value takes the full 10 bytes, e.g. -1 encodes as ten bytes.
        output.writeUInt64(1, iD_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, time_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeDouble(3, openPrice_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, highestPrice_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(5, lowestPrice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeDouble(6, lastPrice_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(7, volume_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeDouble(8, amount_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, tickCount_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeDouble(10, buyPrice1_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeDouble(11, buyPrice2_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeDouble(12, buyPrice3_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeDouble(13, buyPrice4_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeDouble(14, buyPrice5_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt64(15, buyVolume1_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt64(16, buyVolume2_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt64(17, buyVolume3_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt64(18, buyVolume4_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt64(19, buyVolume5_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeDouble(20, sellPrice1_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeDouble(21, sellPrice2_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeDouble(22, sellPrice3_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeDouble(23, sellPrice4_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeDouble(24, sellPrice5_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeInt64(25, sellVolume1_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeInt64(26, sellVolume2_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeInt64(27, sellVolume3_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeInt64(28, sellVolume4_);
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeInt64(29, sellVolume5_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeDouble(30, averagePrice_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        // writeString takes tradingDay_ whichever form it currently holds, String or ByteString,
        // so the getters' caching never changes what is written.
        GeneratedMessageV3.writeString(output, 31, tradingDay_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeDouble(32, wk52High_);
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(33, wk52Low_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(34, pERatio_);
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        // This writes the stored int, not getOrderDirection(), so a value outside the enum
        // survives re-serialization.
        output.writeEnum(35, orderDirection_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(36, statusType_);
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(37, closePrice_);
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.writeDouble(38, bidPrice_);
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeDouble(39, askPrice_);
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.writeDouble(40, turnoverRate_);
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.writeDouble(41, sA_);
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.writeDouble(42, limitUp_);
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.writeDouble(43, limitDown_);
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.writeDouble(44, cirStock_);
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.writeDouble(45, totStock_);
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.writeDouble(46, cirVal_);
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.writeDouble(47, totVal_);
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.writeDouble(48, nAV_);
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.writeDouble(49, ratio_);
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        output.writeDouble(50, committee_);
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        output.writeDouble(51, pES_);
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        output.writeDouble(52, wP_);
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        output.writeDouble(53, nP_);
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        output.writeDouble(54, z_);
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        output.writeDouble(55, d_);
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        output.writeDouble(56, p_);
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        output.writeInt64(57, tradeVol_);
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        output.writeInt64(58, lastTradeVol_);
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        output.writeDouble(59, preClosePrice_);
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        // This goes through getSectorSortData, so if the has-bit is set while sectorSortData_ is
        // null, an empty SectorSort is written rather than throwing.
        output.writeMessage(60, getSectorSortData());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        output.writeDouble(61, hKLastPrice_);
      }
      // Fields this class does not know are re-emitted after the known ones. Data from a newer
      // sender therefore passes through unchanged.
      unknownFields.writeTo(output);
    }

  }

  /**
   * Kept as a static final of the outer class, so it is assigned once when Datadyna is
   * initialised.
   */
  private static final Descriptors.Descriptor
    instrumentNotifierDescriptor;
}
