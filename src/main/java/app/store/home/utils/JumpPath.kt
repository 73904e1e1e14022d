/*
 * Navigation helper for the store home: navigate maps a numeric type to a screen, openByRoute
 * starts a screen named in a JSON payload, and getPlatformName maps a platform code to a display
 * name. All three live in the companion, so callers need no instance.
 */
package app.store.home.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.image.LinkUrlControl
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.cysarex.dorvotro_module_store.commission.view.CommissionActivity
import com.cysarex.dorvotro_module_store.data.PameInfo
import com.cysarex.dorvotro_module_store.details.view.StoreDetailsActivity
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity
import com.cysarex.dorvotro_module_store.special_offer.view.SpecialOfferActivity
import com.blankj.utilcode.util.ActivityUtils

class JumpPath {

  companion object {

    fun navigate(
      content: Context,
      type: Int,
      materialId: String?,
      url: String?,
      id: Int,
      title: String?,
      materialTypeLinkage: Int,
      params: String?
    ) {
      // Unknown types reach the empty else branch and do nothing; url is read only by type 2 and
      // params only by type 3.
      when (type) {
        1 -> {
          content.startActivity(
            Intent(content, SpecialOfferActivity::class.java).putExtra("id", materialId)
              .putExtra(
                "itemId",
                materialTypeLinkage
              )
          )
        }
        //h5跳转
        2 -> {
          if (!TextUtils.isEmpty(url))
            ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                .withString("url", url)
                .navigation()
        }
        //由当前顶层页面打开 params 描述的链接
        3 -> LinkUrlControl.openLink(ActivityUtils.getTopActivity(), 1, params, "")
        // Types 4 and 5 use no link data; type 5 passes only the numeric id.
        4 -> {
          content.startActivity(Intent(content, StoreDetailsActivity::class.java))
        }
        5 -> {
          content.startActivity(Intent(content, HomeTwoActivity::class.java).putExtra("id", id))
        }
        // Same extras as type 1, plus title under name.
        6 -> {
          content.startActivity(
            Intent(content,
                   CommissionActivity::class.java).putExtra("id",
                                                            materialId)
              .putExtra("itemId",
                        materialTypeLinkage)
              .putExtra("name",
                        title)
          )
        }
        else -> {
        }
      }
    }

    /*
   **路由跳转
   */
    fun openByRoute(json: String, content: Context) {
      if (TextUtils.isEmpty(json)) return
      // Backslashes are removed before parsing, so an escaped payload becomes plain JSON.
      val replace = json.replace("\\", "")
      val fromJson = Gson().fromJson(replace, PameInfo::class.java)
      Log.e("fromJsonfromJson", "fromJson" + fromJson.routePath)
      if (!TextUtils.isEmpty(fromJson.routePath)) {
        // A routePath starting with com is used as an activity class name in the given context's
        // package; any other value is built as an ARouter path.
        if (fromJson.routePath.startsWith("com")) {
          val intent = Intent()
          intent.setClassName(content, fromJson.routePath)
          content.startActivity(intent)
        } else {
          if (!TextUtils.isEmpty(fromJson.routePath)) ARouter.getInstance()
              .build(fromJson.routePath)
              .navigation()
        }
      }
    }

    /*
     *获取平台名称
     */
    fun getPlatformName(type: Int): String? = when (type) {
      // Codes 1 to 6 map to names; any other code returns an empty string, never null.
      1 -> "淘宝"
      2 -> "京东"
      3 -> "拼多多"
      4 -> "美团联盟"
      5 -> "唯品会联盟"
      6 -> "苏宁联盟"
      else -> ""
    }

  }
}
