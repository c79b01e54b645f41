/*
 * Adds vertical gaps to RecyclerView items: every item gets spacing below it, and only the first
 * item also gets it above.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    private val itemSpacing = 20f.pxDp()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 对每个条目设置 Bottom Offset
        outRect.bottom = itemSpacing

        // 对首条设置 Top Offset
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = itemSpacing
        }
    }

    /**
     * Converts dp to pixels with the system density, rounding half up: 20 at density 2.75 gives 55
     * + 0.5, truncated to 55.
     */
    fun Float.pxDp(): Int {
        val d = Resources.getSystem().displayMetrics.density
        return (this * d + 0.5f).toInt()
    }
}
