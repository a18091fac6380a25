package com.bravidor.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: when the Java system property {@code bravidor.server} holds an address
 * (e.g. http://127.0.0.1:4567), every request goes to that address with its own path and query.
 * Unset, requests go where the code names them.
 */
public class ServerInterceptor implements Interceptor {

    public static final String PROPERTY = "bravidor.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server != null && server.length() > 0) {
            HttpUrl target = HttpUrl.parse(server);
            if (target == null) {
                throw new IOException("Invalid " + PROPERTY + ": " + server);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
