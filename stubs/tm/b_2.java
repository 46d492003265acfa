/* Stand-in for an unidentified third-party React Native package (obfuscated name tm.b_2), listed by MainApplication.getPackages(): registers no modules here. */
package tm;

public class b_2 implements r8.b0_2 {
}
