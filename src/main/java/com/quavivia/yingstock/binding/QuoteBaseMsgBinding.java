/*
 * Keeps ready references to the views of the component_quote_base_msg layout, so callers can fill
 * in quote figures without looking views up again. The inflate overloads build the layout,
 * optionally attach it to a parent, and pass its root to bind. bind looks up twenty-one child
 * views by id, one after another, and calls the private constructor only when every lookup
 * succeeded. If any lookup returns null, bind stops at that view and throws a NullPointerException
 * naming its resource, so a binding is either complete or not created at all. The root must be a
 * LinearLayout, and it is stored twice: as rootView and as llContainer.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 行情基础信息
 */
public final class QuoteBaseMsgBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot. bind passes the same object here and to
     * llContainer, so the two fields always point to one LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * The first view bind looks for. A missing R.id.cl_stock_info_bg is reported before any other
     * lookup runs.
     */
    public final ConstraintLayout clStockInfoBg;

    /**
     * Typed as a ConstraintLayout Group. Changing its visibility also changes the views it
     * references, and those views are listed in the layout rather than here.
     */
    public final Group groupCompass;

    /**
     * ivShowMore and ivTypeLp are ImageViews. findViewById casts its result to the declared field
     * type, so if the layout uses another view type under these ids, bind fails with
     * ClassCastException instead of the missing-view error.
     */
    public final ImageView ivShowMore;

    public final ImageView ivTypeLp;

    /**
     * ll11 to ll23 are the six LinearLayouts with ids ll_1_1 to ll_2_3. bind needs all six and
     * checks them in that order, the whole first row before the second.
     */
    public final LinearLayout ll11;

    public final LinearLayout ll12;

    public final LinearLayout ll13;

    public final LinearLayout ll21;

    public final LinearLayout ll22;

    public final LinearLayout ll23;

    /**
     * Never found by id. bind assigns the root view itself, cast to LinearLayout, so this is not a
     * child of rootView but the same object.
     */
    public final LinearLayout llContainer;

    /**
     * tvAmount, tvOpenPrice and tvVolume are declared as AppCompatTextView, while the other text
     * fields are plain TextView. The layout must supply views of a matching type under those ids,
     * or the cast in bind fails.
     */
    public final AppCompatTextView tvAmount;

    public final TextView tvHighestPrice;

    public final TextView tvLatestPrice;

    public final TextView tvLowestPrice;

    public final AppCompatTextView tvOpenPrice;

    public final TextView tvPreClosePrice;

    public final TextView tvTypeLp;

    public final AppCompatTextView tvVolume;

    public final TextView tvZde;

    public final TextView tvZdf;

    /**
     * A plain View with no narrower type. It is the last lookup in bind, so it is the final check
     * before the constructor runs.
     */
    public final View viewCompass;

    /**
     * Private, so inflate and bind are the only ways to get an instance, and both pass only
     * non-null views. The constructor stores the references without checking them again. Most
     * parameters share the type TextView, so swapping two arguments would still compile but would
     * attach fields to the wrong views.
     */
    private QuoteBaseMsgBinding(LinearLayout rootView, ConstraintLayout clStockInfoBg, Group groupCompass,
            ImageView ivShowMore, ImageView ivTypeLp, LinearLayout ll11, LinearLayout ll12, LinearLayout ll13,
            LinearLayout ll21, LinearLayout ll22, LinearLayout ll23, LinearLayout llContainer,
            AppCompatTextView tvAmount, TextView tvHighestPrice, TextView tvLatestPrice, TextView tvLowestPrice,
            AppCompatTextView tvOpenPrice, TextView tvPreClosePrice, TextView tvTypeLp, AppCompatTextView tvVolume,
            TextView tvZde, TextView tvZdf, View viewCompass) {
        this.rootView = rootView;
        this.clStockInfoBg = clStockInfoBg;
        this.groupCompass = groupCompass;
        this.ivShowMore = ivShowMore;
        this.ivTypeLp = ivTypeLp;
        this.ll11 = ll11;
        this.ll12 = ll12;
        this.ll13 = ll13;
        this.ll21 = ll21;
        this.ll22 = ll22;
        this.ll23 = ll23;
        this.llContainer = llContainer;
        this.tvAmount = tvAmount;
        this.tvHighestPrice = tvHighestPrice;
        this.tvLatestPrice = tvLatestPrice;
        this.tvLowestPrice = tvLowestPrice;
        this.tvOpenPrice = tvOpenPrice;
        this.tvPreClosePrice = tvPreClosePrice;
        this.tvTypeLp = tvTypeLp;
        this.tvVolume = tvVolume;
        this.tvZde = tvZde;
        this.tvZdf = tvZdf;
        this.viewCompass = viewCompass;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root. This is the view to show or add
     * to a container when inflate was called without attaching.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root then gets no LayoutParams from a
     * container, and the caller has to add it somewhere itself.
     */
    public static QuoteBaseMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
     * because parent.addView is called on it.
     */
    public static QuoteBaseMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false on purpose. A non-null parent is used only to build
        // LayoutParams for the root, and inflate returns the root itself rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.component_quote_base_msg, parent, false);
        if (attachToParent) {
            // Attaching is done here, after inflation, so the root is added as the parent's last
            // child.
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached. Its lookups search only the inflated
        // root and its descendants, never the rest of the parent.
        return bind(root);
    }

    /**
     * Binds a view tree that was inflated elsewhere, for example by a list adapter. The view
     * passed in must be this layout's root, because it is cast to LinearLayout and searched for
     * every child id.
     */
    public static QuoteBaseMsgBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, control leaves the block
        // with id still set to the failing id, and the lines after the block turn it into a
        // resource name.
        int id;
        // Each lookup sits inside the success branch of the one before it, so the checks run
        // strictly in order and the first null ends the chain. For example, if ll_1_3 is absent,
        // id equals R.id.ll_1_3 when control reaches the throw, and the text views after it are
        // never searched.
        missingId: {
            id = R.id.cl_stock_info_bg;
            ConstraintLayout clStockInfoBg = rootView.findViewById(id);
            if (clStockInfoBg != null) {
                id = R.id.group_compass;
                Group groupCompass = rootView.findViewById(id);
                if (groupCompass != null) {
                    id = R.id.iv_show_more;
                    ImageView ivShowMore = rootView.findViewById(id);
                    if (ivShowMore != null) {
                        id = R.id.iv_type_lp;
                        ImageView ivTypeLp = rootView.findViewById(id);
                        if (ivTypeLp != null) {
                            id = R.id.ll_1_1;
                            LinearLayout ll11 = rootView.findViewById(id);
                            if (ll11 != null) {
                                id = R.id.ll_1_2;
                                LinearLayout ll12 = rootView.findViewById(id);
                                if (ll12 != null) {
                                    id = R.id.ll_1_3;
                                    LinearLayout ll13 = rootView.findViewById(id);
                                    if (ll13 != null) {
                                        id = R.id.ll_2_1;
                                        LinearLayout ll21 = rootView.findViewById(id);
                                        if (ll21 != null) {
                                            id = R.id.ll_2_2;
                                            LinearLayout ll22 = rootView.findViewById(id);
                                            if (ll22 != null) {
                                                id = R.id.ll_2_3;
                                                LinearLayout ll23 = rootView.findViewById(id);
                                                if (ll23 != null) {
                                                    // The root is cast here, not looked up. A root that
                                                    // is not a LinearLayout therefore throws
                                                    // ClassCastException at this point, after the ten
                                                    // earlier lookups have already succeeded.
                                                    LinearLayout llContainer = (LinearLayout) rootView;
                                                    id = R.id.tv_amount;
                                                    AppCompatTextView tvAmount = rootView.findViewById(id);
                                                    if (tvAmount != null) {
                                                        id = R.id.tv_highest_price;
                                                        TextView tvHighestPrice = rootView.findViewById(id);
                                                        if (tvHighestPrice != null) {
                                                            id = R.id.tv_latest_price;
                                                            TextView tvLatestPrice = rootView.findViewById(id);
                                                            if (tvLatestPrice != null) {
                                                                id = R.id.tv_lowest_price;
                                                                TextView tvLowestPrice = rootView.findViewById(id);
                                                                if (tvLowestPrice != null) {
                                                                    id = R.id.tv_open_price;
                                                                    AppCompatTextView tvOpenPrice = rootView.findViewById(id);
                                                                    if (tvOpenPrice != null) {
                                                                        id = R.id.tv_pre_close_price;
                                                                        TextView tvPreClosePrice = rootView.findViewById(id);
                                                                        if (tvPreClosePrice != null) {
                                                                            id = R.id.tv_type_lp;
                                                                            TextView tvTypeLp = rootView.findViewById(id);
                                                                            if (tvTypeLp != null) {
                                                                                id = R.id.tv_volume;
                                                                                AppCompatTextView tvVolume = rootView.findViewById(id);
                                                                                if (tvVolume != null) {
                                                                                    id = R.id.tv_zde;
                                                                                    TextView tvZde = rootView.findViewById(id);
                                                                                    if (tvZde != null) {
                                                                                        id = R.id.tv_zdf;
                                                                                        TextView tvZdf = rootView.findViewById(id);
                                                                                        if (tvZdf != null) {
                                                                                            id = R.id.view_compass;
                                                                                            View viewCompass = rootView.findViewById(id);
                                                                                            if (viewCompass != null) {
                                                                                                // Reached only when all twenty-one lookups returned
                                                                                                // a view. llContainer is passed twice, first as the
                                                                                                // root and then for the llContainer field.
                                                                                                return new QuoteBaseMsgBinding(
                                                                                                        llContainer,
                                                                                                        clStockInfoBg, groupCompass,
                                                                                                        ivShowMore,
                                                                                                        ivTypeLp, ll11, ll12, ll13,
                                                                                                        ll21, ll22, ll23,
                                                                                                        llContainer, tvAmount,
                                                                                                        tvHighestPrice,
                                                                                                        tvLatestPrice,
                                                                                                        tvLowestPrice,
                                                                                                        tvOpenPrice,
                                                                                                        tvPreClosePrice,
                                                                                                        tvTypeLp, tvVolume,
                                                                                                        tvZde,
                                                                                                        tvZdf,
                                                                                                        viewCompass);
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
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
