/*
 * Plain holder for a session's token, session id, expiry and device id, with getters and setters
 * and no validation.
 */
package com.cytaria.network.entity.session;

public class SessionCredentials {
    private String token;
    private String sessionId;
    /**
     * Stored as an arbitrary string; nothing here parses it or compares it with the current time.
     */
    private String expiry;
    private String deviceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
