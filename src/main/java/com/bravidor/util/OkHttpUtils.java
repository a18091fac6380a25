/*
 * Sends GET requests on one shared client that passes each call through ServerInterceptor. It
 * delivers the body or the error on the main thread. get returns at once, and the callback runs
 * later, once, through a handler on the main looper.
 */
package com.bravidor.util;

import android.os.Handler;
import android.os.Looper;

import com.bravidor.net.ServerInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简单的 GET 请求，结果在主线程回调
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ServerInterceptor())
            .build();
    /**
     * Bound to the main looper, so callbacks may touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    public static void get(String url, final ResultCallback<String> callback) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A status outside 200 to 299, e.g. 404, becomes an IOException and takes the
                    // failure path.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // The body is read in full on the network thread because it can no longer be
                    // read once finally closes the response.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (final IOException e) {
                    // Reuses the failure path, so errors while reading also reach the callback on
                    // the main thread.
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
