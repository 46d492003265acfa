/* Stand-in for the REST networking library's download listener (obfuscated com.b.f.d); see com.b.a_2. */
package com.b.f;

public interface d {
    void a();

    void a(com.b.d.a_2 error);
}
