/*
 * Shows a ranking of up to five entries. It stays hidden until setData receives a non-empty list,
 * and a null or empty list hides it again.
 */
package com.quavivia.yingstock.live.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.binding.RankComponentBinding;
import com.quavivia.yingstock.live.bean.LivePushRankBean;
import com.quavivia.yingstock.live.bean.LiveRankBean;

import java.util.List;

/**
 * 答题结束后的排行：前五名。没有数据时隐藏。
 */
public class RankComponent extends FrameLayout {

    private RankComponentBinding binding;

    public RankComponent(@NonNull Context context) {
        this(context, null);
    }

    public RankComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RankComponentBinding.inflate(LayoutInflater.from(context), this);
        // Starts hidden, so nothing shows before the first ranking arrives.
        setVisibility(GONE);
    }

    public void setData(LivePushRankBean rank) {
        // A null bean and a null list are both treated like an empty list.
        List<LiveRankBean> list = rank == null ? null : rank.getRankList();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        RankItemComponent[] slots = {binding.rankOne, binding.rankTwo, binding.rankThree,
                binding.rankFour, binding.rankFive};
        for (int i = 0; i < slots.length; i++) {
            // Entries beyond the list get null, which hides those slots. With three entries, slots
            // four and five hide, and entries past the fifth are ignored.
            slots[i].setData(i < list.size() ? list.get(i) : null);
        }
        binding.title.setText("本场排行");
        // The count is capped at the slot count, so eight entries read as top 5.
        binding.description.setText("前" + Math.min(list.size(), slots.length) + "名");
        setVisibility(VISIBLE);
    }

    /**
     * Hides the whole view but leaves the slot contents as they are.
     */
    public void release() {
        setVisibility(GONE);
    }
}
