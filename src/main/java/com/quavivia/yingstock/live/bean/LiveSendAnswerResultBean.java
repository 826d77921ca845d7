/*
 * Outcome of submitting an answer: whether it was correct, whether a revive card was used, and how
 * many cards remain.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 提交答案的结果：是否答对、是否用了复活卡、剩余复活卡
 */
public class LiveSendAnswerResultBean {

    private boolean correct;
    private boolean useCard;
    /**
     * The card count left after this answer, as reported by the server.
     */
    private int remainCards;

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public boolean isUseCard() {
        return useCard;
    }

    public void setUseCard(boolean useCard) {
        this.useCard = useCard;
    }

    public int getRemainCards() {
        return remainCards;
    }

    public void setRemainCards(int remainCards) {
        this.remainCards = remainCards;
    }
}
