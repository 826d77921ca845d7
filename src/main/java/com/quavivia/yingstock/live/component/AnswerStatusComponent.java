/*
 * Drives the status strip at the top of the answer box, made of a countdown text, a progress bar
 * and one line of status text. The bar's scale is set once in the constructor. Each result method
 * hides the countdown and the bar. Only resetStatus shows them again, so it has to run before the
 * next question's countdown starts.
 */
package com.quavivia.yingstock.live.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.binding.AnswerStatusComponentBinding;

/**
 * 答题框顶部的状态：倒计时数字、进度条和一行状态文字
 */
public class AnswerStatusComponent extends FrameLayout {

    /**
     * The answer ticker adds 7 per 200 ms tick for 50 ticks.
     */
    private static final int MAX_PROGRESS = 350;

    /**
     * Holds the countdown text, the progress bar, the status icon and the status line that every
     * method below updates.
     */
    private AnswerStatusComponentBinding binding;

    public AnswerStatusComponent(@NonNull Context context) {
        this(context, null);
    }

    public AnswerStatusComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerStatusComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AnswerStatusComponentBinding.inflate(LayoutInflater.from(context), this, true);
        // Progress values passed to setCurrentProgress are measured against 350, so 175 fills half
        // the bar.
        binding.cpProgress.setMax(MAX_PROGRESS);
    }

    /**
     * Restores the countdown view after a result. It does not reset the countdown text color,
     * which only showTimeUp sets back to black.
     */
    public void resetStatus() {
        binding.tvCountDownNumber.setText("");
        binding.tvCountDownNumber.setVisibility(VISIBLE);
        binding.cpProgress.setProgress(0);
        binding.cpProgress.setVisibility(VISIBLE);
        binding.ivStatus.setVisibility(GONE);
        // Empty text hides the status line entirely.
        showText("", Color.BLACK);
    }

    public void setCountDownWord(String word) {
        binding.tvCountDownNumber.setText(word);
    }

    public void setCurrentProgress(int progress) {
        binding.cpProgress.setProgress(progress);
    }

    public void showAnswerMode() {
        showText("", Color.BLACK);
    }

    public void showWatchMode() {
        showText("观战中", Color.GRAY);
    }

    public void showWatchModeTip() {
        showText("您已出局，只能观战", Color.GRAY);
    }

    /**
     * Only the color changes here, and the red stays until showTimeUp sets it back.
     */
    public void showTimeWillEnd() {
        binding.tvCountDownNumber.setTextColor(Color.RED);
    }

    public void showTimeUp() {
        binding.tvCountDownNumber.setTextColor(Color.BLACK);
        showText("时间到", Color.RED);
    }

    public void showAnswerRight() {
        showResult("回答正确", Color.parseColor("#2E7D32"));
    }

    public void showAnswerWrong() {
        showResult("回答错误", Color.RED);
    }

    public void showUnanswered() {
        showResult("未作答", Color.GRAY);
    }

    /**
     * Hides the countdown and the bar together, so the status line is the only thing left on the
     * strip.
     */
    private void showResult(String text, int color) {
        binding.tvCountDownNumber.setVisibility(GONE);
        binding.cpProgress.setVisibility(GONE);
        showText(text, color);
    }

    private void showText(String text, int color) {
        binding.tvTimeUp.setText(text);
        binding.tvTimeUp.setTextColor(color);
        // Empty text makes the line GONE instead of blank, so it takes no space.
        binding.tvTimeUp.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
