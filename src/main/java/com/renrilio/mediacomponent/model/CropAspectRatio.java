/*
 * Plain mutable holder for one crop aspect option: a title, an int image source and the two ratio
 * terms. For example, X = 16 and Y = 9 describe a 16:9 frame. No shown code derives a ratio from
 * the terms, so a caller divides X by Y itself.
 */
package com.renrilio.mediacomponent.model;

public class CropAspectRatio {
    private String title;
    private int imageSource;
    /**
     * Numerator of the ratio; together with aspectRatioY it only describes a proportion, so 4/3
     * and 8/6 describe the same frame.
     */
    private int aspectRatioX;
    private int aspectRatioY;

    public CropAspectRatio(String title, int imageSource, int aspectRatioX, int aspectRatioY) {
        this.title = title;
        this.imageSource = imageSource;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    public int getImageSource() {
        return imageSource;
    }

    public String getTitle() {
        return title;
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    public void setImageSource(int imageSource) {
        this.imageSource = imageSource;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
