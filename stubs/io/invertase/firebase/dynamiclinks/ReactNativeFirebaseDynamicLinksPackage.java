/* Stand-in for React Native Firebase's dynamic-links package, listed by MainApplication.getPackages(): registers no modules here. */
package io.invertase.firebase.dynamiclinks;

public class ReactNativeFirebaseDynamicLinksPackage implements r8.b0_2 {
}
