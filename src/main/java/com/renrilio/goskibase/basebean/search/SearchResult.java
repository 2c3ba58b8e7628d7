/*
 * Holds the two lists a search returns: shared posts and user home entries. Each getter hands back
 * its stored list reference itself.
 */
package com.renrilio.goskibase.basebean.search;

import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;

import java.util.List;

public class SearchResult {
    private List<ShareDat> search_shr;
    private List<UserHomeData> search_user;

    public List<ShareDat> getSearchShare() {
        return search_shr;
    }

    public List<UserHomeData> getSearchUser() {
        return search_user;
    }
}
