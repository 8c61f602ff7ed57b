package caltatro.petroldiesel.fuelprice.dashboard.items;

import androidx.databinding.j_2;

public final class ObservableText {
    private final j_2<String> text;

    public ObservableText() {
        super();
        this.text = new j_2<String>();
    }

    /**
     * Always returns the holder created in the constructor, never a new one.
     */
    public final j_2<String> getText() {
        return this.text;
    }
}
