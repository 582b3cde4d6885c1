/*
 * Queues one file download for each startDownload call, using the Context given at construction,
 * and returns without waiting for the download.
 */
package de.solnovik.easystart.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands downloads to Android's DownloadManager, which saves them in the public downloads folder.
 */
public class DownloadController {

    private final Context context;

    public DownloadController(Context context) {
        this.context = context;
    }

    public void startDownload(String url, String fileName, String description) {
        // fileName serves both as the notification title and as the saved file's name in the
        // downloads folder, and the notification stays after completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription(description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
