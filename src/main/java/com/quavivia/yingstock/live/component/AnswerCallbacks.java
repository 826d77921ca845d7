package com.quavivia.yingstock.live.component;

import com.quavivia.yingstock.live.bean.LiveAnswerOptionsBean;

/**
 * Groups the callback that the answer component reports to its host.
 */
public interface AnswerCallbacks {

    interface AnswerCallback {

        /**
         * The user chose an answer ("A", "B", "C"), or "E" when the time ran out unanswered.
         */
        void onAnswer(LiveAnswerOptionsBean options, String answer);

        /**
         * A question's or a result's countdown ended.
         */
        void onHide();

        /**
         * The user is now watching only.
         */
        void onRefresh();

        /**
         * A revive card was used.
         */
        void onNotifyHost();

        void onDismiss();
    }
}
