package com.quavivia.pbase.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** 
 * Function:      数字格式化工具类
 * 
 */
public class NumberUtils {

	/**
	 * 保留两位小数的NumberFormat辅助工具类
	 */
	public static NumberFormat createTwoDecimalFormat() {
		// The default locale decides the decimal separator. There are always exactly two fraction
		// digits and no grouping, so 1234.5 gives "1234.50".
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setMaximumFractionDigits(2);
		format.setMinimumFractionDigits(2);
		format.setGroupingUsed(false);
		return format;
	}

	/**
	 * 根据数字，把数字格式化为保留两位小数的百分比字符串
	 * 
	 * @param number
	 *            : 需要格式化的数字
	 * @return
	 */
	public static String formatPercent(Object number) {
		String resultString = "";
		resultString = formatFixed(number, 2) + "%";
		// A small negative such as -0.001 rounds to "-0.00%", which is shown as "0.00%".
		if ("-0.00%".equals(resultString))
			resultString = "0.00%";
		return resultString;
	}

	/**
	 * 格式化浮点数，术语要保留正负符号 (如果是负数就显示负号)
	 * 
	 * @param number
	 * @param decimalCount
	 * @return
	 */
	public static String formatFixed(Object number, int decimalCount) {
		// A negative value keeps its minus sign, and the decimal separator follows the default
		// locale.
		String result = String.format("%." + decimalCount + "f",
				toDouble(number));
		return result;
	}

	
	/**
	 * 格式化浮点数，如果数字是0，就用"--"显示
     *
     * @param number
	 * @param decimalCount
	 * @return
	 */
	public static String formatFixedOrDash(Object number, int decimalCount) {
		String result = "";
		double value = toDouble(number);
		// Only an exact 0, which includes unparsable input, gives "--". 0.001 with 2 decimals
		// prints "0.00".
		if (value == 0) {
			result = "--";
		} else {
            result = String.format("%." + decimalCount + "f", value);
		}
		return result;
	}

	/**
	 * 返回特定格式的浮点数，有符号
	 * 
	 * @param number
	 * @param decimalCount 保留的小数位数
	 * @param showPlus 如果number是正数，是否显示+号
	 * @return
	 */
	public static String formatSigned(Object number, int decimalCount,
			boolean showPlus) {
		String result;
		double value = toDouble(number);
		// The plus sign is decided on the unrounded value, so 0.001 with 2 decimals and showPlus
		// gives "+0.00".
		if (value > 0 && showPlus) {
			result = "+" + String.format("%." + decimalCount + "f", value);
		} else {
			result = String.format("%." + decimalCount + "f", value);
		}
		return result;
	}

	/**
	 * 格式化一个数字为百分比的格式
	 * 
	 * @param number
	 * @param decimalNumber
	 * @param needAddPositivePrefix
	 *            //是否需要给正数添加前缀“+”
	 * @return
	 */
	public static String formatSignedPercent(Object number, int decimalNumber,
			boolean needAddPositivePrefix) {
		String resultString = "";
		double value = toDouble(number);
		if (value > 0 && needAddPositivePrefix) {
			resultString = "+"
					+ String.format("%." + decimalNumber + "f", value) + "%";
		} else {
			resultString = String.format("%." + decimalNumber + "f", value)
					+ "%";
		}
		return resultString;
	}

	/**
	 * 根据给定的double number, 把number转化为 万 亿 万亿的格式字符串返回。
	 * 使用decimalCount保留小数位数，isCutLastTwoDigits:true->去掉整数部分的最后两位
	 * 
	 * @param number
	 * @param decimalCount
	 * @param isCutLastTwoDigits
	 * @return
	 */
	public static String formatWithUnits(Object number, int decimalCount) {
		return formatWithUnits(number, decimalCount, false);
	}

