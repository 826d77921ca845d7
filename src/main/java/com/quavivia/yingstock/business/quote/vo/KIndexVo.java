/*
 * Describes one indicator with its current parameters, their defaults, per-slot bounds and a
 * drawing class name; the public fields can be used directly or through the getters. Nothing here
 * checks that param lies between paramMinVal and paramMaxVal or that the arrays share a length.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * k线配置数据类
 */
public class KIndexVo implements Serializable, Cloneable {

    public int type;//指标类型
    public String name;//指标名称
    public int[] param;//用户设置的指标参数
    public int[] defParam;//默认指标参数
    public int[] paramMinVal;//指标参数最小值
    public int[] paramMaxVal;//指标参数最大值
    private String className;//绘制指标指标类

    public KIndexVo() {
        //空参构造器~
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int[] getParam() {
        return param;
    }

    public void setParam(int[] param) {
        this.param = param;
    }

    public int[] getDefParam() {
        return defParam;
    }

    public void setDefParam(int[] defParam) {
        this.defParam = defParam;
    }

    public int[] getParamMinVal() {
        return paramMinVal;
    }

    public void setParamMinVal(int[] paramMinVal) {
        this.paramMinVal = paramMinVal;
    }

    public int[] getParamMaxVal() {
        return paramMaxVal;
    }

    public void setParamMaxVal(int[] paramMaxVal) {
        this.paramMaxVal = paramMaxVal;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * 浅复制
     */
    @Override
    public KIndexVo clone() {
        // The class implements Cloneable, so super.clone() does not throw here and the catch
        // branch is not reached. The copy shares all four int arrays with the original, so writing
        // param[i] on a clone changes the source too.
        KIndexVo kIndexVo=null;
        try {
            kIndexVo= (KIndexVo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return kIndexVo;
    }

    @Override
    public String toString() {
        // className is left out of this text.
        return "KIndexVo{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", param=" + Arrays.toString(param) +
                ", defParam=" + Arrays.toString(defParam) +
                ", paramMinVal=" + Arrays.toString(paramMinVal) +
                ", paramMaxVal=" + Arrays.toString(paramMaxVal) +
                '}';
    }
    //指标名称(参数值)   指标参数设置使用
    public String toParamString() {
        // new StringBuilder(name) throws NullPointerException when name is null, so name must be
        // set first.
        StringBuilder builder = new StringBuilder(name);
        if (param == null || param.length <= 0) {
            builder.append("()");
        } else {
            builder.append("(");
            for (int i = 0; i < param.length; i++) {
                builder.append(param[i]);
                // For example, name "MA" with param {5, 10} gives "MA(5,10) " with a trailing
                // space after the closing bracket, while a null or empty param gives "MA()" with
                // no space.
                if (i == param.length - 1) {
                    builder.append(") ");
                } else {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }
}
