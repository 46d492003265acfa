/* Stand-in for React Native Firebase's instance-id package, listed by MainApplication.getPackages(): registers no modules here. */
package io.invertase.firebase.iid;

public class ReactNativeFirebaseIidPackage implements r8.b0_2 {
}
