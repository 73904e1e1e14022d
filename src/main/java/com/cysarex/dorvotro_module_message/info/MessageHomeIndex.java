package com.cysarex.dorvotro_module_message.info;

/**
 * One kind of message on the message home: its name and icon, its latest message and how many of
 * its messages are unread.
 */
public class MessageHomeIndex {

    /** The kind, as the message list asks for it (MessageListActivity's type). */
    public int messageTypeId;
    /**
     * Also becomes the title extra of the list screen that the row opens.
     */
    public String typeName;
    public String typeIcon;
    /** The latest message's content. */
    public String content;
    /** The latest message's time in seconds since the epoch; 0 when there is none. */
    public long createTime;
    /** The number of unread messages. */
    public int isRead;
}
