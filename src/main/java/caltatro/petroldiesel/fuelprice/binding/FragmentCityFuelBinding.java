/*
 * Holds final references to the city fuel view: two city search inputs, each on a card with a
 * cancel icon, petrol and diesel sections each with a header row and list, a scroll container,
 * found and not-found views, a first message and a constraint group. A subclass locates each view
 * and hands them over once through the protected constructor, so the fields stay fixed for the
 * binding's life.
 */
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

public abstract class FragmentCityFuelBinding extends ViewDataBinding {

    public final AutoCompleteTextView acTvCity1;
    public final AutoCompleteTextView acTvCity2;
    public final CardView cvCity1;
    public final CardView cvCity2;
    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references together.
     */
    public final Group dataViewsGroup;
    public final ImageView ivEt1Cancel;
    public final ImageView ivEt2Cancel;
    public final LinearLayout linearDieselType;
    public final LinearLayout linearPetrolType;
    /**
     * The layout's root view, which the subclass takes from binding slot 0 rather than finding by
     * id.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout llDatafound;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView reyclerViewDiesel;
    public final RecyclerView reyclerViewPetrol;
    public final TextView tvDataNotFound;
    public final TextView tvFirstMessage;

    /**
     * The parameters are not in field order. The two text inputs, two cards, two cancel icons and
     * two lists each share a type, so a swapped argument is never caught.
     */
    protected FragmentCityFuelBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView acTvCity1, AutoCompleteTextView acTvCity2, CardView cvCity1, CardView cvCity2, Group dataViewsGroup, ImageView ivEt1Cancel, ImageView ivEt2Cancel, LinearLayout linearDieselType, LinearLayout linearPetrolType, LinearLayout rootLayout, LinearLayout llDatafound, NestedScrollView nestedScrollView, RecyclerView reyclerViewDiesel, RecyclerView reyclerViewPetrol, TextView tvDataNotFound, TextView tvFirstMessage) {
        // Passes the component, root and observed-field count to ViewDataBinding before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.acTvCity1 = acTvCity1;
        this.acTvCity2 = acTvCity2;
        this.cvCity1 = cvCity1;
        this.cvCity2 = cvCity2;
        this.dataViewsGroup = dataViewsGroup;
        this.ivEt1Cancel = ivEt1Cancel;
        this.ivEt2Cancel = ivEt2Cancel;
        this.linearDieselType = linearDieselType;
        this.linearPetrolType = linearPetrolType;
        this.rootLayout = rootLayout;
        this.llDatafound = llDatafound;
        this.nestedScrollView = nestedScrollView;
        this.reyclerViewDiesel = reyclerViewDiesel;
        this.reyclerViewPetrol = reyclerViewPetrol;
        this.tvDataNotFound = tvDataNotFound;
        this.tvFirstMessage = tvFirstMessage;
    }
}
