package com.cysarex.module_wallet.data

/**
 *@classDescription 权益入账事件
 */
class BenifitEvent
