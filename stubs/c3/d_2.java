/* Stand-in for CleverTap's push-template notification handler (obfuscated name c3.d_2). */
package c3;

public class d_2 {
}
