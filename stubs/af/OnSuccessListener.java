/* Stand-in for Google Play services' OnSuccessListener (obfuscated name af.OnSuccessListener). */
package af;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
