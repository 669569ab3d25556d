package com.midatix.cleaner.weight

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

/**
 * Gives single-span items column and top margins by their place in the run of single-span items
 * since the last wider item.
 */
class MarginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // Only single-span items get margins; a wider item starts the next group.
        if (layoutParams.spanSize == 1) {
            // The item's place among the single-span items since the last wider one, counted back
            // from the adapter so another layout pass gives each item the same place.
            val spanSizeLookup = (parent.layoutManager as GridLayoutManager).spanSizeLookup
            val adapterPosition = parent.getChildAdapterPosition(view)
            var position = 0
            while (position < adapterPosition && spanSizeLookup.getSpanSize(adapterPosition - position - 1) == 1) position++
            // The first two items of a group get a larger top margin than the rows below them.
            if (position == 0) {
                outRect.set(SizeUtils.dp2px(13f), SizeUtils.dp2px(20f), SizeUtils.dp2px(12f), 0)
            } else if (position == 1) {
                outRect.set(0, SizeUtils.dp2px(20f), SizeUtils.dp2px(13f), 0)
            } else {
                // Even positions are the left column and get the larger left margin. Odd positions
                // are the right column and get the larger right margin.
                if ((position) % 2 == 0) {
                    outRect.set(SizeUtils.dp2px(13f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), 0)
                } else {
                    outRect.set(0, SizeUtils.dp2px(12f), SizeUtils.dp2px(13f), 0)
                }
            }
        }
    }
}
