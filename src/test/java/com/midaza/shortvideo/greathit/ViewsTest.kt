/*
 * Robolectric tests at hdpi density (1.5 px per dp) that check two views by their laid-out result:
 * the spacing SpaceItemDecoration adds around RecyclerView rows, and the checkerboard MosaicView
 * uses as its background. Both first fix the view's size with measureAndLayout, then read child
 * positions or pixels.
 */
package com.midaza.shortvideo.greathit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.image_crop.view.MosaicView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.MosaicDrawable

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class ViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * EXACTLY specs force the given size whatever the view asks for; layout then places it at the
     * origin, which for a RecyclerView also lays out its children.
     */
    private fun measureAndLayout(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    @Test
    fun listItemsAreSpacedTwentyDp() {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.addItemDecoration(SpaceItemDecoration())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            // Each item is 100 px high, so the tops run 30, then 30 + 100 + 30 = 160, then 160 +
            // 100 + 30 = 290.
            override fun getItemCount() = 3
        }
        measureAndLayout(list, 480, 800)

        // 20dp at hdpi (1.5) is 30px: above the first item, and below every item.
        assertEquals(listOf(30, 160, 290), (0 until 3).map { list.getChildAt(it).top })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mosaicBackgroundIsACheckerboard() {
        val view = MosaicView(context)
        measureAndLayout(view, 60, 60)
        assertTrue(view.background is MosaicDrawable)
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // 8dp squares at hdpi are 12px: neighbours differ, diagonal neighbours match.
        val first = bitmap.getPixel(5, 5)
        // With 12 px squares, (5,5) and (17,17) fall in squares (0,0) and (1,1), (17,5) and (5,17)
        // in (1,0) and (0,1), and (29,5) in (2,0), two squares over, so it matches.
        assertNotEquals(first, bitmap.getPixel(17, 5))
        assertNotEquals(first, bitmap.getPixel(5, 17))
        assertEquals(first, bitmap.getPixel(17, 17))
        assertEquals(first, bitmap.getPixel(29, 5))
    }
}
