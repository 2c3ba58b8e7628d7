/*
 * Adapts a sort list entry that holds a tag, a user or a tag history record into one row with a
 * name, a numeric type and an icon. The constructor takes the type and name from the data's
 * concrete class, then maps the type to an icon. setSelected swaps the location icon only for type
 * 3. resolveTagType can rewrite the type from the name's first character, but it does not refresh
 * the icon.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.share.TagData;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.model.TagHistory;

public class TagSortViewModel extends BaseObservable {
    public ObservableField<String> letters = new ObservableField<>("");
    public ObservableField<Integer> iconRes = new ObservableField<>(0);
    public ObservableField<String> tagName = new ObservableField<>("");
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<Boolean> pinned = new ObservableField<>(false);
    public ObservableField<Boolean> editing = new ObservableField<>(false);
    private int tagType;
    /**
     * Only TagData entries set this; the others keep -1.
     */
    private int hotLevel = -1;
    public TagSortViewModel(SortModel sortModel) {
        // If the data is none of the three classes, the type stays 0 and the name empty, so the
        // default tag icon is used.
        if(sortModel.getData() instanceof  TagData) {
            TagData tag = (TagData)sortModel.getData();
            tagType = tag.getType();
            hotLevel = tag.getIsHot();
            tagName.set(tag.getTag());
        } else if(sortModel.getData() instanceof UserDat) {
            UserDat user = (UserDat) sortModel.getData();
            tagType = 5;
            tagName.set(user.getUsername());
        } else if(sortModel.getData() instanceof TagHistory) {
            TagHistory tag = (TagHistory) sortModel.getData();
            tagType = tag.getTagType();
            tagName.set(tag.getTagName());
        }
        switch (tagType) {
            case 1:
            case 2:
                iconRes.set(R.mipmap.common_tag_logo);
                break;
            case 3:
                // selected is still false during construction, so a type-3 row always starts with
                // the plain location icon.
                if(selected.get()) {
                    iconRes.set(R.mipmap.media_tag_location2);
                } else {
                    iconRes.set(R.mipmap.common_tag_location);
                }
                break;
            case 5:
                iconRes.set(R.mipmap.common_tag_my);
                break;
            default:
                iconRes.set(R.mipmap.common_tag_tag);
                break;
        }
    }

    public String getTagName() {
        return tagName.get();
    }

    public int getHotLevel() {
        return hotLevel;
    }

    // Derives the tag type from the leading marker character of the tag name.
    public int resolveTagType() {
        // An empty name throws StringIndexOutOfBoundsException. Examples: "!park" gives 3, "@amy"
        // gives 5, and "#x" gives 0. Any other first character leaves the type unchanged.
        char start = this.tagName.get().charAt(0);
        if(start == '#') {
            tagType = 0;
        } else if(start == ':' && tagType == 2) {
            tagType = 2;
        } else if(start == ':') {
            tagType = 1;
        } else if(start == '!') {
            tagType = 3;
        } else if(start == '@') {
            tagType = 5;
        }
        return tagType;
    }

    /**
     * Levels -1 and 0 count as not popular.
     */
    public boolean isPopular() {
        return hotLevel >= 1;
    }

    public void setEditing(boolean editing) {
        this.editing.set(editing);
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
        if(tagType == 3) {
            if(selected) {
                iconRes.set(R.mipmap.media_tag_location2);
            } else {
                iconRes.set(R.mipmap.common_tag_location);
            }
        }
    }

    public void setPinned(boolean isPinned) {
        this.pinned.set(isPinned);
    }

    public void setLetters(String letters) {
        this.letters.set(letters);
    }
}
