/* Stand-in for Firebase's InstanceIdResult (obfuscated com.google.firebase.iid.a_2): a() = getToken. */
package com.google.firebase.iid;

public final class a_2 {

    private final String token;

    a_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
