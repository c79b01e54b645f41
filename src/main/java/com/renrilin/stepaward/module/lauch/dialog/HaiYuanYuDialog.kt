/*
 * Same dialog as AbPrivacyDialog; this subclass overrides nothing.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

class HaiYuanYuDialog(context: Context) : AbPrivacyDialog(context)
