// Stand-in for Matisse (the served fork is built on the old support library): the entry point of the
// media picker: Matisse.from(activity).choose(types) starts a configuration, and the result of the
// picker screen is read with obtainResult / obtainPathResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    /** A picker started from this activity; the result comes to its onActivityResult. */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The file paths of the picked media, from the picker's result data (null when none). */
    public static List<String> obtainPathResult(Intent data) {
        // Null data gives null here, unlike Matisse, which reads the extra from data without a
        // null check and so throws.
        return data == null ? null : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    /** Starts configuring a picker for these types; images and videos are not picked together. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes, true);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
