/*
 * Event object pairing a list of id strings with a success flag, both public and mutable.
 */
package com.renrilio.goskibase.basebean.events;

import java.util.List;

public class AddPhotoRefresh {

    public List<String> ids;

    public boolean isSuccess;

    public AddPhotoRefresh(List<String> ids, boolean isSuccess) {
        this.ids = ids;
        this.isSuccess = isSuccess;
    }
}
