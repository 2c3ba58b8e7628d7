/*
 * Keeps one lazily created instance, shared by all callers, which holds a single Transliterator.
 * Every conversion goes through toPinyin, which passes the text through that transliterator under
 * a lock and then tidies the result.
 */
package com.renrilio.goskibase.widget.sortlistview;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Turns names into pinyin for the A-Z index of the sorted lists: Chinese characters become
 * their pinyin (ICU "Han-Latin"), accents are removed and everything is lower case with the
 * syllables run together, e.g. "北京" gives "beijing" and "Zoe 滑雪" gives "zoehuaxue". Other
 * characters are kept as they are, so a name starting with a digit or symbol sorts under "#".
 */
public class PinyinHelper {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile PinyinHelper instance;
    private final Transliterator transliterator;

    private PinyinHelper() {
        // The compound transliterator is built only once, in the private constructor of the shared
        // instance.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static PinyinHelper getInstance() {
        if (instance == null) {
            synchronized (PinyinHelper.class) {
                if (instance == null) {
                    instance = new PinyinHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Pinyin of text as described above; "" for null or empty text.
     */
    public String toPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String latin;
        // Calls are serialized on the shared transliterator so concurrent callers never use it at
        // the same time.
        synchronized (transliterator) {
            latin = transliterator.transliterate(text);
        }
        // Locale.ROOT keeps lower-casing independent of the device language; a Turkish locale, for
        // example, would change how "I" is lower-cased.
        return latin.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Same as toPinyin.
     */
    public String getPinyin(String text) {
        return toPinyin(text);
    }
}
