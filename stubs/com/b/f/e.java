/* Stand-in for the REST networking library's download progress listener (obfuscated com.b.f.e); see com.b.a_2. */
package com.b.f;

public interface e {
    void a(long bytesDownloaded, long totalBytes);
}
