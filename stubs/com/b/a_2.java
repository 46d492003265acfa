/*
 * Stand-in for the REST networking library that PocketApi uses (its entry class, obfuscated as
 * com.b.a_2): no registry serves it, so this small replacement does the same work on OkHttp.
 * Called members only: initialize (a(Context)), get (a(url)), post (b(url)), download (a(url,dir,file)).
 */
package com.b;

import android.content.Context;

import com.b.b.ANRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class a_2 {

    private static volatile OkHttpClient client;

    private a_2() {
    }

    /** initialize: makes the shared HTTP client. */
    public static void a(Context context) {
        client();
    }

    public static OkHttpClient client() {
        if (client == null) {
            synchronized (a_2.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS).build();
                }
            }
        }
        return client;
    }

    /** get */
    public static ANRequest.GetRequestBuilder a(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** post */
    public static ANRequest.PostRequestBuilder b(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    /** download */
    public static ANRequest.DownloadBuilder a(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
