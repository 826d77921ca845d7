/*
 * Contract for a detail page header showing title, subtitle, name, code, price, change and an
 * attention control. Every setter returns a MasterDetailHeaderComponent instead of void, so the
 * caller gets the component back from each call.
 */
package com.quavivia.yingstock.xigua.component;

public interface MasterDetailHeaderView {

    MasterDetailHeaderComponent setTitle(String title);

    MasterDetailHeaderComponent setSubtitle(String subtitle);

    MasterDetailHeaderComponent setName(String name);

    MasterDetailHeaderComponent setCode(String code);

    MasterDetailHeaderComponent setPrice(String price);

    MasterDetailHeaderComponent setChange(String change);

    MasterDetailHeaderComponent setTitleSize(float size);

    MasterDetailHeaderComponent setAttentionVisible(boolean visible);

    MasterDetailHeaderComponent setAttentionState(boolean attended);

    MasterDetailHeaderComponent setAttentionListener(AttentionListener listener);


    /**
     * Callback invoked with a boolean attention state when the attention control is clicked.
     */
    interface AttentionListener{
        void onAttentionClick(boolean isAttended);
    }
}
