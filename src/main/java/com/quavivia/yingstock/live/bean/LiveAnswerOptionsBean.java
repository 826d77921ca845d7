/*
 * One quiz question with its question id, round, question text in q and the texts of options A, B
 * and C. It also holds the static mapping from option number to letter.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 一道题：题号、轮次、题目和三个选项
 */
public class LiveAnswerOptionsBean {

    private String qid;
    private int round;
    private String q;
    private String optionA;
    private String optionB;
    private String optionC;

    /**
     * 选项序号 1、2、3 对应 "A"、"B"、"C"，其它序号为 "E"（未作答）
     */
    public static String getAnswerLabel(int index) {
        // Numbering starts at 1, so 0, negative values and anything above 3 all fall to "E".
        // LiveAnswerResultBean.trueAnswerIndex uses the same 1–3 numbering.
        switch (index) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
                return "C";
            default:
                return "E";
        }
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }
}
