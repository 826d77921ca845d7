/*
 * One option of an answer sheet: its text, whether it is correct, and whether it is selected.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 答题选项
 */
public class AnswerOption {
    @SerializedName("text")
    public String text;

    @SerializedName("is_right")
    public boolean isRight;

    @SerializedName("selected")
    public boolean selected;
}
