/*
 * Downloads a URL asynchronously with one shared OkHttp client and streams the body into a file
 * under a directory on external storage. It reports progress, success with the file's Uri, or
 * failure to a DownloadListener. download enqueues the call, so every listener callback runs on an
 * OkHttp background thread, not the main thread. The file is named after the text after the URL's
 * last slash. installApk hands such a Uri to the system installer.
 */
package com.draretia.house.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    private static FileDownloader instance;

    /**
     * Creates the single instance on first call; later calls return the same object and so share
     * its client.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    private FileDownloader() {

    }

    private final OkHttpClient client = new OkHttpClient();

    public void download(final String url, final String dir, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = getStorageDir(dir);
                try {
                    // A non-2xx status closes the body and reports failure before any file is
                    // created.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        listener.onFailed();
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(savePath, getFileName(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percentage of bytes received, e.g. 512 of 2048 bytes gives 25;
                            // skipped when the length is unknown (contentLength -1), so onProgress
                            // may never fire.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onProgress(progress);
                        }
                    }
                    fos.flush();
                    listener.onSuccess(Uri.fromFile(file));
                } catch (Exception e) {
                    listener.onFailed();
                } finally {
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                }
            }
        });
    }

    private String getStorageDir(String dir) throws IOException {
        // The dir argument is relative to the external storage root, e.g. "downloads" resolves to
        // that root plus "/downloads".
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    @NonNull
    private String getFileName(String url) {
        // Takes everything after the last slash, e.g. "a/b/app.apk" gives "app.apk"; a query
        // string stays in the name, and a URL with no slash is used whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Opens the APK MIME type in a new task, so the context need not be an activity.
     */
    public static void installApk(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * onProgress receives values from 0 to 100 and can repeat a value across 2048-byte chunks;
     * onSuccess comes after the final flush.
     */
    public interface DownloadListener {

        void onSuccess(Uri uri);

        void onFailed();

        void onProgress(int progress);
    }
}
