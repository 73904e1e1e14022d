/*
 * Tracks progress, pause state and resume eligibility from a length, an etag and the downloaded
 * length.
 */
package download.listener;

public interface ProgressController {
    void onProgress(long progress);
    boolean isPaused();
    boolean checkResume(int totalLength, String etag, long downloadLength);
    void resume();
}
