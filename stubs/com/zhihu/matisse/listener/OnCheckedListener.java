// Stand-in for Matisse (the served fork is built on the old support library): told when the
// "original size" switch of the picker is turned on or off.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {

    void onCheck(boolean isChecked);
}
