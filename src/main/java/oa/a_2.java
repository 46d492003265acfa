/* The fraud-check SDK's React Native package (obfuscated name oa.a_2), added last by MainApplication.getPackages(): registers RNWrapper (RNFDsdk). */
package oa;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.fenvorio.fraudsdk.RNWrapper;

import java.util.Collections;
import java.util.List;

public class a_2 implements r8.b0_2 {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new RNWrapper(reactContext));
    }
}
