/* Stand-in for an unidentified third-party React Native package (obfuscated name x4.a_2), listed by MainApplication.getPackages(): registers no modules here. */
package x4;

public class a_2 implements r8.b0_2 {
}
