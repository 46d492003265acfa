/* Stand-in for an unidentified third-party React Native package (obfuscated name dl.a_2), listed by MainApplication.getPackages(): registers no modules here. */
package dl;

public class a_2 implements r8.b0_2 {
}
