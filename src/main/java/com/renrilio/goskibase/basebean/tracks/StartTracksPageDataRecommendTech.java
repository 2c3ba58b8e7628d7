/*
 * Maps a recommendation block: a show type, an order number and a list of suggested focus
 * positions, whose values are all Strings except the int type.
 */
package com.renrilio.goskibase.basebean.tracks;

import java.util.List;

public class StartTracksPageDataRecommendTech {

    public String show_type;
    public String order_num;
    public List<SuggestFocusPosition> suggest_focusPosition;


    /**
     * Non-static inner class, so creating one with new outside Gson needs an enclosing
     * StartTracksPageDataRecommendTech instance.
     */
    public class SuggestFocusPosition {
        public String fid;
        public String new_shr_id;
        public String name;
        public String description;
        public String cover;
        /**
         * 直达地址
         */
        public String sharUlr;
        public String focus_type;
        public String content_id;
        public String position;
        public String num;
        /**
         * 是否可以取消这个推荐位置 1能 0不能
         */
        public String is_cancel;
        /**
         * 1.百科2.活动3.装备
         */
        public int type;
        public String startTime;
        public String endTime;

        /**
         * 名次
         */
        public String rank;
    }

}
