// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult (the search jar needs the
// maker's servers). Forward geocoding is never asked for, so no result is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
