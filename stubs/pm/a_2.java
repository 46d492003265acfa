/* Stand-in for an unidentified third-party React Native package (obfuscated name pm.a_2), listed by MainApplication.getPackages(): registers no modules here. */
package pm;

public class a_2 implements r8.b0_2 {
}
