/* Stand-in for Google Play services' OnCompleteListener (obfuscated com.google.android.gms.h.c); see h. */
package com.google.android.gms.h;

public interface c<T> {
    void a(h<T> task);
}
