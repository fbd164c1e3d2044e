// Stand-in for AMap's com.amap.api.maps.UiSettings (the 3dmap jar can't work on this host): the map
// draws no controls, it only keeps the setting.
package com.amap.api.maps;

public final class UiSettings {

    boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
