/*
 * Lets the user edit the current group of followed stocks: tick rows one by one or all at once,
 * move the ticked stocks to another group, remove them from the current group, unfollow them, pin
 * a row to the top or drag it to a new place, and toggle a per-stock monitor switch. The list
 * lives in the SelfStockManager singleton. The adapter reads getCurrentStocks on every count and
 * bind, so each edit changes that shared list directly and is followed by adapter notifications.
 * Ticks are stored on each SelfStockVo and mirrored in the tags of the select icons, which the
 * click handlers read back to flip. Requests go through MasterPresenter, and onQuoteEvent redraws
 * the list and the bottom bar when notified.
 */
package com.quavivia.yingstock.xigua.quote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.helper.ItemDragCallback;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelfManagerStockListFragment extends BaseFragment<MasterPresenter>
		implements QuoteConstants.QuoteEventListener {


	@BindView(R.id.ll_all_selected)
	LinearLayout ll_all_selected;
	@BindView(R.id.iv_all_select_status)
	ImageView iv_all_select_status;

	@BindView(R.id.ll_remove_group)
	LinearLayout ll_remove_group;
	@BindView(R.id.ll_update_group)
	LinearLayout ll_update_group;
	@BindView(R.id.tv_delete_self)
	TextView tv_delete_self;
	@BindView(R.id.rv_self_stock_list)
	RecyclerView rv_self_stock_list;


	/**
	 * Null until the first refreshAdapter call, which creates and attaches it.
	 */
	private RStockListAdapter adapter;

	/**
	 * Kept so that a second tap while this dialog is showing does not open another one.
	 */
	private XGCommonFragmentDialog removeGroupDialog;
	private XGCommonFragmentDialog deleteSelfDialog;
	/**
	 * Long-press drag starts disabled here and is switched on by a long click on a row's drag
	 * handle.
	 */
	private ItemDragCallback touchCallback;

	@Override
	protected void initPresenter() {
		this.presenter = new MasterPresenter(this.context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_self_manager_stock_list;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		rv_self_stock_list.setLayoutManager(new LinearLayoutManager(context));
		// Moves reported by the drag helper are applied to the shared list through swapStock.
		touchCallback = new ItemDragCallback(new ItemDragCallback.ItemMoveCallback() {
			@Override
			public void onItemMoved(int fromPos, int toPos) {
				swapStock(fromPos, toPos);
			}
		});
		touchCallback.setLongPressDragEnabled(false);
		new ItemTouchHelper(touchCallback).attachToRecyclerView(rv_self_stock_list);
		// Sets the select-all icon and its tag, plus the bottom bar, from the stored ticks. The
		// adapter itself is attached only later, in onVisible.
		refreshSelectState();
	}


	@Override
	protected void onVisible() {
		// The first visibility creates and attaches the adapter. Later visibilities only rebind
		// every row from the shared list.
		refreshAdapter();
	}

	@OnClick({R.id.ll_all_selected, R.id.ll_update_group, R.id.ll_remove_group, R.id.tv_delete_self})
	void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Rapid repeat taps are ignored. The instrumentation exit call still runs on this and
		// every other early return, so it always matches the enter call.
		if (ClickThrottle.isRapidClick()) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		switch (v.getId()) {
			case R.id.ll_all_selected: {
				// The new state is the inverse of the tag last written by updateSelectAllIcon, so
				// that method must have run before the first tap.
				boolean checked = !(boolean) ll_all_selected.getTag();

				// With no stocks, nothing is toggled and the icons keep their state.
				if (ListUtils.isEmpty(SelfStockManager.getInstance().getCurrentStocks())) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				for (int i = 0, size = SelfStockManager.getInstance().getCurrentStocks().size(); i < size; i++) {
					SelfStockVo selfStockVo = SelfStockManager.getInstance().getCurrentStocks().get(i);
					selfStockVo.setChecked(checked);
				}
				adapter.notifyDataSetChanged();
				updateSelectAllIcon(checked);
				updateBottomBar(checked);
				trackEvent(checked ? "全部" : "取消全部");
				break;
			}
			case R.id.ll_update_group: {

				SelfStockManager.getInstance().showUpdateGroupDialog(context, getChildFragmentManager(), new DepartmentStockEvents.OnGroupChangeListener() {
					@Override
					public void onGroupChanged(String originGroupName, String currentGroupName) {
						// From the group that isAllGroup accepts, the ticked codes are added to
						// the chosen group. From any other group, the origin name is sent as well,
						// through moveStocksToGroup.
						if (SelfStockManager.getInstance().isAllGroup(originGroupName)) {
							//全部->
							createGroup(currentGroupName, getCheckedCodes(originGroupName));
						} else {
							updateGroup(originGroupName, currentGroupName, getCheckedCodes(originGroupName));
						}
					}
				});
				trackEvent("修改分组");
				break;
			}
			case R.id.ll_remove_group: {
				// Ignores the tap while an earlier remove dialog is still open.
				if (removeGroupDialog != null && removeGroupDialog.isDialogShowing()) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				removeGroupDialog = XGCommonFragmentDialog.Builder.init().setTitle("确定移出分组?")
						.setDescription("移出的股票可在其他分组中看到")
						.setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
							@Override
							public void onConfirm(XGCommonFragmentDialog dialog) {
								super.onConfirm(dialog);
								// Runs only after the user confirms. removeFromGroup still refuses
								// the group named "全部".
								removeFromGroup();

							}
						}).create();
				removeGroupDialog.show(getChildFragmentManager(), "removeGroup");
				trackEvent("移除分组");
				break;
			}
			case R.id.tv_delete_self: {

				// A comma-joined list such as "a,b". An empty string means nothing is ticked.
				String codes = getCheckedCodes(SelfStockManager.getInstance().getCurrentGroup());

				if (TextUtils.isEmpty(codes)) {
					ToastUtil.showShort("请选择股票!");
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// The number of comma-separated parts goes into the dialog title: "a,b,c" gives 3.
				int count = codes.split(",").length;
				if (deleteSelfDialog != null && deleteSelfDialog.isDialogShowing()) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				deleteSelfDialog = XGCommonFragmentDialog.Builder.init()
						.setTitle("取消关注这" + count + "只股票？")
						.setDescription("其他分组里也将不再显示")
						.setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
							@Override
							public void onConfirm(XGCommonFragmentDialog dialog) {
								super.onConfirm(dialog);
								// The codes are read again at confirm time, from the ticks as they
								// are then.
								deleteSelfStocks();
							}
						}).create();
				deleteSelfDialog.show(getChildFragmentManager(), "delSelfStock");
				trackEvent("删除自选");
				break;
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onQuoteEvent(int type, Object... obj) {

		// Only the listed event types are handled. Any other type is ignored.
		switch (type) {
			case 5:
				// In the group named "全部", the rows are redrawn straight from the shared list. Any
				// other group is reloaded first and redrawn only if the load succeeds, so a failed
				// load leaves the screen as it was.
				if (TextUtils.equals(SelfStockManager.getInstance().getCurrentGroup(), "全部")) {
					refreshAdapter();
					refreshSelectState();
				} else {

					SelfStockManager.getInstance().loadGroupStocks(SelfStockManager.getInstance().getCurrentGroup(), this, new DepartmentStockEvents.OnDeleteResultListener() {
						@Override
						public void onLoadResult(boolean success) {
							if (success) {
								refreshAdapter();
								refreshSelectState();
							}

						}
					});
				}
				break;
			case 23:
			case 2006:
			case 2008:
			case 2009:
				refreshAdapter();
				refreshSelectState();
				break;
		}
	}


	/**
	 * Holds no copy of the data. The count and each bind read the shared list at call time, so
	 * every change to that list must be followed by a notify call.
	 */
	class RStockListAdapter extends RecyclerView.Adapter<RStockListAdapter.RStockListViewHolder> {
		private Context context;
		private LayoutInflater inflater;

		public RStockListAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		public RStockListViewHolder inflateItemView(ViewGroup viewGroup, int type) {
			return new RStockListViewHolder(inflater.inflate(R.layout.item_self_manager_stock_list, viewGroup, false));
		}

		public void bindItemView(RStockListViewHolder holder, int pos) {
			// The position is passed along with the item so that the row's click handler can index
			// the shared list with it.
			holder.bind(SelfStockManager.getInstance().getCurrentStocks().get(pos), pos);
		}

		@Override
		public int getItemCount() {
			return SelfStockManager.getInstance().getCurrentStocks().size();
		}

		@NonNull
		@Override
		public RStockListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return inflateItemView(parent, viewType);
		}

		@Override
		public void onBindViewHolder(@NonNull RStockListViewHolder holder, int position) {
			bindItemView(holder, position);
		}

		class RStockListViewHolder extends BindableViewHolder<SelfStockVo> {

			@BindView(R.id.ll_selected_stock)
			LinearLayout ll_selected_stock;

			@BindView(R.id.iv_selected_status)
			ImageView iv_selected_status;

			@BindView(R.id.tv_stock_name)
			AppCompatTextView tv_stock_name;
			@BindView(R.id.tv_stock_code)
			AppCompatTextView tv_stock_code;

			@BindView(R.id.st_liangzi_switch)
			Switch st_liangzi_switch;

			@BindView(R.id.iv_move_top)
			ImageView iv_move_top;
			@BindView(R.id.iv_drag_menu)
			ImageView iv_drag_menu;

			public RStockListViewHolder(View view) {
				super(view);
				// Name and code text shrink uniformly to fit, from 36 pt (name) or 24 pt (code)
				// down to 10 pt, in 1 pt steps converted to pixels.
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_stock_name,
						AutoSizeUtils.pt2px(context, 10f),
						AutoSizeUtils.pt2px(context, 36f),
						AutoSizeUtils.pt2px(context, 1f),
						TypedValue.COMPLEX_UNIT_PX);
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_stock_code,
						AutoSizeUtils.pt2px(context, 10f),
						AutoSizeUtils.pt2px(context, 24f),
						AutoSizeUtils.pt2px(context, 1f),
						TypedValue.COMPLEX_UNIT_PX);
				// Ignores stocks that lack the monitor. It calls the presenter only when the
				// switch disagrees with the stored open flag, so the setChecked in bind, which
				// matches that flag, sends no request.
				this.st_liangzi_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (!data.isHadLzMonitor()) {
							SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
							return;
						}
						if (isChecked && !data.isHasOpenLzMonitor()) {
							setLzMonitor(true, data.getStock_code());
						} else if (!isChecked && data.isHasOpenLzMonitor()) {
							setLzMonitor(false, data.getStock_code());
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
					}
				});

				this.iv_drag_menu.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						NBSActionInstrumentation.onLongClickEventEnter(v, this);
						// Enables drag in the fragment's shared callback. Returning true consumes
						// the long click.
						touchCallback.setLongPressDragEnabled(true);
						trackEvent("调整排序");
						NBSActionInstrumentation.onLongClickEventExit();
						return true;
					}
				});
			}

			@OnClick({R.id.ll_selected_stock, R.id.iv_move_top})
			void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				switch (v.getId()) {
					case R.id.iv_move_top:
						// The first row is already on top, so it is left as is.
						if (position == 0) {
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						moveToTop(position);
						trackEvent("置顶");
						break;
					case R.id.ll_selected_stock: {
						// Flips the tag written by updateSelectedIcon and writes the new flag into
						// the shared list. refreshSelectState then recomputes the select-all icon
						// and the bottom bar from all the flags.
						boolean checked = !(boolean) iv_selected_status.getTag();
						SelfStockManager.getInstance().getCurrentStocks().get(position).setChecked(checked);
						updateSelectedIcon(checked);
						trackEvent(checked ? "勾选" : "取消勾选");
						refreshSelectState();
					}
				}
				NBSActionInstrumentation.onClickEventExit();
			}

			@Override
			public void bind(SelfStockVo data, int position) {
				super.bind(data, position);
				String name;
				String code;
				// Without quote contract data, the row falls back to the stored name ("--" when
				// that is empty) and the market code word.
				if (data.getContractVO() == null || data.getContractVO().getStaticCodeVo() == null) {
					name = TextUtils.isEmpty(data.getStock_name()) ? "--" : data.getStock_name();
					code = data.getMarketCodeWord();
				} else {
					name = data.getContractVO().getStaticCodeVo().getInstrumentName();

					// Exchange ids other than sh and sz, compared case-insensitively, show the
					// instrument id with a "BK" prefix unless the contract is gold. For sh and sz,
					// the exchange id as returned is followed by the instrument id: "SH" and
					// "600000" give "SH600000".
					if (!data.getContractVO().getStaticCodeVo().getExchangeID().toLowerCase().equals("sh") && !data.getContractVO().getStaticCodeVo().getExchangeID().toLowerCase().equals("sz")) {
						//非沪深
						if (!data.getContractVO().isGold()) {
							code = "BK" + data.getContractVO().getStaticCodeVo().getInstrumentID();
						} else {
							code = data.getContractVO().getStaticCodeVo().getInstrumentID();
						}
					} else {
						code = data.getContractVO().getStaticCodeVo().getExchangeID() + data.getContractVO().getStaticCodeVo().getInstrumentID();
					}
				}
				tv_stock_name.setText(name);
				tv_stock_code.setText(code);

				if (data.isHadLzMonitor()) {
					this.st_liangzi_switch.setChecked(data.isHasOpenLzMonitor());
					this.st_liangzi_switch.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps the switch's space in the row, so the row layout is the same
					// whether or not the switch applies.
					this.st_liangzi_switch.setVisibility(View.INVISIBLE);
				}

				updateSelectedIcon(data.isChecked());
			}

			private void updateSelectedIcon(boolean checked) {
				this.iv_selected_status.setImageResource(checked ? R.drawable.icon_radio_button_checked : R.drawable.icon_radio_button_normal);
				// onClick reads this tag back to flip the state, so it must stay in step with the
				// icon.
				this.iv_selected_status.setTag(checked);
			}

		}
	}

	private void swapStock(@androidx.annotation.IntRange(from = 0L) int fromIndex,
						   @androidx.annotation.IntRange(from = 0L) int toIndex) {
		// Marks the shared list as changed and swaps the two entries. It then moves the row and
		// rebinds every row between them so their stored positions match: a move from 1 to 4
		// rebinds 4 rows, starting at 1.
		SelfStockManager.getInstance().setDirty(true);
		Collections.swap(SelfStockManager.getInstance().getCurrentStocks(), fromIndex, toIndex);
		adapter.notifyItemMoved(fromIndex, toIndex);
		adapter.notifyItemRangeChanged(Math.min(fromIndex, toIndex), Math.abs(fromIndex - toIndex) + 1);
	}

	private void moveToTop(@androidx.annotation.IntRange(from = 0L) int index) {
		SelfStockManager.getInstance().setDirty(true);
		// remove returns the item, which is reinserted at 0 and pushes the earlier rows down by
		// one. For index 3, the order becomes 3, 0, 1, 2 and then the rest.
		SelfStockManager.getInstance().getCurrentStocks().add(0, SelfStockManager.getInstance().getCurrentStocks().remove(index));
		adapter.notifyDataSetChanged();
		// The scroll waits for the next layout pass so that it runs after the rebinding. The
		// listener removes itself, so it fires once.
		rv_self_stock_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				rv_self_stock_list.smoothScrollToPosition(0);
				rv_self_stock_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	private void refreshAdapter() {
		if (adapter == null) {
			adapter = new RStockListAdapter(context);
			rv_self_stock_list.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}


	private String getCheckedCodes(String currentGroup) {

		String codes = "";
		int checkedCount = 0;
		for (SelfStockVo selfStockVo : SelfStockManager.getInstance().getCurrentStocks()) {
			if (selfStockVo.isChecked()) {

				// checkedCount only decides whether a comma goes before the code, so the result
				// has no leading or trailing comma.
				if (checkedCount != 0) {
					codes += "," + selfStockVo.getStock_code();
				} else {
					codes += selfStockVo.getStock_code();
				}
				checkedCount++;
			}
		}
		return codes;
	}

	private void setLzMonitor(boolean open, String stockCode) {
		// With no presenter, no request is sent and no event is tracked.
		if (this.presenter == null) return;
		if (open) {
			this.presenter.setStockFlag(stockCode);
		} else {
			this.presenter.updateStockStatus(stockCode);
		}
		trackEvent(open ? "开启极智监控" : "关闭极智监控");
	}

	private void updateGroup(String oldGroupName, String newGroupName, String checkedCode) {
		if (this.presenter != null) {
			this.presenter.moveStocksToGroup(oldGroupName, newGroupName, checkedCode);
		}
	}

	private void createGroup(String groupName, String checkedCode) {
		if (this.presenter != null) {
			this.presenter.addStocksToGroup(groupName, checkedCode);
		}
	}

	private void removeFromGroup() {
		String currentGroup = SelfStockManager.getInstance().getCurrentGroup();
		// No stocks can be removed from the group named "全部". A toast is shown and no request is
		// sent.
		if (TextUtils.equals(currentGroup, "全部")) {
			ToastUtil.showShort("当前组名为全部不可移出改组!");
			return;
		}

		if (this.presenter != null) {
			String checkedCode = getCheckedCodes(currentGroup);
			this.presenter.removeStocksFromGroup(currentGroup, checkedCode);
		}
	}


	private void deleteSelfStocks() {
		if (this.presenter != null) {
			String checkedCode = getCheckedCodes(SelfStockManager.getInstance().getCurrentGroup());
			// The ticks are read again here, at confirm time, so they are checked for emptiness
			// once more.
			if (TextUtils.isEmpty(checkedCode)) {
				ToastUtil.showLong("请选择股票");
				return;
			}
			this.presenter.deleteSelfStock(checkedCode);
		}
	}


	public static SelfManagerStockListFragment newInstance() {
		return new SelfManagerStockListFragment();
	}


	private void refreshSelectState() {
		List<SelfStockVo> datas = SelfStockManager.getInstance().getCurrentStocks();
		boolean hasChecked = false;
		// An empty list counts as not all ticked, so the select-all icon shows as normal and the
		// action buttons are hidden.
		boolean checkAll = !ListUtils.isEmpty(datas);
		if (checkAll) {
			// Every entry is scanned. hasChecked turns true on any ticked entry, and checkAll
			// turns false on any unticked one.
			for (SelfStockVo data : datas) {
				if (data.isChecked()) {
					hasChecked = true;
				}
				if (!data.isChecked()) {
					checkAll = false;
				}
			}
		}
		updateSelectAllIcon(checkAll);
		updateBottomBar(hasChecked);
	}

	private void updateSelectAllIcon(boolean selectAll) {
		this.iv_all_select_status.setImageResource(selectAll ? R.drawable.icon_radio_button_checked : R.drawable.icon_radio_button_normal);
		// onClick reads this tag back to invert the select-all state.
		this.ll_all_selected.setTag(selectAll);
	}

	private void updateBottomBar(boolean show) {
		this.ll_update_group.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		// In the group named "全部", the remove button is GONE whatever the selection. The other
		// buttons use INVISIBLE, so their space stays in the bar.
		if (TextUtils.equals(SelfStockManager.getInstance().getCurrentGroup(), "全部")) {
			this.ll_remove_group.setVisibility(View.GONE);
		} else {
			this.ll_remove_group.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		}
		this.tv_delete_self.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

	}

	private void trackEvent(String event) {
		// Every edit action is reported under one event name, with the action label as its
		// content.
		LegacyEventBuilder.create().setEventName("optional_edit_this_list").setContent(event).send();
	}

}
