// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): a source holding
// GeoJSON features (com.mapbox.geojson), replaced as a whole by setGeoJson.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private volatile List<Feature> features = Collections.emptyList();

    /** A source with no features yet. */
    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.features = copy(features);
    }

    public void setGeoJson(Feature feature) {
        features = feature == null ? Collections.<Feature>emptyList() : Collections.singletonList(feature);
        notifyChanged();
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        features = copy(featureCollection);
        notifyChanged();
    }

    /** Stand-in internal, not Mapbox API: the features as last set, for drawing and hit testing. */
    public List<Feature> getStandInFeatures() {
        return features;
    }

    private static List<Feature> copy(FeatureCollection collection) {
        if (collection == null || collection.features() == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(collection.features()));
    }
}
