/*
 * Stand-in for androidx.databinding:databinding-adapters (not served here): sets a bound checked
 * state, leaving the view (and its listeners) alone when it already has it.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
