/* Stand-in for an unidentified third-party React Native package (obfuscated name qm.a_2), listed by MainApplication.getPackages(): registers no modules here. */
package qm;

public class a_2 implements r8.b0_2 {
}
