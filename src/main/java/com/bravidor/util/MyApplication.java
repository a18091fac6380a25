/*
 * Holds the application instance and one shared LocationService, both set in onCreate. It stores
 * the signed-in user as JSON in a private preferences file, with a separate phone entry. Every
 * static accessor goes through instance, so none may be called before onCreate has run. Each
 * getter parses the stored JSON again, so it reflects the latest saveUser or clearUser.
 */
package com.bravidor.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bravidor.bean.LoginBodyBean;
import com.google.gson.Gson;

/**
 * 应用入口：保存登录用户（SharedPreferences，重启后仍在）和共用的定位服务。
 */
public class MyApplication extends Application {

    /**
     * The file and the user key share one name; the phone has its own key, so clearUser leaves it
     * in place.
     */
    private static final String PREFS_USER = "user";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_PHONE = "userPhone";

    private static MyApplication instance;
    private static LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        locationService = new LocationService(getApplicationContext());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static LocationService getLocationService() {
        return locationService;
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录用户
     */
    public static void saveUser(LoginBodyBean user) {
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * 已登录用户，未登录为 null
     */
    public static LoginBodyBean getUser_2() {
        String json = prefs().getString(KEY_USER, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        // Stored text that is not valid JSON for LoginBodyBean makes Gson throw here.
        return new Gson().fromJson(json, LoginBodyBean.class);
    }

    /**
     * 退出登录
     */
    public static void clearUser() {
        prefs().edit().remove(KEY_USER).apply();
    }

    public static String getUid() {
        LoginBodyBean user = getUser_2();
        // A missing user or a null field both give an empty string, so callers need no null check.
        return user == null || user.getUsrId() == null ? "" : user.getUsrId();
    }

    public static String getUserType() {
        LoginBodyBean user = getUser_2();
        return user == null || user.getUsrType() == null ? "" : user.getUsrType();
    }

    public static String getIsInside() {
        LoginBodyBean user = getUser_2();
        return user == null || user.getIsInside() == null ? "" : user.getIsInside();
    }

    public static String getNoType() {
        LoginBodyBean user = getUser_2();
        // Unlike the other getters, a stored user without this field returns null rather than an
        // empty string.
        return user == null ? "" : user.getNoType();
    }

    public static String getUserPhone() {
        return prefs().getString(KEY_USER_PHONE, "");
    }

    public static void setUserPhone(String userPhone) {
        prefs().edit().putString(KEY_USER_PHONE, userPhone).apply();
    }
}
