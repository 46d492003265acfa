/* Stand-in for Google Play services' API client base: the context and the options it was made with. */
package com.google.android.gms.common.api;

import android.content.Context;

public class ApiClient {
    public final Context context;
    public final Object apiOptions;

    public ApiClient(Context context, Object apiOptions) {
        this.context = context.getApplicationContext();
        this.apiOptions = apiOptions;
    }
}
