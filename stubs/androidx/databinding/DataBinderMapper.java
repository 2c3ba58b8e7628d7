// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): what every module's
// generated mapper implements, turning an inflated layout (by its R.layout id and root tag) into its binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout whose root is view, or null when the layout is not one of this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a &lt;merge&gt; layout, whose top-level views are all given. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The R.layout id a root tag such as "layout/name_0" stands for, or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; a module without dependencies has none. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
