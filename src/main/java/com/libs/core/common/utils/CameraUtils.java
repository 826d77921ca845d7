/*
 * Launches the system camera to write a photo into an app file exposed through FileProvider.
 * takePicture creates the parent directory, builds the content Uri and passes it to launchCamera.
 * The result arrives in the activity's onActivityResult under requestCode.
 */
package com.libs.core.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照与文件 Uri
 */
public class CameraUtils {

    /**
     * 经 FileProvider（authority 为 包名.fileprovider）得到文件的 content:// Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared with exactly this suffix. The file must
        // also lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 打开相机，照片写入 output
     */
    public static void launchCamera(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void takePicture(Activity activity, File output, int requestCode) {
        File dir = output.getParentFile();
        if (dir != null && !dir.exists()) {
            // Missing parent directories are created first so the camera has a place to write; the
            // mkdirs result is not checked.
            dir.mkdirs();
        }
        launchCamera(activity, getUriForFile(activity, output), requestCode);
    }

    public static void takePhoto(Activity activity, File output, int requestCode) {
        takePicture(activity, output, requestCode);
    }
}
