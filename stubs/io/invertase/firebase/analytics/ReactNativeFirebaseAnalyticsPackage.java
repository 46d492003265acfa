/* Stand-in for React Native Firebase's analytics package, listed by MainApplication.getPackages(): registers no modules here. */
package io.invertase.firebase.analytics;

public class ReactNativeFirebaseAnalyticsPackage implements r8.b0_2 {
}
