/* Stand-in for React Native Firebase's Crashlytics package, listed by MainApplication.getPackages(): registers no modules here. */
package io.invertase.firebase.crashlytics;

public class ReactNativeFirebaseCrashlyticsPackage implements r8.b0_2 {
}
