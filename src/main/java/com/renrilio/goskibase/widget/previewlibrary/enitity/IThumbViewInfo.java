/*
 * Parcelable so GPreviewActivity can receive a list of these as an ArrayList extra of the intent.
 */
package com.renrilio.goskibase.widget.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One picture of the full-screen preview: its URL, where its thumbnail sat on screen (may be
 * null) and, for a video, the video URL (null for pictures).
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
