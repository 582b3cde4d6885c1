/*
 * Factory methods for the network layer: an OkHttp client with a disk cache, and a fresh header
 * interceptor.
 */
package de.solnovik.easystart.webservice.http;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientHelper {

    /**
     * 25 × 1024 × 1024 = 26,214,400 bytes, the cache's maximum size on disk.
     */
    private static final int CACHE_SIZE = 25 * 1024 * 1024;

    public static OkHttpClient getHttpClient(Context context) {
        /*
         * 25 MB file caching
         */
        Cache cache = new Cache(
                new File(context.getCacheDir().getAbsolutePath(), "HttpCache"),
                CACHE_SIZE
        );
        return new OkHttpClient.Builder()
                .cache(cache)
                .build();
    }

    /**
     * Each call returns a new interceptor, so headers set on one instance are not seen by another.
     */
    public static DefaultRequestInterceptor getRequestInterceptor() {
        return new DefaultRequestInterceptor();
    }
}
