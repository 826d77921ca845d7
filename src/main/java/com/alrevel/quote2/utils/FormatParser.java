/*
 * Offers static helpers that turn loosely typed values into numbers and display strings for
 * quotes. Each parser first converts its argument with isNull, which maps null to "" and anything
 * else to its toString. It returns 0 for empty input, the text "null", or anything it cannot
 * parse, so bad data never throws. Formatting methods build a "%.<count>f" pattern from these
 * parsed doubles. The Chinese-unit helpers shorten large values with 万, 亿 and 万亿 by counting
 * integer digits. The arithmetic helpers go through BigDecimal built from Double.toString.
 */
package com.alrevel.quote2.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 字符串处理集合
 * </pre>
 */
public class FormatParser {

    /**
     * A new instance is made on each call with the default locale: exactly two decimals and no
     * grouping, so 1234.5 becomes "1234.50" in a dot-decimal locale.
     */
    public static NumberFormat getNumberFormat() {
        // 数字格式化
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2); // 保留几位小数
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(false);
        return nf;
    }
    public static String formatZdfString(Object str) {
        // String.format uses the default locale, so a tiny negative such as -0.001 yields "-0.00%"
        // or "-0,00%". The leading minus is then stripped to give a plain zero.
        String res = FormatParser.round2String(str, 2)+"%";
        if("-0.00%".equals(res) || "-0,00%".equals(res)){
            res = res.substring(1);
        }
        return res;
    }


    /**
     * 按指定位数保留小数
     * @return 位数不够补0
     */
    public static String round2String(Object data, int count) {
        double d = parseDouble(data);
        // Formatter rounds half-up, so 2.5 with count 0 gives "3". A negative count makes the
        // pattern invalid and String.format throws.
        return String.format("%."+count+"f", d);
    }

    /**
     * 数字非0直接返回数字，或者返回"--"
     */
    public static String round2StringNotZero(Object data, int count) {
        double d = parseDouble(data);
        // Exact zero shows as "--". Unparsable input also parses to 0, so it shows "--" too.
        if (d == 0) {
            return "--";
        }
        return String.format("%."+count+"f", d);
    }

    /**
     * 按指定位数保留小数
     *
     * @return 位数不够补0   isShowPlus 是否显示加号
     */
    public static String round2String(Object data, int count, boolean isShowPlus) {
        double d = parseDouble(data);
        // Only strictly positive values get "+". Negatives already carry "-", and zero gets no
        // sign.
        if (d > 0 && isShowPlus) {
            return "+" + String.format("%."+count+"f", d);
        } else {
            return String.format("%."+count+"f", d);
        }
    }
    /**
     * 按指定位数保留小数并加百分号
     *
     * @return 位数不够补0   isShowPlus 是否显示加号
     */
    public static String parse2StringWithPercent(Object data, int count, boolean isShowPlus) {
        double d = parseDouble(data);
        if (d > 0 && isShowPlus) {
            return "+" + String.format("%."+count+"f", d) +"%";
        } else {
            return String.format("%."+count+"f", d) +"%";
        }
    }

    /**
     * 转换成中文单位表示，如 999万
     */
    public static String round2StringWithChinese(Object data, int count) {
        // Same as the three-argument form with isRound false.
        return round2StringWithChinese(data, count, false);
    }

    /**
     * 转换成中文单位表示，如 999万
     */
    public static String round2StringWithChinese(Object data, int count, boolean isRound) {
        double d = parseDouble(data);
        // Locale.CHINA guarantees a '.' separator, so the split below keeps only the integer
        // digits. Digits that rounding carried into the integer part stay.
        String res = String.format(Locale.CHINA, "%."+count+"f", d);

        if ( res.contains(".") ) {
            res = res.split("\\.")[0];
        }

        // isRound drops the last two digits, an integer division by 100. Anything of two
        // characters or fewer becomes "0".
        if (isRound) {
            if (res.length() <= 2) {
                res = "0";
            } else {
                res = res.substring(0, res.length() - 2);
            }
        }

        // Thresholds count characters, including a minus sign. For 123456789 with count 2:
        // "123456789" has 9 characters, so it is divided by 1e8 and gives "1.23亿".
        if (res.length() > 12) {
            res = String.format("%."+count+"f", parseDouble((res)) / 1000000000000.0) + "万亿";
        } else if (res.length() > 8) {
            res = String.format("%."+count+"f", parseDouble((res)) / 100000000) + "亿";
        } else if (res.length() > 4) {
            res = String.format("%."+count+"f", parseDouble((res)) / 10000.0) + "万";
        }

        return res;
    }

    /**
     * 转换成中文单位表示，如 999万，按舍去部分的最高位四舍五入
     */
    public static String round2StringWithChinese(Object data) {

        // Works on the text itself and expects a plain integer digit string. "", "-" and "--" all
        // give "--", and strings under five characters come back unchanged.
        String resultStr = isNull(data);

        if ("".equals(resultStr) || "-".equals(resultStr) || "--".equals(resultStr)) {
            return "--";
        }

        int count = resultStr.length();
        if (count < 5) {
            return resultStr;
        }
        String tempFinal;
        if (count < 9){
            // The digit just below the 万 cut decides rounding. "123456" gives "3" and becomes
            // "12万". "126789" gives "6", so parseInt("12")+1 yields "13万".
            int temp = parseInt(resultStr.substring(resultStr.length() - 4, resultStr.length() - 3));
            if(temp < 5) {
                tempFinal = resultStr.substring(0, resultStr.length() - 4);
            } else {
                tempFinal = isNull(parseInt(resultStr.subSequence(0, resultStr.length() - 4)) + 1);
            }
            return tempFinal + "万";
        } else {
            // Nine or more characters cut at 亿 the same way. "1250000000" has the digit "5", so
            // the result is "13亿".
            int temp = parseInt(resultStr.substring(resultStr.length() - 8, resultStr.length() - 7));
            if(temp < 5) {
                tempFinal = resultStr.substring(0, resultStr.length() - 8);
            } else {
                tempFinal = isNull(parseInt(resultStr.subSequence(0, resultStr.length() - 8)) + 1);
            }
            return tempFinal + "亿";
        }
    }

    public static String round2StringWithWan(Object data, int count, boolean isRound) {
        double d = parseDouble(data);
        // The integer part always comes from a two-decimal format. count is used only for the 万
        // output, and no 亿 unit exists here.
        String res = String.format(Locale.CHINA,"%.2f", d);

        if ( res.contains(".") ) {
            res = res.split("\\.")[0];
        }

        if (isRound) {
            if (res.length() <= 2) {
                res = "0";
            } else {
                res = res.substring(0, res.length() - 2);
            }
        }

        if (res.length() > 4) {
            res = String.format("%." + count + "f", parseDouble((res)) / 10000.0) + "万";
        }

        return res;
    }

    public static float parseFloat(Object object) {
        String str = isNull(object);
        // The literal text "null" is treated like an empty value.
        if ((!"".equals(str)) && (!"null".equals(str))) {
            try {
                return Float.parseFloat(str);
            }
            catch (Exception e) {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    public static double parseDouble(Object object) {
        String str = isNull(object);
        if ((!"".equals(str)) && (!"null".equals(str))) {
            try {
                return Double.parseDouble(str);
            }
            catch (Exception e) {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    public static double parseDouble(Object object, String fromart) {
        String str = isNull(object);
        if ((!"".equals(str)) && (!"null".equals(str))) {
            try {
                // Stripping "#." leaves the digits after the point. For "#.00", n is 2, so 0.1^3
                // is added. 1.2345 then becomes about 1.2355 and formats to 1.24 instead of 1.23.
                String zeroNum = fromart.replace("#.", "");
                double temp = Double.parseDouble(str);
                temp += Math.pow(0.1, zeroNum.length() + 1);
                // The CHINA symbols keep '.' as the separator so Double.parseDouble can read the
                // formatted text. A null pattern throws inside the try and gives 0.
                return Double.parseDouble(new DecimalFormat(fromart, DecimalFormatSymbols.getInstance(Locale.CHINA)).format(temp));
            }
            catch (Exception e) {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    public static int parseInt(Object object) {
        String str = isNull(object);
        if ((!"".equals(str)) && (!"null".equals(str))) {
            try {
                // Decimal text such as "1.5" or values beyond int range fail to parse and give 0.
                return Integer.parseInt(str);
            } catch (Exception e) {
                return 0;

            }
        } else {
            return 0;
        }

    }

    public static String isNull(Object obj) {
        if (obj == null) {
            return "";
        } else {
            // Despite the name, it returns the string form rather than a boolean.
            return obj.toString();
        }
    }

    public static String isNull(Object obj, String defStr) {
        if (obj == null) {
            // Only null takes the default; an empty string is returned as it is.
            return defStr;
        } else {
            return obj.toString();
        }
    }

    /**
     * 提供精确乘法运算。
     *
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return 两个参数的乘积
     */
    public static double multiply(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so multiply(0.1, 3) returns 0.3 rather
        // than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @param scale
     *            四舍五入位数
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            // A zero divisor is not checked here; BigDecimal.divide throws ArithmeticException.
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // Half-up at the given scale: divide(2, 3, 2) is 0.67 and divide(10, 3, 2) is 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @return 两个参数的差
     */
    public static double subtract(double v1, double v2) {

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // subtract(1.1, 1.0) returns 0.1, where plain double subtraction gives
        // 0.10000000000000009.
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精准减法运算。
     *
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @return 两个参数的差
     */
    public static float subtract2(double v1, double v2) {

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Same as subtract, but narrows the result to float.
        return b1.subtract(b2).floatValue();
    }
}
