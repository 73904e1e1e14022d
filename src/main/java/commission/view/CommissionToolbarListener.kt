/*
 * Recolors the toolbar on every app bar offset change, passing white and the ratio
 * |verticalOffset|/300 to the activity's changeAlpha; an offset of -150 px gives 0.5 and -300 px
 * gives 1.0.
 */
package commission.view

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.commission.view.CommissionActivity
import kotlin.math.abs

class CommissionToolbarListener(private val activity: CommissionActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        activity.findViewById<Toolbar>(R.id.tool_commission)
            .setBackgroundColor(
                activity.changeAlpha(
                    activity.resources?.getColor(R.color.white)!!,
                    abs(verticalOffset * 1.0f) / 300
                )
            )
    }

}
