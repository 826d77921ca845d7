package landania;

import com.google.protobuf.GeneratedMessageV3;

/**
 * This is the outer holder class for the generated message type DataDyna.
 */
public final class Datadyna {

/**
 * This is a protocol buffer message in which every field is optional and tracked for presence.
 * Equality covers all of its fields, each compared by presence first and then by value.
 */
public static final class DataDyna extends
	GeneratedMessageV3 implements
	DataDynaOrBuilder {
	/**
	 * Both fields are held as plain ints, and equals compares these stored numbers themselves.
	 */
	private int orderDirection_;
	private int statusType_;

// Each field must match in presence and, when set, in value (doubles by bit pattern);
// the unknown fields must match as well.
@Override
public boolean equals(final java.lang.Object obj) {
	// The same instance always equals itself, which skips the field-by-field walk.
	if (obj == this) return true;
	// Any object that is not a DataDyna is passed to the base message comparison instead of being
	// rejected here.
	if (!(obj instanceof landania.Datadyna.DataDyna)) return super.equals(obj);
	landania.Datadyna.DataDyna other = (landania.Datadyna.DataDyna) obj;

	// Each step is joined with &&, so after the first mismatch no further getters are called. The
	// result is then false whatever comes after, so reordering the checks changes cost only, not
	// outcome.
	boolean result = true;
	result = result && (hasID() == other.hasID());
	if (hasID())
		result = result && (getID() == other.getID());
	// Presence is checked before value, so a field explicitly set to its default, such as time 0,
	// does not equal the same field left unset, even though both getters return 0.
	result = result && (hasTime() == other.hasTime());
	if (hasTime())
		result = result && (getTime() == other.getTime());
	result = result && (hasOpenPrice() == other.hasOpenPrice());
	// Doubles are compared by bit pattern, not with ==, so NaN matches NaN, while 0.0 and -0.0
	// differ: doubleToLongBits(0.0) is 0 but doubleToLongBits(-0.0) is 0x8000000000000000L. The
	// same holds for every price and ratio field below.
	if (hasOpenPrice())
		result = result && (
				Double.doubleToLongBits(getOpenPrice()) == Double.doubleToLongBits(other.getOpenPrice()));
	result = result && (hasHighestPrice() == other.hasHighestPrice());
	if (hasHighestPrice())
		result = result && (
				Double.doubleToLongBits(getHighestPrice()) == Double.doubleToLongBits(other.getHighestPrice()));
	result = result && (hasLowestPrice() == other.hasLowestPrice());
	if (hasLowestPrice())
		result = result && (
				Double.doubleToLongBits(getLowestPrice()) == Double.doubleToLongBits(other.getLowestPrice()));
	result = result && (hasLastPrice() == other.hasLastPrice());
	if (hasLastPrice())
		result = result && (
				Double.doubleToLongBits(getLastPrice()) == Double.doubleToLongBits(other.getLastPrice()));
	// Volume, tick count, the buy and sell volumes and the trade volumes are compared with ==, so
	// any change of their types to floating point would need the bit-pattern form used for prices.
	result = result && (hasVolume() == other.hasVolume());
	if (hasVolume())
		result = result && (getVolume() == other.getVolume());
	result = result && (hasAmount() == other.hasAmount());
	if (hasAmount())
		result = result && (
				Double.doubleToLongBits(getAmount()) == Double.doubleToLongBits(other.getAmount()));
	result = result && (hasTickCount() == other.hasTickCount());
	if (hasTickCount())
		result = result && (getTickCount() == other.getTickCount());
	result = result && (hasBuyPrice1() == other.hasBuyPrice1());
	if (hasBuyPrice1())
		result = result && (
				Double.doubleToLongBits(getBuyPrice1()) == Double.doubleToLongBits(other.getBuyPrice1()));
	result = result && (hasBuyPrice2() == other.hasBuyPrice2());
	if (hasBuyPrice2())
		result = result && (
				Double.doubleToLongBits(getBuyPrice2()) == Double.doubleToLongBits(other.getBuyPrice2()));
	result = result && (hasBuyPrice3() == other.hasBuyPrice3());
	if (hasBuyPrice3())
		result = result && (
				Double.doubleToLongBits(getBuyPrice3()) == Double.doubleToLongBits(other.getBuyPrice3()));
	result = result && (hasBuyPrice4() == other.hasBuyPrice4());
	if (hasBuyPrice4())
		result = result && (
				Double.doubleToLongBits(getBuyPrice4()) == Double.doubleToLongBits(other.getBuyPrice4()));
	result = result && (hasBuyPrice5() == other.hasBuyPrice5());
	if (hasBuyPrice5())
		result = result && (
				Double.doubleToLongBits(getBuyPrice5()) == Double.doubleToLongBits(other.getBuyPrice5()));
	result = result && (hasBuyVolume1() == other.hasBuyVolume1());
	if (hasBuyVolume1())
		result = result && (getBuyVolume1() == other.getBuyVolume1());
	result = result && (hasBuyVolume2() == other.hasBuyVolume2());
	if (hasBuyVolume2())
		result = result && (getBuyVolume2() == other.getBuyVolume2());
	result = result && (hasBuyVolume3() == other.hasBuyVolume3());
	if (hasBuyVolume3())
		result = result && (getBuyVolume3() == other.getBuyVolume3());
	result = result && (hasBuyVolume4() == other.hasBuyVolume4());
	if (hasBuyVolume4())
		result = result && (getBuyVolume4() == other.getBuyVolume4());
	result = result && (hasBuyVolume5() == other.hasBuyVolume5());
	if (hasBuyVolume5())
		result = result && (getBuyVolume5() == other.getBuyVolume5());
	result = result && (hasSellPrice1() == other.hasSellPrice1());
	if (hasSellPrice1())
		result = result && (
				Double.doubleToLongBits(getSellPrice1()) == Double.doubleToLongBits(other.getSellPrice1()));
	result = result && (hasSellPrice2() == other.hasSellPrice2());
	if (hasSellPrice2())
		result = result && (
				Double.doubleToLongBits(getSellPrice2()) == Double.doubleToLongBits(other.getSellPrice2()));
	result = result && (hasSellPrice3() == other.hasSellPrice3());
	if (hasSellPrice3())
		result = result && (
				Double.doubleToLongBits(getSellPrice3()) == Double.doubleToLongBits(other.getSellPrice3()));
	result = result && (hasSellPrice4() == other.hasSellPrice4());
	if (hasSellPrice4())
		result = result && (
				Double.doubleToLongBits(getSellPrice4()) == Double.doubleToLongBits(other.getSellPrice4()));
	result = result && (hasSellPrice5() == other.hasSellPrice5());
	if (hasSellPrice5())
		result = result && (
				Double.doubleToLongBits(getSellPrice5()) == Double.doubleToLongBits(other.getSellPrice5()));
	result = result && (hasSellVolume1() == other.hasSellVolume1());
	if (hasSellVolume1())
		result = result && (getSellVolume1() == other.getSellVolume1());
	result = result && (hasSellVolume2() == other.hasSellVolume2());
	if (hasSellVolume2())
		result = result && (getSellVolume2() == other.getSellVolume2());
	result = result && (hasSellVolume3() == other.hasSellVolume3());
	if (hasSellVolume3())
		result = result && (getSellVolume3() == other.getSellVolume3());
	result = result && (hasSellVolume4() == other.hasSellVolume4());
	if (hasSellVolume4())
		result = result && (getSellVolume4() == other.getSellVolume4());
	result = result && (hasSellVolume5() == other.hasSellVolume5());
	if (hasSellVolume5())
		result = result && (getSellVolume5() == other.getSellVolume5());
	result = result && (hasAveragePrice() == other.hasAveragePrice());
	if (hasAveragePrice())
		result = result && (
				Double.doubleToLongBits(getAveragePrice()) == Double.doubleToLongBits(other.getAveragePrice()));
	result = result && (hasTradingDay() == other.hasTradingDay());
	if (hasTradingDay())
		result = result && getTradingDay()
										.equals(other.getTradingDay());
	result = result && (hasWk52High() == other.hasWk52High());
	if (hasWk52High())
		result = result && (
				Double.doubleToLongBits(getWk52High()) == Double.doubleToLongBits(other.getWk52High()));
	result = result && (hasWk52Low() == other.hasWk52Low());
	if (hasWk52Low())
		result = result && (
				Double.doubleToLongBits(getWk52Low()) == Double.doubleToLongBits(other.getWk52Low()));
	result = result && (hasPERatio() == other.hasPERatio());
	if (hasPERatio())
		result = result && (
				Double.doubleToLongBits(getPERatio()) == Double.doubleToLongBits(other.getPERatio()));
	result = result && (hasOrderDirection() == other.hasOrderDirection());
	// The stored ints are compared directly rather than through a getter, so two messages match
	// only when the raw numbers are identical.
	if (hasOrderDirection())
		result = result && orderDirection_ == other.orderDirection_;
	result = result && (hasStatusType() == other.hasStatusType());
	if (hasStatusType())
		result = result && statusType_ == other.statusType_;
	result = result && (hasClosePrice() == other.hasClosePrice());
	if (hasClosePrice())
		result = result && (
				Double.doubleToLongBits(getClosePrice()) == Double.doubleToLongBits(other.getClosePrice()));
	result = result && (hasBidPrice() == other.hasBidPrice());
	if (hasBidPrice())
		result = result && (
				Double.doubleToLongBits(getBidPrice()) == Double.doubleToLongBits(other.getBidPrice()));
	result = result && (hasAskPrice() == other.hasAskPrice());
	if (hasAskPrice())
		result = result && (
				Double.doubleToLongBits(getAskPrice()) == Double.doubleToLongBits(other.getAskPrice()));
	result = result && (hasTurnoverRate() == other.hasTurnoverRate());
	if (hasTurnoverRate())
		result = result && (
				Double.doubleToLongBits(getTurnoverRate()) == Double.doubleToLongBits(other.getTurnoverRate()));
	result = result && (hasSA() == other.hasSA());
	if (hasSA())
		result = result && (
				Double.doubleToLongBits(getSA()) == Double.doubleToLongBits(other.getSA()));
	result = result && (hasLimitUp() == other.hasLimitUp());
	if (hasLimitUp())
		result = result && (
				Double.doubleToLongBits(getLimitUp()) == Double.doubleToLongBits(other.getLimitUp()));
	result = result && (hasLimitDown() == other.hasLimitDown());
	if (hasLimitDown())
		result = result && (
				Double.doubleToLongBits(getLimitDown()) == Double.doubleToLongBits(other.getLimitDown()));
	result = result && (hasCirStock() == other.hasCirStock());
	if (hasCirStock())
		result = result && (
				Double.doubleToLongBits(getCirStock()) == Double.doubleToLongBits(other.getCirStock()));
	result = result && (hasTotStock() == other.hasTotStock());
	if (hasTotStock())
		result = result && (
				Double.doubleToLongBits(getTotStock()) == Double.doubleToLongBits(other.getTotStock()));
	result = result && (hasCirVal() == other.hasCirVal());
	if (hasCirVal())
		result = result && (
				Double.doubleToLongBits(getCirVal()) == Double.doubleToLongBits(other.getCirVal()));
	result = result && (hasTotVal() == other.hasTotVal());
	if (hasTotVal())
		result = result && (
				Double.doubleToLongBits(getTotVal()) == Double.doubleToLongBits(other.getTotVal()));
	result = result && (hasNAV() == other.hasNAV());
	if (hasNAV())
		result = result && (
				Double.doubleToLongBits(getNAV()) == Double.doubleToLongBits(other.getNAV()));
	result = result && (hasRatio() == other.hasRatio());
	if (hasRatio())
		result = result && (
				Double.doubleToLongBits(getRatio()) == Double.doubleToLongBits(other.getRatio()));
	result = result && (hasCommittee() == other.hasCommittee());
	if (hasCommittee())
		result = result && (
				Double.doubleToLongBits(getCommittee()) == Double.doubleToLongBits(other.getCommittee()));
	result = result && (hasPES() == other.hasPES());
	if (hasPES())
		result = result && (
				Double.doubleToLongBits(getPES()) == Double.doubleToLongBits(other.getPES()));
	result = result && (hasWP() == other.hasWP());
	if (hasWP())
		result = result && (
				Double.doubleToLongBits(getWP()) == Double.doubleToLongBits(other.getWP()));
	result = result && (hasNP() == other.hasNP());
	if (hasNP())
		result = result && (
				Double.doubleToLongBits(getNP()) == Double.doubleToLongBits(other.getNP()));
	result = result && (hasZ() == other.hasZ());
	if (hasZ())
		result = result && (
				Double.doubleToLongBits(getZ()) == Double.doubleToLongBits(other.getZ()));
	result = result && (hasD() == other.hasD());
	if (hasD())
		result = result && (
				Double.doubleToLongBits(getD()) == Double.doubleToLongBits(other.getD()));
	result = result && (hasP() == other.hasP());
	if (hasP())
		result = result && (
				Double.doubleToLongBits(getP()) == Double.doubleToLongBits(other.getP()));
	result = result && (hasTradeVol() == other.hasTradeVol());
	if (hasTradeVol())
		result = result && (getTradeVol() == other.getTradeVol());
	result = result && (hasLastTradeVol() == other.hasLastTradeVol());
	if (hasLastTradeVol())
		result = result && (getLastTradeVol() == other.getLastTradeVol());
	result = result && (hasPreClosePrice() == other.hasPreClosePrice());
	if (hasPreClosePrice())
		result = result && (
				Double.doubleToLongBits(getPreClosePrice()) == Double.doubleToLongBits(other.getPreClosePrice()));
	result = result && (hasSectorSortData() == other.hasSectorSortData());
	if (hasSectorSortData())
		result = result && getSectorSortData()
											.equals(other.getSectorSortData());
	result = result && (hasHKLastPrice() == other.hasHKLastPrice());
	if (hasHKLastPrice())
		result = result && (
				Double.doubleToLongBits(getHKLastPrice()) == Double.doubleToLongBits(other.getHKLastPrice()));
	result = result && unknownFields.equals(other.unknownFields);
	return result;
}

}

}
