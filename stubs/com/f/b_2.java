/*
 * Stand-in for the RxJava 2 add-on of the REST networking library (its entry class, obfuscated
 * com.f.b_2); see com.b.a_2. Its requests run when the Observable is subscribed, on the
 * subscriber's scheduler, and emit the JSON object or the com.b.d.a_2 error.
 */
package com.f;

import com.b.b.ANRequest;

import io.reactivex.Observable;

import org.json.JSONObject;

public final class b_2 {

    private b_2() {
    }

    /** get */
    public static GetRequestBuilder a(String url) {
        return new GetRequestBuilder(url);
    }

    /** post */
    public static PostRequestBuilder b(String url) {
        return new PostRequestBuilder(url);
    }

    public static class GetRequestBuilder extends ANRequest.Builder<GetRequestBuilder> {
        GetRequestBuilder(String url) {
            super(url);
        }

        /** build */
        public Rx2ANRequest b() {
            return new Rx2ANRequest(this);
        }
    }

    public static class PostRequestBuilder extends ANRequest.PostBuilder<PostRequestBuilder> {
        PostRequestBuilder(String url) {
            super(url);
        }

        /** build */
        public Rx2ANRequest b() {
            return new Rx2ANRequest(this);
        }
    }

    public static class Rx2ANRequest extends ANRequest {
        Rx2ANRequest(ANRequest.Builder<?> builder) {
            super(builder);
        }

        @Override
        public Rx2ANRequest a(com.b.f.a_2 listener) {
            super.a(listener);
            return this;
        }

        /** getJSONObjectObservable; the error of a call cancelled by the disposal is dropped */
        public Observable<JSONObject> v() {
            return Observable.create(emitter -> {
                try {
                    emitter.onNext(executeForJSONObject());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            });
        }
    }
}
