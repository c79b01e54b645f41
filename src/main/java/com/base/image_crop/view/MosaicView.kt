/*
 * A plain view that swaps its background for a new MosaicDrawable on every size change; all three
 * constructors route their attributes to an init hook that currently does nothing.
 */
package com.base.image_crop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.MosaicDrawable

class MosaicView : View {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawable is rebuilt on each resize, so every size change installs a fresh instance
        // in place of the previous background.
        setBackgroundDrawable(MosaicDrawable(context))
    }

    constructor(context: Context?) : super(context){
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        init(attrs, defStyle)
    }

    fun init(attrs: AttributeSet?, defStyle: Int) {

    }
}
