/*
 * Stand-in of Firebase Dynamic Links' DynamicLink builder. There is no link-shortening service
 * here, so the "short" link is the long form the builder writes itself:
 * https://DOMAIN/?link=LINK&apn=PACKAGE&amv=MIN&ibi=BUNDLE&ipbi=IPAD&isi=STORE_ID&imv=MIN.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;

        AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int version) {
                minimumVersion = version;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId, ipadBundleId, appStoreId, minimumVersion;

        IosParameters(String bundleId, String ipadBundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.ipadBundleId = ipadBundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String ipadBundleId, appStoreId, minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setIpadBundleId(String id) {
                ipadBundleId = id;
                return this;
            }

            public Builder setAppStoreId(String id) {
                appStoreId = id;
                return this;
            }

            public Builder setMinimumVersion(String version) {
                minimumVersion = version;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, ipadBundleId, appStoreId, minimumVersion);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domain;
        private AndroidParameters android;
        private IosParameters ios;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            android = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            ios = parameters;
            return this;
        }

        Uri buildUri() {
            Uri.Builder b = new Uri.Builder().scheme("https").authority(domain).path("/");
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (android != null) {
                b.appendQueryParameter("apn", android.packageName);
                if (android.minimumVersion > 0) b.appendQueryParameter("amv", String.valueOf(android.minimumVersion));
            }
            if (ios != null) {
                b.appendQueryParameter("ibi", ios.bundleId);
                if (ios.ipadBundleId != null) b.appendQueryParameter("ipbi", ios.ipadBundleId);
                if (ios.appStoreId != null) b.appendQueryParameter("isi", ios.appStoreId);
                if (ios.minimumVersion != null) b.appendQueryParameter("imv", ios.minimumVersion);
            }
            return b.build();
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domain == null || link == null) return Tasks.forException(new IllegalStateException("link and domain are needed"));
            Uri uri = buildUri();
            return Tasks.forResult(() -> uri);
        }
    }
}
