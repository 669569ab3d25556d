package com.midatix.cleaner.weight

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

/**
 * Keeps state between calls, so offsets depend on items being measured in adapter order after each
 * full-width item.
 */
class MarginItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Counts consecutive single-span items since the last item wider than one span.
     */
    var position = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // Only single-span items get margins and advance the counter. Any wider item restarts the
        // count for the next group.
        if (layoutParams.spanSize == 1) {
            // The first two items of a group get a larger top margin than the rows below them.
            if (position == 0) {
                outRect[SizeUtils.dp2px(13f), SizeUtils.dp2px(20f), SizeUtils.dp2px(12f)] = 0
            } else if (position == 1) {
                outRect[0, SizeUtils.dp2px(20f), SizeUtils.dp2px(13f)] = 0
            } else {
                // Even positions are the left column and get the larger left margin. Odd positions
                // are the right column and get the larger right margin.
                if ((position) % 2 == 0) {
                    outRect[SizeUtils.dp2px(13f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)] = 0
                } else {
                    outRect[0, SizeUtils.dp2px(12f), SizeUtils.dp2px(13f)] = 0
                }
            }
            position++
        } else {
            position = 0
        }
    }
}
