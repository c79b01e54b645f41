/*
 * Sets up content and both button handlers in init, so whichever listener is set before a tap is
 * the one that hears it.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.midaza.shortvideo.greathit.R

/**
 * Asks the user to agree to the user agreement and privacy policy. The listener hears true on
 * agree and false on disagree; the dialog then closes.
 */
open class AbPrivacyDialog(context: Context) : Dialog(context) {

    private var onResult: ((Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_privacy)
        // Back presses and outside taps cannot close it, so the user leaves only through the two
        // buttons.
        setCancelable(false)
        findViewById<View>(R.id.privacy_agree).setOnClickListener { answer(true) }
        findViewById<View>(R.id.privacy_disagree).setOnClickListener { answer(false) }
    }

    fun setOnResultListener(listener: (Boolean) -> Unit) {
        onResult = listener
    }

    private fun answer(agreed: Boolean) {
        // With no listener set, a tap still dismisses the dialog, reporting nothing.
        onResult?.invoke(agreed)
        dismiss()
    }
}
