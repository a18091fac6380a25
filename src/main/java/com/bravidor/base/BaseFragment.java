/*
 * Extends the support Fragment only to pass onRequestPermissionsResult to MPermissionUtils, as
 * BaseActivity does, so permission requests started from a fragment reach it too.
 */
package com.bravidor.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bravidor.util.MPermissionUtils;

/**
 * 碎片基类：权限申请的结果交给 MPermissionUtils
 */
public class BaseFragment extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
