/*
 * Lets the user choose, reorder and remove the column headers shown in the self-selected stock
 * list. The displayed headers live in SelfStockManager's shared list, which the row adapter reads
 * directly, so drag swaps and deletions edit that list in place and mark the manager dirty. Adding
 * goes through a bottom dialog over the full header list; its finish button joins the toggled
 * codes with commas and passes them to the presenter. When onQuoteEvent then gets event 2011 with
 * true, the dialog closes, the manager's added tabs are refreshed, the list redraws and a
 * CommonEvent(-2006) is posted on RxBus. The codes stockCode, stockName and LastPrice are fixed
 * columns that cannot be swapped or deleted.
 */
package com.quavivia.yingstock.xigua.quote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.ItemDragCallback;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelfManagerTabHeaderListFragment extends BaseFragment<MasterPresenter>
        implements QuoteConstants.QuoteEventListener {


    private RTabHeaderListAdapter adapter;
    @BindView(R.id.rv_self_stock_tab_header_list)
    RecyclerView rv_self_stock_tab_header_list;

    private XGCommonBottomFragmentDialog addTabDialog;
    /**
     * Kept as a field so a row's long press on its sort handle can turn drag on. Drag starts
     * disabled in initView.
     */
    private ItemDragCallback dragCallback;

    public static SelfManagerTabHeaderListFragment newInstance(){
        return new SelfManagerTabHeaderListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_manager_tab_header_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_self_stock_tab_header_list.setLayoutManager(new LinearLayoutManager(context));

        // Drag moves arrive as from/to adapter positions and go to moveTab, which may refuse them.
        dragCallback = new ItemDragCallback(new ItemDragCallback.ItemMoveCallback() {
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                moveTab(fromPosition, toPosition);
            }
        });
        dragCallback.setLongPressDragEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(rv_self_stock_tab_header_list);
    }

    @Override
    protected void lazyLoad() {
        refreshAdapter();
    }

    @OnClick({R.id.tv_self_add_tab_header})
    void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit hook also runs on this early return, so every enter call is paired with an
        // exit.
        if(ClickThrottle.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        if(id == R.id.tv_self_add_tab_header) {
            showAddTabDialog();
            trackClick("添加表头");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onQuoteEvent(int what, Object... args) {
        // Only event 2011 is handled. args[0] is cast to Boolean and unboxed, so it must be a
        // non-null Boolean. A missing or false argument leaves the dialog open and the list
        // unchanged.
        if(what == 2011){
            if(args != null && args.length > 0){
                Boolean isSuccess = (Boolean) args[0];
                if(isSuccess){
                    if(addTabDialog != null && addTabDialog.isDialogShowing()){
                        addTabDialog.dismiss();
                    }
                    // The manager's list is refreshed before the adapter redraws, so the redraw
                    // shows the headers just saved rather than the old ones.
                    SelfStockManager.getInstance().refreshAddedTabs();
                    refreshAdapter();
                    CommonEvent cost = new CommonEvent(-2006);
                    RxBus.getInstance().post(cost);
                }
            }

        }
    }

    /**
     * Swaps two displayed headers only when neither is a fixed column. Example: a move from row 2
     * to row 5 swaps list entries 2 and 5, moves the row view, then rebinds rows 2 to 5 (start min
     * = 2, count |2-5|+1 = 4). The rebinding gives each holder in between its new position for
     * later clicks.
     */
    private void moveTab(int fromPosition, int toPosition) {
        SelfStockListTabHeaderBean fromBean = SelfStockManager.getInstance().getDisplayedTabs().get(fromPosition);
        SelfStockListTabHeaderBean toBean = SelfStockManager.getInstance().getDisplayedTabs().get(toPosition);
        if(TextUtils.equals(fromBean.getCode(), "stockCode")
                || TextUtils.equals(fromBean.getCode(), "stockName")
                || TextUtils.equals(fromBean.getCode(), "LastPrice")
                || TextUtils.equals(toBean.getCode(), "stockCode")
                || TextUtils.equals(toBean.getCode(), "stockName")
                || TextUtils.equals(toBean.getCode(), "LastPrice")
        ){
            return;
        }else{
            Collections.swap(SelfStockManager.getInstance().getDisplayedTabs(), fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            adapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
            // Marks the shared list as edited so SelfStockManager can tell the order changed.
            SelfStockManager.getInstance().setDirty(true);
        }

    }

    private void refreshAdapter() {
        if(adapter == null){
            adapter = new RTabHeaderListAdapter(context);
            rv_self_stock_tab_header_list.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds a fresh dialog on every call and keeps the newest one in addTabDialog, which the
     * close button and onQuoteEvent dismiss. The listeners set in bindAddTabDialog read
     * addTabDialog only when clicked, which is after the assignment below. Because the dialog is
     * not cancelable, back and outside taps do not close it.
     */
    private void showAddTabDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_self_manager_all_tab_header_list, null);
        bindAddTabDialog(contentView);

        addTabDialog = XGCommonBottomFragmentDialog
                .Builder.init()
                .setContentView(contentView)
                .create();

        addTabDialog.setCancelable(false);
        addTabDialog.show(getChildFragmentManager(), "addTabHeader");
    }

    /**
     * Before the full list is shown, each of its entries is marked as added when some displayed
     * header has the same code, so the toggles start from the current columns.
     */
    private void bindAddTabDialog(View contentView) {
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_finish = (TextView) contentView.findViewById(R.id.tv_finish);
        RecyclerView rv_total_tab_header_list = (RecyclerView) contentView.findViewById(R.id.rv_total_tab_header_list);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                addTabDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Joins the codes of toggled headers in full-list order, with commas only between
                // them. For example, with A and C toggled out of A, B and C, the result is "A,C".
                StringBuilder code = new StringBuilder("");
                boolean isFirst = true;
                for(SelfStockListTabHeaderBean bean : SelfStockManager.getInstance().getAllTabHeaders()){
                    if(bean.isHadAdd()){
                        if(isFirst){
                            isFirst = false;
                            code.append(bean.getCode());
                        }else{
                            code.append(",").append(bean.getCode());
                        }
                    }
                }

                saveSelectedTabs(code.toString());
                trackClick("提交");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rv_total_tab_header_list.setLayoutManager(new LinearLayoutManager(context));
        rv_total_tab_header_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                .size(AutoSizeUtils.pt2px(context, 2))
                .color(getResources().getColor(R.color.color_f0f0f0)).build()
        );


        // Compares codes with a nested loop, so the work is the full count times the displayed
        // count.
        int totalTabSize = SelfStockManager.getInstance().getAllTabHeaders().size();
        for(int i = 0; i < totalTabSize; i++){
            SelfStockListTabHeaderBean totalBean = SelfStockManager.getInstance().getAllTabHeaders().get(i);
            boolean isFind = false;
            for(SelfStockListTabHeaderBean bean2 : SelfStockManager.getInstance().getDisplayedTabs()){
                if(TextUtils.equals(bean2.getCode(), totalBean.getCode())){
                    isFind = true;
                    break;
                }
            }
            // The flags are written on the shared full list. Toggles made in a dialog that is
            // closed without finishing stay there until the next open resets them here.
            SelfStockManager.getInstance().getAllTabHeaders().get(i).setHadAdd(isFind);
        }

        rv_total_tab_header_list.setAdapter(new TotalTabHeaderAdapter(context, SelfStockManager.getInstance().getAllTabHeaders()));
    }

    /**
     * Stores nothing itself: the comma list goes to the presenter, and nothing is sent when
     * presenter is null.
     */
    private void saveSelectedTabs(String tabCode) {
        if(presenter != null){
            presenter.loadTabHeaders(tabCode);
        }
    }

    private void trackClick(String click){
        LegacyEventBuilder.create().setEventName("optional_edit_list_title").setClickName(click).track();
    }

    /**
     * Holds no data of its own: its count and rows come straight from SelfStockManager's displayed
     * list, so a change to that list appears only after a notify call here.
     */
    class RTabHeaderListAdapter extends RecyclerView.Adapter<RTabHeaderListAdapter.TabHeaderListViewHolder>{

        private Context context;
        private LayoutInflater inflater;

        private int deleteOffset = 0;

        public RTabHeaderListAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // The horizontal scroll, in pixels, that slides a row's content left to reveal its
            // delete button. It is 130 pt converted for the current screen.
            deleteOffset = AutoSizeUtils.pt2px(context, 130);
        }

        @Override
        public TabHeaderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TabHeaderListViewHolder(inflater.inflate(R.layout.item_self_manager_tab_header_list, parent, false));
        }

        @Override
        public void onBindViewHolder(TabHeaderListViewHolder holder, int position) {
            holder.bind(SelfStockManager.getInstance().getDisplayedTabs().get(position), position);
        }

        @Override
        public int getItemCount() {
            return SelfStockManager.getInstance().getDisplayedTabs().size();
        }

        class TabHeaderListViewHolder extends BindableViewHolder<SelfStockListTabHeaderBean>{

            @BindView(R.id.ll_container)
            LinearLayout ll_container;

            @BindView(R.id.iv_delete)
            ImageView iv_delete;

            @BindView(R.id.tv_tab_header_name)
            TextView tv_tab_header_name;

            @BindView(R.id.iv_sort)
            ImageView iv_sort;

            /**
             * The long press turns drag on in the shared callback and returns true to consume the
             * press, so no click follows it.
             */
            public TabHeaderListViewHolder(View itemView) {
                super(itemView);
                iv_sort.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        NBSActionInstrumentation.onLongClickEventEnter(v, this);
                        dragCallback.setLongPressDragEnabled(true);
                        trackClick("排序");
                        NBSActionInstrumentation.onLongClickEventExit();
                        return true;
                    }
                });

            }

            @OnClick({R.id.iv_delete, R.id.ll_container, R.id.tv_del_btn})
            void onClick(View view){
                NBSActionInstrumentation.onClickEventEnter(view, this);
                int id = view.getId();
                if(id == R.id.ll_container){// 收起删除显示的层
                    // Closes the delete layer on this row's bean, then redraws every row so the
                    // scroll matches the flags again.
                    if(Math.abs(ll_container.getScaleX()) > 0){
                        SelfStockManager.getInstance().getDisplayedTabs().get(position).setShowDelBtn(false);
                        notifyDataSetChanged();
                    }
                }else if(id == R.id.iv_delete){// 显示删除层
                    showDeleteButton();

                }else if(id == R.id.tv_del_btn){// 删除
                    // Removes the bean at this holder's bound position from the shared list. The
                    // full redraw that follows rebinds the remaining rows, so their stored
                    // positions shift down.
                    notifyItemRemoved(position);
                    SelfStockManager.getInstance().getDisplayedTabs().remove(position);
                    notifyDataSetChanged();
                    SelfStockManager.getInstance().setDirty(true);
                    trackClick("删除表头");
                }
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void bind(SelfStockListTabHeaderBean data, int position) {
                super.bind(data, position);
                tv_tab_header_name.setText(TextUtils.isEmpty(data.getTitle()) ? "--" : data.getTitle());
                // Fixed columns hide both the delete and sort icons. INVISIBLE keeps their space,
                // so titles stay aligned with the other rows.
                if(TextUtils.equals(data.getCode(), "stockCode")
                        || TextUtils.equals(data.getCode(), "stockName")
                        || TextUtils.equals(data.getCode(), "LastPrice")){
                    updateIconVisibility(true);
                }else{
                    updateIconVisibility(false);
                }
                // The row's scroll follows the bean's showDelBtn flag, so an open delete layer
                // survives view recycling.
                slideContainer(data.isShowDelBtn());

            }

            private void slideContainer(boolean isLeft) {
                if(isLeft){
                    ll_container.scrollTo(deleteOffset, 0);
                }else{
                    ll_container.scrollTo(0, 0);
                }

            }

            /**
             * Opens the delete layer on this row only. For example, opening row 3 while row 1 is
             * open sets row 1's flag false and row 3's flag true before the redraw.
             */
            private void showDeleteButton() {
                int size = SelfStockManager.getInstance().getDisplayedTabs().size();
                for(int i = 0; i < size; i++){
                    if(i != position){
                        SelfStockManager.getInstance().getDisplayedTabs().get(i).setShowDelBtn(false);
                    }else{
                        SelfStockManager.getInstance().getDisplayedTabs().get(i).setShowDelBtn(true);
                    }
                }
                notifyDataSetChanged();
            }

            private void updateIconVisibility(boolean isDisplayDel){
                iv_delete.setVisibility(isDisplayDel ? View.INVISIBLE : View.VISIBLE);
                iv_sort.setVisibility(isDisplayDel ? View.INVISIBLE : View.VISIBLE);
            }

        }
    }

    /**
     * Shows the full header list in the add dialog with one view type. Each row carries an
     * added/add toggle backed by the bean's hadAdd flag.
     */
    class TotalTabHeaderAdapter extends BaseRecyclerAdapter<SelfStockListTabHeaderBean, DefaultViewHolder>{

        public TotalTabHeaderAdapter(Context ctx, List<SelfStockListTabHeaderBean> data) {
            super(ctx, data);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_all_tab_header_list;
        }

        @Override
        protected int getViewType(int position) {
            return 0;
        }

        @Override
        protected void onBindItem(DefaultViewHolder vh, SelfStockListTabHeaderBean item, int viewType, int position) {
            TextView tv_title = (TextView) vh.findView(com.alrevel.share.R.id.tv_title);
            TextView tv_add_status = (TextView) vh.findView(R.id.tv_add_status);
            tv_title.setText(TextUtils.isEmpty(item.getTitle()) ? "--" : item.getTitle());
            tv_add_status.setText(item.isHadAdd() ? "已添加" : "+ 添加");

            int colorResId = item.isHadAdd() ? R.color.color_999999 : R.color.color_E03C34;
            int color = ContextCompat.getColor(context, colorResId);
            tv_add_status.setTextColor(color);
            // LastPrice has no toggle, so it cannot be switched on or off in the dialog.
            if(TextUtils.equals(item.getCode(), "LastPrice")){
                tv_add_status.setVisibility(View.GONE);
            }else{
                tv_add_status.setVisibility(View.VISIBLE);
            }
            tv_add_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Flips the added flag on the shared full list at this row's position, then
                    // redraws so the label and color follow. Nothing is saved until finish is
                    // pressed.
                    SelfStockManager.getInstance().getAllTabHeaders().get(position).setHadAdd(!item.isHadAdd());
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
