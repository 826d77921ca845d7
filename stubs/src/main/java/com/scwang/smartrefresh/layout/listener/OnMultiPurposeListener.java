// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the 1.x multi-purpose listener, fed by the served 2.x layout's moves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnMultiListener {

    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    @Override
    default void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // The 2.x moving callbacks are split into pulling and releasing. A 2.x header that is not
        // also a 1.x header reaches these callbacks as null. The extra height is maxDragHeight
        // minus headerHeight, so 300 and 120 give 180.
        RefreshHeader h = header instanceof RefreshHeader ? (RefreshHeader) header : null;
        if (isDragging) {
            onHeaderPulling(h, percent, offset, headerHeight, maxDragHeight - headerHeight);
        } else {
            onHeaderReleasing(h, percent, offset, headerHeight, maxDragHeight - headerHeight);
        }
    }

    @Override
    default void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        RefreshFooter f = footer instanceof RefreshFooter ? (RefreshFooter) footer : null;
        if (isDragging) {
            onFooterPulling(f, percent, offset, footerHeight, maxDragHeight - footerHeight);
        } else {
            onFooterReleasing(f, percent, offset, footerHeight, maxDragHeight - footerHeight);
        }
    }
}
