/*
 * Creates timestamped image and video files in an "image" folder under the public Pictures
 * directory, turns them into URIs for other apps, and grabs single video frames. createMediaFile
 * is the shared step: getFileUri wraps its file in a URI, and ThumbnailTask writes a grabbed frame
 * as JPEG into a file it makes off the main thread, then hands that file to a callback.
 * findImageUri looks an image up in MediaStore by file name, and getVideoFrame returns a frame
 * bitmap without saving it.
 */
package com.quavivia.yingstock.xigua.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MediaUtils {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Set by each successful createMediaFile call, including those ThumbnailTask makes, so it
     * holds the most recent path from either use.
     */
    public static File lastCapturedFile;

    /**
     * Returns null when no file could be made. On API 24 and up the URI comes from the
     * FileProvider whose authority is the package name plus ".provider"; on older versions it is a
     * plain file URI.
     */
    public static Uri getFileUri(Context context,int action) {
        Uri fileUri;
        File mediaFile = createMediaFile(action);
        if (mediaFile == null) {
            fileUri = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", mediaFile);
        } else {
            fileUri = Uri.fromFile(mediaFile);
        }

        return fileUri;
    }

    /**
     * The pattern must be TYPE_IMAGE or TYPE_VIDEO, otherwise this returns null; it also returns
     * null if the "image" folder can't be created. Names use a second-precision stamp such as
     * IMG_yyyyMMdd_HHmmss.jpg, so two calls in the same second yield the same path.
     */
    public static File createMediaFile(int pattern) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "image");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (pattern == TYPE_IMAGE) {
            mediaFile = new File(file.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (pattern == TYPE_VIDEO){
            mediaFile = new File(file.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        lastCapturedFile = mediaFile;
        return mediaFile;
    }

    public interface FileCallback {
        void onFileReady(File file);
    }

    /**
     * Runs on an AsyncTask, and the callback receives the JPEG file, or null, on the main thread.
     */
    public static void generateThumbnail(final String path, FileCallback cb){
        new ThumbnailTask(cb).execute(path);
    }


    public static class ThumbnailTask extends AsyncTask<String,Void,File> {
        private FileCallback callback;

        public ThumbnailTask(FileCallback callback){
            this.callback = callback;
        }

        @Override
        protected File doInBackground(String... params) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

            // Paths starting with "http" use the overload that takes a header map, which is empty
            // here.
            if (params[0].startsWith("http"))
                mediaMetadataRetriever.setDataSource(params[0], new HashMap<>());
            else
                mediaMetadataRetriever.setDataSource(params[0]);


            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
            // The frame is taken, so the retriever is released before the file is written.
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 生成JPEG截图
            File localThumbnail = createMediaFile(TYPE_IMAGE);
            // If no frame was read or no target file could be made, the callback receives null.
            if (bitmap == null || localThumbnail == null) {
                return null;
            }
            // A file made in the same second may already exist, so it is removed before writing.
            if (localThumbnail.exists())
                localThumbnail.delete();

            try{
                FileOutputStream fileOutputStream = new FileOutputStream(localThumbnail);
                // Writes JPEG at quality 90. If compress reports false, the result becomes null,
                // although the stream is still flushed and closed.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG,90,fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                if (!written)
                    localThumbnail = null;
            }catch (FileNotFoundException e){
                e.printStackTrace();
                localThumbnail = null;
            }catch (IOException e){
                e.printStackTrace();
                localThumbnail = null;
            }
            return localThumbnail;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if(callback != null){
                callback.onFileReady(file);
            }
        }
    }


    /**
     * Matches on display name only, meaning the part after the last '/', and takes the first row's
     * _ID. For example, "/a/b/IMG_x.jpg" looks up "IMG_x.jpg". Returns null when no row matches.
     */
    public static Uri findImageUri(Context context, String pathName ){
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 先检查有没有这个数据
        Cursor rCursor = context.getContentResolver().query(contentUri,
                null,
                MediaStore.MediaColumns.DISPLAY_NAME + "= ?",
                new String[] { pathName.substring(pathName.lastIndexOf("/")+1) }   ,
                null);

        Uri contentId = null;

        if (rCursor.moveToFirst()) {
            String index = MediaStore.Images.Media._ID;
            int columnIndex = rCursor.getColumnIndex(index);
            long id = rCursor.getLong(columnIndex);
            contentId = ContentUris.withAppendedId(contentUri, id);
        }

        rCursor.close();
        return contentId;
    }

    public static Bitmap getVideoFrame(String videoPath, int width, int height) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        Bitmap bitmap = null;
        try {
            // Returns the frame or null, since any runtime failure while reading leaves the result
            // null. The finally block releases the retriever in every case.
            if (Build.VERSION.SDK_INT >= 14)
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            else
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                // Ignore failures while cleaning up.
            }
        }

        return bitmap;
    }


}
