package caltatro.petroldiesel.fuelprice.screens.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import caltatro.petroldiesel.fuelprice.resources.ContextColorResolver;

/**
 * Moves the child as the AppBarLayout it depends on moves, in proportion to the action bar size.
 */
public class BottomScrollOffBehaviour extends CoordinatorLayout.Behavior {
    private int actionBarSize;

    public BottomScrollOffBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionBarSize = new ContextColorResolver(context).getActionBarSize();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            int marginBottom = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
            int bottomShowHeight = marginBottom + child.getHeight();
            // move the view in proportion to how far the app bar has scrolled
            float translation = -bottomShowHeight * (dependency.getY() / actionBarSize);
            // A translation below the child's full height is applied as it is, and a larger one stops
            // at that height. For example, with height plus margin 100 and bar 56, y -28 gives 50,
            // while y -56 and beyond give 100.
            if (translation < bottomShowHeight)
                child.setTranslationY(translation);
            else
                child.setTranslationY(bottomShowHeight);
        }
        return true;
    }
}
