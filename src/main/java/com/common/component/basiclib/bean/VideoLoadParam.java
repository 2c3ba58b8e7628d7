/*
 * Immutable holder of the four values needed to load one video. Each field is set once in the
 * constructor and only read through getters, so one instance can be handed between listeners
 * without being changed. No value is checked, and nulls are kept as given.
 */
package com.common.component.basiclib.bean;

/**
 * @描述: 视频加载参数
 * <p>
 * What a video view needs to load one video: the video URL, the tag of the playback it belongs
 * to (empty when none), its position in the list and the cover image shown before playing.
 * Handed to ViewStateListener.onStateChanged.
 */
public class VideoLoadParam {

    private final String videoUrl;
    private final String playTag;
    private final int position;
    private final String coverUrl;

    public VideoLoadParam(String videoUrl, String playTag, int position, String coverUrl) {
        this.videoUrl = videoUrl;
        this.playTag = playTag;
        this.position = position;
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPosition() {
        return position;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
