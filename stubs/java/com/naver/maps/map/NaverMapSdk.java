/* Stand-in of the Naver Maps SDK's NaverMapSdk (not served): keeps the client it is given. */
package com.naver.maps.map;

import android.content.Context;

public class NaverMapSdk {
    private static NaverMapSdk instance;
    private Client client;

    public interface Client {
    }

    public static class NaverCloudPlatformClient implements Client {
        public final String clientId;

        public NaverCloudPlatformClient(String clientId) {
            this.clientId = clientId;
        }
    }

    public static synchronized NaverMapSdk getInstance(Context context) {
        if (instance == null) instance = new NaverMapSdk();
        return instance;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Client getClient() {
        return client;
    }
}
