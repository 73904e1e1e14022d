/*
 * Manages a close button laid over an activity's view, whose root is found by the resource name
 * tt_reward_root. The button is inflated once at construction, and its exit image reaches the
 * listener through CloseClickListener. onAttach moves the view into that root, taking it out of
 * any earlier container first, and onDetach removes it again. onDestroy clears the view, container
 * and listener.
 */
package app.video.view

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.money.util.ResourceUtil
import com.cysarex.dorvotro_module_money.R
import java.lang.ref.WeakReference

/**
 * 视频关闭按钮
 */
class VideoCloseView constructor(activity: AppCompatActivity?, listener: OnVideoCloseListener) {
    private lateinit var tag: String
    private var closeView: View? = null
    var listener: OnVideoCloseListener? = null
    private var container: ViewGroup? = null

    init {
        tag = "VideoCloseView"
        // With a null or finishing activity, nothing is inflated and the listener field stays
        // null.
        if (activity != null && !activity.isFinishing) {
            closeView = View.inflate(WeakReference(activity).get(), R.layout.task_view_video_close_view, null)
            this.listener = listener
            closeView?.run {
                findViewById<ImageView>(R.id.iv_exit)?.setOnClickListener(CloseClickListener(listener))
            }
        }
    }

    private fun getActivityRoot(activity: Activity?): ViewGroup? {
        if (activity != null && !activity.isFinishing) {
            return try {
                // The root is looked up by name at run time; any exception is logged and turned
                // into a null root.
                activity.findViewById<FrameLayout>(ResourceUtil.getId(activity, "tt_reward_root"))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(tag, "getActivityRoot:" + e.localizedMessage + " ")
                null
            }
        }
        return null
    }

    fun onDetach(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            closeView?.run {
                container?.run {
                    this.removeView(closeView)
                }
            }
        }
    }

    fun onAttach(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            onAttachView(getActivityRoot(activity))
        }
    }

    fun onDestroy() {
        listener = null
        closeView = null
        container = null
    }

    private fun onAttachView(root: ViewGroup?) {
        // Removing from the old container first keeps the view under one parent at a time, since
        // adding a view that already has a parent throws.
        if (container != null && closeView != null) {
            Log.d(tag, "remove:" + closeView + " ")
            container?.removeView(closeView)
        }
        // A null root still replaces the container, so a later onDetach has nothing to remove.
        container = root
        container?.run {
            this.addView(closeView)
        }
    }

    interface OnVideoCloseListener {
        fun onClose()
    }

}
