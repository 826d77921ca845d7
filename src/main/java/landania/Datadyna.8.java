package landania;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

public final class Datadyna {
    
    public static final class DataDyna extends GeneratedMessageV3 implements DataDynaOrBuilder {

        @Override
        public int getSerializedSize() {
            // memoizedSize holds -1 until the first call; later calls return the cached total,
            // which holds only while the message does not change after it is built.
            int size = memoizedSize;
            if (size != -1)
                return size;

            // Only fields whose presence bit is set are counted, so a field explicitly set to 0
            // still adds its bytes while an unset field adds none.
            size = 0;
            // In bitField0_, bit n marks field n+1 for fields 1 to 32; for example, 0x00000004 is
            // field 3, openPrice_.
            if (((bitField0_ & 0x00000001) == 0x00000001))
                size += CodedOutputStream.computeUInt64Size(1, iD_);
            if (((bitField0_ & 0x00000002) == 0x00000002))
                size += CodedOutputStream.computeInt64Size(2, time_);
            if (((bitField0_ & 0x00000004) == 0x00000004))
                size += CodedOutputStream.computeDoubleSize(3, openPrice_);
            if (((bitField0_ & 0x00000008) == 0x00000008))
                size += CodedOutputStream.computeDoubleSize(4, highestPrice_);
            if (((bitField0_ & 0x00000010) == 0x00000010))
                size += CodedOutputStream.computeDoubleSize(5, lowestPrice_);
            if (((bitField0_ & 0x00000020) == 0x00000020))
                size += CodedOutputStream.computeDoubleSize(6, lastPrice_);
            if (((bitField0_ & 0x00000040) == 0x00000040))
                size += CodedOutputStream.computeInt64Size(7, volume_);
            if (((bitField0_ & 0x00000080) == 0x00000080))
                size += CodedOutputStream.computeDoubleSize(8, amount_);
            if (((bitField0_ & 0x00000100) == 0x00000100))
                size += CodedOutputStream.computeInt64Size(9, tickCount_);
            if (((bitField0_ & 0x00000200) == 0x00000200))
                size += CodedOutputStream.computeDoubleSize(10, buyPrice1_);
            if (((bitField0_ & 0x00000400) == 0x00000400))
                size += CodedOutputStream.computeDoubleSize(11, buyPrice2_);
            if (((bitField0_ & 0x00000800) == 0x00000800))
                size += CodedOutputStream.computeDoubleSize(12, buyPrice3_);
            if (((bitField0_ & 0x00001000) == 0x00001000))
                size += CodedOutputStream.computeDoubleSize(13, buyPrice4_);
            if (((bitField0_ & 0x00002000) == 0x00002000))
                size += CodedOutputStream.computeDoubleSize(14, buyPrice5_);
            if (((bitField0_ & 0x00004000) == 0x00004000))
                size += CodedOutputStream.computeInt64Size(15, buyVolume1_);
            if (((bitField0_ & 0x00008000) == 0x00008000))
                size += CodedOutputStream.computeInt64Size(16, buyVolume2_);
            if (((bitField0_ & 0x00010000) == 0x00010000))
                size += CodedOutputStream.computeInt64Size(17, buyVolume3_);
            if (((bitField0_ & 0x00020000) == 0x00020000))
                size += CodedOutputStream.computeInt64Size(18, buyVolume4_);
            if (((bitField0_ & 0x00040000) == 0x00040000))
                size += CodedOutputStream.computeInt64Size(19, buyVolume5_);
            if (((bitField0_ & 0x00080000) == 0x00080000))
                size += CodedOutputStream.computeDoubleSize(20, sellPrice1_);
            if (((bitField0_ & 0x00100000) == 0x00100000))
                size += CodedOutputStream.computeDoubleSize(21, sellPrice2_);
            if (((bitField0_ & 0x00200000) == 0x00200000))
                size += CodedOutputStream.computeDoubleSize(22, sellPrice3_);
            if (((bitField0_ & 0x00400000) == 0x00400000))
                size += CodedOutputStream.computeDoubleSize(23, sellPrice4_);
            if (((bitField0_ & 0x00800000) == 0x00800000))
                size += CodedOutputStream.computeDoubleSize(24, sellPrice5_);
            if (((bitField0_ & 0x01000000) == 0x01000000))
                size += CodedOutputStream.computeInt64Size(25, sellVolume1_);
            if (((bitField0_ & 0x02000000) == 0x02000000))
                size += CodedOutputStream.computeInt64Size(26, sellVolume2_);
            if (((bitField0_ & 0x04000000) == 0x04000000))
                size += CodedOutputStream.computeInt64Size(27, sellVolume3_);
            if (((bitField0_ & 0x08000000) == 0x08000000))
                size += CodedOutputStream.computeInt64Size(28, sellVolume4_);
            if (((bitField0_ & 0x10000000) == 0x10000000))
                size += CodedOutputStream.computeInt64Size(29, sellVolume5_);
            if (((bitField0_ & 0x20000000) == 0x20000000))
                size += CodedOutputStream.computeDoubleSize(30, averagePrice_);
            if (((bitField0_ & 0x40000000) == 0x40000000))
                size += GeneratedMessageV3.computeStringSize(31, tradingDay_);
            // Bit 31 is the sign bit of the int, but comparing the masked value with the same mask
            // still tests it correctly.
            if (((bitField0_ & 0x80000000) == 0x80000000))
                size += CodedOutputStream.computeDoubleSize(32, wk52High_);
            // bitField1_ continues the numbering: bit n marks field 33+n; for example, 0x00000004
            // is field 35, orderDirection_.
            if (((bitField1_ & 0x00000001) == 0x00000001))
                size += CodedOutputStream.computeDoubleSize(33, wk52Low_);
            if (((bitField1_ & 0x00000002) == 0x00000002))
                size += CodedOutputStream.computeDoubleSize(34, pERatio_);
            // Enums are sized as int32 varints from their stored number, so a negative value would
            // take 10 bytes.
            if (((bitField1_ & 0x00000004) == 0x00000004))
                size += CodedOutputStream.computeEnumSize(35, orderDirection_);
            if (((bitField1_ & 0x00000008) == 0x00000008))
                size += CodedOutputStream.computeEnumSize(36, statusType_);
            if (((bitField1_ & 0x00000010) == 0x00000010))
                size += CodedOutputStream.computeDoubleSize(37, closePrice_);
            if (((bitField1_ & 0x00000020) == 0x00000020))
                size += CodedOutputStream.computeDoubleSize(38, bidPrice_);
            if (((bitField1_ & 0x00000040) == 0x00000040))
                size += CodedOutputStream.computeDoubleSize(39, askPrice_);
            if (((bitField1_ & 0x00000080) == 0x00000080))
                size += CodedOutputStream.computeDoubleSize(40, turnoverRate_);
            if (((bitField1_ & 0x00000100) == 0x00000100))
                size += CodedOutputStream.computeDoubleSize(41, sA_);
            if (((bitField1_ & 0x00000200) == 0x00000200))
                size += CodedOutputStream.computeDoubleSize(42, limitUp_);
            if (((bitField1_ & 0x00000400) == 0x00000400))
                size += CodedOutputStream.computeDoubleSize(43, limitDown_);
            if (((bitField1_ & 0x00000800) == 0x00000800))
                size += CodedOutputStream.computeDoubleSize(44, cirStock_);
            if (((bitField1_ & 0x00001000) == 0x00001000))
                size += CodedOutputStream.computeDoubleSize(45, totStock_);
            if (((bitField1_ & 0x00002000) == 0x00002000))
                size += CodedOutputStream.computeDoubleSize(46, cirVal_);
            if (((bitField1_ & 0x00004000) == 0x00004000))
                size += CodedOutputStream.computeDoubleSize(47, totVal_);
            if (((bitField1_ & 0x00008000) == 0x00008000))
                size += CodedOutputStream.computeDoubleSize(48, nAV_);
            if (((bitField1_ & 0x00010000) == 0x00010000))
                size += CodedOutputStream.computeDoubleSize(49, ratio_);
            if (((bitField1_ & 0x00020000) == 0x00020000))
                size += CodedOutputStream.computeDoubleSize(50, committee_);
            if (((bitField1_ & 0x00040000) == 0x00040000))
                size += CodedOutputStream.computeDoubleSize(51, pES_);
            if (((bitField1_ & 0x00080000) == 0x00080000))
                size += CodedOutputStream.computeDoubleSize(52, wP_);
            if (((bitField1_ & 0x00100000) == 0x00100000))
                size += CodedOutputStream.computeDoubleSize(53, nP_);
            if (((bitField1_ & 0x00200000) == 0x00200000))
                size += CodedOutputStream.computeDoubleSize(54, z_);
            if (((bitField1_ & 0x00400000) == 0x00400000))
                size += CodedOutputStream.computeDoubleSize(55, d_);
            if (((bitField1_ & 0x00800000) == 0x00800000))
                size += CodedOutputStream.computeDoubleSize(56, p_);
            if (((bitField1_ & 0x01000000) == 0x01000000))
                size += CodedOutputStream.computeInt64Size(57, tradeVol_);
            if (((bitField1_ & 0x02000000) == 0x02000000))
                size += CodedOutputStream.computeInt64Size(58, lastTradeVol_);
            if (((bitField1_ & 0x04000000) == 0x04000000))
                size += CodedOutputStream.computeDoubleSize(59, preClosePrice_);
            if (((bitField1_ & 0x08000000) == 0x08000000))
                size += CodedOutputStream.computeMessageSize(60, getSectorSortData());
            if (((bitField1_ & 0x10000000) == 0x10000000))
                size += CodedOutputStream.computeDoubleSize(61, hKLastPrice_);
            // Fields not recognized when the message was read are kept and counted, so they are
            // written back out.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        // 合约代码
        private long iD_;
        /**
         * Unlike iD_, this field is sized as a signed int64.
         */
        private long time_;
        private double openPrice_;
        private double highestPrice_;
        private double lowestPrice_;
        private double lastPrice_;
        // 成交数量
        private long volume_;
        // 成交金额
        private double amount_;
        private long tickCount_;
        // 申买价1
        private double buyPrice1_;
        // 申买价2
        private double buyPrice2_;
        // 申买价3
        private double buyPrice3_;
        // 申买价4
        private double buyPrice4_;
        // 申买价5
        private double buyPrice5_;
        // 申买量1
        private long buyVolume1_;
        private long buyVolume2_;
        private long buyVolume3_;
        private long buyVolume4_;
        private long buyVolume5_;
        // 申卖价1
        private double sellPrice1_;
        // 申卖价2
        private double sellPrice2_;
        // 申卖价3
        private double sellPrice3_;
        // 申卖价4
        private double sellPrice4_;
        // 申卖价5
        private double sellPrice5_;
        // 申卖量1
        private long sellVolume1_;
        private long sellVolume2_;
        private long sellVolume3_;
        private long sellVolume4_;
        private long sellVolume5_;
        // 当日平均成交价
        private double averagePrice_;
        /**
         * Declared as Object so it can hold either a String or its encoded byte form; volatile
         * makes a replaced value visible across threads.
         */
        private volatile Object tradingDay_;
        // 52周最高
        private double wk52High_;
        // 52周低
        private double wk52Low_;
        private double pERatio_;
        // 买卖方向
        private int orderDirection_;
        // 市场状态信息
        private int statusType_;
        private double closePrice_;
        private double bidPrice_;
        private double askPrice_;
        // 换手率
        private double turnoverRate_;
        private double sA_;
        private double limitUp_;
        private double limitDown_;
        // 流通股本
        private double cirStock_;
        // 总股本
        private double totStock_;
        // 流通市值
        private double cirVal_;
        // 总市值
        private double totVal_;
        private double nAV_;
        private double ratio_;
        // 委比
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
         * This holds presence bits for fields 33 to 61 and uses only the low 29 bits.
         */
        private int bitField1_;
        /**
         * This holds presence bits for fields 1 to 32 and uses all 32 bits.
         */
        private int bitField0_;
    }

}
