package com.quavivia.yingstock.xigua;

import com.quavivia.yingstock.SplashActivity;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.home.fragment.HomeFragment;
import com.quavivia.yingstock.xigua.helper.KvStore;

import org.json.JSONObject;

public class MainActivityHolder {
    /**
     * A static field shared process-wide; it keeps the activity referenced until reassigned.
     */
    public static MainActivity mainActivity;

    /**
     * 跳转时切换主页面的 tab. Each call acts on the current main screen and does nothing while there
     * is none.
     */
    public static class AppConfig {

        public static void openHomeTab() {
            openFragment(HomeFragment.class.getName());
        }

        public static void openFragment(String fragmentName) {
            if (mainActivity != null) {
                mainActivity.switchFragment(fragmentName);
            }
        }

        /**
         * 行情页的一级 tab 和二级 tab
         */
        public static void openTab(int tabIndex, int secondTabIndex) {
            if (mainActivity != null) {
                mainActivity.onPageChanged(tabIndex, secondTabIndex);
            }
        }

        /**
         * Reads "tab_index" and "second_tab_index"; missing or unreadable values give 0.
         */
        public static void openTabByJson(String json) {
            int tabIndex = 0;
            int secondTabIndex = 0;
            try {
                JSONObject object = new JSONObject(json);
                tabIndex = object.optInt("tab_index");
                secondTabIndex = object.optInt("second_tab_index");
            } catch (Exception e) {
                e.printStackTrace();
            }
            openTab(tabIndex, secondTabIndex);
        }

        /**
         * 行情页的"行情" tab
         */
        public static void openMarketTab() {
            openTab(1, 0);
        }

        /**
         * 大咖频道: the channel id selects the identify tab.
         */
        public static void openChannel(int channelId, String group) {
            if (mainActivity != null) {
                mainActivity.onSwitchMasterTab(channelId, group);
            }
        }

        /**
         * Events are reported only once the user has agreed to the privacy policy.
         */
        public static boolean isReportEnabled() {
            return KvStore.getBool(SplashActivity.getPrivacyResultKey());
        }
    }
}
