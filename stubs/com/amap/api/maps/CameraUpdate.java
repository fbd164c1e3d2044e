// Stand-in for AMap's com.amap.api.maps.CameraUpdate (the 3dmap jar can't work on this host): a new
// centre and/or zoom for the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition camera) {
        float z = zoom != null ? Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom)) : camera.zoom;
        return new CameraPosition(target != null ? target : camera.target, z, camera.tilt, camera.bearing);
    }
}
