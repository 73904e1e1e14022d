/*
 * Until member info has loaded, a click shows an error message. After that, it navigates to the
 * settings route with the member passed as the Serializable extra "content".
 */
package app.mine.view

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class SettingsIndexClickListener(
    private val fragment: MineIndexFragment
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (!fragment.isMemberInfoLoaded){
            fragment.showMessage("获取会员信息错误")
        } else{
            ARouter.getInstance()
                .build("/SettingsActivity/SettingsActivity")
                .withSerializable("content", fragment.member)
                .navigation()
        }
    }
}
