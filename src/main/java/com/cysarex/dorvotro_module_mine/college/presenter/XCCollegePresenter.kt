/*
 * Presenter for the college screen. It passes the view to BasePresenter and supplies a CollegeView
 * as its model through createModel.
 */
package com.cysarex.dorvotro_module_mine.college.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.college.contract.IXCCollegeContract
import college.impl.CollegeView

class XCCollegePresenter(view:IXCCollegeContract.View):BasePresenter<IXCCollegeContract.Model,IXCCollegeContract.View>(view),IXCCollegeContract.Presenter{
    override fun createModel(): IXCCollegeContract.Model {
        return CollegeView()
    }
}
