// Stand-in for AMap's com.amap.api.maps.model.Marker (the 3dmap jar can't work on this host): a
// marker the map keeps (nothing is drawn).
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
