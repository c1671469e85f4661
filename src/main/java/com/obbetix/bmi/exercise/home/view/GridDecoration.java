/*
 * RecyclerView decoration that spaces grid items. Every item gets the full gap below it, while
 * horizontal gaps are split in half between neighbours in a row. The first column gets no left
 * inset and the last column gets no right inset.
 */
package com.obbetix.bmi.exercise.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int decoration;

    public GridDecoration(int spanCount, int decoration) {
        this.spanCount = spanCount;
        this.decoration = decoration;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean isFirstColumn = position % this.spanCount == 0;
        // With spanCount 3, positions 0, 1 and 2 are first, middle and last. With spanCount 1 both
        // flags are true and the first-column branch wins, giving a right inset only.
        boolean isLastColumn = (position % this.spanCount + 1) % this.spanCount == 0;
        if (isFirstColumn) {
            outRect.right = this.decoration / 2;
        } else if (isLastColumn) {
            outRect.left = this.decoration / 2;
        } else {
            outRect.left = this.decoration / 2;
            outRect.right = this.decoration / 2;
        }

        outRect.bottom = this.decoration;
    }
}
