/*
 * Shows one image full-screen under a title, with both the title and the image URL passed in as
 * intent extras by launch. initViews loads the URL through Glide as a bitmap. Only when that
 * bitmap arrives is a long-press listener attached, which asks for a file name in a dialog.
 * saveImage then requests storage-write permission, and if it is granted, writeImageFile writes
 * the bitmap on an io thread and reports the outcome with a toast on the main thread. Both Rx
 * chains are bound to the activity's DESTROY event.
 */
package com.draretia.house.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.StringCallback;
import com.draretia.house.util.DialogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 查看大图，长按可保存图片
 */

public class BigImageActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.img)
    PhotoView mImg;

    /**
     * The extra keys set here are the ones initViews reads back, so changing one side requires
     * changing the other.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("bundle_title", title);
        intent.putExtra("bundle_url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initViews() {
        // Both values come from the extras set by launch; a missing extra yields null.
        mTxtTitle.setText(getIntent().getStringExtra("bundle_title"));
        String url = getIntent().getStringExtra("bundle_url");
        // Caches on disk, shows the placeholder until the bitmap arrives, and disables the
        // transition animation so the bitmap replaces the placeholder at once.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(R.drawable.place_holder);
        requestOptions.dontAnimate();

        Glide.with(mImg)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        mImg.setImageBitmap(bitmap);
                        // The listener is attached only after loading succeeds, so a long press
                        // before the bitmap arrives offers no save.
                        mImg.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Whatever text is entered becomes the file name; returning true
                                // marks the long press as consumed.
                                DialogUtils.showInputDialog(BigImageActivity.this, "请输入要保存的图片名", new StringCallback() {
                                    @Override
                                    public void onResult(String s) {
                                        saveImage(bitmap, s);
                                    }
                                }).show();
                                return true;
                            }
                        });
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * 保存图片
     */
    private void saveImage(final Bitmap bitmap, String imageName) {
        // A denial does nothing, an error goes to handleError, and the request is dropped if the
        // activity is destroyed first.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted)
                        writeImageFile(bitmap, imageName);
                }, (Action1<Throwable>) this::handleError);
    }

    /**
     * 将图片写到sdcard中
     */
    public void writeImageFile(Bitmap bitmap, String imageName) {
        // This loading indicator is dismissed in both the success and the error callbacks below.
        showLoading();
        // The file goes into the public Downloads directory with ".jpg" appended, so the name
        // "cat" becomes Downloads/cat.jpg. An existing file of that name is deleted first, so the
        // new image replaces it.
        File image = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), imageName + ".jpg");
        if (image.exists()) {
            image.delete();
        }
        // The path is emitted once, the write runs on the io scheduler, and the results are
        // observed on the main thread so the toasts and the loading dialog can touch the UI.
        Observable.just(image.getPath())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(s);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure to open or write the file becomes an error emission, which
                        // routes to the error toast instead of breaking out of the stream.
                        return Observable.<String>error(e);
                    } finally {
                        // The stream is closed whether or not the write failed; an error while
                        // closing is only printed and still counts as success.
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return Observable.just(s);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dismissLoading();
                    App.showToastRes(R.string.save_success);
                }, throwable -> {
                    dismissLoading();
                    App.showToastRes(R.string.save_error);
                });
    }
}
