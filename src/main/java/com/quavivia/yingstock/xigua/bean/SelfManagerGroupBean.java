/*
 * Carries one group name with two UI flags, checked and delete-button shown; both stay false until
 * their setters run.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

public class SelfManagerGroupBean implements Serializable {

    private String group;
    private boolean isChecked;
    private boolean isShowDelBtn;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter drops the "is" prefix from the field name, giving the accessor pair
     * isChecked/setChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowDelBtn() {
        return isShowDelBtn;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        isShowDelBtn = showDelBtn;
    }
}
