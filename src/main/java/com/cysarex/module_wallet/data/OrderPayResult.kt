package com.cysarex.module_wallet.data

/** An order's pay information (yz_order_pay_info); the screen that would read it is not in the tree. */
class OrderPayResult
