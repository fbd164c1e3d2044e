// Stand-in for AMap's com.amap.api.maps.LocationSource (the 3dmap jar can't work on this host): the
// map activates the source while its my-location layer is on and the map is not paused.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
