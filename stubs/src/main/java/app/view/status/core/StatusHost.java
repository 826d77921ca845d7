// Stand-in for the page-status library's host interface (app.view.status): the page states a host can switch to.
package app.view.status.core;

public interface StatusHost {
    void showError();

    void showSuccess();

    void showEmpty();

    void showTimeout();

    /** Called after each switch; nothing to reset by default. */
    default void resetStatus() {
    }
}
