// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here). Not Mapbox API:
// draws a style plainly with android.graphics instead of Mapbox's GL renderer, for MapView and
// MapSnapshotter, and finds what is drawn under a pixel for queryRenderedFeatures. The base map
// is a plain fill with a latitude/longitude grid; line layers are stroked, symbol layers draw their
// icon image at each point.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MapPainter {

    private static final int LAND_COLOR = Color.rgb(0xF2, 0xEF, 0xE9);
    private static final int GRID_COLOR = Color.rgb(0xDD, 0xD9, 0xD0);

    private MapPainter() {
    }

    /**
     * Stand-in internal, not Mapbox API: a bitmap of width x height dp at pixelRatio pixels per
     * dp, showing what a map currently shows for styleUri (its layers as the app set them up), or
     * only the plain base map when no map shows that style. The camera is fitted to region when
     * one is given, otherwise camera is used.
     */
    public static Bitmap renderStandInSnapshot(String styleUri, CameraPosition camera, LatLngBounds region,
                                               int width, int height, float pixelRatio) {
        int pixelWidth = Math.max(1, Math.round(width * pixelRatio));
        int pixelHeight = Math.max(1, Math.round(height * pixelRatio));
        CameraPosition view = camera != null && camera.target != null
                ? camera : new CameraPosition(new LatLng(0, 0), camera != null && camera.zoom >= 0 ? camera.zoom : 0, 0);
        if (region != null) {
            CameraPosition fitted = fit(region, new int[4], pixelWidth, pixelHeight, pixelRatio, 0, 25.5);
            if (fitted != null) {
                view = new CameraPosition(fitted.target, fitted.zoom, Math.max(0, view.tilt));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas, Style.shownStyle(styleUri), new Projection(view, pixelWidth, pixelHeight, pixelRatio),
                view.zoom, pixelRatio);
        return bitmap;
    }

    /**
     * The camera that shows bounds as large as possible inside width x height pixels less padding
     * (left, top, right, bottom), or null when no space is left.
     */
    static CameraPosition fit(LatLngBounds bounds, int[] padding, int width, int height, float density,
                              double minZoom, double maxZoom) {
        double west = Projection.mercatorX(bounds.getLonWest());
        double east = Projection.mercatorX(bounds.getLonEast());
        double north = Projection.mercatorY(bounds.getLatNorth());
        double south = Projection.mercatorY(bounds.getLatSouth());
        double spanX = east - west;
        double spanY = south - north;
        double freeWidth = width - padding[0] - padding[2];
        double freeHeight = height - padding[1] - padding[3];
        if (freeWidth <= 0 || freeHeight <= 0) {
            return null;
        }
        double scale = Math.min(spanX > 0 ? freeWidth / spanX : Double.MAX_VALUE,
                spanY > 0 ? freeHeight / spanY : Double.MAX_VALUE);
        double zoom = scale == Double.MAX_VALUE ? maxZoom
                : Math.log(scale / (Projection.TILE_SIZE * density)) / Math.log(2);
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        double size = Projection.worldSize(zoom, density);
        // Unequal padding shifts the bounds' centre away from the view's centre.
        double centerX = (west + east) / 2 - (padding[0] - padding[2]) / 2.0 / size;
        double centerY = (north + south) / 2 - (padding[1] - padding[3]) / 2.0 / size;
        return new CameraPosition(new LatLng(Projection.latitude(centerY), Projection.longitude(centerX)), zoom, 0);
    }

    /** Draws the base map, then the style's layers bottom to top; style may be null (base only). */
    static void draw(Canvas canvas, Style style, Projection projection, double zoom, float density) {
        canvas.drawColor(LAND_COLOR);
        if (style == null) {
            drawGrid(canvas, projection, zoom, density);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Mapbox also draws fill, circle, raster and other layer types; this loop draws only
        // background, line and symbol layers and passes over every other kind.
        for (Layer layer : style.getLayers()) {
            if (layer instanceof BackgroundLayer) {
                // Mapbox paints a background layer in its background-color; here it is always the
                // fixed land colour and grid, whatever colour the layer was given.
                canvas.drawColor(LAND_COLOR);
                drawGrid(canvas, projection, zoom, density);
            } else if (layer instanceof LineLayer) {
                drawLines(canvas, (LineLayer) layer, features(style, layer), projection, density, paint);
            } else if (layer instanceof SymbolLayer) {
                drawSymbols(canvas, style, (SymbolLayer) layer, features(style, layer), projection, density, paint);
            }
        }
    }

    /** Features drawn under point, topmost layer first, from the given layers (all if none given). */
    static List<Feature> query(Style style, Projection projection, float density, PointF point, String[] layerIds) {
        if (style == null) {
            return Collections.emptyList();
        }
        Set<String> wanted = layerIds == null || layerIds.length == 0 ? null : new LinkedHashSet<>(Arrays.asList(layerIds));
        List<Layer> layers = style.getLayers();
        Set<Feature> hits = new LinkedHashSet<>();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (wanted != null && !wanted.contains(layer.getId())) {
                continue;
            }
            for (Feature feature : features(style, layer)) {
                if (layer instanceof LineLayer && hitsLine((LineLayer) layer, feature, projection, density, point)) {
                    hits.add(feature);
                } else if (layer instanceof SymbolLayer && hitsSymbol(style, (SymbolLayer) layer, feature, projection, density, point)) {
                    hits.add(feature);
                }
            }
        }
        return new ArrayList<>(hits);
    }

    private static List<Feature> features(Style style, Layer layer) {
        String sourceId = Style.sourceIdOf(layer);
        Source source = sourceId == null ? null : style.getSource(sourceId);
        // Mapbox also draws features from vector and other sources; here a layer whose source is
        // not a GeoJsonSource gets no features, so it neither draws nor answers queries.
        return source instanceof GeoJsonSource ? ((GeoJsonSource) source).getStandInFeatures() : Collections.<Feature>emptyList();
    }

    // ---- base map -----------------------------------------------------------------------------

    /** Grid lines every 10^k (or 5 x 10^k) degrees, at least 64 dp apart. */
    private static void drawGrid(Canvas canvas, Projection projection, double zoom, float density) {
        double degreesPerDp = 360.0 / (Projection.TILE_SIZE * Math.pow(2, zoom));
        double wanted = 64 * degreesPerDp;
        double step = Math.pow(10, Math.ceil(Math.log10(wanted)));
        if (step / 2 >= wanted) {
            step /= 2;
        }
        Paint grid = new Paint();
        grid.setColor(GRID_COLOR);
        grid.setStrokeWidth(Math.max(1, density));
        LatLng topLeft = projection.fromScreenLocation(new PointF(0, 0));
        LatLng bottomRight = projection.fromScreenLocation(new PointF(canvas.getWidth(), canvas.getHeight()));
        double west = Math.max(-180, topLeft.getLongitude());
        double east = Math.min(180, bottomRight.getLongitude());
        for (double lng = Math.ceil(west / step) * step; lng <= east; lng += step) {
            float x = projection.toScreen(0, lng).x;
            canvas.drawLine(x, 0, x, canvas.getHeight(), grid);
        }
        double south = Math.max(-85, bottomRight.getLatitude());
        double north = Math.min(85, topLeft.getLatitude());
        for (double lat = Math.ceil(south / step) * step; lat <= north; lat += step) {
            float y = projection.toScreen(lat, 0).y;
            canvas.drawLine(0, y, canvas.getWidth(), y, grid);
        }
    }

    // ---- lines --------------------------------------------------------------------------------

    private static void drawLines(Canvas canvas, LineLayer layer, List<Feature> features, Projection projection,
                                  float density, Paint paint) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Only colour, width, cap and join are read; Mapbox's line-opacity, line-dasharray and
        // line-offset have no effect in this stub.
        paint.setColor(layer.getLineColorAsInt());
        Float width = layer.getLineWidth().value;
        paint.setStrokeWidth(Math.max(1f, (width != null ? width : 1f) * density));
        paint.setStrokeCap(cap(layer.getLineCap().value));
        paint.setStrokeJoin(join(layer.getLineJoin().value));
        for (Feature feature : features) {
            for (List<Point> line : lines(feature.geometry())) {
                if (line.size() < 2) {
                    continue;
                }
                Path path = new Path();
                for (int i = 0; i < line.size(); i++) {
                    PointF p = projection.toScreen(line.get(i).latitude(), line.get(i).longitude());
                    if (i == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                canvas.drawPath(path, paint);
            }
        }
    }

    private static Paint.Cap cap(String value) {
        if ("round".equals(value)) {
            return Paint.Cap.ROUND;
        }
        return "square".equals(value) ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
    }

    private static Paint.Join join(String value) {
        if ("round".equals(value)) {
            return Paint.Join.ROUND;
        }
        return "bevel".equals(value) ? Paint.Join.BEVEL : Paint.Join.MITER;
    }

    private static boolean hitsLine(LineLayer layer, Feature feature, Projection projection, float density, PointF point) {
        Float width = layer.getLineWidth().value;
        double reach = Math.max(1f, (width != null ? width : 1f) * density) / 2 + 1;
        for (List<Point> line : lines(feature.geometry())) {
            for (int i = 1; i < line.size(); i++) {
                PointF a = projection.toScreen(line.get(i - 1).latitude(), line.get(i - 1).longitude());
                PointF b = projection.toScreen(line.get(i).latitude(), line.get(i).longitude());
                if (distanceToSegment(point, a, b) <= reach) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double distanceToSegment(PointF p, PointF a, PointF b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared));
        return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
    }

    /** The lines of a geometry: line strings and polygon rings. */
    private static List<List<Point>> lines(Geometry geometry) {
        List<List<Point>> lines = new ArrayList<>();
        if (geometry instanceof LineString) {
            lines.add(((LineString) geometry).coordinates());
        } else if (geometry instanceof MultiLineString) {
            lines.addAll(((MultiLineString) geometry).coordinates());
        } else if (geometry instanceof Polygon) {
            lines.addAll(((Polygon) geometry).coordinates());
        } else if (geometry instanceof MultiPolygon) {
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates()) {
                lines.addAll(polygon);
            }
        } else if (geometry instanceof GeometryCollection) {
            for (Geometry part : ((GeometryCollection) geometry).geometries()) {
                lines.addAll(lines(part));
            }
        }
        return lines;
    }

    // ---- symbols ------------------------------------------------------------------------------

    private static void drawSymbols(Canvas canvas, Style style, SymbolLayer layer, List<Feature> features,
                                    Projection projection, float density, Paint paint) {
        // Only the icon image and anchor are read: Mapbox would also draw text-field labels, apply
        // icon-size and icon-rotate, and hide symbols that collide unless overlap is allowed, none
        // of which happens here.
        Bitmap icon = style.image(layer.getIconImage().value);
        if (icon == null || icon.isRecycled()) {
            // Mapbox draws no symbol whose image is missing.
            return;
        }
        paint.reset();
        paint.setFilterBitmap(true);
        String anchor = layer.getIconAnchor().value;
        for (Feature feature : features) {
            for (Point point : points(feature.geometry())) {
                canvas.drawBitmap(icon, null, iconBox(icon, anchor, projection.toScreen(point.latitude(), point.longitude()), density), paint);
            }
        }
    }

    private static boolean hitsSymbol(Style style, SymbolLayer layer, Feature feature, Projection projection,
                                      float density, PointF pixel) {
        Bitmap icon = style.image(layer.getIconImage().value);
        if (icon == null || icon.isRecycled()) {
            return false;
        }
        for (Point point : points(feature.geometry())) {
            RectF box = iconBox(icon, layer.getIconAnchor().value, projection.toScreen(point.latitude(), point.longitude()), density);
            if (box.contains(pixel.x, pixel.y)) {
                return true;
            }
        }
        return false;
    }

    /** Where the icon goes: its anchor part placed on the point, sized for the screen density. */
    private static RectF iconBox(Bitmap icon, String anchor, PointF at, float density) {
        int targetDpi = Math.round(density * 160);
        float w = icon.getScaledWidth(targetDpi);
        float h = icon.getScaledHeight(targetDpi);
        String a = anchor == null ? "center" : anchor.toLowerCase(Locale.US);
        float left = a.contains("left") ? at.x : a.contains("right") ? at.x - w : at.x - w / 2;
        float top = a.startsWith("top") ? at.y : a.startsWith("bottom") ? at.y - h : at.y - h / 2;
        return new RectF(left, top, left + w, top + h);
    }

    private static List<Point> points(Geometry geometry) {
        List<Point> points = new ArrayList<>();
        if (geometry instanceof Point) {
            points.add((Point) geometry);
        } else if (geometry instanceof MultiPoint) {
            points.addAll(((MultiPoint) geometry).coordinates());
        } else if (geometry instanceof GeometryCollection) {
            for (Geometry part : ((GeometryCollection) geometry).geometries()) {
                points.addAll(points(part));
            }
        }
        return points;
    }
}
