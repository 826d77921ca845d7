/*
 * Plain data holder for one entry of the server's login-options reply, holding a name plus
 * selected and enabled flags.
 */
package com.quavivia.yingstock.business.mine.newlogin;

public class LoginOption {

    private String name;
    /**
     * WxLoginHelper reads only this flag, and one true entry is enough to send it to launchLogin.
     */
    private boolean selected;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
