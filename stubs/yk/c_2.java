/* Stand-in for unidentified third-party React Native packages merged into one class (obfuscated name yk.c_2; the int picks one), listed by MainApplication.getPackages(): registers no modules here. */
package yk;

public class c_2 implements r8.b0_2 {
    public c_2(int which) {
    }
}
