// Stand-in for androidx.databinding.ObservableField (data-binding runtime, not served): holds one value and
// notifies its callbacks (BR id 0, "_all") when set() stores a different object.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T value;

    /** Starts empty: get() returns null until set() is called. */
    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * Stores the value and notifies when it is another object than the one held. Storing the same object again
     * does not notify, so a two-way binding writing back what it just showed does not loop.
     */
    public void set(T value) {
        synchronized (this) {
            if (value == this.value) {
                return;
            }
            this.value = value;
        }
        notifyChange();
    }
}
