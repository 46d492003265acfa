/* Stand-in for Google Play services' OnFailureListener (obfuscated name af.OnFailureListener). */
package af;

public interface OnFailureListener {
    void onFailure(Exception e);
}
