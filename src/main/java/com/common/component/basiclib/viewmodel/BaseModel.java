/*
 * A base data-layer class whose only state is a cleared flag that the owning view model sets once.
 */
package com.common.component.basiclib.viewmodel;

/**
 * @描述: 数据层基类
 * <p>
 * The model a BaseViewModel owns. The view model calls onCleared() once, when it is cleared
 * itself; a model releases there whatever it still holds.
 */
public class BaseModel {

    /**
     * Starts false and is only ever set to true; nothing in this class resets it.
     */
    private boolean cleared;

    /**
     * Marks the model as cleared. Subclasses that hold resources release them here and call
     * super.
     */
    public void onCleared() {
        cleared = true;
    }

    /**
     * True once the owning view model has been cleared; work handed to the model after that is
     * cancelled at once.
     */
    public boolean isCleared() {
        return cleared;
    }
}
