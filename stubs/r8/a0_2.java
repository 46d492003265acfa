/*
 * Stand-in for React Native's ReactNativeHost (obfuscated name r8.a0_2). As React Native does, the
 * first getReactInstanceManager() takes getPackages(), then getJSBundleFile(), and builds the
 * instance manager, which creates the context and every package's native modules.
 */
package r8;

import android.app.Application;

import java.util.List;

public abstract class a0_2 {
    private final Application application;
    private t_2 reactInstanceManager;

    protected a0_2(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public synchronized t_2 getReactInstanceManager() {
        if (reactInstanceManager == null) {
            List<b0_2> packages = getPackages();
            reactInstanceManager = new t_2(application, packages, getJSBundleFile(), getJSMainModuleName());
        }
        return reactInstanceManager;
    }

    protected String getJSBundleFile() {
        return null;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<b0_2> getPackages();
}
