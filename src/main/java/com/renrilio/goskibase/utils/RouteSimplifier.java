/*
 * Simplifies a track with the Douglas-Peucker method. The constructor copies the points and the
 * tolerance. simplify finds the point farthest from the line between two kept endpoints, keeps it
 * if its distance in metres reaches the tolerance, and repeats on both halves. The first and last
 * points are then added, and the kept points are sorted with the bean's compareTo. The result list
 * is a field, so each further call to simplify appends to the same list.
 */
package com.renrilio.goskibase.utils;

import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 轨迹简化：道格拉斯算法(提取两个端点，在这两个端点之间取距离直线距离最大的点作为分界点，递归)
 */

public class RouteSimplifier {
    /**
     * Scratch points reused by each perpendicularDistance call.
     */
    LatLng pointA;
    LatLng pointB;
    LatLng pointC;
    double tolerance = 0;
    int startIndex = 0;
    int endIndex = 0;
    ArrayList<SkiRecordDetailBean> points = new ArrayList<>();//轨迹点
    ArrayList<SkiRecordDetailBean> result = new ArrayList<SkiRecordDetailBean>();
    private ArrayList<SkiRecordDetailBean> simplifyRange(SkiRecordDetailBean[] paramsArray, ArrayList<SkiRecordDetailBean> result , int startIndex, int endIndex, double tolerance){
        int i;
        if (startIndex < endIndex) {
            double d_max = 0;
            int index = 0;
            // When the endpoints are adjacent the loop is empty, d_max stays 0 and the range ends.
            for (i = startIndex+1; i < endIndex; i++) {
                double d = perpendicularDistance(paramsArray[startIndex], paramsArray[endIndex], paramsArray[i]);
                if (d > d_max) {
                    index = i;
                    d_max = d;
                }
            }
            // A span with no point off the line (d_max of 0) adds nothing.
            if(d_max > 0 && d_max >= tolerance){
                result.add(paramsArray[index]);
                // The split point ends the left range and starts the right one, but it is added
                // only once, here. Example: with tolerance 10, a middle point 5 m off the line is
                // dropped; with tolerance 3 it is kept.
                simplifyRange(paramsArray, result, startIndex, index, tolerance);
                simplifyRange(paramsArray, result, index, endIndex, tolerance);
            }
        }
        return result;
    }

    /**
     * Triangle height from C to line AB using Heron's formula, 2*area/c. If A equals B, c is 0 and
     * the distance from A to C is returned.
     */
    private double perpendicularDistance(SkiRecordDetailBean A, SkiRecordDetailBean B, SkiRecordDetailBean C){
            pointA = new LatLng(A.getLatitude(),A.getLongitude());
            pointB = new LatLng(B.getLatitude(), B.getLongitude());
            pointC = new LatLng(C.getLatitude(),C.getLongitude());
            double c = Math.abs(GeoUtils.distanceBetween(pointA,pointB));
            double a = Math.abs(GeoUtils.distanceBetween(pointA,pointC));
            double b = Math.abs(GeoUtils.distanceBetween(pointB,pointC));
            if (c == 0) {
                return a;
            }
            double p = (c+a+b)/2;
        // Math.abs keeps the square root defined when rounding of the float side lengths makes the
        // product for a nearly straight triangle slightly negative.
        return Math.sqrt(Math.abs((p-c)*p*(p-a)*(p-b)))*2/c;
    }

    //最终计算结果
    public ArrayList<SkiRecordDetailBean> simplify(){
        // An empty list gives an empty result. A single point is added twice.
        int size = points.size();
        if (size == 0) {
            return result;
        }
        SkiRecordDetailBean paramsArray[] = new SkiRecordDetailBean[size];
        points.toArray(paramsArray);
        result = simplifyRange(paramsArray, result, startIndex, endIndex, tolerance);
        result.add(points.get(0));
        result.add(points.get(size-1));
        Collections.sort(result, new Comparator<SkiRecordDetailBean>() {
            @Override
            public int compare(SkiRecordDetailBean o1, SkiRecordDetailBean o2) {
                return o1.compareTo(o2);
            }
        });
        return result;
    }

    //构造函数，初始化参数轨迹点 经纬度坐标list 和误差error
    public RouteSimplifier(List<SkiRecordDetailBean> params, double error) {
        if(points==null){
            throw new IllegalArgumentException("传入的经纬度坐标list==null");
        }
        tolerance = error;
        if (params!=null) {
            points.addAll(params);
        }
        startIndex = 0;
        // An empty list gives endIndex -1, and simplify returns before using it.
        endIndex = points.size() - 1 ;
    }
}
