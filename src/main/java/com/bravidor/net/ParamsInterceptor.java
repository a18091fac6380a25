/*
 * An OkHttp interceptor that passes each request on unchanged and returns whatever response the
 * rest of the chain gives.
 */
package com.bravidor.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共参数拦截器：请求原样放行
 */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
