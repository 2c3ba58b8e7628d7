/*
 * Wraps one emoji string behind three factories, so a code point, a single char or a ready
 * sequence all end up in the same form.
 */
package com.renrilio.goskibase.widget.emojicon.emoji;

/**
 * One emoji of the comment panel, kept as the text it inserts.
 */
public class Emojicon {

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /**
     * For an emoji that is one code point; supplementary code points become a surrogate pair.
     */
    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /**
     * For an emoji that is one char of the Basic Multilingual Plane.
     */
    public static Emojicon fromChar(char ch) {
        return new Emojicon(Character.toString(ch));
    }

    /**
     * For an emoji made of several chars (keycaps, flags).
     */
    public static Emojicon fromChars(String chars) {
        return new Emojicon(chars);
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * Equality and hash follow the text alone, so a new instance with the same chars equals
     * BACKSPACE and works as a map key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
