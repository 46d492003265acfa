/* Stand-in for an unidentified third-party React Native package (obfuscated name b3.k_2), listed by MainApplication.getPackages(): registers no modules here. */
package b3;

public class k_2 implements r8.b0_2 {
}
