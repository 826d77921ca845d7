/*
 * Declares the answer-flow dialogs the live screen can show, each taking the activity that hosts
 * it; AnswerDialogHelper implements it.
 */
package com.quavivia.yingstock.live.helper;

import androidx.appcompat.app.AppCompatActivity;

/**
 *   答题相关弹窗
 */
public interface AnswerDialogs {

    void showReviveDialog(AppCompatActivity activity);

    void showAnswerSuccessDialog(AppCompatActivity activity);
    void showAnswerFailDialog(AppCompatActivity activity);

    void showGetMoneyDialog(AppCompatActivity activity);

    void showGetMoneyDialogAlt(AppCompatActivity activity);
}
