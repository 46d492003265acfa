/* Stand-in for unidentified third-party React Native packages merged into one class (obfuscated name s3.a_2; the int picks one), listed by MainApplication.getPackages(): registers no modules here. */
package s3;

public class a_2 implements r8.b0_2 {
    public a_2(int which) {
    }
}
