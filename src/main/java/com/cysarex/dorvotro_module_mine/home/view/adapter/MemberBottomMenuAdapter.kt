package com.cysarex.dorvotro_module_mine.home.view.adapter

import app.image.PriceUtils
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MemberMenuHomeMenu

/**
 * The mine home's bottom menu list: icon, name and a hint on the right. Entry "21" (invite code)
 * and "22" (real-name check) show the reward in 创币 until the member has done them, then what
 * was done.
 */
class MemberBottomMenuAdapter(
    list: List<MemberMenuHomeMenu>,
    private var referralCode: String,
    private var identityCard: String,
    private var cbInvitation: Double,
    private var cbAuthentication: Double
) : BaseQuickAdapter<MemberMenuHomeMenu, BaseViewHolder>(R.layout.mine_item_member_bottom_menu, list) {

    /** Takes the member's current values (null rewards count as 0) and redraws the list. */
    fun updateInfo(referralCode: String, identityCard: String, cbInvitation: Double?, cbAuthentication: Double?) {
        this.referralCode = referralCode
        this.identityCard = identityCard
        // A null reward is shown as formatted 0.0 in the hint.
        this.cbInvitation = cbInvitation ?: 0.0
        this.cbAuthentication = cbAuthentication ?: 0.0
        // Every row is redrawn, since any entry's hint may change.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MemberMenuHomeMenu?) {
        // serialNumber is matched as a string. Any other entry gets an empty hint, so a recycled
        // row never keeps an old one.
        val hint = when (item?.serialNumber) {
            "21" -> if (referralCode.isEmpty()) "+${PriceUtils.formatPrice(cbInvitation)}创币" else "已填写"
            "22" -> if (identityCard.isEmpty()) "+${PriceUtils.formatPrice(cbAuthentication)}创币" else "已认证"
            else -> ""
        }
        helper.setText(R.id.tv_menu_name, item?.menuName)
            .setText(R.id.tv_menu_hint, hint)
        // loadImage is only reachable inside with(ImageLoader); a null item passes a null url.
        with(ImageLoader) {
            helper.loadImage(R.id.iv_menu_logo, mContext, url = item?.logo)
        }
    }
}
