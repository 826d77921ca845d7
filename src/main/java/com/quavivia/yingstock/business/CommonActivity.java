/*
 * One host activity shows one of many fragments, chosen by an integer page type carried in its
 * launch intent. initPresenter reads the page type and an extra key from the intent. initViewData
 * then colors the status bar and maps the type to a fragment class name, sometimes together with a
 * bundle of forwarded extras. showFragment reuses a fragment already registered under that
 * class-name tag or creates one, then adds or shows it in fragment_container. The two start
 * helpers build the intents that are read here, and the lifecycle and key overrides wrap each
 * super call with NBS instrumentation calls.
 */
package com.quavivia.yingstock.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quavivia.yingstock.business.home.fragment.SearchStockFragment;
import com.quavivia.yingstock.business.home.fragment.SelectStockFragment;
import com.quavivia.yingstock.business.home.fragment.WordMasterFragment;
import com.quavivia.yingstock.business.mine.fragment.AboutAppFragment;
import com.quavivia.yingstock.business.mine.fragment.AppSettingFragment;
import com.quavivia.yingstock.business.mine.fragment.AuthorityFragment;
import com.quavivia.yingstock.business.mine.fragment.ForgetPasswordFragment;
import com.quavivia.yingstock.business.mine.fragment.MineFragment;
import com.quavivia.yingstock.business.mine.fragment.ModifyMobileFragment;
import com.quavivia.yingstock.business.mine.fragment.ModifyNicknameFragment;
import com.quavivia.yingstock.business.mine.fragment.ModifyPasswordFragment;
import com.quavivia.yingstock.business.mine.fragment.PushSetupFragment;
import com.quavivia.yingstock.business.mine.fragment.SetupPwdFragment;
import com.quavivia.yingstock.business.mine.fragment.UserRegisterFragment;
import com.quavivia.yingstock.business.quote.fragment.SearchSelfStockFragment;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.R;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.KeyboardUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 用户中心所有页面入口
 */
public class CommonActivity extends BaseRxActivity
{
	/**
	 * Intent key for one of the PAGE_* constants; it is read with a default of -1.
	 */
	public static final String PAGE_TYPE 			= "page_type";

	public static final String PAGE_EXTRA 			= "page_extra";

	/**
	 * 页面跳转来源
	 */
	public static final String PAGE_FROM 			= "page_from";

	/**
	 * Each page value maps in initViewData's switch to one fragment; any value with no case,
	 * including the default -1, adds no fragment.
	 */
	public static final int PAGE_REGISTER 			= 2;

	public static final int PAGE_MODIFY_MOBILE 		= 3;

	public static final int PAGE_MODIFY_NICKNAME 	= 4;

	public static final int PAGE_MODIFY_PASSWORD 	= 5;

	public static final int PAGE_FORGET_PASSWORD 	= 6;

	public static final int PAGE_PUSH_SETUP 		= 7;

	public static final int PAGE_ABOUT_APP 			= 8;

	public static final int PAGE_SEARCH_STOCK 		= 9;

	public static final int PAGE_SELECT_STOCK 		= 10;

	public static final int PAGE_MINE 				= 11;

	public static final int PAGE_SEARCH_SELF_STOCK 	= 13;

	public static final int PAGE_SETUP_PWD 			= 15;

	/**
	 * Accepted by the switch but adds nothing, leaving the fragment container empty.
	 */
	public static final int PAGE_RESERVED 			= 16;

	public static final int PAGE_WORD_MASTER 		= 17;

	public static final int PAGE_AUTHORITY 		    = 18;
	
	public static final int PAGE_APP_SETTING 		= 19;

	/**
	 * Set only in initPresenter, so initViewData relies on that method having run first.
	 */
	private int pageType;

	/**
	 * Filled by CommonActivity_ViewBinding from the core library's virtual_status_bar id.
	 */
	@BindView(R.id.virtual_status_bar)
	View mStatusBar;

	public NBSTraceUnit nbsTraceUnit;

	/**
	 * Read from "extra_common_key" and forwarded only to the search-self-stock page; it is null
	 * when the activity is launched through the SearchPageFlag overload of start.
	 */
	private String extraKey;

	@Override
	protected int initLayout() {
		return com.quavivia.yingstock.R.layout.activity_user_action;
	}

	@Override
	protected void initPresenter() {
		pageType = getIntent().getIntExtra(PAGE_TYPE, -1);
		extraKey = getIntent().getStringExtra("extra_common_key");
	}
	
