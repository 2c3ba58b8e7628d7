/*
 * Callback that receives the tag bean of a clicked tag view.
 */
package com.renrilio.goskibase.widget.tag;

import com.renrilio.goskibase.basebean.share.TagBean;

public interface OnTagClickListener {
    void onTagClick(TagBean tagInfo);
}
