// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): makes the layer
// properties the app sets, named as in the Mapbox style specification.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyFactory {

    /** Line thickness in density-independent pixels. */
    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Integer> lineColor(int color) {
        return new PropertyValue<>("line-color", color);
    }

    /** "butt", "round" or "square". */
    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    /** "bevel", "round" or "miter". */
    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    /** Id of an image added with Style.addImage. */
    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    /** Part of the icon placed on the point: "center", "left", "right", "top", "bottom", "top-left", ... */
    public static PropertyValue<String> iconAnchor(String value) {
        return new PropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new PropertyValue<>("icon-ignore-placement", value);
    }
}
