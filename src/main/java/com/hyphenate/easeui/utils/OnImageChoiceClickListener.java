package com.hyphenate.easeui.utils;

/**
 * Implemented by a screen that hosts a view or fragment offering to pick a picture: imageClick
 * asks the host to open its picture chooser, onTitleNameChange tells it whose name its title
 * should show (a chat user name; EaseChatFragment reports the user it chats with).
 */
public interface OnImageChoiceClickListener {
    void imageClick();

    void onTitleNameChange(String value);
}
