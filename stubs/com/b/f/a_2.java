/* Stand-in for the REST networking library's analytics listener (obfuscated com.b.f.a_2); see com.b.a_2. */
package com.b.f;

public interface a_2 {
    void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
