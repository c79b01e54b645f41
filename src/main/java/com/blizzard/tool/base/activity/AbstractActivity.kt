/*
 * Fixes one startup order in onCreate: build the binding, make its root the content view, then
 * call initView and finally initData.
 */
package com.blizzard.tool.base.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * The base activity: its content is the binding that createBinding makes, then initView and
 * initData run.
 */
abstract class AbstractActivity<VB : ViewBinding> : Activity() {

    /**
     * Assigned in onCreate before initView runs, so reading it any earlier throws.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()
}
