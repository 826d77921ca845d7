/*
 * Checks the master list adapter in Robolectric, from reading the list to following a master. Each
 * read of the list goes through a Retrofit interface built by ApiFactory for the master host. Rows
 * are created and bound by hand, so no layout pass is involved. The adapter's long-click callback
 * sends the follow request and passes the answer to updateSubscribe. A data observer then rebinds
 * the changed row through the holders map that showList fills. Later reads use fresh adapters, and
 * a switch of the signed-in user shows that the followed flag belongs to one user only.
 */
package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.bean.MasterListBean;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.master.adapter.RMasterListAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The master list against the API stand-in: it lists the masters, the follow button on a row
 * follows that master, and a later read of the list shows the master followed for that user only.
 * MasterListActivity joins these through MasterPresenter (loadMasterList, toggleSubscribe), which
 * does not compile yet, so the test makes those two calls itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterListFollowJobTest {

    /** The two endpoints of the app's YingStockApi that MasterPresenter calls here. */
    interface Api {
        /**
         * Returns the whole list in one answer, which showList hands straight to setData.
         */
        @GET("/api/master/index")
        Observable<HttpResultVo<MasterListBean>> getMasterIndex();

        /**
         * The query map carries the follow action and the master id; see onItemLongClick.
         */
        @GET("/api/videolivemaster/subscribe")
        Observable<HttpResultVo<SubMasterBean>> subscribeLiveMaster(@QueryMap Map<String, String> params);
    }

    @Rule
    public final JobTestSupport server = new JobTestSupport();
    private Activity activity;
    /**
     * Holders keyed by adapter position, filled by showList and read by the observer. Each later
     * showList call overwrites the same keys with the new adapter's holders.
     */
    private final Map<Integer, RecyclerView.ViewHolder> holders = new HashMap<>();

    @Before
    public void setUp() {
        // A plain Activity is enough here: it only supplies the context for the RecyclerView and
        // the adapters.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Api api() {
        // Builds a new client on every call, so each read goes to the server again and reflects
        // the follows made so far.
        return new ApiFactory<Api>().create(Api.class, UrlConfig.getMasterHost());
    }

    /** Reads the list as the page does and binds every row. */
    private View[] showList(RMasterListAdapter adapter) {
        // blockingFirst waits for the first emission, so the adapter has its data before
        // getItemCount sizes the array below.
        adapter.setData(api().getMasterIndex().blockingFirst().getResult());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // One row per item the adapter reports; the test expects four, of which getRecommendCount
        // says two are recommended.
        View[] rows = new View[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // Creating and binding directly binds every row even though the RecyclerView is never
            // measured. The rows are standalone views, not children of list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Kept so the observer can rebind this exact view when the adapter reports a change at
            // position i.
            holders.put(i, holder);
            rows[i] = holder.itemView;
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Assumes the id exists in the row and is a TextView; otherwise the cast or getText fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followingAMasterFromTheListIsKeptAndShownOnTheNextRead() {
        // The user must be set before the first read, because the followed flag in the list
        // depends on who is signed in.
        signIn("501");
        RMasterListAdapter adapter = new RMasterListAdapter(activity);
        // The click callback is left empty. Only the long-click path subscribes, and the test
        // expects the row's follow button to reach it.
        adapter.setClickListener(new OnItemActionListener<MasterListBean.MasterInfo>() {
            @Override
            public void onItemClick(MasterListBean.MasterInfo item, int position) {
            }

            @Override
            public void onItemLongClick(MasterListBean.MasterInfo item, int position) {
                Map<String, String> params = new HashMap<>();
                // "sub" asks to follow rather than unfollow, for the master whose row was tapped.
                params.put("sub_type", "sub");
                params.put("master_id", item.getId());
                // The call is synchronous, so updateSubscribe runs before performClick returns and
                // the assertions right after the click already see the redraw.
                SubMasterBean result = api().subscribeLiveMaster(params).blockingFirst().getResult();
                adapter.updateSubscribe(item.getId(), result);
            }
        });
        // The adapter redraws a followed row with the updated master as payload.
        List<Object> redraws = new ArrayList<>();
        // With no layout pass, a change notification alone would not touch the views. This
        // observer rebinds the stored holder with the payload wrapped as a one-item list, which
        // exercises the adapter's partial-bind path.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                redraws.add(positionStart);
                // Only positions already bound by showList have a holder here; a change at any
                // other position would pass null.
                adapter.onBindViewHolder(holders.get(positionStart), positionStart, Collections.singletonList(payload));
            }
        });
        View[] rows = showList(adapter);

        assertEquals(4, rows.length);
        assertEquals(2, adapter.getRecommendCount());
        assertEquals("陈思远", text(rows[0], R.id.tv_name));
        assertEquals("推荐", text(rows[0], com.alrevel.share.R.id.tv_title));
        assertEquals("全部", text(rows[2], com.alrevel.share.R.id.tv_title));
        assertEquals("林晓峰", text(rows[1], R.id.tv_name));
        // Row 1's count before the follow; after it the count reads 8651, one more, taken from the
        // returned bean.
        assertEquals("8650人已关注", text(rows[1], R.id.tv_attention_count));
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.tv_attention).getVisibility());

        rows[1].findViewById(R.id.tv_attention).performClick();
        // Exactly one change is expected, at position 1, the row whose button was clicked.
        assertEquals("[1]", redraws.toString());
        assertEquals(View.GONE, rows[1].findViewById(R.id.tv_attention).getVisibility());
        assertEquals("8651人已关注", text(rows[1], R.id.tv_attention_count));

        // A new read of the list, as after reopening the page.
        View[] again = showList(new RMasterListAdapter(activity));
        assertEquals(View.GONE, again[1].findViewById(R.id.tv_attention).getVisibility());
        // Row 0 keeps its follow button, so following one master leaves the others unchanged.
        assertEquals(View.VISIBLE, again[0].findViewById(R.id.tv_attention).getVisibility());

        // Another user does not follow him.
        signIn("502");
        View[] other = showList(new RMasterListAdapter(activity));
        assertEquals(View.VISIBLE, other[1].findViewById(R.id.tv_attention).getVisibility());
        // The count still reads 8651 for user 502: the total is shared across users, while the
        // followed flag is per user.
        assertEquals("8651人已关注", text(other[1], R.id.tv_attention_count));
    }
}
