/*
 * Draws a divider under each row of a RecyclerView and reserves room for it. getItemOffsets and
 * onDraw both ask dividerAt which drawable belongs under an adapter position, so the gap left
 * below a row and the divider drawn there have the same height.
 */
package app.tasks.core.presentation.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's dividers: the divider under each row, and the last divider under the last row when
 * drawLast is set.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final Drawable lastDivider;
    private final boolean drawLast;

    public ListDividerDecoration(Drawable divider, Drawable lastDivider, boolean drawLast) {
        this.divider = divider;
        this.lastDivider = lastDivider;
        this.drawLast = drawLast;
    }

    /**
     * Rows before the last get divider; the last gets lastDivider only when drawLast is set, else
     * null. With count 5, positions 0 to 3 get divider and position 4 gets lastDivider or nothing.
     */
    private Drawable dividerAt(int position, int count) {
        return position < count - 1 ? divider : drawLast ? lastDivider : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = dividerAt(parent.getChildAdapterPosition(view), state.getItemCount());
        // Only the bottom is offset; with no drawable, the row gets no extra space.
        outRect.set(0, 0, 0, drawable == null ? 0 : drawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable drawable = dividerAt(parent.getChildAdapterPosition(child), state.getItemCount());
            if (drawable != null) {
                // Fills the gap that getItemOffsets left: from the child's bottom down by the
                // drawable's height, inside the parent's horizontal padding.
                drawable.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }
    }
}