	public static String formatWithUnits(Object number, int decimalCount,
			boolean isCutLastTwoDigits) {
		String resultStr = "";
		double value = toDouble(number);
		// Rounds to decimalCount places with Locale.CHINA so the separator is ".", then keeps only
		// the integer part. With decimalCount 2, 123456789 stays "123456789" and later becomes
		// "1.23亿".
		resultStr = String.format(Locale.CHINA, "%." + decimalCount + "f", value);
		if (resultStr.contains(".")) {
			String resultArray[] = resultStr.split("\\.");
			resultStr = resultArray[0];
		}
		// Dropping two digits divides by 100 before the unit step, so 123456 becomes "1234". Two
		// characters or fewer, including "-5", become "0".
		if (isCutLastTwoDigits) {
			if (resultStr.length() <= 2) {
				resultStr = "0";
			} else {
				resultStr = resultStr.substring(0, resultStr.length() - 2);
			}
		}

		// The sign is left out of the digit count. Above 12 digits the value is shown in 万亿, above
		// 8 in 亿 and above 4 in 万; up to 4 digits stay as the plain integer.
		int digits = resultStr.startsWith("-") ? resultStr.length() - 1 : resultStr.length();
		if (digits > 12) {
			resultStr = String.format("%." + decimalCount + "f", toDouble(resultStr)/1000000000000.0)
					+ "万亿";
		} else if (digits > 8) {
			resultStr = String.format("%." + decimalCount + "f", toDouble(resultStr)/100000000.0)
					+ "亿";
		} else if (digits > 4) {
			resultStr = String.format("%." + decimalCount + "f", toDouble(resultStr) / 10000.0)
					+ "万";
		}
		return resultStr;
	}

	/**
	 * 以万单位为基准，格式四舍五入向上取整（参考股票）
	 *
	 * @param value  待转换的数值（以元为单位）
	 * @return
	 */
	public static String formatWanYiRounded(Object value) {
		// Works on the characters of value's string form, not on a number. Fewer than 5 characters
		// are returned as they are. 5 to 8 characters become 万 and 9 or more become 亿, with the
		// first dropped digit deciding whether to round up: "123456" gives "12万" and "125678"
		// gives "13万".
		String str = toStringOrEmpty(value);
		if ("".equals(str) || "-".equals(str) || "--".equals(str)) {
			return "--";
		}
		if (str.startsWith("-")) {
			// A leading minus is stripped and put back around the recursive call, so "-125678"
			// gives "-13万".
			return "-" + formatWanYiRounded(str.substring(1));
		}
		if (str.length() < 5) {
			return str;
		} else if (str.length() < 9) {
			String unit = "万";
			int oneBit = toInt(str.substring(str.length()-4,str.length() - 3));
			if (oneBit < 5) {
				str = str.substring(0,str.length() - 4) + unit;
			} else {
				int wan = toInt(str.subSequence(0, str.length()-4)) + 1;
				str = toStringOrEmpty(wan) + unit;
			}
		} else {
			String unit = "亿";
			int oneBit = toInt(str.substring(str.length()-8,str.length() - 7));
			if (oneBit < 5){
				str = str.substring(0,str.length() - 8) + unit;
			} else {
				int yi = toInt(str.subSequence(0, str.length()-8)) + 1;
				str = toStringOrEmpty(yi) + unit;
			}
		}
		return str;
	}
	
	/**
	 * @param number
	 * @param decimalCount
	 * @param needUnit
	 *            去掉整数部分的最后两位数字（不超过2个字符时结果为0）
	 * @return
	 */
	public static String formatWan(Object number, int decimalCount,
			boolean needUnit) {
		String resultStr = "";
		double value = toDouble(number);
		// Always formats to 2 places here whatever decimalCount is; decimalCount applies only to
		// the 万 step.
		resultStr = String.format(Locale.CHINA, "%.2f", value);
		if (resultStr.contains(".")) {
			String resultArray[] = resultStr.split("\\.");
			resultStr = resultArray[0];
		}
		if (needUnit) {
			if (resultStr.length() <= 2) {
				resultStr = "0";
			} else {
				resultStr = resultStr.substring(0, resultStr.length() - 2);
			}
		}
		// Unlike in formatWithUnits, this length includes a leading minus sign, and there is no 亿
		// step. 1234567 with decimalCount 2 gives "123.46万".
		if (resultStr.length() > 4) {
			resultStr = String.format("%." + decimalCount + "f", toDouble(resultStr) / 10000.0)
					+ "万";
		}
		return resultStr;
	}

