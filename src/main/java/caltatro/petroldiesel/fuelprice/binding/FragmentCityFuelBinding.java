package caltatro.petroldiesel.fuelprice.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the city comparison screen's views. Each pair of fields with numbers
 * 1 and 2 belongs to one of the two city inputs.
 */
public abstract class FragmentCityFuelBinding extends ViewDataBinding {

    public final AutoCompleteTextView acTvCity1;
    public final AutoCompleteTextView acTvCity2;
    public final CardView cvCity1;
    public final CardView cvCity2;
    public final Group dataViewsGroup;
    public final ImageView ivEt1Cancel;
    public final ImageView ivEt2Cancel;
    public final LinearLayout linearDieselType;
    public final LinearLayout linearPetrolType;
    public final LinearLayout rootLayout;
    public final LinearLayout llDatafound;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView reyclerViewDiesel;
    public final RecyclerView reyclerViewPetrol;
    public final TextView tvDataNotFound;
    public final TextView tvFirstMessage;

    /**
     * The parameter names differ from the field names; for example, cCityOne sets acTvCity1. The
     * two text inputs, two cards, two cancel icons and two lists each share a type, so a swapped
     * argument is never caught.
     */
    protected FragmentCityFuelBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView cCityOne, AutoCompleteTextView acTvCity2, CardView cityOne, CardView cityTwo, Group dataViewsGroup, ImageView ivEtOneCancel, ImageView ivEtTwoCancel, LinearLayout dieselType, LinearLayout petrolType, LinearLayout rootLayout, LinearLayout dataFound, NestedScrollView nestedScrollView, RecyclerView reyclerViewDiesel, RecyclerView reyclerViewPetrol, TextView dataNotFound, TextView firstMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acTvCity1 = cCityOne;
        this.acTvCity2 = acTvCity2;
        this.cvCity1 = cityOne;
        this.cvCity2 = cityTwo;
        this.dataViewsGroup = dataViewsGroup;
        this.ivEt1Cancel = ivEtOneCancel;
        this.ivEt2Cancel = ivEtTwoCancel;
        this.linearDieselType = dieselType;
        this.linearPetrolType = petrolType;
        this.rootLayout = rootLayout;
        this.llDatafound = dataFound;
        this.nestedScrollView = nestedScrollView;
        this.reyclerViewDiesel = reyclerViewDiesel;
        this.reyclerViewPetrol = reyclerViewPetrol;
        this.tvDataNotFound = dataNotFound;
        this.tvFirstMessage = firstMessage;
    }
}
