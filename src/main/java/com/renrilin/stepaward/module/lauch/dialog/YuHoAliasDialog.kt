/*
 * LaunchTest expects this subclass as the launch consent dialog; it adds nothing.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

class YuHoAliasDialog(context: Context) : AbPrivacyDialog(context)
