/*
 * Binds a list of beans to a RecyclerView through one item layout. onCreateViewHolder always
 * inflates a fresh CommonViewHolder, and onBindViewHolder sets its position and calls the
 * subclass's convert. A click on a bound row is reported to the optional OnItemClickListener with
 * the adapter and that position. Positions past the end of the list are still bound, with a null
 * bean and no click handler, which is how subclasses that add extra rows, such as a load-more
 * footer, get them drawn.
 */
package com.libs.core.common.recycleradapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.viewholder.CommonViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    private int layoutId;
    protected List<T> dataList;
    protected OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    public CommonViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Passing no convertView makes obtain always inflate, and the position stays NO_POSITION
        // until bindViewHolder sets it.
        return CommonViewHolder.obtain(context, null, parent, layoutId, RecyclerView.NO_POSITION);
    }

    public void bindViewHolder(CommonViewHolder viewHolder, int position) {
        viewHolder.setPosition(position);
        // Rows past the data, such as a footer, reach convert with a null bean, so convert must
        // accept null.
        if (position < dataList.size()) {
            // 绑定数据
            convert(viewHolder, position, dataList.get(position));
            // 绑定点击
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Instrumentation enter and exit calls bracket the item callback, and the
                    // click is then passed to the tracking helper.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseRecyclerAdapter.this, position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // 绑定数据
            convert(viewHolder, position, null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero items.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList == null || position >= dataList.size() ? null : dataList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, int position);
    }

    public abstract void convert(CommonViewHolder viewHolder, int position, T bean);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommonViewHolder) holder, position);
    }
}
