/* Stand-in for the REST networking library's JSON object listener (obfuscated com.b.f.g); see com.b.a_2. */
package com.b.f;

import org.json.JSONObject;

public interface g {
    void a(JSONObject response);

    void a(com.b.d.a_2 error);
}
