/*
 * Binds WebActivity's title bar, WebView, container and progress bar by id with ButterKnife. Each
 * lookup is required and cast to the field's type, and clicks on the close text go to closeThis.
 * Only the close view gets a listener, so it is the only view kept here for unbind to detach.
 * unbind nulls every bound field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.draretia.house.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View viewTxtClose;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Binding against the decor view needs the activity's layout to be set already, because
        // every lookup here is required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The close view is looked up as a plain View so that one reference can be cast into
        // mTxtClose and also given the listener.
        view = Utils.findRequiredView(source, R.id.txt_close, "field 'mTxtClose' and method 'closeThis'");
        target.mTxtClose = Utils.castView(view, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        viewTxtClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeThis();
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the next unbind call fail at the check above.
        this.target = null;

        target.mImgLeft = null;
        target.mImgRight = null;
        target.mTxtTitle = null;
        target.mTxtClose = null;
        target.mWebView = null;
        target.mContainer = null;
        target.mProgressBar = null;

        viewTxtClose.setOnClickListener(null);
        viewTxtClose = null;
    }
}
