/* Stand-in for React Native Firebase's remote-config package, listed by MainApplication.getPackages(): registers no modules here. */
package io.invertase.firebase.config;

public class ReactNativeFirebaseConfigPackage implements r8.b0_2 {
}
