/*
 * Lets a web page's chrome client hand a request for one file, or for several, to its host.
 */
package com.draretia.house.main;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface FileChooserCallback {
    void showLegacyFileChooser(ValueCallback<Uri> filePathCallback, String acceptType);
    void showFileChooser(ValueCallback<Uri[]> filePathCallbacks);
}
