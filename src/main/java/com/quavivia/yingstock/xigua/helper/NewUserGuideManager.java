/*
 * Decides when to show a one-time, two-step guide dialog and shows it. Callers feed page state
 * through setPageVisible and setDataLoaded, then call showGuide. showGuide passes only if the user
 * is logged in, the group named by the escaped literal holds stocks, the guide was not finished
 * before, the page is visible, dataLoaded is false and no guide is showing. The panels are placed
 * from the on-screen position of the passed view. Finishing step two stores a flag in SpCache, so
 * later instances skip the guide, and then dismisses the dialog.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.dialog.GuideFragmentDialog;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.lib.mvvm.cache.SpCache;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewUserGuideManager {

    public static final String KEY_NEW_PEOPLE_GUIDE = "key_new_people_guide";
    private static  NewUserGuideManager instance;
    private  GuideFragmentDialog guideDialog;

    private boolean pageVisible = false;

    /**
     * Starts as true, so showGuide returns early until setDataLoaded(false) has been called.
     */
    private boolean dataLoaded  = true;

    private  boolean guideSeen = false;

    private boolean guideShowing = false;
    private NewUserGuideManager() {
        // The seen flag is read from SpCache only here; afterwards only onStepTwoNext changes it,
        // in memory and in storage together.
        guideSeen = SpCache.getInstance().getBoolean(KEY_NEW_PEOPLE_GUIDE);
    }

    public static NewUserGuideManager getInstance() {

        if (instance == null) {

            synchronized (NewUserGuideManager.class) {

                if (instance == null) {
                    instance = new NewUserGuideManager();
                }
            }
        }

        return instance;
    }

    /**
     * 设置当前的页面是否可见
     *
     */
    public void setPageVisible(boolean visible) {
        this.pageVisible = visible;
    }

    public void setDataLoaded(boolean isLoaded) {
        this.dataLoaded = isLoaded;
    }

    public void showGuide(Activity activity, FragmentManager manager, View ivSelect) {

        if (!UserManager.getInstance().isLogin()) return; //未登录不显示

        if (ListUtils.isEmpty(SelfStockManager.getInstance().getGroupStocks("\u5168\u90e8"))) return;    //自选股列表为空

        if (guideSeen) return; //如果已经提示过了，直接返回

        if (!pageVisible) return; //当前的页面不可见时，不显示

        if (dataLoaded) return; //数据加载完之后，不显示

        if (guideShowing) return; //当前的引导框正在显示，不能重复显示

        if (guideDialog != null && guideDialog.isDialogShowing()) return; //正在显示时不能重复弹出
        //引导层开始显示，对其他的ppw进行关闭
        guideShowing = true;

        // guideShowing is set just above, before any setup work, so a second showGuide call made
        // during setup returns early. Popups held by PopupManager are dismissed before the guide
        // is built.
        PopupManager.getInstance().dismissAll();

        View view  = buildGuideView(activity, ivSelect);

        guideDialog = GuideFragmentDialog.GuideBuilder.init()
                .setView(view).create();

        // Not cancelable, so back presses and outside taps do not close it; the step-two button is
        // the way out that this class sets up.
        guideDialog.setCancelable(false);

        guideDialog.show(manager, "guide");
        // Forces the pending show transaction to run now, so getDialog below can return the
        // created dialog rather than null, and the dismiss listener can be attached.
        manager.executePendingTransactions();

        //弹框消失后重置显示状态

        if (guideDialog.getDialog() != null) {

            // Resetting guideShowing on dismiss lets showGuide run again. If getDialog returned
            // null, no listener is set and guideShowing stays true.
            guideDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    guideShowing = false;
                }
            });
        }


    }

    /**
     * guideDialog is cleared even when it was not showing, so the next showGuide builds a new
     * dialog.
     */
    public void dismissGuide() {
        if ( guideDialog != null && guideDialog.isDialogShowing()) guideDialog.dismiss();
        guideDialog = null;
    }
    /**
     * 构建新手引导页面
     */
    private   View buildGuideView(Activity activity, View guideView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_self_stock_guide, null);

        LinearLayout llStepOne = view.findViewById(R.id.ll_step_one);
        ImageView ivStepOne = view.findViewById(R.id.iv_step_one_next_step);
        LinearLayout llStepTwo = view.findViewById(R.id.ll_step_two);
        ImageView ivStepTwo = view.findViewById(R.id.iv_step_two_next_step);
        //拿到自选股编辑的位置

        int[] loc = new int[2];
        // getLocationOnScreen writes x into loc[0] and y into loc[1]; only y is used to place the
        // step panels.
        guideView.getLocationOnScreen(loc);

        //计算后的补偿
        int paddingTopOne = AutoSizeUtils.pt2px(activity, 88);
        int parddingTopTwo  = AutoSizeUtils.pt2px(activity, 76);


        // Step one's top padding is the view's y plus 88pt in pixels, and step two's adds a
        // further 76pt. For example, a view at y=300px with 88pt=176px and 76pt=152px gives top
        // paddings of 476 and 628.
        llStepOne.setPadding(llStepOne.getPaddingLeft(),  loc[1] + paddingTopOne, llStepOne.getPaddingRight(), llStepOne.getPaddingBottom());

        llStepTwo.setPadding(llStepTwo.getPaddingLeft(),  loc[1]+paddingTopOne+parddingTopTwo, llStepOne.getPaddingRight(), llStepTwo.getPaddingBottom());


        ivStepOne.setOnClickListener((v) -> {
           onStepOneNext(llStepOne, llStepTwo, v);
        });

        ivStepTwo.setOnClickListener((v) -> {
            onStepTwoNext(v);
        });

        return  view;
    }

    /**
     * Hides step one, shows step two and reports the click.
     */
    private static void onStepOneNext(LinearLayout llStepOne, LinearLayout llStepTwo, View v) {
        llStepOne.setVisibility(View.GONE);

        llStepTwo.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private  void onStepTwoNext(View v) {
        guideSeen = true;

        SpCache.getInstance().commitBoolean(KEY_NEW_PEOPLE_GUIDE, true);    //已经显示过了

        dismissGuide();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
