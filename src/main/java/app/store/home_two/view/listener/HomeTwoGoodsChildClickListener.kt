/*
 * Handles taps on two child views of a goods row, iv_shape and tv_returnMoney, and both open
 * ShareThePageActivity with the same extras. Each branch first calls UserSession.checkLogin(true,
 * activity) and goes on only when it returns true. The row's data is read from
 * activity.adapter.data at the given position, not from the adapter parameter, so position has to
 * index that list. Taps on any other view id do nothing.
 */
package app.store.home_two.view.listener

import android.content.Intent
import android.view.View
import app.session.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity

/**
 *  商品分享相关按钮的点击事件
 */
class HomeTwoGoodsChildClickListener(val activity:HomeTwoActivity): OnItemChildClickListener() {
    override fun onSimpleItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A null view gives a null id, which matches neither branch.
        when (view?.id){
            R.id.iv_shape->{
                if (UserSession.checkLogin(true,activity)){
                    // Six values come from the row itself; platformId is taken from the activity,
                    // so every shared item carries the activity's current platform.
                    val skuName = activity.adapter.data[position].skuName
                    val clickUrl = activity.adapter.data[position].clickUrl
                    val lowestCouponPrice = activity.adapter.data[position].lowestCouponPrice
                    val price = activity.adapter.data[position].price
                    val coverImage = activity.adapter.data[position].coverImage
                    val shopName = activity.adapter.data[position].shopName
                    // The Intent carries seven extras: the six row fields under their own names,
                    // plus platformId.
                    activity.startActivity(
                        Intent(activity,ShareThePageActivity::class.java)
                            .putExtra("skuName",skuName)
                            .putExtra("clickUrl",clickUrl)
                            .putExtra("lowestCouponPrice",lowestCouponPrice)
                            .putExtra("price",price)
                            .putExtra("coverImage",coverImage)
                            .putExtra("platformId",activity.platformId)
                            .putExtra("shopName",shopName)
                    )
                }
            }
            R.id.tv_returnMoney->{
                // Same login gate and same Intent as the iv_shape branch; a change to one branch
                // has to be copied to the other to keep both buttons opening the same page.
                if (UserSession.checkLogin(true,activity)){
                    val skuName = activity.adapter.data[position].skuName
                    val clickUrl = activity.adapter.data[position].clickUrl
                    val lowestCouponPrice = activity.adapter.data[position].lowestCouponPrice
                    val price = activity.adapter.data[position].price
                    val coverImage = activity.adapter.data[position].coverImage
                    val shopName = activity.adapter.data[position].shopName
                    activity.startActivity(
                        Intent(activity,ShareThePageActivity::class.java)
                            .putExtra("skuName",skuName)
                            .putExtra("clickUrl",clickUrl)
                            .putExtra("lowestCouponPrice",lowestCouponPrice)
                            .putExtra("price",price)
                            .putExtra("coverImage",coverImage)
                            .putExtra("platformId",activity.platformId)
                            .putExtra("shopName",shopName)
                    )
                }

            }
        }
    }
}
