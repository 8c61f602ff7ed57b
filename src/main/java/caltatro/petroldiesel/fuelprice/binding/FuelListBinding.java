/*
 * Declares the binding for a fuel list screen, exposing its swipe refresh layout, recycler view,
 * progress bar, message text and disclaimer text for callers to drive directly.
 */
package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FuelListBinding extends ViewDataBinding {

    public final AppCompatTextView disclaimerTextView;
    public final AppCompatTextView messageTextView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Holds the view with id srl_Refresh.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * FuelListBindingImpl passes the views in this order; the last parameter is stored as
     * refreshLayout.
     */
    protected FuelListBinding(Object bindingComponent, View view, int localFieldCount,
                              AppCompatTextView disclaimerTextView, AppCompatTextView messageTextView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout srlRefresh) {
        super(bindingComponent, view, localFieldCount);

        this.disclaimerTextView = disclaimerTextView;
        this.messageTextView = messageTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = srlRefresh;
    }
}
