/*
 * Callback that receives the SkiFieldMessageBean of a clicked field item.
 */
package com.renrilio.trackscomponent.listeners;

import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;

public interface FieldItemClickListener {
    void OnFieldItemClicked(SkiFieldMessageBean fieldMessageBean);
}
