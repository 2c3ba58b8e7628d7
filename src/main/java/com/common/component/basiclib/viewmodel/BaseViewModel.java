/*
 * Holds a model, a DisposableHolder and two LiveData channels to the screen. The constructor picks
 * the holder: a model that is itself a DisposableHolder serves as one, and any other model gets a
 * separate holder. Loading and close requests go through publish, which picks setValue or
 * postValue by thread. When the view model is cleared, the model and, if it is separate, the
 * holder are each cleared once.
 */
package com.common.component.basiclib.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.DialogState;

import io.reactivex.disposables.Disposable;

/**
 * @描述: ViewModel 基类
 * <p>
 * Base of every view model. BaseActivity and BaseFragment create it through ViewModelProviders
 * (which needs the public (Application) constructor) and add it to their lifecycle as an
 * observer. It owns a model, keeps the RxJava subscriptions of its requests until it is cleared,
 * and tells its screen to show or hide the loading dialog (getStateLiveData) and to close
 * (getCloseLiveData).
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private final BaseModel model;
    /**
     * The model itself when it is a DisposableHolder, otherwise a holder of the view model's own.
     */
    private final DisposableHolder disposableHolder;
    private final MutableLiveData<DialogState> stateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        // The default view-model factory needs this one-argument constructor; it uses a fresh
        // DisposableHolder as the model, so model and holder are the same object.
        this(application, new DisposableHolder());
    }

    public BaseViewModel(@NonNull Application application, BaseModel model) {
        super(application);
        // A null model is replaced, so model is never null and onCleared can call it without a
        // check.
        this.model = model == null ? new DisposableHolder() : model;
        // Example: a plain BaseModel gets a second, separate holder, while a DisposableHolder
        // model fills both roles.
        this.disposableHolder = this.model instanceof DisposableHolder
                ? (DisposableHolder) this.model : new DisposableHolder();
    }

    /**
     * The application context; it outlives every screen, so holding it here leaks nothing.
     */
    public Context getContext() {
        return getApplication();
    }

    /**
     * Keeps a request's subscription so it is disposed of when the view model is cleared.
     */
    public void addDisposable(Disposable disposable) {
        // Subscriptions land in the model when it is a DisposableHolder, so clearing the model
        // disposes of them.
        disposableHolder.addDisposable(disposable);
    }

    /**
     * Dialog show/dismiss requests for the screen: a DialogState whose isShow() says which.
     */
    public MutableLiveData<DialogState> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Becomes true when the screen should finish.
     */
    public MutableLiveData<Boolean> getCloseLiveData() {
        return closeLiveData;
    }

    /**
     * Asks the screen to show its loading dialog.
     */
    public void showLoading() {
        DialogState state = new DialogState();
        state.setShow(true);
        state.setMessage("");
        publish(stateLiveData, state);
    }

    /**
     * Asks the screen to dismiss its loading dialog.
     */
    public void hideLoading() {
        DialogState state = new DialogState();
        state.setShow(false);
        // No message is set for hiding; the screen goes by isShow().
        publish(stateLiveData, state);
    }

    /**
     * Asks the screen to finish.
     */
    public void notifyClose() {
        publish(closeLiveData, Boolean.TRUE);
    }

    @Override
    protected void onCleared() {
        // super runs first and then the model; both run once, when the owning screen is gone for
        // good.
        super.onCleared();
        model.onCleared();
        // A reference check, so a holder that is also the model is not cleared twice.
        if (disposableHolder != model) {
            disposableHolder.onCleared();
        }
    }

    /**
     * Sets the value at once on the main thread; from a worker thread (request callbacks, handler
     * threads) it is posted, so observers still run on the main thread.
     */
    private static <T> void publish(MutableLiveData<T> liveData, T value) {
        // Comparing the loopers tells whether this is the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // postValue delivers later on the main thread, and when several values are posted
            // before delivery only the last is seen, so a show and then a hide from a worker
            // thread may reach observers as just the hide.
            liveData.postValue(value);
        }
    }
}
