/*
 * The reveal data for one question. It carries the nested question, the index of the correct
 * option, the option texts, how many people chose A, B and C, and how many used a revive card.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 一道题的答案公布：正确选项序号（1-3）、各选项人数和用卡复活人数
 */
public class LiveAnswerResultBean {

    /**
     * The full question object, separate from the option texts copied into this bean.
     */
    private LiveAnswerOptionsBean question;
    private int round;
    /**
     * Pass to LiveAnswerOptionsBean.getAnswerLabel to get its letter, e.g. 2 gives "B".
     */
    private int trueAnswerIndex;
    private String optionA;
    private String optionB;
    private String optionC;
    /**
     * Per-option counts. They are the only inputs of getAllAnswerPeopleCount.
     */
    private int a_nums;
    private int b_nums;
    private int c_nums;
    /**
     * Not part of getAllAnswerPeopleCount.
     */
    private int card_use_nums;

    public LiveAnswerOptionsBean getQuestion() {
        return question;
    }

    public void setQuestion(LiveAnswerOptionsBean question) {
        this.question = question;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getTrueAnswerIndex() {
        return trueAnswerIndex;
    }

    public void setTrueAnswerIndex(int trueAnswerIndex) {
        this.trueAnswerIndex = trueAnswerIndex;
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

    public int getA_nums() {
        return a_nums;
    }

    public void setA_nums(int a_nums) {
        this.a_nums = a_nums;
    }

    public int getB_nums() {
        return b_nums;
    }

    public void setB_nums(int b_nums) {
        this.b_nums = b_nums;
    }

    public int getC_nums() {
        return c_nums;
    }

    public void setC_nums(int c_nums) {
        this.c_nums = c_nums;
    }

    public int getCard_use_nums() {
        return card_use_nums;
    }

    public void setCard_use_nums(int card_use_nums) {
        this.card_use_nums = card_use_nums;
    }

    /**
     * 作答总人数：三个选项人数之和
     */
    public int getAllAnswerPeopleCount() {
        // Example: 120 + 30 + 0 = 150. Revive-card users are not added, so the total counts only
        // people who picked an option.
        return a_nums + b_nums + c_nums;
    }
}
