/*
 * Lets the user pick images from the device's media store. loadAlbums reads every image into
 * albums once at start, the grid shows one album at a time, and the popup list swaps albums
 * through selectAlbum. In single mode a tap ends the screen with that path. In multiple mode taps
 * toggle entries in selectedImages, whose size drives the finish button label, and the finish
 * button returns the paths. The date bar follows the first visible image as the grid scrolls.
 */
package com.quavivia.yingstock.common.image.selector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.image.selector.a.PhotoListAdapter;
import com.quavivia.yingstock.common.image.selector.vo.ImageVo;
import com.quavivia.yingstock.common.image.selector.vo.PhotoVo;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.viewholder.CommonViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册选图. 单选时点一张图即以结果码 39171 返回 "image_data_single"; 多选("selector_config")
 * 时点完成以结果码 39173 返回 "image_data_multiple".
 */
public class ImageSelectorActivity extends BaseRxActivity {

    public static final String EXTRA_CONFIG = "selector_config";
    public static final String EXTRA_SINGLE = "image_data_single";
    public static final String EXTRA_MULTIPLE = "image_data_multiple";
    public static final int RESULT_SINGLE = 39171;
    public static final int RESULT_MULTIPLE = 39173;

    private static final int SPAN_COUNT = 4;

    Button mFinishBtn;
    RecyclerView mRecyclerView;
    TextView mDateBarTv;
    ImageView mOverlayView;
    View mAnchorView;
    Button mPhotoNameBtn;
    Button mPreviewBtn;

    private SelectorConfig config;
    /**
     * Index 0 is the all-images album whenever any image exists; the popup adapter is built from
     * this same list, so popup positions are album indexes.
     */
    private final List<PhotoVo> albums = new ArrayList<>();
    /**
     * Kept in tap order, which is the order of the returned paths; it outlives album switches, so
     * it can hold images from several albums.
     */
    private final ArrayList<ImageVo> selectedImages = new ArrayList<>();
    private ImageGridAdapter imageAdapter;
    private PhotoListAdapter albumAdapter;
    private ListPopupWindow albumPopup;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // A missing config falls back to single selection with a cap of 1, so callers that pass
        // nothing get the one-tap behaviour.
        config = (SelectorConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new SelectorConfig(false, 1);
        }
        mFinishBtn.setVisibility(config.isMultiple() ? View.VISIBLE : View.GONE);
        mOverlayView.setVisibility(View.GONE);

