/*
 * Stand-in for the androidx data-binding runtime (databinding-runtime is not served here): turns an
 * inflated layout into its binding class. Each module's build-generated mapper extends this.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Returns the binding for a layout this mapper knows, or null when it knows the layout not. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout whose root is a merge: the views it added. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/item_filter_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
