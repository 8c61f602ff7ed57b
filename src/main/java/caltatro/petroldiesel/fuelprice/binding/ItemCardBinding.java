/*
 * Declares the binding for an in-house ad card, exposing its close icon and holding the
 * InHouseAdItem view model that ItemCardBindingImpl reads on rebind and on clicks.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import caltatro.petroldiesel.fuelprice.dashboard.items.InHouseAdItem;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final AppCompatImageView closeImage;

    protected InHouseAdItem viewModel;

    protected ItemCardBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView closeImage) {
        super(bindingComponent, view, localFieldCount);

        this.closeImage = closeImage;
    }

}
