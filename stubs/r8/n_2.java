/* Stand-in for React Native's ReactApplication (obfuscated name r8.n_2): the application that owns the host. */
package r8;

public interface n_2 {
    a0_2 getReactNativeHost();
}
