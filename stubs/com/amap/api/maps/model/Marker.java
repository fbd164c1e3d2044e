// Stand-in for AMap's com.amap.api.maps.model.Marker (the 3dmap jar can't work on this host): a
// marker the map keeps (nothing is drawn).
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
