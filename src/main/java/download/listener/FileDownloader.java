/*
 * Callback that receives a URL, a format, a local File and JSON data, and may throw the declared
 * exception.
 */
package download.listener;

import java.io.File;

import org.json.JSONObject;

public interface FileDownloader {
    void onDownloadFile(String fullUrl, String file_format, File file, JSONObject fileJson) throws com.ss.android.socialbase.downloader.e.a_2;
}
