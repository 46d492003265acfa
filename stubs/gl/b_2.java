/* Stand-in for unidentified third-party React Native packages merged into one class (obfuscated name gl.b_2; the int picks one), listed by MainApplication.getPackages(): registers no modules here. */
package gl;

public class b_2 implements r8.b0_2 {
    public b_2(int which) {
    }
}
