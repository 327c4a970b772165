/**
 * Stand-in for the unserved Tencent COS SDK: service settings. Region and HTTPS are taken and
 * ignored: the stand-in always talks to the system property cos.endpoint (default
 * http://localhost:8360/cos).
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static final String DEFAULT_ENDPOINT = "http://localhost:8360/cos";

    /** Base address of the object storage, without a trailing slash. */
    String getEndpoint() {
        String endpoint = System.getProperty("cos.endpoint", DEFAULT_ENDPOINT);
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint;
    }

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
