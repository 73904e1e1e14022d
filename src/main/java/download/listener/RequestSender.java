package download.listener;

import java.util.Map;

/**
 * Set through DownloadBuilder.setRetryPolicy; the result arrives through the MessageListener, not
 * as a return value.
 */
public interface RequestSender {

    /**
     * @param url        the request url
     * @param method     the request method
     * @param headers    the request parameters
     * @param msgListner receives the response or the failure
     */
    void request(String url, String method, Map<String, Object> headers, MessageListener msgListner);
}
