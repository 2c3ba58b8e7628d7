/*
 * Exposes one conversion that first rejects points outside a longitude and latitude box. It then
 * computes metre offsets from two polynomial-plus-sine series taken relative to a fixed point,
 * scales them to degrees using the ellipsoid's curvature at that latitude, and adds them.
 */
package com.renrilio.goskibase.utils.provider;

/**
 * 坐标转换：GPS 的 WGS-84 坐标转为国内地图使用的 GCJ-02 坐标。
 * Coordinates go in and come out longitude first: {longitude, latitude}. Points outside China are
 * returned unchanged, since GCJ-02 only shifts points inside it.
 */
public class CoordinateTransform {

    /** Semi-major axis of the Krasovsky 1940 ellipsoid that GCJ-02 is based on. */
    private static final double AXIS = 6378245.0;
    /** Square of that ellipsoid's first eccentricity. */
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;

    public static double[] wgs84ToGcj02(double longitude, double latitude) {
        // For example, a longitude of 2.35 is below 72.004, so that point comes back unchanged, in
        // a new array.
        if (isOutOfChina(longitude, latitude)) {
            return new double[]{longitude, latitude};
        }
        // Both series take the same shifted inputs, longitude minus 105 and latitude minus 35, and
        // their results are treated as metres.
        double offsetLat = latitudeOffset(longitude - 105.0, latitude - 35.0);
        double offsetLng = longitudeOffset(longitude - 105.0, latitude - 35.0);
        double radLat = Math.toRadians(latitude);
        // magic is 1 − e²·sin²(latitude); at latitude 30 it is 1 − 0.0066934 × 0.25 ≈ 0.998327,
        // and its square root and its 1.5 power feed the two radii below.
        double magic = 1 - ECCENTRICITY_SQUARED * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Offsets are in metres on the ellipsoid; dividing by the meridian and parallel radii turns
        // them into degrees.
        offsetLat = (offsetLat * 180.0) / ((AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * Math.PI);
        // The cosine of the latitude shrinks the parallel's radius further north, so the same
        // metre offset becomes more degrees of longitude there.
        offsetLng = (offsetLng * 180.0) / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{longitude + offsetLng, latitude + offsetLat};
    }

    private static boolean isOutOfChina(double longitude, double latitude) {
        // A plain rectangle test: crossing any one bound on either axis marks the point as
        // outside.
        return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
    }

    private static double latitudeOffset(double x, double y) {
        double offset = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        offset += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        offset += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        offset += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return offset;
    }

    private static double longitudeOffset(double x, double y) {
        double offset = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        offset += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        offset += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        offset += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return offset;
    }
}
