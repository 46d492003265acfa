package com.cytaria.credentials;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding the remembered credentials are stored in: Base64 of their UTF-8 bytes. An empty
 * value (nothing remembered) stays empty.
 */
public class Codec {

    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String value) {
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
