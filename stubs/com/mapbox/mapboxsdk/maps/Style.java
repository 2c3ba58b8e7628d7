// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): the map's style,
// i.e. its layers (bottom to top), sources and images. A style "loaded" from a URI cannot fetch
// the style JSON here, so it holds one plain layer, "background", until the app adds its own.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    private static final String TAG = "Mbgl-Style";
    /** Styles shown by a map right now, newest last; MapSnapshotter draws from these. */
    private static final List<WeakReference<Style>> SHOWN = new ArrayList<>();

    private final String uri;
    private final Runnable onChange;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;

    Style(String uri, Runnable onChange) {
        this.uri = uri;
        this.onChange = onChange;
        Layer background = new BackgroundLayer("background");
        background.setStandInChangeListener(onChange);
        layers.add(background);
    }

    public String getUri() {
        return uri;
    }

    // ---- images -------------------------------------------------------------------------------

    /** Adds or replaces the image that symbol layers refer to by id. */
    public void addImage(@NonNull String id, @NonNull Bitmap image) {
        synchronized (this) {
            images.put(id, image);
        }
        onChange.run();
    }

    synchronized Bitmap image(String id) {
        return images.get(id);
    }

    // ---- sources ------------------------------------------------------------------------------

    /** @throws CannotAddSourceException when the id is taken */
    public void addSource(@NonNull Source source) {
        synchronized (this) {
            if (sources.containsKey(source.getId())) {
                throw new CannotAddSourceException("Source " + source.getId() + " already exists");
            }
            sources.put(source.getId(), source);
        }
        source.setStandInChangeListener(onChange);
        onChange.run();
    }

    public synchronized Source getSource(String id) {
        return sources.get(id);
    }

    public synchronized List<Source> getSources() {
        return new ArrayList<>(sources.values());
    }

    /** False when there is no such source or a layer still uses it. */
    public boolean removeSource(@NonNull String sourceId) {
        Source removed;
        synchronized (this) {
            Source source = sources.get(sourceId);
            if (source == null) {
                return false;
            }
            // Here only line and symbol layers give a source id (sourceIdOf returns null for every
            // other layer type), so only they block removal; the SDK's renderer knows the source
            // of every layer type that has one.
            for (Layer layer : layers) {
                if (sourceId.equals(sourceIdOf(layer))) {
                    Log.w(TAG, "source " + sourceId + " is still used by layer " + layer.getId());
                    return false;
                }
            }
            removed = sources.remove(sourceId);
        }
        removed.setStandInChangeListener(null);
        onChange.run();
        return true;
    }

    public boolean removeSource(@NonNull Source source) {
        synchronized (this) {
            if (sources.get(source.getId()) != source) {
                return false;
            }
        }
        return removeSource(source.getId());
    }

    static String sourceIdOf(Layer layer) {
        if (layer instanceof LineLayer) {
            return ((LineLayer) layer).getSourceId();
        }
        if (layer instanceof SymbolLayer) {
            return ((SymbolLayer) layer).getSourceId();
        }
        return null;
    }

    // ---- layers -------------------------------------------------------------------------------

    /** Adds the layer on top of all others. */
    public void addLayer(@NonNull Layer layer) {
        insertLayer(layer, -1);
    }

    /**
     * Adds the layer just below the layer with id below. A style loaded here lacks the base map's
     * layers, so when below is missing the layer goes on top.
     */
    public void addLayerBelow(@NonNull Layer layer, @NonNull String below) {
        int index = indexOf(below);
        if (index < 0) {
            Log.w(TAG, "no layer " + below + " in this style; " + layer.getId() + " goes on top");
        }
        insertLayer(layer, index);
    }

    /**
     * Inserts the layer at index (0 = bottom); the layer at that index and those above move up.
     *
     * @throws CannotAddLayerException when index is below 0 or above the number of layers
     */
    public void addLayerAt(@NonNull Layer layer, int index) {
        synchronized (this) {
            if (index < 0 || index > layers.size()) {
                throw new CannotAddLayerException("Layer index " + index + " out of bounds (0.." + layers.size() + ")");
            }
        }
        insertLayer(layer, index);
    }

    private void insertLayer(Layer layer, int index) {
        synchronized (this) {
            if (indexOf(layer.getId()) >= 0) {
                throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
            }
            if (index < 0 || index > layers.size()) {
                layers.add(layer);
            } else {
                layers.add(index, layer);
            }
        }
        layer.setStandInChangeListener(onChange);
        onChange.run();
    }

    private synchronized int indexOf(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(layerId)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized Layer getLayer(@NonNull String id) {
        int index = indexOf(id);
        return index < 0 ? null : layers.get(index);
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(@NonNull String id) {
        return (T) getLayer(id);
    }

    /** All layers, bottom first; a copy, so layers may be removed while walking it. */
    public synchronized List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(@NonNull String layerId) {
        Layer removed;
        synchronized (this) {
            int index = indexOf(layerId);
            if (index < 0) {
                return false;
            }
            removed = layers.remove(index);
        }
        removed.setStandInChangeListener(null);
        onChange.run();
        return true;
    }

    public boolean removeLayer(@NonNull Layer layer) {
        synchronized (this) {
            if (!layers.contains(layer)) {
                return false;
            }
        }
        return removeLayer(layer.getId());
    }

    // ---- loading ------------------------------------------------------------------------------

    synchronized boolean isLoaded() {
        return fullyLoaded;
    }

    /** The map now shows this style. */
    void onLoaded() {
        synchronized (this) {
            fullyLoaded = true;
        }
        synchronized (SHOWN) {
            SHOWN.add(new WeakReference<>(this));
        }
    }

    /** The map no longer shows this style (replaced or destroyed). */
    void onDetached() {
        synchronized (this) {
            fullyLoaded = false;
        }
        synchronized (SHOWN) {
            for (Iterator<WeakReference<Style>> it = SHOWN.iterator(); it.hasNext(); ) {
                Style style = it.next().get();
                if (style == null || style == this) {
                    it.remove();
                }
            }
        }
    }

    /** The style most recently shown by a map for this URI, or null. */
    static Style shownStyle(String uri) {
        synchronized (SHOWN) {
            for (int i = SHOWN.size() - 1; i >= 0; i--) {
                Style style = SHOWN.get(i).get();
                if (style != null && uri != null && uri.equals(style.uri)) {
                    return style;
                }
            }
        }
        return null;
    }
}
