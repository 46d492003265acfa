/*
 * Stand-in for CodePush's React Native package (obfuscated name ak.a_2): the running instance (n)
 * and the bundle it serves, e(name) = getJSBundleFile: the bundle shipped in the assets, as when no
 * update has been downloaded (there is no CodePush server here).
 */
package ak;

import android.content.Context;

import r8.b0_2;

public class a_2 implements b0_2 {
    public static a_2 n;
    public final String deploymentKey;

    public a_2(Context context, String deploymentKey) {
        this.deploymentKey = deploymentKey;
        n = this;
    }

    public String e(String assetsBundleFileName) {
        return "assets://" + assetsBundleFileName;
    }
}
