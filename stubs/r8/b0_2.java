/* Stand-in for React Native's ReactPackage (obfuscated name r8.b0_2): a package of native modules. */
package r8;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public interface b0_2 {
    /** The package's native modules; a package that only has views (or none) has none. */
    default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
