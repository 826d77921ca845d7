/*
 * Draws one answer option that moves between answer mode, watch mode, selected and result states.
 * Answer and watch modes clear result views and reset the background, and watch mode also dims the
 * view. Result calls color the background green, red or neutral, show a people count and restore
 * full opacity. Each state call sets the background and visibilities it relies on itself, so
 * states can follow one another in any order.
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

import com.quavivia.yingstock.binding.AnswerOptionComponentBinding;
import com.quavivia.yingstock.live.util.PeopleCountFormatter;

/**
 * 一个答题选项：作答时可点选，公布答案时显示对错和选择人数
 */
public class AnswerOptionComponent extends FrameLayout {

    /**
     * Background colors for the four looks: neutral, selected, correct and wrong.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#F2F2F2");
    private static final int COLOR_SELECTED = Color.parseColor("#FFE0B2");
    private static final int COLOR_CORRECT = Color.parseColor("#C8E6C9");
    private static final int COLOR_ERROR = Color.parseColor("#FFCDD2");

    private AnswerOptionComponentBinding binding;

    public AnswerOptionComponent(@NonNull Context context) {
        this(context, null);
    }

    public AnswerOptionComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerOptionComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout is added inside this FrameLayout.
        binding = AnswerOptionComponentBinding.inflate(LayoutInflater.from(context), this, true);
        // A new option starts ready for answering, with the result views hidden.
        setAnswerMode();
    }

    /**
     * Null becomes "", so the view never keeps a previous question's text.
     */
    public void setOptionText(String text) {
        binding.tvOptionContent.setText(text == null ? "" : text);
    }

    public void setAnswerMode() {
        resetResult();
        setAlpha(1f);
        binding.rootLayout.setBackgroundColor(COLOR_NORMAL);
    }

    /**
     * Same as answer mode but at 60% opacity, so watchers see the options without the normal look.
     */
    public void setWatchMode() {
        resetResult();
        setAlpha(0.6f);
        binding.rootLayout.setBackgroundColor(COLOR_NORMAL);
    }

    /**
     * Changes only the background; opacity and result views stay as the current mode left them.
     */
    public void markSelected() {
        binding.rootLayout.setBackgroundColor(COLOR_SELECTED);
    }

    /**
     * @param noOneChose true when nobody chose this option
     */
    public void showCorrect(float progress, boolean noOneChose, int num) {
        // showResult hides the tip first, so it must run before the tip is set and shown. The
        // other result calls therefore never show a tip.
        showResult(COLOR_CORRECT, num);
        // noOneChose only switches the tip text between the two messages.
        binding.tvCorrectTips.setText(noOneChose ? "正确答案，无人答对" : "正确答案");
        binding.tvCorrectTips.setVisibility(VISIBLE);
    }

    public void showError(float progress, int num) {
        showResult(COLOR_ERROR, num);
    }

    public void showNormal(float progress, int num) {
        showResult(COLOR_NORMAL, num);
    }

    private void showResult(int color, int num) {
        // Opacity is restored to 1, so an option dimmed in watch mode shows its result at full
        // strength.
        setAlpha(1f);
        binding.rootLayout.setBackgroundColor(color);
        binding.tvCorrectTips.setVisibility(GONE);
        binding.tvPeopleCount.setText(PeopleCountFormatter.format(num));
        binding.tvPeopleCount.setVisibility(VISIBLE);
    }

    /**
     * Empties the count text as well as hiding it, so stale numbers can't reappear when the view
     * is shown.
     */
    private void resetResult() {
        binding.tvCorrectTips.setVisibility(GONE);
        binding.tvPeopleCount.setText("");
        binding.tvPeopleCount.setVisibility(View.GONE);
    }
}
