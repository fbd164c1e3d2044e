// Part of the AMap stand-ins (the 3dmap/location/search jars can't work on this host: the location
// client never reports a fix, the search needs the maker's servers). The device's position: the
// system property tianheng.location, "lat,lng[,city]", read at each use; without it a fixed point
// in Beijing's Chaoyang district. A city other than the default stands for province and district too.
package com.amap.api.location;

public final class LocationSetting {

    public static final String PROPERTY = "tianheng.location";

    private static final double DEFAULT_LATITUDE = 39.921489;
    private static final double DEFAULT_LONGITUDE = 116.443108;
    private static final String DEFAULT_CITY = "北京市";

    public final double latitude;
    public final double longitude;
    public final String province;
    public final String city;
    public final String district;
    public final String address;

    private LocationSetting(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        if (DEFAULT_CITY.equals(city)) {
            province = DEFAULT_CITY;
            district = "朝阳区";
            address = "北京市朝阳区朝阳门外大街";
        } else {
            province = city;
            district = city;
            address = city;
        }
    }

    public static LocationSetting read() {
        String value = System.getProperty(PROPERTY);
        if (value != null) {
            // For example "31.2,121.5,上海" gives the city 上海市, which also becomes province,
            // district and address, while "31.2" alone fails on parts[1] and falls back to the
            // default point.
            String[] parts = value.split(",");
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                String city = parts.length > 2 && !parts[2].trim().isEmpty() ? parts[2].trim() : DEFAULT_CITY;
                if (!city.endsWith("市") && !city.endsWith("自治州") && !city.endsWith("盟") && !city.endsWith("地区")) {
                    city = city + "市";
                }
                return new LocationSetting(lat, lng, city);
            } catch (RuntimeException e) {
                // A malformed setting counts as none.
            }
        }
        return new LocationSetting(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_CITY);
    }
}
