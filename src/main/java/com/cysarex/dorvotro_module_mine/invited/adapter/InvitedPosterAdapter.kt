package com.cysarex.dorvotro_module_mine.invited.adapter

import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.invited.ui.InvitedPosterFragment
import com.cysarex.dorvotro_module_mine.R

/**
 * The invite screen's poster pages, one InvitedPosterFragment per poster.
 */
class InvitedPosterAdapter(fm: FragmentManager, val fragments: List<InvitedPosterFragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page order is the list order, and the pager only resumes the page on screen.
     */
    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * A position outside the list gives null, where getItem would throw.
     */
    fun getPosterFragment(position: Int): InvitedPosterFragment? = fragments.getOrNull(position)

    /**
     * Takes the shared QR bitmap off every page, so it can be recycled while the pages still exist.
     */
    fun release() {
        // A page whose view is gone is skipped.
        fragments.forEach { it.view?.findViewById<ImageView>(R.id.iv_qrcode)?.setImageDrawable(null) }
    }
}
