// Stand-in for AMap's com.amap.api.maps.model.LatLngBounds (the 3dmap jar can't work on this host).
package com.amap.api.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
