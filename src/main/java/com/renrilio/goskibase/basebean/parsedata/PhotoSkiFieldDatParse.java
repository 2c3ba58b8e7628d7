/*
 * Holds a list of PhotoSkiField on a response that extends CommonShareDat.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.PhotoSkiField;

import java.util.List;

public class PhotoSkiFieldDatParse extends CommonShareDat {

    private List<PhotoSkiField> fdat;

    public List<PhotoSkiField> getFdat() {
        return fdat;
    }
}
