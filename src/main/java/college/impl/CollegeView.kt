/*
 * Implements the contract's Model interface by extending BasePresenter2, adding no members of its
 * own.
 */
package college.impl

import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.college.contract.IXCCollegeContract

/**
 * 学院Model层实现
 */
internal
class CollegeView:
    BasePresenter2(), IXCCollegeContract.Model
