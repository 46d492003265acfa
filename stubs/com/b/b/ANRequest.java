/*
 * Stand-in for the REST networking library's request and its builders; see com.b.a_2. The code
 * only chains these, so they keep readable names. The call runs on a background thread through
 * OkHttp; listeners are called on the executor given to the builder, else on the main thread.
 */
package com.b.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "an-network");
        t.setDaemon(true);
        return t;
    });

    protected final Builder<?> builder;
    private com.b.f.a_2 analyticsListener;
    private com.b.f.e progressListener;

    protected ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    /** setAnalyticsListener */
    public ANRequest a(com.b.f.a_2 listener) {
        analyticsListener = listener;
        return this;
    }

    /** setDownloadProgressListener */
    public ANRequest a(com.b.f.e listener) {
        progressListener = listener;
        return this;
    }

    /** getAsJSONObject */
    public void a(final com.b.f.g listener) {
        NETWORK.execute(() -> {
            try {
                JSONObject response = executeForJSONObject();
                deliver(() -> listener.a(response));
            } catch (com.b.d.a_2 error) {
                deliver(() -> listener.a(error));
            }
        });
    }

    /** startDownload */
    public void a(final com.b.f.d listener) {
        NETWORK.execute(() -> {
            try {
                download();
                deliver(listener::a);
            } catch (com.b.d.a_2 error) {
                deliver(() -> listener.a(error));
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (builder.executor != null) {
            builder.executor.execute(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Runs the call on the calling thread and reads the body as a JSON object. */
    protected JSONObject executeForJSONObject() throws com.b.d.a_2 {
        long start = System.currentTimeMillis();
        Request request = builder.toRequest();
        try (Response response = com.b.a_2.client().newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (analyticsListener != null) {
                long sent = request.body() == null ? 0 : request.body().contentLength();
                analyticsListener.a(System.currentTimeMillis() - start, sent, body.length(), response.cacheResponse() != null);
            }
            if (!response.isSuccessful()) {
                throw new com.b.d.a_2("responseFromServerError", response.code(), body, null);
            }
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                throw new com.b.d.a_2("parseError", response.code(), body, e);
            }
        } catch (IOException e) {
            throw new com.b.d.a_2("connectionError", 0, null, e);
        }
    }

    private void download() throws com.b.d.a_2 {
        DownloadBuilder download = (DownloadBuilder) builder;
        try (Response response = com.b.a_2.client().newCall(builder.toRequest()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new com.b.d.a_2("responseFromServerError", response.code(), body == null ? null : body.string(), null);
            }
            File dir = new File(download.dirPath);
            dir.mkdirs();
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, download.fileName))) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null) {
                        final long bytes = done;
                        deliver(() -> progressListener.a(bytes, total));
                    }
                }
            }
        } catch (IOException e) {
            throw new com.b.d.a_2("connectionError", 0, null, e);
        }
    }

    /** The settings every request builder shares; B is the concrete builder. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final String url;
        final Map<String, String> query = new LinkedHashMap<>();
        Executor executor;
        Object tag;
        e priority = e.MEDIUM;

        protected Builder(String url) {
            this.url = url;
        }

        /** addQueryParameter */
        public B a(String key, String value) {
            query.put(key, value);
            return (B) this;
        }

        /** setTag */
        public B a(Object tag) {
            this.tag = tag;
            return (B) this;
        }

        /** setPriority */
        public B a(e priority) {
            // The priority is only stored here, and nothing reads it, so requests run in the order
            // they arrive, unlike the library, whose executor runs higher-priority requests first.
            this.priority = priority;
            return (B) this;
        }

        /** setExecutor: where the listeners are called */
        public B a(Executor executor) {
            this.executor = executor;
            return (B) this;
        }

        /** build */
        public ANRequest a() {
            return new ANRequest(this);
        }

        RequestBody body() {
            return null;
        }

        Request toRequest() {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : query.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
            }
            RequestBody body = body();
            return new Request.Builder().url(httpUrl.build()).tag(tag)
                    .method(body == null ? "GET" : "POST", body).build();
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }
    }

    public static class DownloadBuilder extends Builder<DownloadBuilder> {
        final String dirPath;
        final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super(url);
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    /** A POST: form fields, or a JSON object as the whole body, sent with the content type set. */
    @SuppressWarnings("unchecked")
    public abstract static class PostBuilder<B extends PostBuilder<B>> extends Builder<B> {
        private final Map<String, String> form = new LinkedHashMap<>();
        private JSONObject json;
        private String contentType;

        protected PostBuilder(String url) {
            super(url);
        }

        /** addBodyParameter */
        public B b(String key, String value) {
            form.put(key, value);
            return (B) this;
        }

        /** addJSONObjectBody */
        public B a(JSONObject json) {
            this.json = json;
            return (B) this;
        }

        /** setContentType */
        public B a(String contentType) {
            this.contentType = contentType;
            return (B) this;
        }

        @Override
        RequestBody body() {
            if (json != null) {
                MediaType type = MediaType.get(contentType != null ? contentType : "application/json; charset=utf-8");
                return RequestBody.create(json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), type);
            }
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
            return body.build();
        }
    }

    public static class PostRequestBuilder extends PostBuilder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super(url);
        }
    }
}
