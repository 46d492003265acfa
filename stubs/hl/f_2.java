/* Stand-in for an unidentified third-party React Native package (obfuscated name hl.f_2), listed by MainApplication.getPackages(): registers no modules here. */
package hl;

public class f_2 implements r8.b0_2 {
}
