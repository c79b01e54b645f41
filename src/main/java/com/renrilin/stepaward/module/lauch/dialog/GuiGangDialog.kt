/*
 * An AbPrivacyDialog under another name, adding no behaviour of its own.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

class GuiGangDialog(context: Context) : AbPrivacyDialog(context)
