/*
 * Shows one web page in a WebView with a title bar, a progress bar, an optional share button and
 * support for page file uploads. Callers launch it through start or startWithShare, which pass the
 * title, URL and share JSON as intent extras. initViews reads these and sets up the WebView;
 * initData then loads the URL. When a page asks for a file, the chrome client calls back through
 * FileChooserCallback: the activity stores the page's callback and offers camera or gallery, and
 * then onActivityResult or cancelFileChooser answers the stored callback and clears it.
 */
package com.draretia.house.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.LogUtils;
import com.draretia.house.util.ShareUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;

public class WebActivity extends ShareActivity implements FileChooserCallback {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Title from the intent. When it is empty, onReceivedTitle shows the page's own title instead.
     */
    private String title;

    public static void start(String url, String title, Context context) {
        startWithShare(url, title, context, "");
    }

    /**
     * An empty share string, which is what start passes, leaves the share button hidden. Any other
     * value must be ShareBean JSON.
     */
    public static void startWithShare(String url, String title, Context context, String string) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("bundle_title", title);
        intent.putExtra("bundle_url", url);
        intent.putExtra("bundle_all", string);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Read from the intent in initViews and loaded in initData, so initViews must run first.
     */
    private String url;

    @Override
    public void initViews() {
        mTxtClose.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("bundle_title");
        mTxtTitle.setText(title);
        url = getIntent().getStringExtra("bundle_url");

        initWebView();

        String stringExtra = getIntent().getStringExtra("bundle_all");
        if (!TextUtils.isEmpty(stringExtra)) {
            // A string that is not valid ShareBean JSON makes Gson throw here, during initViews.
            final ShareBean shareBean = App.getInstance().getGson().fromJson(stringExtra, ShareBean.class);
            mImgRight.setVisibility(View.VISIBLE);
            mImgRight.setImageResource(R.drawable.share_black);
            mImgRight.setOnClickListener(view -> ShareUtils.shareWeb(WebActivity.this, shareBean));
        }
    }

    @Override
    public void initData() {
        LogUtils.error("加载的地址   " + url);
        mWebView.loadUrl(url);
    }

