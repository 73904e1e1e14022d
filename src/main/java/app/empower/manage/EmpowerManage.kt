/*
 * Singleton facade that hands out the shared EmpowerBuilder and returns its stored callback
 * listener.
 */
package app.empower.manage

class EmpowerManage private constructor() {

    fun builder() = EmpowerBuilder.getInstance()

    fun getCallback() = builder().getCallback()

    companion object {
        private val manageLazy: Lazy<EmpowerManage> = lazy { EmpowerManage() }

        fun getInstance(): EmpowerManage = manageLazy.value
    }
}
