// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): a style layer,
// i.e. how one source's features are drawn, with its properties.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final Map<String, Object> properties = new HashMap<>();
    private Runnable changeListener;

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(@NonNull PropertyValue<?>... values) {
        synchronized (properties) {
            for (PropertyValue<?> value : values) {
                properties.put(value.name, value.value);
            }
        }
        Runnable listener = changeListener;
        if (listener != null) {
            listener.run();
        }
    }

    /** The value set for a property, or fallback (the style specification's default) if none is. */
    @SuppressWarnings("unchecked")
    <T> PropertyValue<T> property(String name, T fallback) {
        Object value;
        synchronized (properties) {
            value = properties.get(name);
        }
        return new PropertyValue<>(name, value != null ? (T) value : fallback);
    }

    /**
     * Stand-in internal, not Mapbox API: the style holding this layer sets a listener here so that
     * the map redraws when the layer's properties change; null when the layer leaves the style.
     */
    public final void setStandInChangeListener(Runnable listener) {
        this.changeListener = listener;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + "}";
    }
}
