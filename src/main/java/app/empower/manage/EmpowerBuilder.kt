/*
 * Process-wide builder holding one authorization setup. control() resets all state and stores a
 * control and callback listener, empowerType() records the type, and start() runs the stored
 * control. A later control() call clears a type set earlier, so empowerType() has to come after
 * control().
 */
package app.empower.manage

import com.cysarex.dorvotro_module_empower.manage.control.EmpowerBaseControl

class EmpowerBuilder private constructor() {

    private var empowerType:EmpowerConfig.EMPOWER_TYPE ?=null
    private var empowerBaseControl:EmpowerBaseControl ?=null
    private var empowerCallbackListener: EmpowerBaseControl.OnEmpowerCallbackListener ?=null

    fun getCallback() = empowerCallbackListener

    // Clears any previous state before taking the new control and listener
    fun control(empowerBaseControl: EmpowerBaseControl,listener: EmpowerBaseControl.OnEmpowerCallbackListener ):EmpowerBuilder
    {
        reset()
        empowerCallbackListener=listener
        this.empowerBaseControl=empowerBaseControl
        return this
    }

    fun empowerType(empowerType:EmpowerConfig.EMPOWER_TYPE)
    {
        this.empowerType=empowerType
    }

    fun reset() {
        empowerType = null
        empowerCallbackListener = null
        empowerBaseControl = null
    }

    fun start()
    {
        // Does nothing if control() was never called or reset() has run since.
        empowerBaseControl?.start()
    }

    companion object {
        private val builderLazy:Lazy<EmpowerBuilder> = lazy { EmpowerBuilder() }

        fun getInstance(): EmpowerBuilder = builderLazy.value
    }
}
