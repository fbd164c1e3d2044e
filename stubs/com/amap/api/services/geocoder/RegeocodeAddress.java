// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress (the search jar needs the
// maker's servers).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
