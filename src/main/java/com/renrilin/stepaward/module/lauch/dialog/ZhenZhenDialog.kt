/*
 * Another AbPrivacyDialog subclass with no added members or overrides.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

class ZhenZhenDialog(context: Context) : AbPrivacyDialog(context)
