/*
 * Hands itself to a StartHandler in onCreate; only a false answer from that handler's callback
 * acts here, finishing the activity.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import com.renrilin.stepaward.module.manage.StartHandler

/** The launcher: runs the launch flow; a user who disagrees to the privacy terms leaves the app. */
class LaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartHandler(this) { agreed -> if (!agreed) finish() }.start()
    }
}
