/* Bridge for Gson's GsonBuilder under its obfuscated name mi.j_2: field i = escape HTML characters, a() = create(). */
package mi;

import com.google.gson.GsonBuilder;

public class j_2 {
    public boolean i = true;

    public i_2 a() {
        GsonBuilder builder = new GsonBuilder();
        if (!i) {
            builder.disableHtmlEscaping();
        }
        return new i_2(builder.create());
    }
}
