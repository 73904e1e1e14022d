/*
 * Holds the login token in a static field and loads it through DBManage when the cached value is
 * empty. checkLogin treats an empty token as logged out and can route to the login screen with
 * ARouter. logout posts a LoginStateEvent and clears the cache.
 */
package app.session;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.lib_db.data.UserInfo;
import com.cysarex.lib_res.event.LoginStateEvent;

import app.db.dao.DBManage;
import org.greenrobot.eventbus.EventBus;

public class UserSession {
    public static String token;

    public static void setToken(String token){
        UserSession.token = token;
    }

    public static String getToken() {
        // A null or empty cache triggers a database read, and the stored token is cached for later
        // calls.
        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = DBManage.getInstant()
                .getUserInfo();
            token = userInfo.token;
        }
        return token;
    }

    public static UserInfo getUserInfo(){
        return DBManage.getInstant()
            .getUserInfo();
    }
    /**
     * 是否已登录
     *
     * @param goToLogin 是否自动跳转登录页面
     */
    public static boolean checkLogin(boolean goToLogin, AppCompatActivity activity) {
        if (TextUtils.isEmpty(getToken())) {
            if (goToLogin){
                ARouter.getInstance().build("/LoginActivity/LoginActivity")
                    .navigation(activity);
            }
            return false;
        }
        return true;
    }

    public static void logout() {
        EventBus.getDefault()
            .post(new LoginStateEvent(2));
        // Clearing to an empty string means the next getToken reads the database again.
        token = "";
    }
}
