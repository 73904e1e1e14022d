package com.cysarex.dorvotro_module_empower.manage.control

import androidx.appcompat.app.AppCompatActivity
import app.empower.manage.EmpowerConfig

/**
 * One kind of account authorisation (EmpowerBuilder.control): start() readies it (init) and asks
 * the account's app for it (pullEmpower); the answer reaches the builder's listener.
 */
abstract class EmpowerBaseControl(private val activity: AppCompatActivity) {

    /** Told whether the authorisation of this type succeeded, with the failure text when not. */
    interface OnEmpowerCallbackListener {
        fun onResult(type: EmpowerConfig.EMPOWER_TYPE, success: Boolean, message: String)
    }

    /**
     * Subclasses reach the activity through this getter because the field is private.
     */
    fun getActivity(): AppCompatActivity = activity

    abstract fun init()

    abstract fun pullEmpower()

    /**
     * init runs before pullEmpower, so a subclass can rely on what init set up when it asks the
     * app.
     */
    fun start() {
        init()
        pullEmpower()
    }
}
