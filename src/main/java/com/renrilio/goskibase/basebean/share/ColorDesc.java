/*
 * A colour filter group: the key names the filter and each ColorFilter supplies one value, so a
 * chosen option is sent as this key paired with its rgb string.
 */
package com.renrilio.goskibase.basebean.share;

import java.util.List;

/**
 * A colour filter group of the photo search (e.g. jacket colour): shown name, the filter key it is
 * sent under, and its colour options.
 */
public class ColorDesc {

    private String name;
    private String key;
    private List<ColorFilter> color;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public List<ColorFilter> getColor() {
        return color;
    }

    /**
     * One colour option: shown name and the RGB string sent as the filter value.
     */
    public static class ColorFilter {

        private String name;
        private String rgb;

        public String getName() {
            return name;
        }

        /**
         * Only the name can be changed after parsing; rgb stays as received, so relabelling an
         * option never changes what is sent.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getRgb() {
            return rgb;
        }
    }
}
