/* Stand-in of Firebase Authentication's OAuth provider description (see FirebaseAuth). */
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider {

    private final String providerId;
    private final List<String> scopes;
    private final Map<String, String> customParameters;

    private OAuthProvider(Builder builder) {
        this.providerId = builder.providerId;
        this.scopes = new ArrayList<>(builder.scopes);
        this.customParameters = new LinkedHashMap<>(builder.customParameters);
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    public static class Builder {
        private final String providerId;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new LinkedHashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(this);
        }
    }
}
