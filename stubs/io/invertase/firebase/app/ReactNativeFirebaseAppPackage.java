/* Stand-in for React Native Firebase's app package, listed by MainApplication.getPackages(): registers no modules here. */
package io.invertase.firebase.app;

public class ReactNativeFirebaseAppPackage implements r8.b0_2 {
}
