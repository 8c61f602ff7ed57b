package caltatro.petroldiesel.fuelprice.screens.carousal;

import android.util.Log;

/**
 * One shared stateless instance, which logs the same fixed debug message for any error.
 */
final class AdsErrorLogger<T> implements i.b.p.c_2<Throwable> {

    @Override
    public final void a(Throwable error) {
        Log.d("error:", "in getting ads");
    }

    public static final AdsErrorLogger instance = new AdsErrorLogger<>();
}