    public void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);

        // The application cache is capped at 8 MB (1024 * 1024 * 8 bytes) and kept in the app's
        // internal cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAllowFileAccess(true);//设置可以访问文件
        // Scripts on file URLs may not read other file URLs or content from other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //支持JS
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);

        // Mixed content mode exists from API 21 onward. Compatibility mode lets an HTTPS page load
        // some HTTP content, as a browser would.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.error("触发  load url   " + url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar shows at each page start and hides on finish or when this overload
                // reports an error; onProgressChanged also updates it.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        // The activity itself is passed as the FileChooserCallback, so page upload requests arrive
        // in showLegacyFileChooser or showFileChooser below.
        mWebView.setWebChromeClient(new WebActivityChromeClient(this));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first. Only at the start of the history does it
        // fall through to closeThis.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            closeThis();
        }
    }

    @OnClick(R.id.txt_close)
    public void closeThis() {
        // Close, whether from the button or from back at the start of the history, ends the whole
        // process, not just this activity.
        System.exit(0);
    }

    private void showPickerDialog() {
        // Both choices in the dialog dismiss it, and dismissing does not fire the cancel listener,
        // so the stored page callback waits for onActivityResult. Only cancelling the dialog, for
        // example with back or an outside tap, answers the page with null.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_open_pic_type, null);
        View openCamera = inflate.findViewById(R.id.txt_open_camera);
        View openGallery = inflate.findViewById(R.id.txt_open_pic);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .show();
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
        openCamera.setOnClickListener(view -> {
            alertDialog.dismiss();
            openCamera();
        });
        openGallery.setOnClickListener(view -> {
            alertDialog.dismiss();
            openGallery();
        });
    }

    private void openCamera() {
        // Storage and camera permission must both be granted. If either is refused, nothing is
        // launched and no answer is sent from here. The subscription ends when the activity is
        // destroyed.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // An empty MediaStore row is inserted first so the camera writes into it.
                        // Its URI is kept in cameraImageUri because the camera result may not
                        // carry it back.
                        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                    }
                });
    }

    private void openGallery() {
        // Uses the same request code as the camera, so onActivityResult handles both results the
        // same way and prefers the returned data URI.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    Intent chooser = new Intent(Intent.ACTION_PICK);
                    chooser.setType("image/*");
                    startActivityForResult(chooser, FILE_CHOOSER_RESULT_CODE);
                });
    }

    private FileChooserCallback fileChooserCallback;
    /**
     * filePathCallbacks holds the pending answer for onShowFileChooser, and filePathCallback holds
     * it for the older openFileChooser forms. Each is set to null once it is answered.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    private ValueCallback<Uri> filePathCallback;
    /**
     * Set only when the camera is launched. onActivityResult reads it when a result carries no
     * data URI.
     */
    private Uri cameraImageUri;

    /**
     * An inner class, so it can reach the activity's progress bar, title view and title field.
     * Upload requests go through the callback it was built with.
     */
    private class WebActivityChromeClient extends WebChromeClient {
        private FileChooserCallback callback;

        public WebActivityChromeClient(FileChooserCallback callback) {
            this.callback = callback;
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            callback.showLegacyFileChooser(filePathCallback, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            openFileChooser(filePathCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            openFileChooser(filePathCallback, acceptType);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            callback.showFileChooser(filePathCallback);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. For any lower value it is made visible again if needed and set
            // to that value, so 40 shows 40 of the bar's maximum.
            if (newProgress == 100) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            } else {
                if (mProgressBar != null) {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        //覆写网页的标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is shown only when the intent gave no title. WebActivity.this.title
            // is needed because the parameter shadows the field.
            if (TextUtils.isEmpty(WebActivity.this.title)) {
                mTxtTitle.setText(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts and confirms are shown by DialogUtils, which is handed the JsResult.
            // Returning true stops the WebView from showing its own dialog.
            DialogUtils.showJsAlert(WebActivity.this, message, result);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            DialogUtils.showJsConfirm(WebActivity.this, message, result);
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The prompt's text field starts with the page's default value. OK confirms with the
            // typed text, while Cancel and a cancelled dialog both call cancel on the result.
            final EditText input = new EditText(WebActivity.this);
            input.setText(defaultValue);
            new AlertDialog.Builder(WebActivity.this)
                    .setMessage(message)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> result.confirm(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> result.cancel())
                    .setOnCancelListener(d -> result.cancel())
                    .show();
            return true;
        }

    }

    @Override
    public void showLegacyFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
        // Storing the callback before the dialog opens lets onActivityResult or cancelFileChooser
        // find it later.
        this.filePathCallback = filePathCallback;
        showPickerDialog();
    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> filePathCallbacks) {
        this.filePathCallbacks = filePathCallbacks;
        showPickerDialog();
    }

    /**
     * Request code shared by the camera and gallery launches and checked in onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 0x1004;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // An OK chooser result is passed to the page; any other chooser result is answered empty.
            if (resultCode == RESULT_OK && requestCode == FILE_CHOOSER_RESULT_CODE) {
                if (filePathCallback != null || filePathCallbacks != null) {
                    // A camera result may carry no intent or no data, so the URI saved at capture
                    // time is used instead.
                    Uri uri = data != null && data.getData() != null ? data.getData() : cameraImageUri;
                    // A content URI is passed on as it is. Otherwise the URI's path is read as a
                    // file path, and the file must exist; if not, a warning is logged and the page
                    // gets an empty answer.
                    String sourcePath = uri.getPath();
                    boolean isContent = "content".equals(uri.getScheme());

                    if (isContent || (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists())) {
                        // A file path is wrapped again as a file URI before it goes to the page.
                        Uri sourceUri = isContent ? uri : Uri.fromFile(new File(sourcePath));
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(sourceUri);
                            filePathCallback = null;
                        } else {
                            // The array form gets a one-element array. When both callbacks are
                            // set, filePathCallback is answered and filePathCallbacks is left as
                            // it is.
                            filePathCallbacks.onReceiveValue(new Uri[]{sourceUri});
                            filePathCallbacks = null;
                        }
                    } else {
                        LogUtils.warn("sourcePath empty or not exists.");
                        cancelFileChooser();
                    }
                }
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                cancelFileChooser();
            }
        } catch (Exception e) {
            e.printStackTrace();
            cancelFileChooser();
        }

    }

    private void cancelFileChooser() {
        // Answering null tells the WebView that no file was chosen. Nulling each field afterwards
        // stops a callback from being answered twice.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

}
