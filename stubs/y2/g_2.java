/* Stand-in for an unidentified third-party React Native package (obfuscated name y2.g_2), listed by MainApplication.getPackages(): registers no modules here. */
package y2;

public class g_2 implements r8.b0_2 {
}
