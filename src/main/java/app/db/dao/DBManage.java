package app.db.dao;

import com.cysarex.lib_common.App;
import com.cysarex.lib_db.data.ConfigInfo;
import com.cysarex.lib_db.data.DaoMaster;
import com.cysarex.lib_db.data.DaoSession;
import com.cysarex.lib_db.data.UserInfo;

/**
 * The app's one database: the logged-in user and the app config, each kept as a single row
 * (id 1) through the greenDAO classes in com.cysarex.lib_db.data.
 */
public class DBManage {
    private static final String DB_NAME = "dorvotro.db";
    /**
     * Every save forces this id, so each table holds at most one row and a new save replaces it.
     */
    private static final long ROW_ID = 1L;

    private static DBManage instant;

    private final DaoSession session;

    private DBManage() {
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // rows are lost on upgrade. App.getApp() must already be set.
        session = new DaoMaster(new DaoMaster.DevOpenHelper(App.getApp(), DB_NAME).getWritableDb())
                .newSession();
    }

    /** Opens the database on first use; needs App.onCreate to have run. */
    public static synchronized DBManage getInstant() {
        if (instant == null) {
            instant = new DBManage();
        }
        return instant;
    }

    /** The stored user, or a new empty one (not stored) when nobody is logged in. */
    public UserInfo getUserInfo() {
        UserInfo info = session.getUserInfoDao().load(ROW_ID);
        // Never null; changes to the returned object are kept only after saveUserInfo.
        return info != null ? info : new UserInfo();
    }

    public void saveUserInfo(UserInfo info) {
        // The caller's object is changed in place: any id it had is overwritten.
        info.setId(ROW_ID);
        session.getUserInfoDao().insertOrReplace(info);
    }

    public void clearUserInfo() {
        // Removes every row, whatever its id.
        session.getUserInfoDao().deleteAll();
    }

    /** The stored config, or a new default one (isInit 0, not stored) on first start. */
    public ConfigInfo getConfigInfo() {
        ConfigInfo info = session.getConfigInfoDao().load(ROW_ID);
        return info != null ? info : new ConfigInfo();
    }

    public void setConfigInfo(ConfigInfo info) {
        saveConfigInfo(info);
    }

    public void saveConfigInfo(ConfigInfo info) {
        info.setId(ROW_ID);
        session.getConfigInfoDao().insertOrReplace(info);
    }
}
