package com.cysarex.module_wallet.data

import java.io.Serializable

/** The result of a submitted withdrawal; passed on whole to the success screen as an extra. */
class WithdrawSuccessResult : Serializable
