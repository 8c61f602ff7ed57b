/*
 * Binds fuel price data to views. One method points a Fresco drawee at an image URL with an
 * optional low-resolution preview. The other rebuilds a LinearLayout with one inflated
 * data-binding row per FuelData item. Each row gets a FuelDataWrapper view model and a company
 * logo, and its petrol or diesel section is hidden when the setting repository reports that fuel
 * type as disabled. The settings are read per item from App.Companion, so that repository must be
 * ready before rows are populated.
 */
package caltatro.petroldiesel.fuelprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.App;
import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataWrapper;
import caltatro.petroldiesel.fuelprice.binding.FuelDataItemBinding;
import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public final class FuelListBinder {
    public static final void loadImageWithController(SimpleDraweeView view, String url, String lowResUrl) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(ImageRequest.fromUri(url));
        // Handing Fresco the view's current controller lets it reuse that controller instead of
        // allocating a new one.
        builder.setOldController(view.getController());
        // The preview request is set only when a second URL is given; with null, only the full
        // image is requested.
        if (lowResUrl != null) {
            Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
            builder.setLowResImageRequest(ImageRequest.fromUri(lowResUrl));
        }
        view.setController(builder.build());
    }

    /**
     * Clearing first means repeated calls replace the rows instead of appending to them; a null or
     * empty list leaves the layout empty.
     */
    public static final void populateFuelRows(LinearLayout layout, List<FuelData> list) {
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        layout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            for (FuelData fuelData : list) {
                // An exception while building one item drops only that row, and the loop goes on
                // with the next item.
                try {
                    // attachToParent is false because the root is added explicitly below, after
                    // the disabled fuel rows are hidden.
                    FuelDataItemBinding binding = FuelDataItemBinding.inflate(inflater, layout, false);
                    Intrinsics.checkExpressionValueIsNotNull(binding, "ItemFuelDataBinding.infl…(inflater, layout, false)");
                    binding.setViewModel(new FuelDataWrapper(fuelData));
                    // The logo URL is the base URL + company code + ".png", the same rule
                    // ImageLoader.loadImage uses.
                    binding.logoImage.setImageURI(AppConfig.INSTANCE.getLogoBaseUrl() + fuelData.getCompanyCode() + ".png");
                    // GONE removes the disabled fuel's row from the item's layout, so no blank gap
                    // is left.
                    if (!App.Companion.getSettingRepository().isPetrolEnabled()) {
                        View petrolRow = binding.getRoot().findViewById(R.id.layout_petrol);
                        Intrinsics.checkExpressionValueIsNotNull(petrolRow, "binding.root.findViewByI…yout>(R.id.layout_petrol)");
                        petrolRow.setVisibility(View.GONE);
                    }
                    if (!App.Companion.getSettingRepository().isDieselEnabled()) {
                        View dieselRow = binding.getRoot().findViewById(R.id.layout_diesel);
                        Intrinsics.checkExpressionValueIsNotNull(dieselRow, "binding.root.findViewByI…yout>(R.id.layout_diesel)");
                        dieselRow.setVisibility(View.GONE);
                    }
                    layout.addView(binding.getRoot());
                    // Forces the view model values into the views now instead of waiting for the
                    // next frame.
                    binding.executePendingBindings();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
