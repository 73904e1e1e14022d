/*
 * On click, asks the activity to fetch its permission QR code; the clicked view is ignored.
 */
package app.empower.douyin.dialog

import android.view.View
import com.cysarex.dorvotro_module_empower.douyin.view.DouyinPermissionManageActivity

class ManageActivityClickListener(val activity: DouyinPermissionManageActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.getDouyinPermissionQrcode()
    }
}
