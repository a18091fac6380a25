package com.bravidor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照：新照片的存放位置和相机的启动（结果以请求码 1024 回到调用的 Activity）
 */
public class CameraUtil {

    private static final String FILE_PREFIX = "file://";
    /** 拍照的请求码 */
    private static final int REQUEST_CODE_CAMERA = 1024;

    private final Activity activity;

    public CameraUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 新照片的文件路径（以当前时间命名）
     */
    public static String getNewImageUri() {
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable, so the path falls
        // back to a directory under internal files.
        if (dir == null) {
            dir = new File(MyApplication.getInstance().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps names distinct unless two calls land in the same
        // millisecond.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 图片地址对应的文件路径
     */
    public static String getFilePath(String uri) {
        return uri.startsWith(FILE_PREFIX) ? uri.substring(FILE_PREFIX.length()) : uri;
    }

    /**
     * 文件路径对应的图片地址 (file://)
     */
    public static String getURI(String path) {
        return path.startsWith(FILE_PREFIX) ? path : FILE_PREFIX + path;
    }

    /**
     * 打开相机，照片存到 uri 指的文件（Android 7 起以 FileProvider 的 content 地址交给相机）
     */
    public void getImageThroughPhoto(String uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(getFilePath(uri));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.bravidor.fileprovider", file) : Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
