package com.cysarex.dorvotro_module_message.info;

import java.util.List;

/**
 * Reply of the message list request: one page of one kind of message in result.data.
 */
public class MessageListInfo {

    public int status;
    public String message;
    public Result result;

    public static class Result {
        /**
         * Holds one page of messages, the page the request's index asked for.
         */
        public List<MessageListData> data;
    }
}
