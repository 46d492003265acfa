/*
 * Stand-in for the fraud-check server (not part of the app), under /fd/ on the stand-in server:
 * it issues each SDK run (request-id header) its keys, takes the encrypted report (v<n>/data) and
 * installed-packages (analytics) uploads, decrypts them with that run's key (405 when it can't),
 * and keeps them with the memory dumps, failure reports and signature posts, by kind.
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
import org.json.JSONTokener;

public final class FraudCheckApi implements StandInServer.Handler {

    /** The payload key (mk) issued to each run, by its request id. */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** What was received, by kind (data, analytics, memdump, errors, sdk-signature, apk-signature): reports decrypted. */
    public final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();

    public List<JSONObject> received(String kind) {
        return received.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith("/fd/")) {
            return null;
        }
        String kind = path.replaceFirst("^/fd/(v\\d+/)?", "");
        String runId = request.getHeader("request-id");
        if (request.getHeader("accessKey") == null || runId == null) {
            return new MockResponse().setResponseCode(401);
        }
        if (kind.equals("keys") && request.getMethod().equals("GET")) {
            String key = keys.computeIfAbsent(runId, id -> UUID.randomUUID().toString());
            return json(new JSONObject().put("hmk", UUID.randomUUID().toString()).put("requestId", runId).put("mk", key)
                    .put("activateASV_C", true).put("activateACHV_C", true).put("activateACHV", true));
        }
        if (!request.getMethod().equals("POST")) {
            return new MockResponse().setResponseCode(405);
        }
        Object body = new JSONTokener(request.getBody().readUtf8()).nextValue();
        if (kind.equals("data") || kind.equals("analytics")) {
            JSONObject envelope = (JSONObject) body;
            JSONObject report;
            try {
                report = new JSONObject(decrypt(envelope.getString("data"), keys.get(runId)));
            } catch (Exception e) {
                return new MockResponse().setResponseCode(405).setBody("unable to decrypt");
            }
            received(kind).add(report.put("releaseVersion", envelope.optString("releaseVersion", envelope.optString("release_version"))));
        } else if (body instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) body).length(); i++) {
                received(kind).add(((JSONArray) body).getJSONObject(i));
            }
        } else {
            received(kind).add((JSONObject) body);
        }
        return json(new JSONObject().put("status", "ok"));
    }

    /** The SDK's payload encryption undone: AES-256-GCM under SHA-256(key), Base64 of IV (12 bytes) + ciphertext + tag. */
    static String decrypt(String data, String key) throws Exception {
        byte[] bytes = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, bytes, 0, 12));
        return new String(cipher.doFinal(Arrays.copyOfRange(bytes, 12, bytes.length)), StandardCharsets.UTF_8);
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
