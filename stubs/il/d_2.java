/* Stand-in for an unidentified third-party React Native package (obfuscated name il.d_2), listed by MainApplication.getPackages(): registers no modules here. */
package il;

public class d_2 implements r8.b0_2 {
}
