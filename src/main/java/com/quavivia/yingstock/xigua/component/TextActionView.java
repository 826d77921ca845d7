/*
 * Contract for a text action view set with a hint, color string, enabled flag, text and one or two
 * tags, reporting its events to a DefaultActionListener.
 */
package com.quavivia.yingstock.xigua.component;

public interface TextActionView {

    /**
     * Every callback has a no-op or fixed default, so subclasses override only what they need. As
     * a class nested in an interface, it is implicitly public and static.
     */
    abstract class DefaultActionListener{

        public void onStart() {
        }

        public void onVisibilityChanged(boolean isVisible) {
        }

        public void onStop() {
        }

        public void onComplete() {
        }

        public void onCancel() {
        }

        public boolean isInterceptTouch() {
            return false;
        }

        public void onResume() {
        }

        /**
         * Defaults to true, unlike isInterceptTouch, which defaults to false.
         */
        public boolean canScrollBack() {
            return true;
        }
    }

    void setListener(TextActionView.DefaultActionListener actionListener);

    void setHint(String hint);

    void setColor(String colorString);

    void setActionEnabled(boolean enabled);

    void clear();

    void setText(String text);

    void setTags(String first, String second);

    void setTag(String tag);
}
