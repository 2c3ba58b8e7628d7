// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served): base of the generated
// *Binding classes. It finds a layout's bound views by the tags and ids the layout carries, registers on the
// observables and LiveData a binding reads, and reruns executeBindings on the main thread after they change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Key of the view tag that holds a root view's binding. View.setTag(int, Object) takes only keys that look
     * like an app resource id; package 0x7e is one aapt never gives out in this single-package app, so the key
     * cannot clash with a tag key of the app or its libraries.
     */
    static final int BINDING_TAG_KEY = 0x7eff0001;

    /** Root tag of a layout: "layout/<layout name>_<n>", n being 0 except for the top views of a merge. */
    static final String LAYOUT_TAG_PREFIX = "layout/";

    /** Tag of a view whose attributes a binding sets: "binding_<index in the bindings array>". */
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final DataBindingComponent bindingComponent;
    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindScheduled = false;
            }
            // This runs even when the root is not attached to a window. The library's rebind
            // runnable instead waits for the root to be attached before it binds.
            executePendingBindings();
        }
    };

    /** One slot per local field id of the generated class: what it observes there. */
    private FieldListener[] fieldListeners;
    private boolean rebindScheduled;
    private boolean executing;
    private boolean registeringLiveData;
    private LifecycleOwner lifecycleOwner;
    private StartObserver startObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = asComponent(bindingComponent);
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return root;
    }

    /** Sets a layout variable by its BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** True while some expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions into the views (generated). */
    protected abstract void executeBindings();

    /**
     * Called when the object observed at localFieldId reports a change of property fieldId (BR id); returns true
     * when that made some expression dirty, which then asks for a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now, on the calling thread (the main thread, as views are touched). */
    public void executePendingBindings() {
        if (executing) {
            // A change made by executeBindings itself (a two-way binding writing back): bind again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main looper, once however often it is asked before it runs. With a
     * lifecycle owner that is not started, nothing is scheduled: the owner's ON_START runs the bindings.
     */
    protected void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindScheduled) {
                return;
            }
            rebindScheduled = true;
        }
        // The rebind is posted to the main looper's queue. On all but very old API levels, the
        // library waits for the next frame through Choreographer instead.
        mainHandler.post(rebindRunnable);
    }

    /**
     * Binds LiveData to the owner's lifecycle and holds rebinds while the owner is not started. Null detaches the
     * binding from its previous owner.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.observeWith(owner);
            }
        }
    }

    /** Stops observing everything this binding registered on, and drops a scheduled rebind. */
    public void unbind() {
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.unregister();
            }
        }
        // This also drops a rebind that is already posted. The library's unbind only unregisters
        // the field listeners, so a posted rebind still runs there.
        mainHandler.removeCallbacks(rebindRunnable);
        synchronized (this) {
            rebindScheduled = false;
        }
    }

    /** Marks the root view as this binding's, so DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /**
     * Observes observable at localFieldId (null stops observing there): its changes then reach onFieldChange.
     * Returns true when the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateFieldRegistration(localFieldId, observable);
    }

    /**
     * The same for LiveData, which is observed through the lifecycle owner (none set: not observed). The value the
     * LiveData holds at registration is not reported: executeBindings reads it right after registering.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        registeringLiveData = true;
        try {
            return updateFieldRegistration(localFieldId, liveData);
        } finally {
            registeringLiveData = false;
        }
    }

    private boolean updateFieldRegistration(int localFieldId, Object target) {
        if (localFieldId >= fieldListeners.length) {
            // The slots grow for a local field id past the count the constructor was given. The
            // library's array keeps that size, so such an id would throw there.
            fieldListeners = Arrays.copyOf(fieldListeners, localFieldId + 1);
        }
        FieldListener listener = fieldListeners[localFieldId];
        if (target == null) {
            if (listener == null || listener.target == null) {
                return false;
            }
            listener.unregister();
            return true;
        }
        if (listener == null) {
            listener = new FieldListener(this, localFieldId);
            fieldListeners[localFieldId] = listener;
        } else if (listener.target == target) {
            return false;
        } else {
            listener.unregister();
        }
        listener.register(target, lifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (registeringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    DataBindingComponent bindingComponent() {
        return bindingComponent;
    }

    /** Runs another binding's pending bindings now (a binding of an included layout or an inflated stub). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Inflates layoutId and returns its binding, or null when it is not a data-binding layout. */
    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    /** Binds a view inflated from layoutId, or returns null when it is not a data-binding layout. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    /**
     * Finds the views of a layout that a binding needs: the bindings array gets the root at 0, every view tagged
     * "binding_n" at n, and every other view whose id viewsWithIds lists at the index it gives. Views of another
     * layout's binding are left alone. No layout here lists included layouts (includes is always null).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collectViews(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            if (!isRoot) {
                // The root of another data-binding layout.
                return;
            }
            // The root always takes slot 0 here. The library uses the number after the tag's last
            // underscore as the slot.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex((String) tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            collectViews(group.getChildAt(i), false, bindings, viewsWithIds);
        }
    }

    /** The decimal number that ends s from start, or -1 when that part is empty or not all digits. */
    private static int parseIndex(String s, int start) {
        if (start >= s.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent.getClass());
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** A color of the view's theme-aware resources. */
    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor exists only from API 23. The library falls back to Resources.getColor
        // on older releases.
        return view.getContext().getColor(resourceId);
    }

    /** The value of a boxed Boolean read by an expression; null reads as false. */
    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** Null reads as 0. */
    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** Null reads as 0. */
    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    /** Null reads as 0. */
    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /**
     * Where a layout includes other data-binding layouts. Every binding in the sources passes null, so it
     * carries nothing.
     */
    protected static class IncludedLayouts {
    }

    /**
     * Observes one Observable or LiveData for one local field of a binding. It holds the binding weakly, so a view
     * model that outlives its screen does not keep the screen's views; once the binding is gone it unregisters.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        Object target;
        private LifecycleOwner owner;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
        }

        void register(Object target, LifecycleOwner owner) {
            this.target = target;
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(this);
            } else {
                observeWith(owner);
            }
        }

        /** (Re)observes a LiveData target with another owner; without one, LiveData is not observed. */
        void observeWith(LifecycleOwner newOwner) {
            if (!(target instanceof LiveData)) {
                owner = newOwner;
                return;
            }
            @SuppressWarnings("unchecked")
            LiveData<Object> liveData = (LiveData<Object>) target;
            if (owner != null) {
                liveData.removeObserver(this);
            }
            owner = newOwner;
            if (newOwner != null) {
                liveData.observe(newOwner, this);
            }
        }

        void unregister() {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            } else if (target instanceof LiveData) {
                ((LiveData<?>) target).removeObserver(this);
            }
            target = null;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding current = binding.get();
            if (current == null) {
                unregister();
            } else if (sender == target) {
                current.handleFieldChange(localFieldId, sender, propertyId);
            }
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding current = binding.get();
            if (current == null) {
                unregister();
            } else if (target != null) {
                current.handleFieldChange(localFieldId, target, 0);
            }
        }
    }

    /** Runs a binding's pending work when its lifecycle owner starts (rebinds were held until then). */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding current = binding.get();
            if (current == null) {
                source.getLifecycle().removeObserver(this);
            } else if (event == Lifecycle.Event.ON_START) {
                current.executePendingBindings();
            }
        }
    }
}
