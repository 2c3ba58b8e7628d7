// Stand-in for androidx.databinding.DataBindingComponent (the interface the data-binding compiler generates per app):
// it would carry getters for binding adapters that are instance methods. This app's bindings call only static
// adapters, so it declares none; bindings still pass it through (mapBindings, DataBindingUtil, ViewStubProxy).
package androidx.databinding;

public interface DataBindingComponent {
}
