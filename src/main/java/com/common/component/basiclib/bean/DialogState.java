/*
 * Carries a message and a show/dismiss flag; BaseActivity's observer shows the loading dialog with
 * that message when the flag is true and dismisses it otherwise.
 */
package com.common.component.basiclib.bean;

/**
 * @描述: dialog 状态管理类
 */

public class DialogState {

    private String message;
    private boolean show;//true = show ; false = dismiss

    public String getMessage() {
        return message;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
