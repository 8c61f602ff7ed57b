/*
 * Turns color resource IDs into color ints through the wrapped Context, choosing the API by
 * Android version, and reads the theme's action bar size in pixels.
 */
package caltatro.petroldiesel.fuelprice.resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import caltatro.petroldiesel.fuelprice.R;

public final class ContextColorResolver implements ColorResolver {
    private final Context context;

    public ContextColorResolver(Context context) {
        this.context = context;
    }

    @Override
    public int getColor(int resId) {
        // Check for backward compatibility of getColor(..) function
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 (M) and later, Context.getColor resolves the color against the context's
            // theme; older releases fall back to the deprecated Resources.getColor.
            return context.getColor(resId);
        }
        else {
            return context.getResources().getColor(resId);
        }
    }

    public int getActionBarSize() {
        // The attribute array has a single entry, so index 0 below refers to actionBarSize, and 0
        // is returned if the theme does not define it.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        // The cast truncates rather than rounds, so 56.7 pixels becomes 56.
        int actionBarSize = (int) styledAttributes.getDimension(0, 0);
        // Recycled only after the value is read, because a recycled TypedArray must not be used
        // again.
        styledAttributes.recycle();
        return actionBarSize;
    }
}
