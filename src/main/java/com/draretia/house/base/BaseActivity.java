/*
 * Gives every screen a shared setup and helpers. onCreate runs in a fixed order: PushAgent's start
 * call, optional swipe-back, registering on ActivityStack, setting the layout, status bar styling,
 * ButterKnife binding, a back handler on img_left, creating the permission helper, and finally the
 * subclass's initViews then initData. onDestroy undoes swipe-back, hands the activity to
 * ActivityStack.finishActivity and closes the loading dialog. Helpers show a spinning loading
 * dialog, report errors, place calls and pick images, with permission requests tied to the
 * activity's lifetime.
 */
package com.draretia.house.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;
import com.draretia.house.R;
import com.draretia.house.util.ActivityStack;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.statusbar.StatusBarUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends RxAppCompatActivity {

    protected Dialog loadingDialog;
    protected RxPermissions rxPermissions;
    protected SwipeBackPage swipeBackHelper;
    /**
     * Where the camera of selectImg() puts its photo.
     */
    protected Uri photoUri;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();
        // Swipe-back setup happens only when isSwipeBackEnabled is true; swipeBackHelper staying
        // null otherwise is what onPostCreate and onDestroy check before calling the helper.
        if (isSwipeBackEnabled()) {
            SwipeBackHelper.onCreate(this);
            swipeBackHelper = SwipeBackHelper.getCurrentPage(this);

            swipeBackHelper.setSwipeBackEnable(true);
            swipeBackHelper.setSwipeEdge(10);
        }

        ActivityStack.getInstance().push(this);

        // A layout id of 0 skips setContentView; getLayoutId is called twice here, so it should
        // return the same value each time.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }


        if (shouldUseStatusBarColor()) {
            // On Lollipop and later the status bar gets the black_20 colour and the layout extends
            // under it; on KitKat only the translucent-status flag is set; older versions are left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_20));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
        }

        // Binding must follow setContentView so the annotated views exist, and precede initViews,
        // which uses them.
        ButterKnife.bind(this);

        // Any layout with an img_left view gets it wired to onBackPressed, so subclasses need no
        // code for that back button.
        if (findViewById(R.id.img_left) != null) {
            findViewById(R.id.img_left).setOnClickListener(v -> onBackPressed());
        }

        rxPermissions = new RxPermissions(this);

        initViews();

        initData();
    }



    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(swipeBackHelper != null){
            SwipeBackHelper.onPostCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(swipeBackHelper != null){
            SwipeBackHelper.onDestroy(this);
        }
        ActivityStack.getInstance().finishActivity(this);
        dismissLoading();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.widget_loading, null);
            // The view rotates 0 to 360 degrees over 2000 ms, repeating forever in reverse mode so
            // it turns back and forth; the show and dismiss listeners start and cancel it so it
            // runs only while the dialog is visible.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0, 360);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setDuration(2000);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (animator.isRunning()) {
                        animator.cancel();
                    }
                }
            });
            loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (!animator.isRunning()) {
                        animator.start();
                    }
                }
            });
            loadingDialog.setContentView(view);
        }
        loadingDialog.show();
    }

    /**
     * 如果正在显示,就关闭它，并返回true
     * @return 关闭返回true, 没有显示返回false
     */
    public boolean dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The error is passed to RxUtils.handleError first, then any loading dialog is closed, so a
     * failed request does not leave the spinner up.
     */
    public void handleError(Throwable throwable) {
        RxUtils.handleError(throwable);
        dismissLoading();
    }

    @SuppressLint("MissingPermission")
    public void callPhone(String phone) {
        // The permission request is bound to DESTROY, so a result arriving after the activity is
        // destroyed is dropped; a denial does nothing.
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        String number = phone;
                        // An empty or null phone falls back to a fixed number; otherwise dashes
                        // are stripped, so "010-8888-6666" dials tel:01088886666.
                        if (TextUtils.isEmpty(number)) {
                            number = "4001234567";
                        } else {
                            number = number.replace("-", "");
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        startActivity(intent);
                    }
                });
    }



    /**
     * Lets the user take a photo or pick one from the gallery. The result comes to onActivityResult
     * with request code 4100: the picked image as data.getData(), or no data for a photo, which is
     * then in photoUri.
     */
    public void selectImg() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        rxPermissions
                                .request(Manifest.permission.CAMERA)
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(granted -> {
                                    if (granted) {
                                        // A new, empty MediaStore image row is inserted to get a
                                        // destination URI, which the camera writes into through
                                        // EXTRA_OUTPUT.
                                        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                        startActivityForResult(intent, 4100);
                                    }
                                });
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 4100);
                    }
                })
                .show();
    }

    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }


    /**
     * Subclasses return false to skip swipe-back, which also skips its onPostCreate and onDestroy
     * calls.
     */
    public boolean isSwipeBackEnabled(){
        return true;
    }

    public void setStatusBarColorRes(@ColorRes int color){
        setStatusBarColor2(ContextCompat.getColor(this, color));
    }

    public void setStatusBarColor2(int statusBarColor){
        StatusBarUtils.setColor(this ,statusBarColor);
    }

    /**
     * Returning false skips the status bar styling in onCreate.
     */
    protected boolean shouldUseStatusBarColor(){
        return true;
    }
}
