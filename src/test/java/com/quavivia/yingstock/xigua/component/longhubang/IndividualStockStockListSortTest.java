/*
 * Builds the stock list component on a bare activity, binds two sortable header columns, and feeds
 * it pages through updatePageData. The shown rows are read from the adapter's data list. The
 * listener records the page number the component asks for when a header is tapped. The test then
 * answers with that page and the page after it, checking that the first page of a new sort
 * replaces the rows while a later page appends to them.
 */
package com.quavivia.yingstock.xigua.component.longhubang;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.BaseServiceBean.IndividualStockBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent.SortStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dragon-tiger individual stocks' list: a new sort shows its first page in place of the old rows, later pages add to them. */
@RunWith(RobolectricTestRunner.class)
public class IndividualStockStockListSortTest {

    /**
     * Only the instrument code is set, because that is the only field shown() reads back.
     */
    private static List<IndividualStockBean> stocks(String... codes) {
        List<IndividualStockBean> list = new ArrayList<>();
        for (String code : codes) {
            IndividualStockBean b = new IndividualStockBean();
            b.setInstruid(code);
            list.add(b);
        }
        return list;
    }

    private static List<String> shown(RecyclerView rows) {
        List<String> codes = new ArrayList<>();
        // Reads the adapter's backing list rather than bound views, so the list needs no measure
        // or layout.
        for (IndividualStockBean b : ((IndividualStockStockListComponent.DataListAdapter) rows.getAdapter()).getDataList()) {
            codes.add(b.getInstruid());
        }
        return codes;
    }

    @Test
    public void aNewSortReplacesTheRowsAndTheNextPageAddsToThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndividualStockStockListComponent list = new IndividualStockStockListComponent(activity);
        // A one-element array lets the anonymous listener write to it; -1 means no page has been
        // asked for yet.
        int[] asked = {-1};
        list.bindHeaders(Arrays.asList(new SelfStockListTabHeaderBean("ListNum", "上榜次数"),
                new SelfStockListTabHeaderBean("NetValue", "净买额")), true, "ListNum", SortStatus.DESC, 0,
                new IndividualStockStockListComponent.OnSortChangedListener() {
                    @Override
                    public void onSortRequested(int page, SelfStockListTabHeaderBean headerBean, SortStatus nextSortStatus) {
                    }

                    @Override
                    public void onSortChangedWithPage(int page, int selectedHeaderIndex, SelfStockListTabHeaderBean headerBean, SortStatus nextSortStatus) {
                        asked[0] = page;
                    }
                });
        RecyclerView rows = list.findViewById(R.id.rvStockList);
        list.updatePageData(0, stocks("a", "b"));
        // Page 1 arriving after page 0 appends to it, giving a, b, c.
        list.updatePageData(1, stocks("c"));
        assertEquals(Arrays.asList("a", "b", "c"), shown(rows));

        // A tap on the "净买额" column asks for the first page of the new order.
        ((ViewGroup) list.findViewById(R.id.llTabHeaderContainer)).getChildAt(1).performClick();
        // Answering with whatever page number the component asked for after the tap replaces a, b,
        // c with x and y.
        list.updatePageData(asked[0], stocks("x", "y"));
        assertEquals(Arrays.asList("x", "y"), shown(rows));
        // The page after the requested one appends, giving x, y, z.
        list.updatePageData(asked[0] + 1, stocks("z"));
        assertEquals(Arrays.asList("x", "y", "z"), shown(rows));
    }
}
