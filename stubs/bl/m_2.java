/* Stand-in for an unidentified third-party React Native package (obfuscated name bl.m_2), listed by MainApplication.getPackages(): registers no modules here. */
package bl;

public class m_2 implements r8.b0_2 {
}
