/* Stand-in of the Naver Maps SDK's OnMapReadyCallback. */
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
