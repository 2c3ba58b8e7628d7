// Stand-in for androidx.databinding.ViewStubProxy (data-binding runtime, not served): stands for a ViewStub in a
// binding; when the stub inflates, it binds the inflated layout and has the containing binding bind again.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {

    private ViewDataBinding containingBinding;
    private ViewDataBinding binding;
    private ViewStub viewStub;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                ViewStubProxy.this.viewStub = null;
                DataBindingComponent component =
                        containingBinding == null ? null : containingBinding.bindingComponent();
                binding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
                // Only invalidateAll is called here. The library's proxy then also calls
                // forceExecuteBindings and passes the inflation on to a listener from
                // setOnInflateListener, which this stub lacks.
                if (containingBinding != null) {
                    // Its executeBindings passes its variables on to the new binding.
                    containingBinding.invalidateAll();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    /** The stub, until it inflates. */
    public ViewStub getViewStub() {
        return viewStub;
    }

    /** The binding of the inflated layout; null until the stub inflates, or when it is no data-binding layout. */
    public ViewDataBinding getBinding() {
        return binding;
    }
}
