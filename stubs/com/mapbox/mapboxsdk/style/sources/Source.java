// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): a data source of a
// style, referred to by layers through its id.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {

    private final String id;
    private Runnable changeListener;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Redraws the map holding this source, if any. */
    protected void notifyChanged() {
        Runnable listener = changeListener;
        if (listener != null) {
            listener.run();
        }
    }

    /**
     * Stand-in internal, not Mapbox API: the style holding this source sets a listener here so
     * that the map redraws when the data changes; null when the source leaves the style.
     */
    public final void setStandInChangeListener(Runnable listener) {
        this.changeListener = listener;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + "}";
    }
}
