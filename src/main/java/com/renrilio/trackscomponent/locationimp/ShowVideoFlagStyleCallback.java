/*
 * Places or moves a single flag icon on the map once the style has loaded. The first call builds a
 * one-point GeoJSON source, registers the icon and adds a symbol layer on top; so does any call
 * after TracksMapController.onStop has removed the video_user_flag layers and sources. Later calls
 * only replace the point and the icon. The state code picks the icon: 1 gives the ski image, any
 * other value the cable image.
 */
package com.renrilio.trackscomponent.locationimp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.renrilio.trackscomponent.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

class ShowVideoFlagStyleCallback implements Style.OnStyleLoaded {
    final ShowVideoFlagCallback callback;

    ShowVideoFlagStyleCallback(ShowVideoFlagCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // The layer id alone decides which branch runs, and the else branch expects the source
        // with the matching id to be present as well.
        SymbolLayer symbolLayer = (SymbolLayer) style.getLayerAs("video_user_flag_LayoutId");
        if ((symbolLayer == null)) {
            // Point.fromLngLat takes longitude first, so lng is passed first, matching
            // animateCamera's coordinates.
            Feature feature = Feature.fromGeometry(Point.fromLngLat(callback.lng, callback.lat));
            GeoJsonSource geoJsonSource = new GeoJsonSource("video_user_flag_SourceId", FeatureCollection.fromFeatures(new Feature[]{feature}));
            style.addSource(geoJsonSource);

            Bitmap avatarBitmap = BitmapFactory.decodeResource(callback.owner.context.getResources(), callback.state ==1? R.mipmap.tracks_state_ski : R.mipmap.tracks_state_cable);
            style.addImage("video_user_flag_ImageId", avatarBitmap);
            symbolLayer = new SymbolLayer("video_user_flag_LayoutId","video_user_flag_SourceId");

            // A bottom anchor puts the icon's lower edge on the point. Allowing overlap and
            // ignoring placement keep the icon drawn even when it collides with labels or other
            // icons.
            symbolLayer.setProperties(
                    PropertyFactory.iconImage("video_user_flag_ImageId"),
                    PropertyFactory.iconAnchor("bottom"),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true)
            );
            style.addLayer(symbolLayer);
        }else{
            GeoJsonSource soureGeo =   (GeoJsonSource)style.getSource("video_user_flag_SourceId");
            Feature feature = Feature.fromGeometry(Point.fromLngLat(callback.lng, callback.lat));
            soureGeo.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{feature}));
            Bitmap avatarBitmap = BitmapFactory.decodeResource(callback.owner.context.getResources(), callback.state ==1? R.mipmap.tracks_state_ski : R.mipmap.tracks_state_cable);
            // Adding the image again under the same id lets a changed state swap the icon the
            // existing layer draws.
            style.addImage("video_user_flag_ImageId", avatarBitmap);

        }
    }
}
