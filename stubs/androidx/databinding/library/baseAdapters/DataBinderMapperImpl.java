// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (data-binding adapters library, not
// served): the mapper of a library that ships binding adapters but no layouts, so it binds no layout itself and
// knows only the "_all" BR id.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /** BR._all: "every property", the only BR id this library defines. */
    private static final int BR_ALL = 0;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Not a layout of this library: another module's mapper binds it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR_ALL ? "_all" : null;
    }
}
