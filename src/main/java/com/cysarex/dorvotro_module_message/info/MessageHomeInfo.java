package com.cysarex.dorvotro_module_message.info;

import java.util.List;

/**
 * Reply of the message home request: one entry per kind of message.
 */
public class MessageHomeInfo {

    public int status;
    public String message;
    /**
     * Handed to the list as it is, even when the reply has none.
     */
    public List<MessageHomeIndex> result;
}
