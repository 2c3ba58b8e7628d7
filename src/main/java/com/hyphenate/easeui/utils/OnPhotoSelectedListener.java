package com.hyphenate.easeui.utils;

/**
 * Receives the file path of the picture the host's chooser returned.
 */
public interface OnPhotoSelectedListener {
    void onImageSeleted(String path);
}
