package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to a list view, with its header, progress bar, message and petrol and
 * diesel labels.
 */
public abstract class ContentListBinding extends ViewDataBinding {

    public final LinearLayout header;
    public final AppCompatTextView messageTextView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvDiesel;
    public final AppCompatTextView tvPetrol;

    /**
     * Callers pass views by position. The three AppCompatTextView parameters, message, diesel and
     * petrol, must stay in this order, since swapping them compiles.
     */
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout header, AppCompatTextView messageTextView, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView tvDiesel, AppCompatTextView tvPetrol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.messageTextView = messageTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvDiesel = tvDiesel;
        this.tvPetrol = tvPetrol;
    }
}
