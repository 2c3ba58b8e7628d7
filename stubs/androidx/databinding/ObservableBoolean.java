// Stand-in for androidx.databinding.ObservableBoolean (data-binding runtime, not served): a primitive boolean that
// notifies its callbacks (BR id 0, "_all") when set() changes it.
package androidx.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /** Notifies only when the value actually changes. */
    public void set(boolean value) {
        synchronized (this) {
            if (value == this.value) {
                return;
            }
            this.value = value;
        }
        notifyChange();
    }
}
