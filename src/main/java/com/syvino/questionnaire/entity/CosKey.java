/*
 * Holds a temporary credential set and the window in which the server considers it valid. The
 * class and its nested Credentials are both Serializable, so a whole key can travel in an Intent
 * extra or Bundle.
 */
package com.syvino.questionnaire.entity;

import java.io.Serializable;

/**
 * Temporary upload key from the server. Times are in seconds.
 */
public class CosKey implements Serializable {
    /**
     * Null until set; readers must check it before reaching the nested strings.
     */
    private Credentials credentials;
    /**
     * Both times are plain longs defaulting to 0; nothing here checks that expiredTime is after
     * startTime or compares either to the clock.
     */
    private long startTime;
    private long expiredTime;

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Static, so it needs no enclosing CosKey instance and serializes on its own.
     */
    public static class Credentials implements Serializable {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}
