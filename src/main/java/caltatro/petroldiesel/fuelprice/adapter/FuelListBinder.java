package caltatro.petroldiesel.fuelprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import f.b.f.b.a.c_2;
import f.b.f.d.b;

import java.util.List;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.App;
import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataWrapper;
import caltatro.petroldiesel.fuelprice.binding.ItemFuelDataBinding;
import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public final class FuelListBinder {
    public static final void loadImageWithController(SimpleDraweeView view, String url, String lowResUrl) {
        h_2.c(view, "view");
        h_2.c(url, "url");
        b builder = c_2.d();
        builder.y(f.b.h.l.a.b(url));
        builder.A(view.getController());
        // The low-resolution URL is optional and is applied only when it is non-null.
        if (lowResUrl != null) {
            h_2.b(builder, "builder");
            builder.z(f.b.h.l.a.b(lowResUrl));
        }
        view.setController(builder.a());
    }

    public static final void populateFuelRows(LinearLayout linearLayout, List<FuelData> list) {
        h_2.c(linearLayout, "layout");
        // Old rows are cleared first, so rebinding replaces rows instead of appending them. A null
        // or empty list leaves the layout empty.
        linearLayout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());
            for (FuelData fuelData : list) {
                // An exception while building one row is swallowed, so that row is skipped and the
                // remaining rows still render.
                try {
                    ItemFuelDataBinding binding = ItemFuelDataBinding.inflate(inflater, linearLayout, false);
                    h_2.b(binding, "ItemFuelDataBinding.infl…(inflater, layout, false)");
                    binding.setViewModel(new FuelDataWrapper(fuelData));
                    SimpleDraweeView simpleDraweeView = binding.logoImage;
                    // The logo URL is the base URL + company code + ".png", the same rule
                    // ImageLoaderKt.loadImage uses.
                    simpleDraweeView.setImageURI(AppConfig.INSTANCE.getLogoBaseUrl() + fuelData.getCompanyCode() + ".png");
                    // Each row is freshly inflated, so the petrol and diesel sections reflect the
                    // app-wide settings at bind time.
                    if (!App.companion.getInstance().isPetrolEnabled()) {
                        View findViewById = binding.getRoot().findViewById(R.id.layout_petrol);
                        h_2.b(findViewById, "binding.root.findViewByI…yout>(R.id.layout_petrol)");
                        findViewById.setVisibility(8);
                    }
                    if (!App.companion.getInstance().isDieselEnabled()) {
                        View findViewById2 = binding.getRoot().findViewById(R.id.layout_diesel);
                        h_2.b(findViewById2, "binding.root.findViewByI…yout>(R.id.layout_diesel)");
                        findViewById2.setVisibility(8);
                    }
                    linearLayout.addView(binding.getRoot());
                    // Flushes pending bindings right away, so the row shows its values immediately
                    // rather than on the next frame.
                    binding.executePendingBindings();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
