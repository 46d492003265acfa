/*
 * Stand-in for React Native's ReactInstanceManager (obfuscated name r8.t_2). It creates the
 * ReactApplicationContext and each package's native modules, keeps them by name, hands the host
 * activity's lifecycle and results on to the context, and calls a module's @ReactMethod by name
 * as the JavaScript would. No JavaScript bundle is run.
 */
package r8;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class t_2 {
    private final List<b0_2> packages;
    private final String jsBundleFile;
    private final String jsMainModuleName;
    private final ReactApplicationContext reactContext;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public t_2(Application application, List<b0_2> packages, String jsBundleFile, String jsMainModuleName) {
        this.packages = packages;
        this.jsBundleFile = jsBundleFile;
        this.jsMainModuleName = jsMainModuleName;
        reactContext = new ReactApplicationContext(application);
        for (b0_2 reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                if (modules.put(module.getName(), module) != null) {
                    throw new IllegalStateException("Native module " + module.getName() + " tried to override an existing one");
                }
            }
        }
    }

    public List<b0_2> getPackages() {
        return packages;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public String getJSMainModuleName() {
        return jsMainModuleName;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public Map<String, NativeModule> getNativeModules() {
        return modules;
    }

    /**
     * Calls module.method as the JavaScript would: args fill the method's parameters in order
     * (numbers are converted to the parameter's type; extra ones are dropped), and a Promise
     * parameter gets the returned promise (null for a method without one). An unknown module or
     * method throws, as it would in JavaScript.
     */
    public PromiseImpl call(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = modules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                PromiseImpl promise = Arrays.asList(types).contains(Promise.class) ? new PromiseImpl() : null;
                Object[] values = new Object[types.length];
                for (int i = 0, next = 0; i < types.length; i++) {
                    values[i] = types[i] == Promise.class ? promise : convert(next < args.length ? args[next++] : null, types[i]);
                }
                try {
                    method.invoke(module, values);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
                return promise;
            }
        }
        throw new IllegalArgumentException(moduleName + "." + methodName + " is not a @ReactMethod");
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value == null && type == boolean.class ? Boolean.FALSE : value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        return type == double.class || type == Double.class ? number.doubleValue() : value;
    }

    public void onHostResume(Activity activity) {
        reactContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        reactContext.onHostPause();
    }

    public void onHostDestroy(Activity activity) {
        reactContext.onHostDestroy();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        reactContext.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        reactContext.onNewIntent(intent);
    }
}
