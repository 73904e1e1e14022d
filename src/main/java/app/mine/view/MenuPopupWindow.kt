/*
 * Shows a full-screen popup holding one text item inside a menu that scales from 0 to 1 when shown
 * and back to 0 before it closes. show places the window and then starts the grow animation. A tap
 * on the menu text or on the surrounding layout starts the shrink animation, and its
 * PopupDismissListener dismisses the window when that animation ends. The scale update listeners
 * receive the popup itself. setWindowAlpha dims or restores a host window on its own and is not
 * tied to either animation.
 */
package app.mine.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysarex.dorvotro_module_mine.R

class MenuPopupWindow(var activity: AppCompatActivity?, private val text: String) : PopupWindow(activity), PopupWindow.OnDismissListener, View.OnClickListener {

    private var mainLayout: LinearLayout? = null
    private var menuLayout: LinearLayout? = null

    init {
        // Making the popup match its parent on both axes lets the outer layout, whose clicks close
        // the menu, fill the area around the menu.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        val v = LayoutInflater.from(activity).inflate(R.layout.mine_viplv_menu_popu_window, null)
        mainLayout = v.findViewById(R.id.menu_ll_main)
        mainLayout?.setOnClickListener(this)
        menuLayout = v.findViewById(R.id.menu_ll)
        // scale the menu from its top, near the right edge
        menuLayout?.run {
            // The pivot is the x of the menu plus dp_162 minus dp_10; with x = 0, dp_162 = 162 px
            // and dp_10 = 10 px, the pivot sits at 152 px.
            this.pivotX = this.x + activity!!.resources.getDimension(R.dimen.dp_162) - activity!!.resources.getDimension(R.dimen.dp_10)
        }
        // With the pivot on the top edge, the scale grows down from that edge and shrinks back up
        // to it.
        menuLayout?.pivotY = 0f
        v.findViewById<TextView>(R.id.menu_text).setOnClickListener(this)
        v.findViewById<TextView>(R.id.menu_text).text = text
        contentView = v
        setBackgroundDrawable(ColorDrawable())
        setOnDismissListener(this)
    }

    override fun onDismiss() {

    }

    /**
     * Shrinks the menu to zero on both axes together over 300 ms; the window is dismissed only
     * when the set ends, so the shrink stays visible.
     */
    private fun startDismissAnimation() {
        val animScaleX = ObjectAnimator.ofFloat(menuLayout, "scaleX", 1f, 0f)
        val animScaleY = ObjectAnimator.ofFloat(menuLayout, "scaleY", 1f, 0f)
        val animSet = AnimatorSet().apply {
            play(animScaleX).with(animScaleY)
            setDuration(300)
        }
        animScaleX.addUpdateListener(DismissScaleXListener(this))
        animScaleY.addUpdateListener(DismissScaleYListener(this))
        animSet.addListener(PopupDismissListener(this))
        animSet.start()
    }

    /**
     * Mirrors startDismissAnimation, growing the menu from 0 to 1; the set listener here does
     * nothing when the set ends, so the popup stays open.
     */
    private fun startShowAnimation() {
        val animScaleX = ObjectAnimator.ofFloat(menuLayout, "scaleX", 0f, 1f)
        val animScaleY = ObjectAnimator.ofFloat(menuLayout, "scaleY", 0f, 1f)
        val animSet = AnimatorSet().apply {
            play(animScaleX).with(animScaleY)
            setDuration(300)
        }
        animScaleX.addUpdateListener(ShowScaleXListener(this))
        animScaleY.addUpdateListener(ShowScaleYListener(this))
        animSet.addListener(EmptyAnimatorListener())
        animSet.start()
    }

    fun getText(): String = text
    override fun onClick(v: View?) {
        // The outer layout and the menu text both close the menu through the shrink animation, and
        // clicks on any other id are ignored.
        when (v?.id) {
            R.id.menu_ll_main,
            R.id.menu_text -> {
                startDismissAnimation()
            }
        }
    }

    fun show(parent: View) {
        // The window is shown first so that the menu is on screen when the grow animation starts.
        showAtLocation(parent, Gravity.END, 0, 0)
        startShowAnimation()
    }

    /**
     * Sets the alpha of the activity window; 1f clears FLAG_DIM_BEHIND and any other value adds
     * it, and the attributes are written back so the change applies.
     */
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = alpha
        if (alpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

}
