// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): one named style
// property value, e.g. "line-width" = 5.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
