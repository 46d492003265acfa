/* Stand-in for an unidentified third-party React Native package (obfuscated name oa.a_2), listed by MainApplication.getPackages(): registers no modules here. */
package oa;

public class a_2 implements r8.b0_2 {
}
