/*
 * Collects RxJava subscriptions in one CompositeDisposable and disposes of them together when
 * onCleared runs; addDisposable checks isCleared first, so a subscription arriving after clearing
 * is disposed of straight away instead of being kept.
 */
package com.common.component.basiclib.viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @描述: 管理 RxJava 订阅
 * <p>
 * A model that keeps the subscriptions of its view model's requests and disposes of all of them
 * when the view model is cleared, so no request calls back into a screen that is gone.
 */
public class DisposableHolder extends BaseModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Keeps the subscription until the holder is cleared. A subscription added after that is
     * disposed of at once.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (isCleared()) {
            disposable.dispose();
            return;
        }
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing of the composite cancels every kept subscription, and the composite then
        // disposes of anything added to it later.
        disposables.dispose();
    }
}
