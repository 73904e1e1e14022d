/*
 * A click listener whose onClick does nothing, for places where a listener must be set but a click
 * should have no effect.
 */
package app.store.home_two.view.listener

import android.view.View

/**
 *  空的点击事件，不做任何操作
 */
object HomeTwoEmptyClickListener:View.OnClickListener{
    override fun onClick(p0: View?) {

    }
}
