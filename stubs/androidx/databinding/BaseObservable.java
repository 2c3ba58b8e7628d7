// Stand-in for androidx.databinding.BaseObservable (data-binding runtime, not served): an Observable that keeps
// its property-change callbacks in databinding-common's CallbackRegistry and tells them which BR id changed.
package androidx.databinding;

public class BaseObservable implements Observable {

    /** Hands one change (sender, BR id) to one callback; the registry copes with callbacks removed meanwhile. */
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId,
                        Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    /** Created with the first callback; transient so a Serializable subclass does not try to write listeners. */
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry(true).add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry = registry(false);
        if (registry != null) {
            registry.remove(callback);
        }
    }

    /** Tells every callback that all properties may have changed (BR id 0, "_all"). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells every callback that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry = registry(false);
        if (registry != null) {
            registry.notifyCallbacks(this, fieldId, null);
        }
    }

    private synchronized CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry(boolean create) {
        if (callbacks == null && create) {
            callbacks = new CallbackRegistry<OnPropertyChangedCallback, Observable, Void>(NOTIFIER);
        }
        return callbacks;
    }
}
