/*
 * On each app bar offset change, passes white and |verticalOffset|/300 to activity.withAlpha and
 * sets the result as the toolbar background. For example, an offset of -150 gives 0.5 and an
 * offset of 0 gives 0.
 */
package specialoffer.view.scroll

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.special_offer.view.SpecialOfferActivity

class ToolbarOffsetListener(private val activity: SpecialOfferActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The toolbar is looked up again on every offset change.
        val toolbar: Toolbar = activity.findViewById(R.id.tool_special)
        // 根据滚动距离改变标题栏背景透明度
        toolbar.setBackgroundColor(
                activity.withAlpha(
                        activity.resources?.getColor(R.color.white) as Int,
                        Math.abs(verticalOffset * 1f / 300)
                )
        )
    }
}
