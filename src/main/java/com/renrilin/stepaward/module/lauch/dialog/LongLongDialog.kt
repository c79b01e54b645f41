/*
 * Behaves exactly as AbPrivacyDialog, adding no members or overrides.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

class LongLongDialog(context: Context) : AbPrivacyDialog(context)
