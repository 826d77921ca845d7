/*
 * Builds the header of the stock list: five fixed column titles in a horizontal scroll view placed
 * over the rows' data cells. The layout is inflated in the constructor. Once inflation finishes,
 * the title container is resized to five SelectStockListTabHeaderItemComponent cells and each cell
 * gets its title. getSyncHorizontalScrollView exposes the scroll view for syncing with the rows.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectStockListTabHeaderComponent extends FrameLayout implements TabHeaderView {

    private Context context;

    private TextView editButton;

    private View gapLineView;

    private View bottomLineView;

    /**选股横向滚动view*/
    private SyncHScrollView hScrollView;

    /**
     * new 列
     */
    private LinearLayout headerContainer;

    private SelectStockListTabHeaderItemContract.TabHeaderCallback callBack;

    /**
     * Template for each title cell: 180pt wide to match the data cells in
     * SelectStockListItemComponent, and as tall as the container.
     */
    private LinearLayout.LayoutParams cellLayoutParams;

    /**
     * The same five titles, in the same order, as the row's column definitions, so title i sits
     * above data cell i.
     */
    private static final String[] columnTitles = {"最新价", "涨跌幅", "主力净流入", "主力流入占比", "操作"};

    public SelectStockListTabHeaderComponent(Context context) {
        super(context);
        init(context);
    }

    public SelectStockListTabHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Built before inflation, since onFinishInflate creates the title cells that copy it.
        this.cellLayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(context, 180.0f) , ViewGroup.LayoutParams.MATCH_PARENT);
        this.removeAllViews();
        View.inflate(this.context, R.layout.component_select_stock_list_tab_header, this);
    }

    /**
     * This runs only when the header is inflated from a layout, and the titles are bound here
     * once.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        editButton = this.findViewById(R.id.tv_bianji);
        gapLineView = this.findViewById(com.alrevel.share.R.id.view_gap_line);
        bottomLineView = this.findViewById(R.id.bottom_gap_line);

        hScrollView = findViewById(R.id.hs_tab_header);
        headerContainer = findViewById(R.id.ll_tab_header_container);

        setGapLineVisible(false);

        bindTitles();
    }

    private void bindTitles() {
        setShowStockDataContainer(true);

        int size = columnTitles.length;
        adjustHeaderCount(size);

        for (int i = 0; i < size; i++) {
            String title = columnTitles[i];
            // The cast requires every child of the container to be a title item. adjustHeaderCount
            // adds only that type, but any child declared in the layout is cast as well.
            SelectStockListTabHeaderItemComponent cell = (SelectStockListTabHeaderItemComponent) headerContainer.getChildAt(i);

            setHeaderTitle(title, cell);
        }
    }

    @Override
    public void setCallBack(SelectStockListTabHeaderItemContract.TabHeaderCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public SyncHScrollView getSyncHorizontalScrollView() {
        return hScrollView;
    }

    /**
     * As in the row component, new items go at the end and extra items are removed from the front.
     */
    private void adjustHeaderCount(int size) {
        int currentSize = headerContainer.getChildCount();
        if (currentSize < size) {
            for (int i = 0; i < size - currentSize; i++) {
                addHeaderItem();
            }
        } else {
            if (currentSize > size) {
                headerContainer.removeViews(0, currentSize - size);
            }
        }
    }

    private void addHeaderItem() {
        SelectStockListTabHeaderItemComponent cell = new SelectStockListTabHeaderItemComponent(context);
        // Each item gets its own copy of the template, so changing one item's params leaves the
        // others alone.
        headerContainer.addView(cell, new LinearLayout.LayoutParams(cellLayoutParams));
    }

    /**
     * A null title or a missing cell is skipped.
     */
    private void setHeaderTitle(String title, SelectStockListTabHeaderItemComponent cell) {
        if (title != null && cell != null) {
            cell.setTabHeaderData(title);
        }
    }

    private void setShowStockDataContainer(boolean showStockDataContainer) {
        headerContainer.setVisibility(showStockDataContainer ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE keeps the lines' space, so the header height does not change.
     */
    public void setGapLineVisible(boolean showGapLine) {
        gapLineView.setVisibility(showGapLine ? VISIBLE : INVISIBLE);

        bottomLineView.setVisibility(showGapLine ? VISIBLE : INVISIBLE);
    }
}
