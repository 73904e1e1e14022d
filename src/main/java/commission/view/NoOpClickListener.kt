/*
 * A single shared click listener whose onClick does nothing for any view.
 */
package commission.view

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {

    }
}
