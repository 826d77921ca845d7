/*
 * Wraps the views of the activity_live_wallet layout, whose root must be a QMUIWindowInsetLayout,
 * as typed final fields. Both inflate overloads inflate that layout without attaching it,
 * optionally add it to the given parent, and hand the root to bind. bind looks up seventeen child
 * views by ID in a fixed order and builds the binding only once every one is found. The first ID
 * whose lookup returns null stops the search and is named in a NullPointerException. No state is
 * kept beyond these view references.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveWalletBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view passed to bind, cast to QMUIWindowInsetLayout only
     * after all seventeen children are found.
     */
    @NonNull
    private final QMUIWindowInsetLayout rootView;
    /*avatar*/
    @NonNull
    public final CircleImageView avatarView;
    /*back*/
    @NonNull
    public final ImageView backButton;
    /*提现记录*/
    @NonNull
    public final LinearLayout cashDetailLayout;
    /*微信*/
    @NonNull
    public final LinearLayout wechatInfoLayout;
    /**
     * Looked up under ll_wechat_tips, separately from the ll_wechat_info layout declared just
     * above it.
     */
    @NonNull
    public final LinearLayout wechatTipsLayout;
    @NonNull
    public final QMUIRoundButton getCashButton;
    @NonNull
    public final QMUIRoundButton helpButton;
    /*分享邀请*/
    @NonNull
    public final QMUIRoundButton shareInviteButton;
    /*提现*/
    @NonNull
    public final TextView cashOutText;
    /**
     * Filled from tv_live_profit; like every public field here it is non-null once bind returns,
     * because bind throws rather than leave any field unset.
     */
    @NonNull
    public final TextView profitText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView topListText;
    @NonNull
    public final TextView wechatUserText;
    /**
     * Bound to tv_survive_num.
     */
    @NonNull
    public final TextView surviveNumText;
    /**
     * txt1Text, txt2Text and txt3Text come from tv_txt_1, tv_txt_2 and tv_txt_3, in that order.
     */
    @NonNull
    public final TextView txt1Text;
    @NonNull
    public final TextView txt2Text;
    @NonNull
    public final TextView txt3Text;
    /**
     * Only bind calls this, with views it has already checked for null. Arguments are matched by
     * position, and the nine TextView parameters share one type, so swapping two of them at the
     * call in bind still compiles but wires a view to the wrong field.
     */
    private LiveWalletBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull CircleImageView avatar,
        @NonNull ImageView back, @NonNull LinearLayout cashDetail,
        @NonNull LinearLayout wechat, @NonNull LinearLayout wechatTips,
        @NonNull QMUIRoundButton getCash, @NonNull QMUIRoundButton help, @NonNull QMUIRoundButton shareInvite,
        @NonNull TextView cashOut, @NonNull TextView profit, @NonNull TextView rule, @NonNull TextView topList, @NonNull TextView wechatUser,
        @NonNull TextView surviveNum,  @NonNull TextView txt1,  @NonNull TextView txt2, @NonNull TextView txt3) {
        this.rootView = rootView;
        this.avatarView = avatar;
        this.backButton = back;
        this.cashDetailLayout = cashDetail;
        this.wechatInfoLayout = wechat;
        this.wechatTipsLayout = wechatTips;
        this.getCashButton = getCash;
        this.helpButton = help;
        this.shareInviteButton = shareInvite;
        this.cashOutText = cashOut;
        this.profitText = profit;
        this.ruleText = rule;
        this.topListText = topList;
        this.wechatUserText = wechatUser;
        this.surviveNumText = surviveNum;
        this.txt1Text = txt1;
        this.txt2Text = txt2;
        this.txt3Text = txt3;
    }

    /**
     * Gives ViewBinding callers the layout root typed as QMUIWindowInsetLayout, so no cast is
     * needed to reach that class's methods.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no layout params
     * from a parent and is left detached for the caller to add.
     */
    @NonNull
    public static LiveWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because inflating with true would return the parent
        // instead of the layout root, and bind would then search from the wrong view. A non-null
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_live_wallet, parent, false);
        // Attaching is done by hand after inflation. attachToParent true requires a non-null
        // parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveWalletBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried, so when a lookup fails, control leaves the labeled
        // block with id still set to the missing ID.
        int id;
        // Each failed null check falls to the end of this block and on to the throw below. The
        // only way out without throwing is the return at the innermost level.
        missingId: {
            // Lookups run in this fixed order and the first missing one wins. For example, if
            // civ_live_avatar and iv_back are found but ll_live_cash_detail is not, id ends as
            // ll_live_cash_detail and the later IDs are never checked. findViewById searches the
            // root and all of its descendants.
            id = R.id.civ_live_avatar;
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.iv_back;
                ImageView back = rootView.findViewById(id);
                if (back != null) {
                    id = R.id.ll_live_cash_detail;
                    LinearLayout cashOutDetail = rootView.findViewById(id);
                    if (cashOutDetail != null) {
                        id = R.id.ll_wechat_info;
                        LinearLayout wechatInfo = rootView.findViewById(id);
                        if (wechatInfo != null) {
                            id = R.id.ll_wechat_tips;
                            LinearLayout wechatTipsLayout = rootView.findViewById(id);
                            if (wechatTipsLayout != null) {
                                id = R.id.qmbt_get_cash;
                                QMUIRoundButton getCash = rootView.findViewById(id);
                                if (getCash != null) {
                                    id = R.id.qmbt_help;
                                    QMUIRoundButton help = rootView.findViewById(id);
                                    if (help != null) {
                                        id = R.id.qmbt_share_invite;
                                        QMUIRoundButton shareInvite = rootView.findViewById(id);
                                        if (shareInvite != null) {
                                            id = R.id.tv_live_cash_out;
                                            TextView cashOut = rootView.findViewById(id);
                                            if (cashOut != null) {
                                                id = R.id.tv_live_profit;
                                                TextView profit = rootView.findViewById(id);
                                                if (profit != null) {
                                                    id = R.id.tv_live_rule;
                                                    TextView rule = rootView.findViewById(id);
                                                    if (rule != null) {
                                                        id = R.id.tv_live_top_list;
                                                        TextView topList = rootView.findViewById(id);
                                                        if (topList != null) {
                                                            id = R.id.tv_live_wechat_user;
                                                            TextView wechatUser = rootView.findViewById(id);
                                                            if (wechatUser != null) {
                                                                id = R.id.tv_survive_num;
                                                                TextView surviveNum = rootView.findViewById(id);
                                                                if (surviveNum != null) {
                                                                    id = R.id.tv_txt_1;
                                                                    TextView txt1Text = rootView.findViewById(id);
                                                                    if (txt1Text != null) {
                                                                        id = R.id.tv_txt_2;
                                                                        TextView txt2Text = rootView.findViewById(id);
                                                                        if (txt2Text != null) {
                                                                            id = R.id.tv_txt_3;
                                                                            TextView txt3Text = rootView.findViewById(id);
                                                                            if (txt3Text != null) {
                                                                                // The root cast happens here, after every child is
                                                                                // found, so a root of another class fails with
                                                                                // ClassCastException instead of the missing-view
                                                                                // message.
                                                                                return new LiveWalletBinding((QMUIWindowInsetLayout) rootView, avatar, back, cashOutDetail, wechatInfo, wechatTipsLayout, getCash, help, shareInvite, cashOut, profit, rule, topList, wechatUser, surviveNum, txt1Text, txt2Text, txt3Text);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:id/name form. In the case traced
        // above, the name would end in id/ll_live_cash_detail.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a layout that lacks a required view; the caller sees the
        // name of the first absent ID in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
