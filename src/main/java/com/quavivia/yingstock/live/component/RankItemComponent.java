/*
 * Shows one ranking entry with avatar, nickname and amount. A null bean hides the slot, so the
 * parent can pass null for slots that have no entry.
 */
package com.quavivia.yingstock.live.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.binding.LayoutRankItemBinding;
import com.quavivia.yingstock.live.bean.LiveRankBean;

/**
 * 排行的一位：头像、昵称和奖金
 */
public class RankItemComponent extends LinearLayout {

    private LayoutRankItemBinding binding;

    public RankItemComponent(Context context) {
        this(context, null);
    }

    public RankItemComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankItemComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before inflating, so the inflated children stack vertically.
        setOrientation(VERTICAL);
        binding = LayoutRankItemBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * A null bean hides the slot.
     */
    public void setData(LiveRankBean bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        // A hidden slot must be shown again when it is reused with data.
        setVisibility(VISIBLE);
        binding.nickname.setText(bean.getUserName());
        // The amount is appended as its string form after the currency sign.
        binding.bonus.setText("¥" + bean.getAmount());
        // Glide loads into the same ImageView each time, so a reused slot's earlier request is
        // replaced by the new one.
        Glide.with(getContext()).load(bean.getAvatarUrl()).into(binding.photo);
    }
}
