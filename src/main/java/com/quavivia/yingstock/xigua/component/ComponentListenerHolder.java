package com.quavivia.yingstock.xigua.component;

/**
 * Holds the one listener that the self-stock list tells which stock it has just refreshed, so the
 * signal panel can redraw that row.
 */
public class ComponentListenerHolder {

    public interface RefreshStockListener {
        void onRefreshStock(String stockCode);
    }

    private static final ComponentListenerHolder INSTANCE = new ComponentListenerHolder();

    private RefreshStockListener refreshStockListener;

    public static ComponentListenerHolder getInstance() {
        return INSTANCE;
    }

    public RefreshStockListener getRefreshStockListener() {
        return refreshStockListener;
    }

    /**
     * Replaces any listener added before.
     */
    public void addListener(RefreshStockListener listener) {
        refreshStockListener = listener;
    }

    public void removeListener() {
        refreshStockListener = null;
    }
}
