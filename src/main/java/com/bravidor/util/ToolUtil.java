/*
 * Stateless static helpers for views, text, files and the network, except for the two click
 * guards. Each guard keeps its last accepted time in a static field and is synchronized on the
 * class, so taps from several threads see one consistent value.
 */
package com.bravidor.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 常用工具
 */
public class ToolUtil {

    /** 两次点击的最短间隔（毫秒） */
    private static final long CLICK_INTERVAL = 500;
    /** 发布按钮两次点击的最短间隔（毫秒） */
    private static final long PUBLISH_CLICK_INTERVAL = 1000;

    /**
     * -1 marks that no click has been accepted yet, so the first click always passes.
     */
    private static long lastClickTime = -1;
    private static long lastPublishClickTime = -1;

    public static boolean StringIsEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否是快速重复点击：距上一次点击不到 500 毫秒
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // A rejected click does not move the timestamp. Clicks at 1000, 1300 and 1600 ms: 1300
        // gives delta 300 and is rejected, while 1600 gives 600 and is accepted.
        long delta = time - lastClickTime;
        if (lastClickTime >= 0 && delta >= 0 && delta < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 发布时的重复点击判断：距上一次点击不到 1 秒
     */
    public static synchronized boolean isFastDoubleClickPublish() {
        long time = SystemClock.elapsedRealtime();
        // Same rule with a 1000 ms window and its own timestamp, so publish clicks and ordinary
        // clicks do not affect each other.
        long delta = time - lastPublishClickTime;
        if (lastPublishClickTime >= 0 && delta >= 0 && delta < PUBLISH_CLICK_INTERVAL) {
            return true;
        }
        lastPublishClickTime = time;
        return false;
    }

    /**
     * 刷新时间（当前时间）
     */
    public static String getRefreshTime() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 隐藏软键盘
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 取 url 中的参数名和值
     */
    public static Map<String, Object> getUrlPramNameAndValue(String url) {
        Map<String, Object> map = new HashMap<>();
        int index = url.indexOf('?');
        // Without '?', the whole string is parsed as the query. Example: "a?x=1&y&&z=" yields x to
        // "1", y to "", z to "", and the empty pair is skipped. Values are not URL-decoded, only
        // the first '=' splits, and a repeated key keeps its last value.
        String query = index >= 0 ? url.substring(index + 1) : url;
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * 读取 assets 下的文本文件
     */
    public static String getFromAssets(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4 KB chunks until read returns -1, then decodes everything at once as
            // UTF-8, so a multibyte character split across chunks stays whole.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset yields an empty string, not null.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 手机号格式
     */
    public static boolean checkPhoneNumber(String phone) {
        // Eleven digits: a leading 1, then 3 to 9, then nine more digits; e.g. "10012345678" fails
        // on its second digit.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 是否含有数字
     */
    public static boolean checkHasNumber(String str) {
        return str != null && Pattern.compile("\\d").matcher(str).find();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 推送的别名和标签只能是汉字、字母、数字、_!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        // Accepts CJK ideographs from U+4E00 to U+9FA5, ASCII letters and digits, and _!@#$&*+=.|;
        // the + makes an empty string fail.
        return s != null && Pattern.matches("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$", s);
    }

    /**
     * 是否联网
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 上传图片的表单：一个文件部分，字段名 name
     */
    public static Map<String, RequestBody> imagParms(String path, String name) {
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        File file = new File(path);
        Map<String, RequestBody> map = new HashMap<>();
        map.put(name + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return map;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar months start at 0, so January returns 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 版本名
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 把可滚动容器的全部内容画成一张图
     */
    public static Bitmap getScrollViewBitmap(ViewGroup viewGroup) {
        int height = viewGroup.getHeight();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // A child that extends below the visible height, as in a scrolled view, sets the
            // height. Example: height 800 with a child bottom of 2000 and bottom padding 20 gives
            // 2020.
            height = Math.max(height, viewGroup.getChildAt(i).getBottom() + viewGroup.getPaddingBottom());
        }
        // createBitmap throws if the width or height is 0, so the container must already be laid
        // out; at 4 bytes per pixel, 1080 by 2020 takes 8,726,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewGroup.draw(canvas);
        return bitmap;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间取月日 "MM-dd"
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            // Text that does not parse comes back unchanged; parse reads only a leading match, so
            // extra trailing text is ignored.
            return time;
        }
    }
}
