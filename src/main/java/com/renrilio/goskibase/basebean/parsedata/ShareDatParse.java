/*
 * Adds nothing of its own; it only fixes CommonShareDat's type parameter to ShareDat.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class ShareDatParse extends CommonShareDat<ShareDat> {

}
