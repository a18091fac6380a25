/*
 * Checks runtime permissions and either calls back at once or asks the system for only the missing
 * ones, remembering one pending request in static fields. The host must forward its
 * onRequestPermissionsResult here, and the stored listener then gets one granted or denied call
 * and is cleared. A second request made before the first returns replaces the stored code and
 * listener, so the first listener is never called.
 */
package com.bravidor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部授予时直接回调 onPermissionGranted，否则向系统申请，结果由
 * BaseActivity / BaseFragment 的 onRequestPermissionsResult 交给 {@link #onRequestPermissionsResult}。
 */
public class MPermissionUtils {

    /**
     * -1 means nothing is pending; it returns to -1 after each matched result.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener callback) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        // Only the missing permissions are requested, e.g. asking for camera and storage when
        // camera is already granted requests storage alone.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
    }

    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener callback) {
        List<String> denied = getDeniedPermissions(fragment.getActivity(), permissions);
        if (denied.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        // Requesting through the fragment delivers the result to the fragment's own
        // onRequestPermissionsResult, not the activity's.
        fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result for another request code, or one with nothing pending, is dropped so it cannot
        // reach a stale listener.
        if (mOnPermissionListener == null || requestCode != mRequestCode) {
            return;
        }
        // The listener is cleared before it is called, so a new request started inside the
        // callback is stored and not wiped afterwards.
        OnPermissionListener listener = mOnPermissionListener;
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty result array, which the system delivers when the request is interrupted, counts
        // as denied; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 权限被拒绝时提示去设置里打开
     */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: Uri opens this app's details page in system settings.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).show();
    }
}
