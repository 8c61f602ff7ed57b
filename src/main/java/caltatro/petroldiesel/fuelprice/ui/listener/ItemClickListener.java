package caltatro.petroldiesel.fuelprice.ui.listener;

import android.view.View;

/**
 * The source id is fixed when the listener is built, so each click tells the callback which of its
 * views was clicked.
 */
public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int sourceId;

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }

    public ItemClickListener(ItemClickCallback itemClickCallback, int sourceId) {
        this.callback = itemClickCallback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.sourceId, view);
    }
}
