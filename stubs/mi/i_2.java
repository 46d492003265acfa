/* Bridge for Gson's Gson under its obfuscated name mi.i_2: f(Object) = toJson(Object). */
package mi;

import com.google.gson.Gson;

public class i_2 {
    private final Gson gson;

    i_2(Gson gson) {
        this.gson = gson;
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
