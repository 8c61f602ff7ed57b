package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to a list view, with its header, progress bar and empty and error
 * messages.
 */
public abstract class ContentListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final AppCompatTextView tvHeader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvEmpty;
    public final AppCompatTextView tvError;

    /**
     * Callers pass views by position. The three AppCompatTextView parameters, header, empty and
     * error, must stay in this order, since swapping them compiles.
     */
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, AppCompatTextView appCompatTextView, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView tvEmpty, AppCompatTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = linearLayout;
        this.tvHeader = appCompatTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvError = tvError;
    }
}
