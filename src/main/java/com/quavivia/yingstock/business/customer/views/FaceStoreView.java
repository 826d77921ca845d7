/*
 * Builds a paged face picker inside the inflated layout. setFaceStore splits the map into
 * seven-column grids of up to 20 faces each, places them in the pager and binds the indicator to
 * it. Taps go to OnFaceStoreListener, either as a delete or as the tapped face turned into a
 * SpannableString by FaceUtils.
 */
package com.quavivia.yingstock.business.customer.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.quavivia.yingstock.binding.FaceStoreBinding;
import com.quavivia.yingstock.business.customer.adapters.FaceGridAdapter;
import com.quavivia.yingstock.business.customer.adapters.JazzyPagerAdapter;
import com.quavivia.yingstock.common.utils.FaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat's face panel: pages of faces, 20 a page and a delete cell; a tap hands the face on as
 * its tag shown as the face.
 */
public class FaceStoreView extends LinearLayout {

    private static final int PER_PAGE = 20;

    private final FaceStoreBinding binding;
    private OnFaceStoreListener onFaceStoreListener;

    public FaceStoreView(Context context) {
        this(context, null);
    }

    public FaceStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated with this view as parent and attached, so its views become
        // children of this LinearLayout.
        binding = FaceStoreBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnFaceStoreListener(OnFaceStoreListener onFaceStoreListener) {
        this.onFaceStoreListener = onFaceStoreListener;
    }

    public void setFaceStore(Map<String, Integer> faceStore) {
        // tags and faces pair up by index, because a map's keySet and values walk its entries in
        // the same order.
        final List<String> tags = new ArrayList<>(faceStore.keySet());
        final List<Integer> faces = new ArrayList<>(faceStore.values());
        // Ceiling division: 45 faces give (45 + 19) / 20 = 3 pages, and an empty map gives none.
        int pageCount = (faces.size() + PER_PAGE - 1) / PER_PAGE;
        List<View> pages = new ArrayList<>();
        for (int page = 0; page < pageCount; page++) {
            final int pageIndex = page;
            GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            grid.setAdapter(new FaceGridAdapter(getContext(), faces, page, PER_PAGE));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener is read at tap time, so it can be set after setFaceStore. Until
                    // it is set, taps are ignored.
                    if (onFaceStoreListener == null) {
                        return;
                    }
                    // Position 20 is treated as the delete cell before any face index is worked
                    // out.
                    if (position == PER_PAGE) {
                        onFaceStoreListener.onDelete();
                        return;
                    }
                    // Example: page 2, position 4 gives index 44. On a last page that holds fewer
                    // than 20 faces, positions past the end are ignored.
                    int index = PER_PAGE * pageIndex + position;
                    if (index < faces.size()) {
                        onFaceStoreListener.onSelect(FaceUtils.toFaceSpannable(getContext(), tags.get(index), faces.get(index)));
                    }
                }
            });
            pages.add(grid);
        }
        binding.pager.setAdapter(new JazzyPagerAdapter(pages, binding.pager));
        // If setFaceStore is called again, the pager still has one listener, because the indicator
        // skips rebinding the same pager.
        binding.indicator.setViewPager(binding.pager);
    }

    public interface OnFaceStoreListener {
        void onSelect(SpannableString spannableString);

        void onDelete();
    }
}
