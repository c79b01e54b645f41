/*
 * Robolectric tests that run the CSJ splash and feed wrappers against the SDK classes here and
 * compare the AdCallback methods they call, in order, with the list recorder fills. Ads go into a
 * 600 x 900 px FrameLayout, laid out by hand so that sizes are known before load. Because those
 * SDK classes answer before returning, load() and showAd() have already reported when they return,
 * and later events are fired through the SDK ads' public listeners.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdNative
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** An AdCallback (or a subtype) that lists the calls it hears. */
fun <T> recorder(type: Class<T>, calls: MutableList<String>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> calls.add(method.name); null })

fun position(codeId: String, useIcon: Boolean = false) = PositionConfigBean.PositionConfigItem().apply {
    this.codeId = codeId
    this.useIcon = useIcon
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class CsjAdTest {

    private val calls = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).apply {
        // The padding leaves 540 px of inner width, which is what the feed ad is sized from.
        setPadding(30, 0, 30, 0)
        activity.setContentView(this, ViewGroup.LayoutParams(600, 900))
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 900)
    }
    /**
     * The proxy returns null from every call, so it only fits callbacks whose methods return void
     * or an object; a primitive return would throw NullPointerException.
     */
    private val callback = recorder(AdCallback::class.java, calls)

    private fun splash(codeId: String) =
        SplashAdWrapper(activity, AdRequest(), position(codeId, true), callback, AdContainer(container, true), "b1")

    @Test
    fun splashLoadsShowsAndMovesIntoTheClickEye() {
        val ad = splash("887001")
        ad.load()
        assertEquals(listOf("onAdLoaded"), calls)
        // The SDK's token here is code id, ad type and bidding flag, so the wrapper asked for ad
        // type 3 with bidding on.
        assertEquals("887001:3:true", ad.biddingToken)
        val view = ad.splashAd.splashView
        // The splash view takes the slot's accepted image size, so the wrapper asked for the
        // container's full 600 x 900 px, padding included.
        assertEquals(600, view.layoutParams.width)
        assertEquals(900, view.layoutParams.height)

        ad.showAd(activity)
        assertSame(container, view.parent)
        view.performClick()
        assertEquals(listOf("onAdLoaded", "onAdShowed", "onAdClicked"), calls)

        // After the click-eye signal, the splash view sits in a new window 150 px wide (100 dp at
        // hdpi) inside the container, and the manager is no longer ready.
        ad.splashAd.splashClickEyeListener.onSplashClickEyeReadyToShow(ad.splashAd)
        val window = view.parent as View
        assertNotSame(container, window)
        assertSame(container, window.parent)
        assertEquals(150, window.layoutParams.width)
        assertFalse(ClickEyeManager.getInstance().isReady)

        ad.splashAd.splashAdListener.onSplashAdClose(ad.splashAd, 2)
        // Close type 2 still ends with onAdHide and then onAdClosed; drop(3) skips the load, show
        // and click calls.
        assertEquals(listOf("onAdHide", "onAdClosed"), calls.drop(3))
    }

    @Test
    fun splashSkipCloses() {
        val ad = SplashAdWrapper(activity, AdRequest(), position("887001"), callback, AdContainer(container, false), "b1")
        ad.load()
        ad.showAd(activity)
        // A tap on skip reports close type 1, which reaches the callback as onAdClosed.
        ad.splashAd.skipView.performClick()
        assertEquals(listOf("onAdLoaded", "onAdShowed", "onAdClosed"), calls)
    }

    @Test
    fun feedShowsAtItsRenderedSizeUntilDisliked() {
        val ad = ExpressFeedAd(activity, AdRequest(), position("946001"), callback, AdContainer(container, false), "b2")
        ad.load()
        assertEquals(listOf("onAdLoaded"), calls)
        // 540px of inner width at hdpi ask for 360dp; the ad renders 360 x 180dp.
        assertEquals(540, ad.expressWidth)
        assertEquals(270, ad.expressHeight)

        ad.showAd(null)
        assertEquals(0, container.childCount)
        // The wrapper adds a FrameLayout host that holds the ad view; attaching it to the window
        // is what fires onAdShow here.
        ad.showAd(activity)
        val host = container.getChildAt(0) as FrameLayout
        assertSame(host, ad.adView.parent)
        assertEquals(540, ad.adView.layoutParams.width)
        ad.adView.performClick()
        assertEquals(listOf("onAdLoaded", "onAdShowed", "onAdClicked"), calls)

        ad.expressAd.dislikeCallback.onSelected(0, "", false)
        assertNull(ad.adView.parent)
        assertEquals("onAdClosed", calls.last())

        val sdkAd = ad.expressAd
        // destroy() clears the wrapper's ad and leaves the SDK ad without an interaction listener.
        ad.destroy()
        assertNull(ad.expressAd)
        assertNull(sdkAd.interactionListener)
    }

    @Test
    fun failedLoadsAreReported() {
        splash("").load()
        ExpressFeedAd(activity, AdRequest(), position(""), callback, AdContainer(container, false), "b2").load()
        assertEquals(listOf("onAdFailed", "onAdFailed"), calls)

        val ad = ExpressFeedAd(activity, AdRequest(), position("946001"), callback, AdContainer(container, false), "b2")
        ad.load()
        ad.expressAd.interactionListener.onRenderFail(ad.adView, "bad", 107)
        assertEquals("onAdFailed", calls.last())
        // failMessage starts with the SDK error code, 40006 for an empty code id, so only its
        // first five characters are compared.
        assertEquals(TTAdNative.ERROR_NO_CODE_ID.toString(), splash("").apply { load() }.failMessage.take(5))
    }
}
