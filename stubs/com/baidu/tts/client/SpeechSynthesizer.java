// Stand-in for Baidu TTS (vendor jar, not served by any registry): speaks text through Android's
// own android.speech.tts.TextToSpeech engine instead of Baidu's online/offline synthesizer.
package com.baidu.tts.client;

import android.app.Application;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";
    /** speak() results: 0 accepted, negative values are errors, as in Baidu's SDK. */
    private static final int OK = 0;
    private static final int ERROR_EMPTY_TEXT = -1;
    private static final int ERROR_NO_CONTEXT = -2;
    private static final int ERROR_ENGINE = -3;

    private static volatile SpeechSynthesizer instance;

    private TextToSpeech engine;
    private boolean engineReady;
    private boolean engineFailed;
    /** Text handed to speak() before the engine finished starting; spoken once it has. */
    private final List<String> pending = new ArrayList<>();
    private int utteranceCount;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer getInstance() {
        if (instance == null) {
            synchronized (SpeechSynthesizer.class) {
                if (instance == null) {
                    instance = new SpeechSynthesizer();
                }
            }
        }
        return instance;
    }

    /**
     * Queues the text after anything still being spoken. Returns 0 when the text was accepted
     * (spoken now, or as soon as the engine has started) and a negative code otherwise.
     */
    public synchronized int speak(String text) {
        if (TextUtils.isEmpty(text)) {
            return ERROR_EMPTY_TEXT;
        }
        if (engine == null && !engineFailed) {
            Application app = currentApplication();
            if (app == null) {
                return ERROR_NO_CONTEXT;
            }
            engine = new TextToSpeech(app, this::onEngineInit);
        }
        if (engineFailed) {
            return ERROR_ENGINE;
        }
        if (!engineReady) {
            pending.add(text);
            return OK;
        }
        return say(text);
    }

    private synchronized void onEngineInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            engineReady = true;
            for (String text : pending) {
                say(text);
            }
        } else {
            Log.w(TAG, "text-to-speech engine failed to start: " + status);
            engineFailed = true;
            engine.shutdown();
            engine = null;
        }
        pending.clear();
    }

    private int say(String text) {
        int result = engine.speak(text, TextToSpeech.QUEUE_ADD, null, "tts-" + (++utteranceCount));
        return result == TextToSpeech.SUCCESS ? OK : ERROR_ENGINE;
    }

    /** Baidu's SDK is handed a context at setup; callers here never do, so the process's application is used. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no application context", e);
            return null;
        }
    }
}
