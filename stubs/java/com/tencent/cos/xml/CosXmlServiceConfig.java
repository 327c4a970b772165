/**
 * Stand-in for the unserved Tencent COS SDK: service settings. Region and HTTPS are kept but the
 * stand-in always talks to the system property cos.endpoint (default http://localhost:8360/cos).
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static final String DEFAULT_ENDPOINT = "http://localhost:8360/cos";

    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    /** Base address of the object storage, without a trailing slash. */
    String getEndpoint() {
        String endpoint = System.getProperty("cos.endpoint", DEFAULT_ENDPOINT);
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint;
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
