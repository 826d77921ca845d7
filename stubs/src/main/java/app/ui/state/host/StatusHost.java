// Stand-in for the page-state library's host interface (app.ui.state): the page states a host can switch to.
package app.ui.state.host;

public interface StatusHost {
    void showError();

    void showContent();

    void showEmpty();

    void showTimeout();

    /** Called before each switch; nothing to bind by default. */
    default void bindLifecycle() {
    }
}
