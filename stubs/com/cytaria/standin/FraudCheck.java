/*
 * Stand-in for the fraud-check SDK's server (not part of the app): issues the keys of a run (GET
 * [/v<n>]/fd/keys: hmk, mk and the validation flags, by request-id), takes the report
 * ([/v<n>]/fd/data) and the installed-packages list (/fd/analytics), both encrypted with the mk it
 * issued (AES-256-GCM under SHA-256(mk), Base64 of IV + ciphertext; 405 when it can't decrypt),
 * the memory samples (/fd/memdump) and the failure reports (/fd/failures), and keeps what it
 * decrypts and takes.
 */
package com.cytaria.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FraudCheck implements StandInServer.Handler {
    /** The mk issued to each run (request-id). */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** The decrypted reports, installed-packages lists, memory samples and failure reports. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    public final List<JSONObject> analytics = new CopyOnWriteArrayList<>();
    public final List<JSONObject> memDumps = new CopyOnWriteArrayList<>();
    public final List<JSONObject> failures = new CopyOnWriteArrayList<>();

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath().replaceFirst("^/v\\d+/", "/");
        String requestId = request.getHeader("request-id");
        if (!path.startsWith("/fd/") || requestId == null) {
            return null;
        }
        String body = request.getBody().clone().readUtf8();
        switch (path) {
            case "/fd/keys":
                String mk = UUID.randomUUID().toString();
                keys.put(requestId, mk);
                return ok(new JSONObject().put("hmk", UUID.randomUUID().toString()).put("requestId", requestId).put("mk", mk)
                        .put("activateASV_C", true).put("activateACHV_C", true).put("activateACHV", true));
            case "/fd/data":
            case "/fd/analytics":
                String plain = decrypt(new JSONObject(body).getString("data"), keys.get(requestId));
                if (plain == null) {
                    return new MockResponse().setResponseCode(405);
                }
                (path.equals("/fd/data") ? reports : analytics).add(new JSONObject(plain));
                return ok(new JSONObject());
            case "/fd/memdump":
                memDumps.add(new JSONObject(body));
                return ok(new JSONObject());
            case "/fd/failures":
                JSONArray list = new JSONArray(body);
                for (int i = 0; i < list.length(); i++) {
                    failures.add(list.getJSONObject(i));
                }
                return ok(new JSONObject());
            default:
                return null;
        }
    }

    private static String decrypt(String data, String mk) {
        try {
            byte[] bytes = Base64.getDecoder().decode(data);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] key = MessageDigest.getInstance("SHA-256").digest(mk.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(Arrays.copyOfRange(bytes, 12, bytes.length)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null; // no key issued, or not encrypted with it
        }
    }

    private static MockResponse ok(JSONObject json) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString());
    }
}
