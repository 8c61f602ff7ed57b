package caltatro.petroldiesel.fuelprice.ui.listener;

import android.view.View;

/**
 * The position is fixed when the listener is built, so clicks report that position, not the view's
 * current one.
 */
public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickCallback itemClickCallback, int position) {
        this.callback = itemClickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
