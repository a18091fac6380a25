/*
 * Wraps one location client: callers register listeners, then start and stop it, and the listeners
 * receive the fixes. Null listeners are ignored both when registering and when unregistering.
 */
package com.bravidor.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位服务：包装百度定位客户端，全应用共用一个（见 MyApplication.getLocationService）。
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 开始定位，每次调用取一次位置
     */
    public synchronized void start() {
        client.start();
    }

    public synchronized void stop() {
        client.stop();
    }
}
