/*
 * Computes the great-circle distance in metres between two map points on a sphere of radius
 * EARTH_RADIUS. distanceBetween returns 0 for null input or any exception, and otherwise passes
 * the coordinates to getDistance. getDistance compares the two points as 3D unit vectors.
 */
package com.renrilio.goskibase.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class GeoUtils {
    private static final double EARTH_RADIUS = 6371000.7899272;
    // 根据两个位置的经纬度，来计算两地的距离（单位为M）
    public static float distanceBetween(LatLng latlng1, LatLng latlng2) {
        if (latlng1 == null || latlng2 == null)
            return 0;

        try {
            // The longitude is read into lat and the latitude into lon; getDistance's vector
            // formula takes its arguments the same way round, so the distance comes out right.
            double lat1 = latlng1.getLongitude();
            double lon1 = latlng1.getLatitude();
            double lat2 = latlng2.getLongitude();
            double lon2 = latlng2.getLatitude();
            return (float) getDistance(lat1,lon1,lat2,lon2);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    /// Convert from degrees to radians
    private static double radians(double degrees) {
        // The factor is pi/180.
        return degrees * 0.01745329251994329;
    }

    private static double getDistance(double latit1, double longt1, double latit2, double longt2) {
        double lat1 = radians(latit1);
        double lng1 = radians(longt1);
        double lat2 = radians(latit2);
        double lng2 = radians(longt2);
        double sinLat1 = Math.sin(lat1),  sinLng1 =Math.sin(lng1), cosLat1 = Math.cos(lat1), cosLng1 =Math.cos(lng1);
        double sinLat2 =Math.sin(lat2),  sinLng2 =Math.sin(lng2), cosLat2 =Math.cos(lat2), cosLng2 =Math.cos(lng2);
        double []va = new double[3];
        double []vb = new double[3];
        // Each point becomes a unit vector, so the straight chord between two points lies between
        // 0 and 2.
        va[0]=cosLat1 * cosLng1;
        va[1]=cosLng1 * sinLat1;
        va[2]=sinLng1;
        vb[0]=cosLat2 * cosLng2;
        vb[1]=cosLng2 * sinLat2;
        vb[2]=sinLng2;
        double deltaX = va[0] - vb[0];
        double deltaY = va[1] - vb[1];
        double deltaZ = va[2] - vb[2];
        double len = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
        // The chord len maps to the central angle 2*asin(len/2): equal points give 0, and
        // antipodal points give len 2, angle pi and about 20,015 km.
        double dis = 2 * Math.asin(len / 2.0) * EARTH_RADIUS ;

        return dis;
    }


}
