// Stand-in for Matisse (the served fork is built on the old support library): told after each change
// of the selection in the picker.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {

    void onSelected(List<Uri> uriList, List<String> pathList);
}
