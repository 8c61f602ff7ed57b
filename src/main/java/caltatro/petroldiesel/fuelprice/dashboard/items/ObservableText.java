/*
 * Wraps one data-binding ObservableField of String, which starts empty, so bound views update
 * whenever its text is set.
 */
package caltatro.petroldiesel.fuelprice.dashboard.items;

import androidx.databinding.ObservableField;

public final class ObservableText {
    private final ObservableField<String> text;

    public ObservableText() {
        super();
        this.text = new ObservableField<String>();
    }

    public final ObservableField<String> getText() {
        return this.text;
    }
}
