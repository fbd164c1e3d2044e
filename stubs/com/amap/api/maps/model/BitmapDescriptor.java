// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (the 3dmap jar can't work on this
// host): names the marker's picture.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
