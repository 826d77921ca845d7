package landania;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

public final class Datadyna {

    public interface DynaListOrBuilder extends MessageOrBuilder {
        InstDyna getDaynas(int i);

        int getDaynasCount();

        List<InstDyna> getDaynasList();

        InstDynaOrBuilder getDaynasOrBuilder(int i);

        List<? extends InstDynaOrBuilder> getDaynasOrBuilderList();
    }

    public interface InstrumentNotifierOrBuilder extends MessageOrBuilder {
        Datastatic.TypeInstStatus getInstPhase();

        long getTime();

        boolean hasInstPhase();

        boolean hasTime();
    }

    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor dataDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable dataDynaFieldAccessorTable;
    private static final Descriptors.Descriptor sectorSortDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable sectorSortFieldAccessorTable;
    private static final Descriptors.Descriptor instrumentNotifierDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instrumentNotifierFieldAccessorTable;
    private static final Descriptors.Descriptor instDynaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynaFieldAccessorTable;
    private static final Descriptors.Descriptor instDynasDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable instDynasFieldAccessorTable;

    static {
        // Serialized form of landania/datadyna.proto
        String[] descriptorData = {"\n\u001bmdc2qdpproto/datadyna.proto\u0012\fmdc2qdpproto\u001a\u001dmdc2qdpproto/datastatic.proto\"\u00bf\t\n\bDataDyna\u0012\n\n\u0002ID\u0018\u0001 \u0002(\u0004\u0012\f\n\u0004Time\u0018\u0002 \u0002(\u0003\u0012\u0011\n\tOpenPrice\u0018\u0003 \u0001(\u0001\u0012\u0014\n\fHighestPrice\u0018\u0004 \u0001(\u0001\u0012\u0013\n\u000bLowestPrice\u0018\u0005 \u0001(\u0001\u0012\u0011\n\tLastPrice\u0018\u0006 \u0001(\u0001\u0012\u000e\n\u0006Volume\u0018\u0007 \u0001(\u0003\u0012\u000e\n\u0006Amount\u0018\b \u0001(\u0001\u0012\u0011\n\tTickCount\u0018\t \u0001(\u0003\u0012\u0011\n\tBuyPrice1\u0018\n \u0001(\u0001\u0012\u0011\n\tBuyPrice2\u0018\u000b \u0001(\u0001\u0012\u0011\n\tBuyPrice3\u0018\f \u0001(\u0001\u0012\u0011\n\tBuyPrice4\u0018\r \u0001(\u0001\u0012\u0011\n\tBuyPrice5\u0018\u000e \u0001(\u0001\u0012\u0012\n\nBuyVolume1\u0018\u000f \u0001(\u0003\u0012\u0012\n\nBuyVolume2\u0018\u0010 \u0001(\u0003\u0012\u0012\n\nBuyVolume3\u0018\u0011 \u0001(\u0003\u0012\u0012\n\nBuyVolume4\u0018\u0012 \u0001(\u0003\u0012\u0012\n\nBuyVolume5\u0018\u0013 \u0001(\u0003\u0012\u0012\n\nSellPrice1\u0018\u0014 \u0001(\u0001\u0012\u0012\n\nSellPrice2\u0018\u0015 \u0001(\u0001\u0012\u0012\n\nSellPrice3\u0018\u0016 \u0001(\u0001\u0012\u0012\n\nSellPrice4\u0018\u0017 \u0001(\u0001\u0012\u0012\n\nSellPrice5\u0018\u0018 \u0001(\u0001\u0012\u0013\n\u000bSellVolume1\u0018\u0019 \u0001(\u0003\u0012\u0013\n\u000bSellVolume2\u0018\u001a \u0001(\u0003\u0012\u0013\n\u000bSellVolume3\u0018\u001b \u0001(\u0003\u0012\u0013\n\u000bSellVolume4\u0018\u001c \u0001(\u0003\u0012\u0013\n\u000bSellVolume5\u0018\u001d \u0001(\u0003\u0012\u0014\n\fAveragePrice\u0018\u001e \u0001(\u0001\u0012\u0012\n\nTradingDay\u0018\u001f \u0001(\t\u0012\u0010\n\bWk52High\u0018  \u0001(\u0001\u0012\u000f\n\u0007Wk52Low\u0018! \u0001(\u0001\u0012\u000f\n\u0007PERatio\u0018\" \u0001(\u0001\u00128\n\u000eOrderDirection\u0018# \u0002(\u000e2 .mdc2qdpproto.TypeOrderDirection\u00120\n\nStatusType\u0018$ \u0002(\u000e2\u001c.mdc2qdpproto.TypeInstStatus\u0012\u0012\n\nClosePrice\u0018% \u0001(\u0001\u0012\u0010\n\bBidPrice\u0018& \u0001(\u0001\u0012\u0010\n\bAskPrice\u0018' \u0001(\u0001\u0012\u0014\n\fTurnoverRate\u0018( \u0001(\u0001\u0012\n\n\u0002SA\u0018) \u0001(\u0001\u0012\u000f\n\u0007LimitUp\u0018* \u0001(\u0001\u0012\u0011\n\tLimitDown\u0018+ \u0001(\u0001\u0012\u0010\n\bCirStock\u0018, \u0001(\u0001\u0012\u0010\n\bTotStock\u0018- \u0001(\u0001\u0012\u000e\n\u0006CirVal\u0018. \u0001(\u0001\u0012\u000e\n\u0006TotVal\u0018/ \u0001(\u0001\u0012\u000b\n\u0003NAV\u00180 \u0001(\u0001\u0012\r\n\u0005Ratio\u00181 \u0001(\u0001\u0012\u0011\n\tCommittee\u00182 \u0001(\u0001\u0012\u000b\n\u0003PES\u00183 \u0001(\u0001\u0012\n\n\u0002WP\u00184 \u0001(\u0001\u0012\n\n\u0002NP\u00185 \u0001(\u0001\u0012\t\n\u0001Z\u00186 \u0001(\u0001\u0012\t\n\u0001D\u00187 \u0001(\u0001\u0012\t\n\u0001P\u00188 \u0001(\u0001\u0012\u0010\n\bTradeVol\u00189 \u0001(\u0003\u0012\u0014\n\fLastTradeVol\u0018: \u0001(\u0003\u0012\u0015\n\rPreClosePrice\u0018; \u0001(\u0001\u00120\n\u000eSectorSortData\u0018< \u0001(\u000b2\u0018.mdc2qdpproto.SectorSort\u0012\u0013\n\u000bHKLastPrice\u0018= \u0001(\u0001\"\u0096\u0002\n\nSectorSort\u0012\u0013\n\u000bMaxUpInstru\u0018\u0001 \u0001(\t\u0012\u0014\n\fMaxUpExchang\u0018\u0002 \u0001(\t\u0012\u0012\n\nMaxUpValue\u0018\u0003 \u0001(\u0001\u0012\u0015\n\rMaxDownInstru\u0018\u0004 \u0001(\t\u0012\u0016\n\u000eMaxDownExchang\u0018\u0005 \u0001(\t\u0012\u0014\n\fMaxDownValue\u0018\u0006 \u0001(\u0001\u0012\r\n\u0005MaxUp\u0018\u0007 \u0001(\u0001\u0012\u000f\n\u0007MaxDown\u0018\b \u0001(\u0001\u0012\u0017\n\u000fMaxUpInstruName\u0018\t \u0001(\t\u0012\u0019\n\u0011MaxDownInstruName\u0018\n \u0001(\t\u0012\u0016\n\u000eMaxUpLastPrice\u0018\u000b \u0001(\u0001\u0012\u0018\n\u0010MaxDownLastPrice\u0018\f \u0001(\u0001\"S\n\u0012InstrumentNotifier\u0012/\n\tInstPhase\u0018\u0001 \u0002(\u000e2\u001c.mdc2qdpproto.TypeInstStatus\u0012\f\n\u0004Time\u0018\u0002 \u0002(\u0003\"\u00a1\u0002\n\bInstDyna\u0012\u0014\n\fInstrumentID\u0018\u0001 \u0001(\t\u0012\u0012\n\nExchangeID\u0018\u0002 \u0001(\t\u0012)\n\tDataQuote\u0018\u0004 \u0001(\u000b2\u0016.mdc2qdpproto.DataDyna\u00124\n\fInstruStatic\u0018\u0005 \u0001(\u000b2\u001e.mdc2qdpproto.Instrumentstatic\u0012,\n\bDataFlag\u0018\u0006 \u0001(\u000e2\u001a.mdc2qdpproto.DynaDataFlag\u00128\n\u000eInstruNotifier\u0018\u0007 \u0001(\u000b2 .mdc2qdpproto.InstrumentNotifier\u0012\u0016\n\u000eInstrumentName\u0018\b \u0001(\t\u0012\n\n\u0002EI\u0018\t \u0001(\u0003\"3\n\tInstDynas\u0012&\n\u0006Daynas\u0018\u0001 \u0003(\u000b2\u0016.mdc2qdpproto.InstDyna*8\n\fDynaDataFlag\u0012\u0012\n\u000eData_Is_Static\u0010\u0001\u0012\u0014\n\u0010Data_To_Get_Full\u0010\u0002*D\n\u0012TypeOrderDirection\u0012\f\n\bOrder_In\u0010\u0001\u0012\r\n\tOrder_Out\u0010\u0002\u0012\u0011\n\rOrder_Neutral\u0010\u0003"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Datadyna.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {Datastatic.getFileDescriptor()},
                internalDescriptorAssigner);
        dataDynaDescriptor = getDescriptor().getMessageTypes().get(0);
        dataDynaFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dataDynaDescriptor, new String[] {"ID", "Time", "OpenPrice", "HighestPrice", "LowestPrice", "LastPrice", "Volume", "Amount",
                "TickCount", "BuyPrice1", "BuyPrice2", "BuyPrice3", "BuyPrice4", "BuyPrice5", "BuyVolume1",
                "BuyVolume2", "BuyVolume3", "BuyVolume4", "BuyVolume5", "SellPrice1", "SellPrice2", "SellPrice3",
                "SellPrice4", "SellPrice5", "SellVolume1", "SellVolume2", "SellVolume3", "SellVolume4", "SellVolume5",
                "AveragePrice", "TradingDay", "Wk52High", "Wk52Low", "PERatio", "OrderDirection", "StatusType",
                "ClosePrice", "BidPrice", "AskPrice", "TurnoverRate", "SA", "LimitUp", "LimitDown", "CirStock",
                "TotStock", "CirVal", "TotVal", "NAV", "Ratio", "Committee", "PES", "WP", "NP", "Z", "D", "P",
                "TradeVol", "LastTradeVol", "PreClosePrice", "SectorSortData", "HKLastPrice"});
        sectorSortDescriptor = getDescriptor().getMessageTypes().get(1);
        sectorSortFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sectorSortDescriptor, new String[] {"MaxUpInstru", "MaxUpExchang", "MaxUpValue", "MaxDownInstru", "MaxDownExchang", "MaxDownValue",
                "MaxUp", "MaxDown", "MaxUpInstruName", "MaxDownInstruName", "MaxUpLastPrice", "MaxDownLastPrice"});
        instrumentNotifierDescriptor = getDescriptor().getMessageTypes().get(2);
        instrumentNotifierFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(instrumentNotifierDescriptor, new String[] {"InstPhase", "Time"});
        instDynaDescriptor = getDescriptor().getMessageTypes().get(3);
        instDynaFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(instDynaDescriptor, new String[] {"InstrumentID", "ExchangeID", "DataQuote", "InstruStatic", "DataFlag", "InstruNotifier",
                "InstrumentName", "EI"});
        instDynasDescriptor = getDescriptor().getMessageTypes().get(4);
        instDynasFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(instDynasDescriptor, new String[] {"Daynas"});
        Datastatic.getFileDescriptor();
    }

    private Datadyna() {
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite) ext);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }
}