	/**
	 * 转换Object为Float类型
	 * 
	 * 异常或为空时返回0
	 * 
	 * @param value
	 *            带转换的值
	 * 
	 * @return 返回float
	 */
	public static float toFloat(Object value) {
		String str = toStringOrEmpty(value);
		float result = 0;
		// The literal text "null" is treated like null, and anything Float.parseFloat rejects
		// gives 0.
		if ("".equals(str) || "null".equals(str)) {
			return result;
		}
		try {
			result = Float.parseFloat(str);
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * Null, empty, the text "null" and anything Double.parseDouble rejects all become 0, which is
	 * how the formatters treat bad input.
	 */
	public static double toDouble(Object value) {
		String str = toStringOrEmpty(value);
		double result = 0;
		if ("".equals(str) || "null".equals(str)) {
			return result;
		}
		try {
			result = Double.parseDouble(str);
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * 按照规定的格式pattern返回一个新的double数值
	 * 
	 * @param value
	 * @param pattern
	 * @return
	 */
	public static double roundWithPattern(Object value, String pattern) {
		String str = toStringOrEmpty(value);
		double result = 0;
		if ("".equals(str) || "null".equals(str)) {
			return result;
		}
		try {
			// For "#.00" the prefix is "00", so length is 2 and the value is rounded half up to 2
			// places before formatting. 2.675 becomes 2.68 rather than falling just below the
			// halfway point.
			String prefix = pattern.replace("#.", "");
			int length = prefix.length();
			// Going through Double.toString makes the BigDecimal hold the short decimal form of
			// the double, not its exact binary expansion.
			BigDecimal basevalue = new BigDecimal(Double.toString(Double.parseDouble(str)))
					.setScale(length, BigDecimal.ROUND_HALF_UP);
			// Locale.CHINA symbols keep "." as the separator so that Double.parseDouble can read
			// the formatted text back. Any failure, such as a pattern DecimalFormat rejects, gives
			// 0.
			DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.CHINA));
			String decimalStr = decimalFormat.format(basevalue);
			result = Double.parseDouble(decimalStr);
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * 转换Object为Int类型
	 * 
	 * 异常或为空时返回0
	 * 
	 * @param value
	 *            带转换的值
	 * 
	 * @return 返回Int
	 */
	public static int toInt(Object value) {
		String str = toStringOrEmpty(value);
		int result = 0;
		if ("".equals(str) || "null".equals(str)) {
			return result;
		}
		try {
			// Integer.parseInt rejects decimals and out-of-range values, so "12.5" gives 0.
			result = Integer.parseInt(str);
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * 转换Object为String类型
	 * 
	 * 异常或为空时返回字符串""
	 * 
	 * @param value
	 *            带转换的值
	 * 
	 * @return 返回字符串
	 */
	public static String toStringOrEmpty(Object value) {
		String result = "";
		// Only null maps to ""; any other value, an empty string included, comes from its
		// toString.
		if (value == null) {
			return result;
		}
		result = value.toString();
		return result;
	}

	/**
	 * 转换Object为String类型
	 * 
	 * 异常或为空时返回指定字符串
	 * 
	 * @param value
	 *            带转换的值
	 * 
	 * @param defaultString
	 *            默认字符串
	 * 
	 * @return 返回字符串
	 */
	public static String toStringOrDefault(Object value, String defaultString) {
		String result = defaultString;
		// Only null yields defaultString; an empty string is returned as it is.
		if (value == null) {
			return result;
		}
		result = value.toString();
		return result;
	}

	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param value1
	 *            被乘数
	 * @param value2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static double multiply2(double value1, double value2) {
		// Building from Double.toString keeps the short decimal form, so multiply2(0.1, 3) gives
		// 0.3 where plain double multiplication gives 0.30000000000000004.
		BigDecimal mValue1 = new BigDecimal(Double.toString(value1));
		BigDecimal mValue2 = new BigDecimal(Double.toString(value2));
		BigDecimal bigDecimal = mValue1.multiply(mValue2);
		return bigDecimal.doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算 当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * 
	 * @param value1
	 *            被除数
	 * @param value2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double divide2(double value1, double value2, int scale) {
		// A zero divisor makes BigDecimal.divide throw ArithmeticException. Results round half up
		// at scale: divide2(10, 3, 2) gives 3.33 and divide2(2, 3, 2) gives 0.67.
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal a = new BigDecimal(Double.toString(value1));
		BigDecimal b = new BigDecimal(Double.toString(value2));
		BigDecimal divide = a.divide(b, scale, BigDecimal.ROUND_HALF_UP);
		return divide.doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param value1
	 *            被减数
	 * @param value2
	 *            减数
	 * @return 两个参数的差
	 */
	public static double subtract2(double value1, double value2) {
		// subtract2(1.0, 0.9) gives 0.1, where plain double subtraction gives 0.09999999999999998.
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		BigDecimal subtract = b1.subtract(b2);
		return subtract.doubleValue();
	}
	
	/**
	 * 提供精确的减法运算。
	 * 
	 * @param minuend
	 *            被减数
	 * @param subtrahend
	 *            减数
	 * @return 两个参数的差
	 */
	public static float subtractAsFloat(double minuend, double subtrahend) {
        BigDecimal b1 = new BigDecimal(Double.toString(minuend));
        BigDecimal b2 = new BigDecimal(Double.toString(subtrahend));
        BigDecimal subtract = b1.subtract(b2);
        // The exact difference is narrowed to float only at this last step.
        return subtract.floatValue();
	}
}
