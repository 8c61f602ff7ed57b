/*
 * Binds a FuelDataWrapper view model to a card with a petrol row and a diesel row, each showing
 * the price as label text and the price difference in a PriceView. The constructor finds eight
 * views, hands the three found by id to the superclass, keeps the five tagged ones, then marks
 * everything dirty. setViewModel or setVariable sets a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the bits under the object's lock and pushes the values to
 * the views, so the dirty bits are the state shared between the setters and the binding pass.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.model.FuelData;
import caltatro.petroldiesel.fuelprice.screens.views.PriceView;
import caltatro.petroldiesel.fuelprice.screens.views.PriceViewKt;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataWrapper;

public class FuelPriceBinding extends FuelDataItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views looked up by resource id rather than binding tag; each number is the view's slot
        // in the array mapBindings returns, and the superclass receives slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_image, 5);
        sViewsWithIds.put(R.id.layout_petrol, 6);
        sViewsWithIds.put(R.id.layout_diesel, 7);
    }

    /**
     * Bit 0x1 means the view model changed, bit 0x2 means rebind everything, and zero means
     * nothing is pending; every read and write is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout rootLayout;
    private final AppCompatTextView petrolLabel;
    private final PriceView petrolPrice;
    private final AppCompatTextView dieselLabel;
    private final PriceView dieselPrice;

    public FuelPriceBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 4 hold the tagged views and 5 to 7 hold the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FuelPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (SimpleDraweeView) bindings[5]
        );

        rootLayout = (FrameLayout) bindings[0];
        // Each tagged view's tag is cleared once the view has been captured in a field.
        rootLayout.setTag(null);
        petrolLabel = (AppCompatTextView) bindings[1];
        petrolLabel.setTag(null);
        petrolPrice = (PriceView) bindings[2];
        petrolPrice.setTag(null);
        dieselLabel = (AppCompatTextView) bindings[3];
        dieselLabel.setTag(null);
        dieselPrice = (PriceView) bindings[4];
        dieselPrice.setTag(null);

        setRootTag(root);
        // Forces a full first bind, so the views reflect the model as it stands, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit;
            // because executeBindings masks with 0x3, either bit leads to the same full update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and a value of another type there throws
        // ClassCastException; any other id returns false.
        if (1 == variableId) {

            setViewModel((FuelDataWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FuelDataWrapper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit set alongside the new one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits together means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dieselPriceDiff = null;
        String petrolPriceDiff = null;
        String dieselText = null;
        String petrolText = null;
        String diesel = null;
        String petrol = null;
        FuelData data = null;

        FuelDataWrapper viewModel = this.viewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so this
        // block runs; with 0 it is skipped and the views keep their old values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or null data leaves the price and difference strings null.
                if (viewModel != null) {
                    // read viewModel.data
                    data = viewModel.getData();
                }


                if (data != null) {
                    // read data.dieselPriceDiff
                    dieselPriceDiff = data.getDieselPriceDiff();
                    // read data.diesel
                    diesel = data.getDiesel();
                    // read data.petrolPriceDiff
                    petrolPriceDiff = data.getPetrolPriceDiff();
                    // read data.petrol
                    petrol = data.getPetrol();
                }


                // read ("" + data.diesel)
                dieselText = ("" + diesel);
            // read ("" + data.petrol)
            petrolText = ("" + petrol);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Each PriceView gets the difference through setPrice and the raw price through
                // setVisible, while the label next to it gets the price text.
                PriceViewKt.setPrice(this.petrolPrice, petrolPriceDiff);
                PriceViewKt.setVisible(this.petrolPrice, petrol);
                TextViewBindingAdapter.setText(this.petrolLabel, petrolText);
                PriceViewKt.setPrice(this.dieselPrice, dieselPriceDiff);
                PriceViewKt.setVisible(this.dieselPrice, diesel);
                TextViewBindingAdapter.setText(this.dieselLabel, dieselText);
        }
    }
}