	@Override
	protected void initViewData(Bundle savedInstanceState)
	{
		// Uses mStatusBar, so the view binding must already have run when this is called.
		StatusBarUtils.setStatusBar(this, mStatusBar, com.quavivia.yingstock.R.color.white, 0);
		switch (pageType)
		{
			case PAGE_REGISTER:

				showFragment(UserRegisterFragment.class.getName());
				break;

			case PAGE_MODIFY_MOBILE:

				showFragment(ModifyMobileFragment.class.getName());
				break;

			case PAGE_MODIFY_NICKNAME:

				showFragment(ModifyNicknameFragment.class.getName());
				break;

			case PAGE_MODIFY_PASSWORD:

				showFragment(ModifyPasswordFragment.class.getName());
				break;

			case PAGE_FORGET_PASSWORD:

				showFragment(ForgetPasswordFragment.class.getName());
				break;

			case PAGE_PUSH_SETUP:

				showFragment(PushSetupFragment.class.getName());
				break;

			case PAGE_ABOUT_APP:

				showFragment(AboutAppFragment.class.getName());
				break;

			case PAGE_SEARCH_STOCK:
				// Only PAGE_FROM is forwarded and other extras are dropped; neither start overload
				// sets PAGE_FROM, so a launch through them passes null.
				Bundle pageFromBundle = new Bundle();
				pageFromBundle.putString(PAGE_FROM, getIntent().getStringExtra(PAGE_FROM));
				showFragment(SearchStockFragment.class.getName(), pageFromBundle);
				break;

			case PAGE_SELECT_STOCK:

				// Passes every intent extra, PAGE_TYPE included, on as the fragment's arguments.
				showFragment(SelectStockFragment.class.getName(), getIntent().getExtras());
				break;

			case PAGE_MINE:

				showFragment(MineFragment.class.getName());
				break;

			case PAGE_SEARCH_SELF_STOCK:
				// The extra key is always put, even when null, while the flag is added only when
				// present. For example, start(context, FLAG_STOCK_CHANGE) gives
				// {extra_common_key=null, extra_search_flag=FLAG_STOCK_CHANGE}.
				Bundle bundle = new Bundle();
				bundle.putString("extra_common_key", extraKey);
				if (getIntent() != null && getIntent().hasExtra("extra_search_flag")) {
					// The cast expects a SearchPageFlag under this key; any other serializable
					// value there throws ClassCastException.
					SearchPageFlag pageFlag = (SearchPageFlag) getIntent().getSerializableExtra("extra_search_flag");
					if (pageFlag != null) {
						bundle.putSerializable("extra_search_flag", pageFlag);
					}
				}
				showFragment(SearchSelfStockFragment.class.getName(), bundle);
				break;

			case PAGE_SETUP_PWD:
				showFragment(SetupPwdFragment.class.getName());
				break;
			case PAGE_WORD_MASTER:
				showFragment(WordMasterFragment.class.getName(), getIntent().getExtras());
				break;

			case PAGE_AUTHORITY:
				showFragment(AuthorityFragment.class.getName());
				break;

			case PAGE_APP_SETTING:
				showFragment(AppSettingFragment.class.getName());
				break;

			case PAGE_RESERVED:

				break;
		}
	}

	private void showFragment(final String className)
	{
		// Creates the fragment with no arguments.
		showFragment(className, null);
	}

	/**
	 * Reuses a fragment found under className as its tag, otherwise creates one. It shows the
	 * fragment if it is already added, adds it otherwise, and commits in one transaction.
	 */
	private void showFragment(String className, Bundle bundle)
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// This lookup works because the add below tags each fragment with its class name, which
		// equals className for instances created from it.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(className);

		if(null == fragment)
		{
			// The bundle becomes the new fragment's arguments; a fragment found by tag keeps its
			// earlier arguments, and this bundle is ignored.
			fragment = Fragment.instantiate(mContext, className, bundle);
		}

		if(fragment.isAdded())
		{
			// show only unhides an added fragment and does not re-create it or change its
			// arguments.
			transaction.show(fragment);
		}else
		{
			transaction.add(com.quavivia.yingstock.R.id.fragment_container, fragment, fragment.getClass().getName());
		}

		// commitAllowingStateLoss does not throw after the activity's state is saved, but the
		// transaction can then be lost if the activity is restored.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The activity's onTouchEvent only receives touches that no view consumed, so a press on
		// an empty area closes the soft keyboard.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			KeyboardUtils.hideSoftInput(mContext);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Launches with a page type and extra key only; no PAGE_FROM or search flag is set.
	 */
	public static void start(Context context, int pageType, String extraKey)
	{
		Intent intent = new Intent(context, CommonActivity.class);
		intent.putExtra(PAGE_TYPE, pageType);
		intent.putExtra("extra_common_key", extraKey);
		context.startActivity(intent);
	}

	/**
	 * Always opens the search-self-stock page and puts no extra_common_key, so extraKey ends up
	 * null there; a null flag is left out of the intent.
	 */
	public static void start(Context context, SearchPageFlag searchPageFlag) {
		Intent intent = new Intent(context, CommonActivity.class);
		intent.putExtra(PAGE_TYPE, PAGE_SEARCH_SELF_STOCK);
		if (searchPageFlag != null) {
			intent.putExtra("extra_search_flag", searchPageFlag);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onResume() {
		// The begin call comes before super and the end call after it, so the measured span covers
		// the base class's resume work.
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the base class's setup, layout and binding
		// included, falls inside the trace.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press, then delegates; the return value of super is passed back
		// unchanged.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStart() {
		// The state monitor is told about the start before super runs, and the end call comes
		// after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		// Stop is reported to the same monitor before super.onStop.
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	/**
	 * Like every Java enum this is Serializable, which lets it travel as an intent extra and as a
	 * bundle value.
	 */
	public enum SearchPageFlag{
		FLAG_STOCK_CHANGE,
		FLAG_SINGLE_STOCK_CHANGE
	}
}
