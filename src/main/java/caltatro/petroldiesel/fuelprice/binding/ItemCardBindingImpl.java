/*
 * Shows an InHouseAdItem as a card: its ad's image URL is loaded into the ad image, a tap on the
 * card frame opens the ad and a tap on the close icon dismisses it. Both click listeners are
 * ItemClickListener instances that call back into onItemClick with ids 1 and 2, which then act on
 * whatever view model is current. setViewModel and invalidateAll mark mDirtyFlags and request a
 * rebind; executeBindings attaches the listeners only on a full rebind and reloads the image on
 * any change.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import caltatro.petroldiesel.fuelprice.adapter.FuelListBinder;
import caltatro.petroldiesel.fuelprice.dashboard.items.InHouseAdItem;
import caltatro.petroldiesel.fuelprice.model.Ad;
import caltatro.petroldiesel.fuelprice.ui.listener.ItemClickListener;

public class ItemCardBindingImpl extends ItemCardBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;


    public ItemCardBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // With no id map, all four views come from binding tags: 0 the card, 1 the frame, 2 the ad
        // image, 3 the close icon.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (AppCompatImageView) objects[3]
        );
        this.closeImage.setTag(null);
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        this.rootFrame = (FrameLayout) objects[1];
        this.rootFrame.setTag(null);
        this.adImage = (SimpleDraweeView) objects[2];
        this.adImage.setTag(null);
        setRootTag(root);
        // listeners
        this.onContainerClick = new ItemClickListener(this, 1);
        // Ids 1 and 2 select the case in onItemClick; the listeners are made once and read the
        // view model at click time, so they need no rebinding when it changes.
        this.onCloseClick = new ItemClickListener(this, 2);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((InHouseAdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full rebind that attaches the click listeners; setViewModel adds bit 1,
            // which only reloads the image.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(InHouseAdItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1:{
                InHouseAdItem viewModel = this.viewModel;
                // Clicks before a view model is set, or after it is set to null, do nothing.
                if (viewModel != null) {

                    viewModel.openAd();
                }
                break;
            }
            case 2:{
                InHouseAdItem viewModel = this.viewModel;
                if (viewModel != null) {

                    viewModel.dismissAd();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Ad inHouseAd;
        String imageUrl = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InHouseAdItem viewModel = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            inHouseAd = viewModel != null ? viewModel.getInHouseAd() : null;
            if (inHouseAd != null) {
                imageUrl = inHouseAd.getImage();
            }
        }
        // Only invalidateAll sets bit 2, so the listeners are attached on the first pass and after
        // any later invalidateAll.
        if ((dirtyFlags & 2L) != 0L) {
            this.closeImage.setOnClickListener(this.onCloseClick);
            this.rootFrame.setOnClickListener(this.onContainerClick);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A null view model or ad passes a null URL to loadImageWithController.
            FuelListBinder.loadImageWithController(this.adImage, imageUrl, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }


    private final CardView cardView;
    private final SimpleDraweeView adImage;
    private final View.OnClickListener onContainerClick;
    private final View.OnClickListener onCloseClick;

    private final FrameLayout rootFrame;

}
