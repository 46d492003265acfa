/* Stand-in for an unidentified third-party React Native package (obfuscated name nj.d_2), listed by MainApplication.getPackages(): registers no modules here. */
package nj;

public class d_2 implements r8.b0_2 {
}
