/*
 * Static decimal helpers. Addition, subtraction, multiplication, division and rounding go through
 * BigDecimal values built from each double's string form. Truncation and ceiling build on multiply
 * and divide, and several methods turn numbers into strings with a fixed or maximum count of
 * decimals. scale is shared mutable state read by divideDefault, so setScale affects every later
 * caller. Results are converted back to double and keep double's precision limits.
 */
package com.quavivia.yingstock.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 解决科学计算格式化问题
 */

public class ArithmeticUtils {
  /**
   *  默认除法运算精度
   */
  private static int scale = 2;

  /**
  * 这个类不能实例化
  */
  private ArithmeticUtils() {
    
  }

  /**
   * No range check happens here. A negative value is rejected only when divideDefault later passes
   * it to divide.
   */
  public static void setScale(int scale) {
    ArithmeticUtils.scale = scale;
  }

  /**
   * 提供精确的加法运算。
   * @param v1 被加数
   * @param v2 加数
   * @return 两个参数的和
   */
  public static double add(double v1, double v2) {
    // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 instead of its
    // binary expansion. For example, add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.add(b2).doubleValue();
  }

  /**
   * 提供精确的减法运算。
   * @param v1 被减数
   * @param v2 减数
   * @return 两个参数的差
   */
  public static double subtract(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.subtract(b2).doubleValue();
  }

  /**
   * 提供精确的乘法运算。
   * @param v1 被乘数
   * @param v2 乘数
   * @return 两个参数的积
   */
  public static double multiply(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.multiply(b2).doubleValue();
  }


  /**
   * 提供（相对）精确的除法运算，当发生除不尽的情况时，由默认精度scale指
   * 定精度，以后的数字四舍五入。
   * @param v1 被除数
   * @param v2 除数
   * @return 两个参数的商
   */
  public static double divideDefault(double v1, double v2) {
    // With the default scale of 2, divideDefault(1, 3) returns 0.33.
    return divide(v1, v2, scale);
   }
  
   /**
   * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
   * 定精度，以后的数字四舍五入。
   * @param v1 被除数
   * @param v2 除数
   * @param scale 表示表示需要精确到小数点以后几位。
   * @return 两个参数的商
   */
  public static double divide(double v1, double v2, int scale) {
    if (scale < 0) {
      throw new IllegalArgumentException(
      "The   scale   must   be   a   positive   integer   or   zero");
    }
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));

    // A zero divisor makes BigDecimal throw ArithmeticException. Example: divide(10, 3, 2)
    // returns 3.33.
    return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }
  
  /**
   * 提供（相对）精确的四舍五入运算
   * @param v 需要四舍五入的数
   * @param scale 表示表示需要精确到小数点以后几位。
   * @return 四舍五入后的结果
   */
  public static double round(double v,int scale){
    if(scale < 0){
      throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
    }
    BigDecimal b = new BigDecimal(Double.toString(v));
    // Dividing by one at the requested scale rounds half-up. For example, round(2.345, 2) gives
    // 2.35.
    BigDecimal one = new BigDecimal("1");
    return b.divide(one,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
  }
    /*
     * 将数值格式化成最多四位小数
     * */
  public static  String formatFourDecimals(double   data) {
    // Uses the default locale, so the grouping and decimal marks follow the device. Trailing zeros
    // are dropped: 1.5 gives "1.5", and 12345.678912 gives "12,345.6789" under English.
    NumberFormat numberFormat=NumberFormat.getNumberInstance();
    numberFormat.setMaximumFractionDigits(4);
    return numberFormat.format(data);
  }
  /*
    * 将数值格式化成最多二位小数
    * */
  public static  String formatTwoDecimals(double   data) {
    NumberFormat numberFormat=NumberFormat.getNumberInstance();
    numberFormat.setMaximumFractionDigits(2);
    return numberFormat.format(data);
  }


  //截取一个数的n位小数，其中n为参数，例如保留2位小数,不进行精度
  public static double truncate(double num, int n) {
    // multi ends as 10 to the power n. An n of zero or less leaves it at 1.
    double multi = 1;
    for (int i = 0; i < n; i++) {
      multi *= 10;
    }
    // The long cast drops the fraction toward zero. Example: truncate(3.14159, 2) gives 314.159,
    // then 314, then 3.14.
    long temp = (long) multiply(num, multi);
    return divide(temp, multi, 6);
  }

  //小数上收，4.001为5，4.5为5  例如保留2位小数
  public static double ceil(double num, int n) {
    double multi = 1;
    for (int i = 0; i < n; i++) {
      multi *= 10;
    }
    // Example with n = 2: 1.231 becomes 123.1, which is not whole, so (long)(124.1) gives 124 and
    // the result is 1.24. An input of 1.23 gives the whole number 123 and stays 1.23.
    double multiDuoble = multiply(num, multi);
    long temp = 0;

    if(multiDuoble % 1 == 0) { // 如果是整数
      temp = (long)  multiDuoble;
    } else {
      temp = (long)(multiDuoble + 1);
    }

    return divide(temp, multi, 6);


  }

  //位数不足用0追加，保留4位小数
  public static String padFourDecimals(double num) {
    String endStr = "";
    // The string comes from Double.toString. Extra decimals are cut, not rounded: 3.14159 becomes
    // "3.1415" and 3.5 becomes "3.5000".
    String numStr = num + "";
    if(numStr.contains(".")) {
      String headStr = "";
      int endIndex = numStr.indexOf(".");
      int numLenght = numStr.length();
      headStr = numStr.substring(0, endIndex + 1);
      numStr = numStr.substring(endIndex + 1);
      if(numStr.length() < 4) { // 小数位数不足4位
        String appenStr = "";
        for(int i = 0; i < 4 - numStr.length(); i ++) {
          appenStr+= "0";
        }
        numStr+= appenStr;
      } else if(numStr.length() > 4){
        numStr = numStr.substring(0, 4);
      }
      endStr = headStr + numStr;
    } else {
      endStr = numStr + ".0000";
    }

    return endStr;
  }
  //位数不足用0追加，保留2位小数
  public static String padTwoDecimals(double num) {
    String endStr = "";
    String numStr = num + "";
    if(numStr.contains(".")) {
      String headStr = "";
      int endIndex = numStr.indexOf(".");
      int numLenght = numStr.length();
      headStr = numStr.substring(0, endIndex + 1);
      numStr = numStr.substring(endIndex + 1);
      // Example: 2.5 becomes "2.50" and 2.567 becomes "2.56".
      if(numStr.length() < 2) { // 小数位数不足2位
        String appenStr = "";
        for(int i = 0; i < 2 - numStr.length(); i ++) {
          appenStr+= "0";
        }
        numStr+= appenStr;
      } else if(numStr.length() > 2){
        numStr = numStr.substring(0, 2);
      }
      endStr = headStr + numStr;
    } else {
      endStr = numStr + ".0000";
    }

    return endStr;
  }

  //保留10位小数
  public static String format10Decimals(double num) {
    // Always prints exactly ten decimals. DecimalFormat rounds half-even by default.
    DecimalFormat df = new DecimalFormat("0.0000000000");
    return df.format(new Double(num));
  }

  public static String formatWithDecimals(int length, double value) {
    try {
      // length picks that many zeros after the point. For example, length 2 gives "######0.00" and
      // 3.14159 gives "3.14". A length outside 0 to 8 makes substring throw, and the catch falls
      // back to value + "".
      String str = "######0.";

      String placeholder = "00000000";
      str += placeholder.substring(0, length);

      DecimalFormat df = new DecimalFormat(str);

      return df.format(value);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return value + "";
  }
}
