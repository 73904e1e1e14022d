/*
 * Collects the settings for one ad request through chained setters, each of which stores its value
 * unchecked and returns the same builder. load then hands the whole builder to a new TTAdLoader.
 * The listener classes reach these settings again through the loader's getTtAdBuilder and the
 * read-only properties at the bottom, chiefly the listener that receives the request's callbacks.
 */
package app.ads

import androidx.appcompat.app.AppCompatActivity
import com.elraro.lib_ttad.TTAdLoader
import com.blankj.utilcode.util.ScreenUtils
class AdRequestBuilder {

    private var _orientation = ORIENTATION_VERTICAL
    private var _codeId: String? = null
    private var _userId: String = ""
    /**
     * Defaults to AdManager.typeReward (1) until setMode stores another value.
     */
    private var _mode: Int = AdManager.typeReward
    /**
     * ScreenUtils.getScreenWidth() runs once, when the builder is created; setTimeout overrides it.
     */
    private var _timeout = ScreenUtils.getScreenWidth()
    private var _count = 1
    private var _slotType = 0
    /**
     * Stays null until setListener is called; every listener class reads it with safe calls, so
     * without one the callbacks are dropped.
     */
    private var _listener: TTAdLoader.TTAdLoaderListener? = null

    companion object {
        private const val ORIENTATION_VERTICAL = 1
        private const val ORIENTATION_HORIZONTAL = 2
    }

    fun useLandscape(): AdRequestBuilder {
        _orientation = ORIENTATION_HORIZONTAL
        return this
    }

    fun usePortrait(): AdRequestBuilder {
        _orientation = ORIENTATION_VERTICAL
        return this
    }

    fun setCodeId(codeId: String): AdRequestBuilder {
        _codeId = codeId
        return this
    }

    fun setUserId(userId: String): AdRequestBuilder {
        _userId = userId
        return this
    }

    fun setMode(mode: Int): AdRequestBuilder {
        _mode = mode
        return this
    }

    fun setTimeout(int: Int): AdRequestBuilder {
        _timeout = int
        return this
    }

    fun setCount(int: Int): AdRequestBuilder {
        _count = int
        return this
    }

    fun setSlotType(int: Int): AdRequestBuilder {
        _slotType = int
        return this
    }

    fun setListener(listener: TTAdLoader.TTAdLoaderListener): AdRequestBuilder {
        _listener = listener
        return this
    }

    fun load(activity: AppCompatActivity) {
        // A finishing activity gets no request at all, and no listener callback reports that
        // nothing was loaded.
        if (activity.isFinishing) return
        // A new loader is created on every call, with this builder as its source of settings, so
        // one builder can start several loads.
        TTAdLoader(this).loadAd(activity)
    }

    val count: Int get() = _count
    val slotType: Int get() = _slotType
    val codeId: String? get() = _codeId
    val orientation: Int get() = _orientation
    val userId: String get() = _userId
    val timeout: Int get() = _timeout
    val mode: Int get() = _mode
    /**
     * The inferred type is the nullable TTAdLoaderListener.
     */
    val listener get() = _listener
}
