/*
 * Adds a gap of spacing pixels to the left, right and bottom of every RecyclerView item, and to
 * the top of the first item only.
 */
package app.privacy.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Applied as pixels, because Rect offsets are in pixels.
     */
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Only position 0 gets a top gap. Between rows the upper item's bottom gap alone separates
        // them, so the space is not doubled.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
