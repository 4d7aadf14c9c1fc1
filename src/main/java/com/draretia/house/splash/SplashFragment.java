/*
 * Shows one splash page. It loads the image at its url argument into the page image, and on the
 * page flagged as last it shows a go button that calls SplashActivity.goToMain. newInstance packs
 * all page data into the fragment's arguments, which the framework keeps across recreation, and
 * initViews reads that data back from the arguments.
 */
package com.draretia.house.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;

public class SplashFragment extends BaseFragment {
    /**
     * These keys link newInstance and initViews; a key that does not match on both sides makes the
     * read return its default.
     */
    private final static String KEY_URL = "bundle_url";
    private final static String KEY_URL_FILE = "bundle_url_file";
    private final static String KEY_GRANTED = "bundle_granted";
    private final static String KEY_SHOW_GO = "bundle_show_go";
    private final static String KEY_POSITION = "bundle_position";
    private final static String KEY_SIZE = "bundle_size";
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.txt_go)
    TextView mTxtGo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spalsh;
    }

    public static SplashFragment newInstance(String allJson, String url, boolean showGo, String urlFile, boolean granted, int position, int size) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        // The full list's JSON is stored under the same bundle_all key that the activities use for
        // their extras.
        bundle.putString("bundle_all", allJson);
        bundle.putString(KEY_URL_FILE, urlFile);
        bundle.putBoolean(KEY_GRANTED, granted);
        bundle.putBoolean(KEY_SHOW_GO, showGo);
        bundle.putInt(KEY_POSITION, position);
        bundle.putInt(KEY_SIZE, size);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        // A missing url falls back to an empty string instead of null.
        String url = arguments.getString(KEY_URL, "");


        RequestOptions requestOptions = new RequestOptions();
        // Caches on disk for every strategy, shows place_holder while loading, and dontAnimate
        // turns off the transition.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(R.drawable.place_holder);
        requestOptions.dontAnimate();

        // A SimpleTarget receives the bitmap instead of Glide writing to the view, so each
        // callback sets mImg itself: the placeholder on start, the error drawable on failure and
        // the bitmap on success.
        Glide.with(mImg).asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        mImg.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        mImg.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mImg.setImageBitmap(resource);
                    }
                });
        boolean showGo = arguments.getBoolean(KEY_SHOW_GO);
        // On other pages the button keeps the visibility its layout gives it; only the last page
        // makes it visible here.
        if (showGo) {
            mTxtGo.setVisibility(View.VISIBLE);
            // The host is cast to SplashActivity, so this listener works only when the fragment is
            // hosted by that activity.
            mTxtGo.setOnClickListener(v -> ((SplashActivity) getActivity()).goToMain());
        }
    }

}
