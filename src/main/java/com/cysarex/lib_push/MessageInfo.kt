package com.cysarex.lib_push

/**
 * The custom payload of a push message: its type decides which page the click opens.
 */
class MessageInfo(var messageTypeId: Int? = null)
