/* Stand-in for an unidentified third-party React Native package (obfuscated name vl.g_2), listed by MainApplication.getPackages(): registers no modules here. */
package vl;

public class g_2 implements r8.b0_2 {
}
