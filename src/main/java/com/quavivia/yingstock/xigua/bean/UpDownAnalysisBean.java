/*
 * Holds one record of four int counts (UpNum, DownNum, BalNum, TotalNum), stamped with an int
 * TradingDay and Time, plus a nested InfoBean of eleven ints named A through K. Nothing here
 * checks one count against another or derives one from the rest, so TotalNum is whatever was
 * stored.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

public class UpDownAnalysisBean implements Serializable {

    /**
     * TradingDay and Time are plain ints with no parsing or range check here; a value never set
     * reads as 0.
     */
    private int TradingDay;
    private int Time;
    private int UpNum;
    private int DownNum;
    private int BalNum;
    private int TotalNum;
    /**
     * Info stays null until setInfo runs, so callers must check it before reading any of the
     * letter values.
     */
    private InfoBean Info;

    public int getTradingDay() {
        return TradingDay;
    }

    public void setTradingDay(int tradingDay) {
        TradingDay = tradingDay;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public int getUpNum() {
        return UpNum;
    }

    public void setUpNum(int upNum) {
        UpNum = upNum;
    }

    public int getDownNum() {
        return DownNum;
    }

    public void setDownNum(int downNum) {
        DownNum = downNum;
    }

    public int getBalNum() {
        return BalNum;
    }

    public void setBalNum(int balNum) {
        BalNum = balNum;
    }

    /**
     * Returns the stored value as is: with UpNum 3 and DownNum 2 set and TotalNum never set, this
     * still gives 0.
     */
    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean info) {
        Info = info;
    }

    /**
     * InfoBean is a static nested class, so it can be created and filled without an outer
     * UpDownAnalysisBean.
     */
    public static class InfoBean {
        // field names match the JSON keys "A".."K"
        private int A;
        private int B;
        private int C;
        private int D;
        private int E;
        private int F;
        private int G;
        private int H;
        private int I;
        private int J;
        private int K;

        public int getA() {
            return A;
        }

        /**
         * Each setter takes its value under a different parameter name and assigns through this,
         * so the capitalized field names stay unchanged.
         */
        public void setA(int valueA) {
            this.A = valueA;
        }

        public int getB() {
            return B;
        }

        public void setB(int valueB) {
            this.B = valueB;
        }

        public int getC() {
            return C;
        }

        public void setC(int valueC) {
            this.C = valueC;
        }

        public int getD() {
            return D;
        }

        public void setD(int valueD) {
            this.D = valueD;
        }

        public int getE() {
            return E;
        }

        public void setE(int valueE) {
            this.E = valueE;
        }

        public int getF() {
            return F;
        }

        public void setF(int valueF) {
            this.F = valueF;
        }

        public int getG() {
            return G;
        }

        public void setG(int valueG) {
            this.G = valueG;
        }

        public int getH() {
            return H;
        }

        public void setH(int valueH) {
            this.H = valueH;
        }

        public int getI() {
            return I;
        }

        public void setI(int valueI) {
            this.I = valueI;
        }

        public int getJ() {
            return J;
        }

        public void setJ(int valueJ) {
            this.J = valueJ;
        }

        public int getK() {
            return K;
        }

        public void setK(int valueK) {
            this.K = valueK;
        }
    }
}
