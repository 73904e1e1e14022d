package app.mine.view

/**
 * Class names of the screens the mine home opens by explicit Intent
 * (Intent().setClassName(context, name)), for screens whose classes are not in the build yet: the
 * Intent names the same component as Intent(context, X::class.java) would. Once a screen's class
 * compiles, its call site can go back to X::class.java.
 */
object MineScreens {
    /**
     * A wrong name shows up only at startActivity, as ActivityNotFoundException, not at compile
     * time, so keep it matched to the class.
     */
    const val WRITE_INVITED_SUCCEED = "com.cysarex.dorvotro_module_mine.invited.view.WriteInvitedSucceedActivity"
    const val REAL_NAME_AUTHENTICATION = "com.cysarex.dorvotro_module_mine.real_name.view.RealNameAuthenticationActivity"
}
