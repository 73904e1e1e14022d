/*
 * Groups the presenter, model and view roles for the link screen; all three interfaces add no
 * members, so they only bind the presenter to this View and inherit the shared MVP bases.
 */
package com.cysarex.dorvotro_module_store.link.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as ISimpleView
import com.cysarex.lib_mvp.presenter.IPresenter

/**
 *@function 链接契约类
 */
interface ILinkContract {
    
    
    
    interface Presenter:IPresenter<View> {
        
        
    }
    
    
    interface Model:IBaseModel {
        
        
    }
    
    
    
    
    
    interface View:ISimpleView {
        
        
    }
    
}
