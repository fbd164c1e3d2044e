/*
 * A lazily created singleton that estimates the distance in meters between two longitude/latitude
 * points with a flat-earth approximation. The result comes back either as a raw double or as text
 * with a unit. Both public methods repeat the same calculation; formatDistance then passes the
 * result to formatMeters.
 */
package com.example.tianheng.driver.util;

import java.text.DecimalFormat;

public class GeoCalculator {
    private static GeoCalculator instance;
    private double PI = 3.14159265359;
    private double TWOPI = 6.28318530712;
    private double DEG_TO_RAD = 0.01745329252;
    private double EARTH_RADIUS = 6370693.5f;

    private GeoCalculator() {
    }

    public static synchronized GeoCalculator getInstance() {
        if (instance == null) {
            instance = new GeoCalculator();
        }
        return instance;
    }

    /**
     * 根据经纬度计算两点距离
     *
     * @return String
     */
    public String formatDistance(double beginLon, double beginLat, double endLon, double endLat) {
        beginLon = beginLon * DEG_TO_RAD;
        beginLat = beginLat * DEG_TO_RAD;
        endLon = endLon * DEG_TO_RAD;
        endLat = endLat * DEG_TO_RAD;

        double dLon = beginLon - endLon;
        if (dLon > PI) {
            dLon = TWOPI - dLon;
        } else if (dLon < -PI) {
            dLon = TWOPI + dLon;
        }

        // The east-west offset is scaled by the cosine of the start latitude and the north-south
        // offset by the radius alone, then the two are combined by Pythagoras. A pure one-degree
        // latitude difference gives 6370693.5 × 0.01745329252 ≈ 111190 meters, shown as 111.19km.
        double x = EARTH_RADIUS * Math.cos(beginLat) * dLon;
        double y = EARTH_RADIUS * (beginLat - endLat);
        double distance = Math.sqrt(x * x + y * y); // 单位是米

        return formatMeters(distance);
    }

    public double calculateDistance(double beginLon, double beginLat, double endLon, double endLat) {
        beginLon = beginLon * DEG_TO_RAD;
        beginLat = beginLat * DEG_TO_RAD;
        endLon = endLon * DEG_TO_RAD;
        endLat = endLat * DEG_TO_RAD;

        double dLon = beginLon - endLon;
        if (dLon > PI) {
            dLon = TWOPI - dLon;
        } else if (dLon < -PI) {
            dLon = TWOPI + dLon;
        }

        double x = EARTH_RADIUS * Math.cos(beginLat) * dLon;
        double y = EARTH_RADIUS * (beginLat - endLat);
        double distance = Math.sqrt(x * x + y * y); // 单位是米
        return distance;
    }

    /**
     * Values of 1000 or more are divided by 1000 and marked km, so 850.4 gives 850.40m and 1500
     * gives 1.50km.
     */
    private String formatMeters(double meters) {
        boolean isKilometers = false;
        if (meters >= 1000) {
            meters = meters / 1000;
            isKilometers = true;
        }

        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(meters) + (isKilometers ? "km" : "m");
    }
}
