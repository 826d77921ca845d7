/*
 * Builds JPLIndividualStockStockListComponent on a bare activity and feeds it pages through
 * onDataLoaded: page 0 sets the rows and page 1 appends. A tap on the header's second column makes
 * the component report, through onSortChanged, the page it wants; loading that page replaces the
 * rows and loading the one after it appends. The helpers make beans that hold only a code and read
 * the codes back from the adapter.
 */
package com.quavivia.plhb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.plhb.bean.JPLBaseServiceBean.IndividualStockBean;
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;
import com.quavivia.plhb.component.JPLDailyLongHuBangTabHeaderItemComponent.SortStatus;
import com.quavivia.plhb.component.JPLIndividualStockStockListComponent;
import com.quavivia.plhb.support.LongHuBangTabData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The individual stocks' list: a new sort shows its first page in place of the old rows, later pages add to them. */
@RunWith(RobolectricTestRunner.class)
public class LongHuBangIndividualStockListTest {

    /**
     * Each bean carries only its code, which is all that shown() reads back.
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
        for (IndividualStockBean b : ((JPLIndividualStockStockListComponent.DataListAdapter) rows.getAdapter()).getItems()) {
            codes.add(b.getInstruid());
        }
        return codes;
    }

    @Test
    public void aNewSortReplacesTheRowsAndTheNextPageAddsToThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JPLIndividualStockStockListComponent list = new JPLIndividualStockStockListComponent(activity);
        // Holds the page that onSortChanged asks for; it stays -1 until a header tap calls it, and
        // the array lets the anonymous class write it.
        int[] asked = {-1};
        // setUp gives the component its tabs and starting sort before any data arrives, and the
        // contract passed last is where header taps report.
        list.setUp(JPLLongHuBangCallBack.JPLPageEvent.DETAIL, "1", LongHuBangTabData.INSTANCE.getIndividualStockTabs(), true,
                "ListNum", SortStatus.DESC, 0, new JPLIndividualStockStockListComponent.JPLIStockListTabHeaderContract() {
                    @Override
                    public void onSortChanged(int page, int indexOfHeader, JPLStockListTabHeaderBean headerBean, SortStatus sortStatus) {
                        asked[0] = page;
                    }

                    @Override
                    public void onSortSelected(int page, JPLStockListTabHeaderBean headerBean, SortStatus sortStatus) {
                    }
                });
        RecyclerView rows = list.findViewById(R.id.rvStockList);
        // Page 0 and then page 1: the second load appends, giving a, b, c.
        list.onDataLoaded(0, stocks("a", "b"));
        list.onDataLoaded(1, stocks("c"));
        assertEquals(Arrays.asList("a", "b", "c"), shown(rows));

        // A tap on the "净买额" column asks for the first page of the new order.
        ((ViewGroup) list.findViewById(R.id.llTabHeaderContainer)).getChildAt(1).performClick();
        // Loading the asked-for page drops a, b and c for x and y; the page number after it
        // appends z to them.
        list.onDataLoaded(asked[0], stocks("x", "y"));
        assertEquals(Arrays.asList("x", "y"), shown(rows));
        list.onDataLoaded(asked[0] + 1, stocks("z"));
        assertEquals(Arrays.asList("x", "y", "z"), shown(rows));
    }
}
