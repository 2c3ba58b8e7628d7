/*
 * Static helpers that read and write one string in a private preferences file; getSpeaker returns
 * the standard voice until saveSpeaker has stored a value.
 */
package com.renrilio.trackscomponent.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The voice chosen for spoken prompts, kept in the tracks preferences. The stored value is the
 * voice's display name; the standard voice is the default.
 */
public class SpeakerPreferences {
    private static final String PREFS_NAME = "tracks_speaker_preferences";
    private static final String KEY_SPEAKER = "speaker";
    private static final String DEFAULT_SPEAKER = "标准语音";

    private SpeakerPreferences() {
    }

    public static String getSpeaker(Context context) {
        return prefs(context).getString(KEY_SPEAKER, DEFAULT_SPEAKER);
    }

    public static void saveSpeaker(Context context, String speaker) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs(context).edit().putString(KEY_SPEAKER, speaker).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context is used, so any Context can be passed in.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
