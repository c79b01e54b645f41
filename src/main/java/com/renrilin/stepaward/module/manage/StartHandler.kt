/*
 * Adapts the LaunchHandler privacy flow to this app by reporting the stored agreement flag,
 * showing a privacy dialog chosen by channel and relaying the user's choice. Dialog results go to
 * the PrivacyResultCallback given to showBusinessPrivacyDialog, while onPrivacyResult passes the
 * outcome to the constructor's lambda.
 */
package com.renrilin.stepaward.module.manage

import android.content.Context
import com.renrilin.stepaward.module.lauch.dialog.AbPrivacyDialog
import com.renrilin.stepaward.module.lauch.dialog.GuiGangDialog
import com.renrilin.stepaward.module.lauch.dialog.HaiYuanYuDialog
import com.renrilin.stepaward.module.lauch.dialog.LongLongDialog
import com.renrilin.stepaward.module.lauch.dialog.YuHoAliasDialog
import com.renrilin.stepaward.module.lauch.dialog.ZhenZhenDialog
import unnamed.AppSettingsManager
import unnamed.ChannelInfo
import unnamed.LaunchHandler
import unnamed.PrivacyResultCallback
import unnamed.StringDecoder

class StartHandler(val context: Context, val  resultCallback:(Boolean)-> Unit) : LaunchHandler() {

    override fun loadAd() {
    }

    override fun onPrivacyResult(result: Boolean) {
        resultCallback.invoke(result)
    }

    override fun showBusinessPrivacyDialog(callback: PrivacyResultCallback?) {
        // Logs the channel to standard output; the channel is read again as the when subject
        // below.
        System.out.println(StringDecoder.decode("") + ChannelInfo.channel(context))
        // Pick the privacy dialog style matching the current channel
        val dialog: AbPrivacyDialog? = when (ChannelInfo.channel(context)){
            // Branches are tested in order, so a channel listed in several groups gets the first
            // matching dialog.
            StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")->{
                YuHoAliasDialog(context)
            }
            StringDecoder.decode(""),StringDecoder.decode("")->{
                ZhenZhenDialog(context)
            }
            StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")->{
                LongLongDialog(context)
            }
            StringDecoder.decode(""),StringDecoder.decode("")->{
                HaiYuanYuDialog(context)
            }
            StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")->{
                GuiGangDialog(context)
            }
            else->{
                // With no match no dialog is shown, no listener is set and the callback is never
                // invoked.
                null
            }
        }
        dialog?.show()
        // The listener is attached after show; a null callback drops the result.
        dialog?.setOnResultListener {
            callback?.onResult(it)
        }
    }

    override fun isPrivacyAgreed(): Boolean {
        // Reads the persisted agreement flag from the shared settings instance.
        return AppSettingsManager.getInstance().getSettings().isAgreed()
    }
}
