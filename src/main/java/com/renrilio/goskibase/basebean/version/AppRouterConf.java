/*
 * Holds routing entries as a plain list of name and path pairs, so looking up a path by name means
 * scanning the list; a duplicate name or an absent list is kept as received.
 */
package com.renrilio.goskibase.basebean.version;

import java.util.List;

/**
 * The router table the server sends with the app config: each entry maps a link name to the
 * in-app path it opens.
 */
public class AppRouterConf {

    private List<RouterConf> confList;

    public List<RouterConf> getConfList() {
        return confList;
    }

    public static class RouterConf {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
