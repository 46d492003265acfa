/* Stand-in for an unidentified third-party React Native package (obfuscated name wk.c_2), listed by MainApplication.getPackages(): registers no modules here. */
package wk;

public class c_2 implements r8.b0_2 {
}
