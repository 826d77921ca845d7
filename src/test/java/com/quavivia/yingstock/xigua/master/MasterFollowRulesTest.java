/*
 * Parses server JSON with Gson into each master bean and checks how its getters read follow state
 * and follower counts. The first test checks isHasAttention across five bean types with statuses
 * 1, 0, 2, 3 and -1. The second reads CategoryVo's fields and replaces its attention status. The
 * third pins the default locale to US for count formatting and restores it afterwards.
 */
package com.quavivia.yingstock.xigua.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * Follow state and follower counts as the master screens read them from the server's answers:
 * subscribe_status 1 is followed, anything else is not; counts are shortened to 万/亿 on the list
 * and detail pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterFollowRulesTest {

    /**
     * One Gson instance for every parse; beans are filled from JSON fields such as
     * subscribe_status.
     */
    private final Gson gson = new Gson();

    @Test
    public void onlyStatusOneReadsAsFollowedOnEveryMasterScreen() {
        // Both the recommend and other arrays are read: 101 has status 1, 102 has 0 and 103 has 2.
        MasterListBean list = gson.fromJson("{\"recommend\":[{\"id\":\"101\",\"subscribe_status\":1},"
                + "{\"id\":\"102\",\"subscribe_status\":0}],\"other\":[{\"id\":\"103\",\"subscribe_status\":2}]}", MasterListBean.class);
        assertTrue(list.getRecommend().get(0).isHasAttention());
        assertFalse(list.getRecommend().get(1).isHasAttention());
        assertFalse(list.getOther().get(0).isHasAttention());

        assertTrue(gson.fromJson("{\"subscribe_status\":1}", SubMasterBean.class).isHasAttention());
        assertFalse(gson.fromJson("{\"subscribe_status\":0}", SubMasterBean.class).isHasAttention());
        assertTrue(gson.fromJson("{\"id\":102,\"subscribe_status\":1}", MasterDetailIntroductionBean.class).isHasAttention());
        // A negative status reads as not followed, the same as 0, 2 and 3.
        assertFalse(gson.fromJson("{\"id\":102,\"subscribe_status\":-1}", MasterDetailIntroductionBean.class).isHasAttention());
        // The type field does not change the reading; status 1 still counts as followed.
        assertTrue(gson.fromJson("{\"type\":\"video\",\"subscribe_status\":1}", MasterDynamicBean.class).isHasAttention());
        assertFalse(gson.fromJson("{\"subscribe_status\":3}", MasterListVo.class).isHasAttention());
        assertTrue(gson.fromJson("{\"subscribe_status\":1}", MasterListVo.class).isHasAttention());
    }

    @Test
    public void theAttentionRowReadsItsMastersFollowStateAndKeepsShownLocal() {
        CategoryVo master = gson.fromJson("{\"id\":104,\"master_name\":\"赵明轩\",\"subscribe_status\":1,"
                + "\"licensed_number\":\"A0100004\",\"is_live\":true}", CategoryVo.class);
        assertEquals(1, master.getAttentionStatus());
        assertEquals("A0100004", master.getLicensed_number());
        assertTrue(master.isIs_live());
        // show has no JSON field in this answer, so it stays false.
        assertFalse(master.isShow());

        // A follow result arriving later replaces the status the row shows.
        master.setAttentionStatus(gson.fromJson("{\"subscribe_status\":0}", SubMasterBean.class).getSubscribe_status());
        // The row keeps the raw number 0 from the later answer.
        assertEquals(0, master.getAttentionStatus());
    }

    @Test
    public void followerCountsAreShortenedToTenThousandsAndHundredMillions() {
        Locale saved = Locale.getDefault();
        // Pins the locale so the decimal point in 1.2万 and 1.5亿 is a dot on any machine; finally
        // restores it.
        Locale.setDefault(Locale.US);
        try {
            MasterListVo vo = new MasterListVo();
            vo.setSubscribe_count(0);
            // A count of zero yields an empty string, not 已订阅 0 人.
            assertEquals("", vo.getSubCountWord());
            vo.setSubscribe_count(9999);
            // 9999 is below ten thousand, so it stays whole.
            assertEquals("已订阅 9999 人", vo.getSubCountWord());
            vo.setSubscribe_count(12345);
            // 12345 / 10000 = 1.2345, shown with one decimal as 1.2万.
            assertEquals("已订阅 1.2万 人", vo.getSubCountWord());
            vo.setSubscribe_count(150000000);
            // 150000000 / 100000000 = 1.5, which gives 1.5亿.
            assertEquals("已订阅 1.5亿 人", vo.getSubCountWord());

            MasterDetailIntroductionBean detail = new MasterDetailIntroductionBean();
            detail.setSubscribe_count(8651);
            // For small counts the detail page puts a space before 人.
            assertEquals("8651 人 关注", detail.getSubCountWord());
            detail.setSubscribe_count(12830);
            // 12830 / 10000 = 1.283, which rounds to 1.3 at one decimal; the shortened form has no
            // space before 人.
            assertEquals("1.3万人 关注", detail.getSubCountWord());
            detail.setSubscribe_count(-5);
            // A negative count yields an empty string.
            assertEquals("", detail.getSubCountWord());

            // The master list page never shortens.
            MasterListBean.MasterInfo info = gson.fromJson("{\"subscribe_count\":128300}", MasterListBean.MasterInfo.class);
            // 128300 stays whole here although it is over ten thousand.
            assertEquals("128300人已关注", info.getAttentionCount());
            // Zero yields an empty string on this page too.
            assertEquals("", gson.fromJson("{\"subscribe_count\":0}", MasterListBean.MasterInfo.class).getAttentionCount());
        } finally {
            // Restores the saved locale even when an assertion fails, so later tests format with
            // their own default.
            Locale.setDefault(saved);
        }
    }
}
