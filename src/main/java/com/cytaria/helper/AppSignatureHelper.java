/*
 * Computes one app hash string for each signing certificate of the installed package. Each hash is
 * SHA-256 over the package name, a space and the certificate's character form, cut to 11 Base64
 * characters. If the package or the digest is unavailable, the error is logged and an empty list
 * is returned.
 */
package com.cytaria.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The SMS Retriever app hash: the first 11 Base64 characters of the SHA-256 of
 * "<package name> <signing certificate>", one per signature of the app.
 */
public class AppSignatureHelper extends ContextWrapper {
    private static final String TAG = AppSignatureHelper.class.getSimpleName();

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            // GET_SIGNATURES makes the package info carry the signatures array that the loop
            // reads.
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                appCodes.add(hash(packageName, signature.toCharsString()));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Either failure leaves the list empty. The package lookup fails before the loop
            // starts, and the digest lookup fails on the first hash, before anything is added.
            Log.e(TAG, "Unable to find the app's signatures", e);
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        // Nine digest bytes are 72 bits, which is exactly 12 Base64 characters of 6 bits each with
        // no padding. The substring then keeps the first 11.
        byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, 9);
        return Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
    }
}
