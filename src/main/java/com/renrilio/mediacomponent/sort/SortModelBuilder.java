/*
 * Wraps each BaseSort item in a SortModel that holds its pinyin and an index section letter. The
 * result keeps the input order, so sorting happens elsewhere.
 */
package com.renrilio.mediacomponent.sort;

import com.renrilio.goskibase.basebean.BaseSort;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;

import java.util.ArrayList;
import java.util.List;

public class SortModelBuilder<T extends BaseSort> {

    public final List<SortModel> toSortModels(List<T> list) {
        List<SortModel> result = new ArrayList<>();
        PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        for (int i = 0; i < list.size(); i++) {
            T itemSort = list.get(i);
            // The pinyin of the title comes from the shared PinyinHelper instance. Its full text
            // is stored as the letters, and only its first character picks the section.
            String pinyin = pinyinHelper.getPinyin(itemSort.getTitle());
            // The first character is upper-cased before the test, so a lower-case start still
            // counts as a letter. For example, "zhang" gives section "Z", while "1abc" fails the
            // [A-Z] test and falls into "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            SortModel sortModel = new SortModel();
            sortModel.setLetters(pinyin);
            sortModel.setData(itemSort);
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            result.add(sortModel);
        }
        return result;

    }



}
