/*
 * Draws the given drawable as a horizontal divider under each visible RecyclerView child except
 * the last. It spans the parent's width inside its horizontal padding.
 */
package caltatro.petroldiesel.fuelprice.screens.filter;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
	private Drawable drawable;

	public DividerDecoration(Drawable drawable) { this.drawable = drawable; }

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		// Stopping one short leaves the last child without a divider. With zero or one child,
		// nothing is drawn.
		for (int i = 0; i < childCount - 1; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// For example, a child bottom of 200, a margin of 8 and a drawable height of 2 put the
			// divider from 208 to 210.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + drawable.getIntrinsicHeight();

			drawable.setBounds(left, top, right, bottom);

			drawable.draw(canvas);
		}
	}
}