        // Albums must be loaded before the adapter is built, because the grid starts on
        // albums.get(0); with no images the grid starts empty and the album button shows an empty
        // name.
        albums.addAll(loadAlbums());
        imageAdapter = new ImageGridAdapter(albums.isEmpty() ? new ArrayList<ImageVo>() : albums.get(0).images);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mRecyclerView.setAdapter(imageAdapter);
        // Each scroll refreshes the date bar from whatever item is now first visible.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateDateBar();
            }
        });
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int position) {
                onImageClick(imageAdapter.getItem(position));
            }
        });

        mPhotoNameBtn.setText(albums.isEmpty() ? "" : albums.get(0).name);
        mPhotoNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlbums();
            }
        });
        updateFinishButton();
        updateDateBar();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.finish_btn:
                returnSelected();
                break;
        }
    }

    /**
     * Reads every image of the media store, newest first, into albums: "所有图片" with all of them,
     * then one album per folder in the order its newest image comes.
     */
    private List<PhotoVo> loadAlbums() {
        List<ImageVo> all = new ArrayList<>();
        Map<String, PhotoVo> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // Because rows arrive newest first, the image that creates a folder's album is that
            // folder's newest, and it becomes the cover.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped, so no ImageVo here has a null path.
                if (path == null) continue;
                // DATE_ADDED is in seconds.
                ImageVo image = new ImageVo(path, cursor.getString(1), cursor.getLong(2) * 1000L);
                all.add(image);
                File folder = new File(path).getParentFile();
                String folderPath = folder == null ? "" : folder.getAbsolutePath();
                PhotoVo album = folders.get(folderPath);
                if (album == null) {
                    album = newAlbum(folder == null ? "" : folder.getName(), folderPath, image);
                    folders.put(folderPath, album);
                }
                album.images.add(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        List<PhotoVo> result = new ArrayList<>();
        // With no images no album is made at all, not even the all-images one.
        if (!all.isEmpty()) {
            // The all-images cover is all.get(0), the newest image overall; its path is empty
            // since it spans every folder.
            PhotoVo allAlbum = newAlbum("所有图片", "", all.get(0));
            allAlbum.images.addAll(all);
            result.add(allAlbum);
            result.addAll(folders.values());
        }
        return result;
    }

    private static PhotoVo newAlbum(String name, String path, ImageVo cover) {
        PhotoVo album = new PhotoVo();
        album.name = name;
        album.path = path;
        album.cover = cover;
        album.images = new ArrayList<>();
        return album;
    }

    /**
     * In single mode the tap ends the screen at once, and selectedImages is never touched.
     */
    private void onImageClick(ImageVo image) {
        if (!config.isMultiple()) {
            Intent data = new Intent();
            data.putExtra(EXTRA_SINGLE, image.getPath());
            setResult(RESULT_SINGLE, data);
            finish();
            return;
        }
        // A chosen image can always be removed, even at the cap, while a new one is refused once
        // the cap is reached: with maxCount 3 and three chosen, a fourth tap only shows the toast,
        // and tapping a chosen one leaves two. contains and remove match by path through
        // ImageVo.equals.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else if (selectedImages.size() >= config.getMaxCount()) {
            showToast("最多选择" + config.getMaxCount() + "张图片");
            return;
        } else {
            selectedImages.add(image);
        }
        // The whole grid is rebound so every cell's checkbox reflects the new selection.
        imageAdapter.notifyDataSetChanged();
        updateFinishButton();
    }

    private void returnSelected() {
        if (selectedImages.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (ImageVo image : selectedImages) {
            paths.add(image.getPath());
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_MULTIPLE, paths);
        setResult(RESULT_MULTIPLE, data);
        finish();
    }

    private void updateFinishButton() {
        // For example two chosen with a cap of 9 reads "完成(2/9)"; an empty selection shows the
        // bare label.
        mFinishBtn.setText(selectedImages.isEmpty() ? "完成"
                : "完成(" + selectedImages.size() + "/" + config.getMaxCount() + ")");
    }

    /**
     * Shows the date of the first visible image, e.g. "2021-03-01".
     */
    private void updateDateBar() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // findFirstVisibleItemPosition gives -1 when nothing is laid out yet, as on the call from
        // initViewData.
        int first = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).findFirstVisibleItemPosition() : 0;
        if (imageAdapter == null || imageAdapter.getItemCount() == 0) {
            mDateBarTv.setVisibility(View.GONE);
            return;
        }
        // Clamping -1 to 0 makes the bar show the album's first image, its newest, until layout
        // runs.
        ImageVo image = imageAdapter.getItem(Math.max(first, 0));
        mDateBarTv.setVisibility(View.VISIBLE);
        mDateBarTv.setText(DateUtils.getStringByFormat(image.getTime(), "yyyy-MM-dd"));
    }

    private void showAlbums() {
        if (albums.isEmpty()) return;
        // The popup and its adapter are built on the first open and then reused for every later
        // open.
        if (albumPopup == null) {
            albumAdapter = new PhotoListAdapter(this, R.layout.item_fresco_photo_list, albums);
            albumPopup = new ListPopupWindow(this);
            albumPopup.setAdapter(albumAdapter);
            albumPopup.setAnchorView(mAnchorView);
            // The dismiss listener hides the overlay however the popup closes, including the
            // dismiss in selectAlbum.
            albumPopup.setModal(true);
            albumPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectAlbum(position);
                }
            });
            albumPopup.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mOverlayView.setVisibility(View.GONE);
                }
            });
        }
        mOverlayView.setVisibility(View.VISIBLE);
        albumPopup.show();
    }

    private void selectAlbum(int position) {
        albumAdapter.setSelectedIndex(position);
        albumAdapter.notifyDataSetChanged();
        PhotoVo album = albums.get(position);
        mPhotoNameBtn.setText(album.name);
        // The selection is not cleared, so images chosen in another album stay checked wherever
        // they appear here.
        imageAdapter.setImages(album.images);
        mRecyclerView.scrollToPosition(0);
        albumPopup.dismiss();
    }

    /**
     * 图片网格, 多选时每格带勾选框
     */
    private class ImageGridAdapter extends BaseRecyclerAdapter<ImageVo> {

        ImageGridAdapter(List<ImageVo> images) {
            // Hands the base adapter a copy rather than the album's own list, because setImages
            // clears and refills the data list in place.
            super(ImageSelectorActivity.this, R.layout.item_fresco_image_list, new ArrayList<>(images));
        }

        void setImages(List<ImageVo> images) {
            getDataList().clear();
            getDataList().addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public void convert(CommonViewHolder viewHolder, int position, ImageVo image) {
            ImageView imageView = viewHolder.findView(R.id.item_image_view);
            ImageView checkbox = viewHolder.findView(R.id.item_image_checkbox);
            Glide.with(ImageSelectorActivity.this).load(new File(image.getPath())).centerCrop().into(imageView);
            // Cells are recycled, so each branch sets the checkbox fully; otherwise a reused cell
            // could show another image's tick.
            if (config.isMultiple()) {
                boolean selected = selectedImages.contains(image);
                checkbox.setVisibility(View.VISIBLE);
                checkbox.setSelected(selected);
                checkbox.setImageResource(selected ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
            } else {
                checkbox.setVisibility(View.GONE);
            }
        }
    }
}
