/*
 * RxJava error consumer that logs one fixed debug message and discards the Throwable's details.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal;

import android.util.Log;

final class AdsErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {

    @Override
    public final void accept(Throwable error) {
        Log.d("error:", "in getting ads");
    }

    public static final AdsErrorLogger instance = new AdsErrorLogger<>();
}
