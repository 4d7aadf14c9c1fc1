/*
 * Wraps Glide so screens load images into an ImageView with shared placeholder, caching and
 * animation settings. The plain load variants differ in two flags, center crop and cross-fade, and
 * all pass through buildRequestOptions and loadIntoView. Rounded and circular images take a
 * separate path that applies a corner or circle transform with resource-only disk caching.
 * loadResource loads a drawable id with no placeholder. Each request is bound to the view's
 * context through Glide.with.
 */
package com.draretia.house.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.draretia.house.R;
import com.draretia.house.util.transform.CircleTransformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>图片加载工具类,推荐使用,不推荐直接使用glide和picasso,需要使用时在此对应添加方法</p>
 */
public class ImageLoader {

    /**
     * 圆角图片
     */
    public static final int TYPE_ROUNDED = 0;
    /**
     * 圆图
     */
    public static final int TYPE_CIRCLE = 1;

    /**
     * Source-only marker for the type argument of loadWithType; it lists no allowed values, so the
     * compiler does not restrict the int passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
    }

    /**
     * Throwing stops instantiation even through reflection, keeping the class purely static.
     */
    private ImageLoader() {
        throw new RuntimeException("can not use");
    }


    /**
     * <p>加载带动画的图片,默认动画效果</p>
     *
     * @param view   图片控件
     * @param target 加载地址
     */
    public static void load(ImageView view, String target) {
        // Center-cropped, with dontAnimate and no cross-fade transition.
        loadWithOptions(view, target, false, true);
    }

    /**
     * <p>加载特定样式,不使用默认缩放效果</p>
     *
     * @param view   图片控件
     * @param target 加载地址
     */
    public static void loadWithoutCenterCrop(ImageView view, String target) {
        // Keeps the image's own scaling, uses the placeholder as the error image, omits
        // dontAnimate and adds no cross-fade.
        loadWithRequest(view, target, false, buildRequestOptions(false, true));
    }

    /**
     * <p>加载不带动画的图片</p>
     *
     * @param view   图片控件
     * @param target 加载地址
     */
    public static void loadWithoutFade(ImageView view, String target) {
        loadWithFadeControl(view, target, false);
    }

    /**
     * <p>控制是否使用动画</p>
     *
     * @param view          图片控件
     * @param target        加载地址
     * @param fadingControl 是否使用动画
     */
    public static void loadWithFadeControl(ImageView view, String target, boolean fadingControl) {
        loadWithOptions(view, target, fadingControl, false);
    }

    /**
     * <p>加载带参数可控的图片加载,包括适应性属性,动画,</p>
     *
     * @param view          图片控件
     * @param target        加载地址
     * @param fadingControl 是否使用动画
     */
    public static void loadWithOptions(ImageView view, String target, boolean fadingControl, boolean needCenterCrop) {
        // dontAnimate is always applied on this path; fadingControl alone decides whether a
        // cross-fade is added.
        loadWithRequest(view, target, fadingControl, buildRequestOptions(needCenterCrop, false));
    }

    public static void loadWithRequest(ImageView view, String target, boolean fadingControl, RequestOptions requestOptions) {
        loadIntoView(view, target, requestOptions, fadingControl);
    }

    @NonNull
    private static RequestOptions buildRequestOptions(boolean needUseCenterCrop, boolean useImageTransition) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Center crop and the error drawable are exclusive here: center-cropped requests get no
        // error drawable, others use the placeholder image for errors.
        if (needUseCenterCrop) {
            requestOptions.centerCrop();
        } else {
            requestOptions.error(R.drawable.place_holder);
        }
        requestOptions.placeholder(R.drawable.place_holder);
        if (!useImageTransition) {
            requestOptions.dontAnimate();
        }
        return requestOptions;
    }

    /**
     * The shared default options: placeholder, no transition.
     */
    public static RequestOptions getRequestOptions() {
        // Builds a fresh instance on each call, so a caller can change the result without
        // affecting other loads.
        return buildRequestOptions(true, false);
    }

    public static void loadIntoView(ImageView view, String target, RequestOptions requestOptions, boolean fadingControl) {
        RequestManager requestManager = Glide.with(view.getContext());
        RequestBuilder<Drawable> request = requestManager
                .load(target)
                .apply(requestOptions);
        // The cross-fade is a transition on the request, added after the options are applied.
        if (fadingControl) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(view);
    }

    /**
     * <p>加载默认圆角图片</p>
     *
     * @param view   图片控件
     * @param target 加载地址
     */
    public static void loadRounded(ImageView view, String target) {
        //圆角值默认为5px
        loadWithRoundingMode(view, target, 5, TYPE_ROUNDED);
    }

    /**
     * Radius 5 is used as pixels for TYPE_ROUNDED but as dp for the circle transform; any value
     * other than TYPE_ROUNDED selects the circle.
     */
    public static void loadWithType(ImageView view, String target, @ImageType int type) {
        loadWithRoundingMode(view, target, 5, type);
    }


    public static void loadWithRoundingMode(ImageView view, String target, int roundingRadius, int roundingMode) {
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE caches only the decoded, transformed image on disk, so a later load with the
        // same transform can skip decoding again.
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.place_holder)//默认占位图
                .error(R.drawable.place_holder)//默认占位图
                .dontAnimate()
                .transform(roundingMode == TYPE_ROUNDED ? new com.bumptech.glide.load.resource.bitmap.RoundedCorners(roundingRadius)
                        : new CircleTransformation(DensityUtils.dp2px(roundingRadius)));
        Glide.with(view.getContext())
                .load(target)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * <p>加载 R.mipmap/drawable 中图片</p>
     *
     * @param view       要加载到的图片控件
     * @param drawableId 图片Id
     */
    public static void loadResource(ImageView view, @android.support.annotation.DrawableRes int drawableId) {
        // Sets no placeholder or error image; Integer.valueOf makes Glide treat the value as a
        // resource id.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(view.getContext())
                .load(Integer.valueOf(drawableId))
                .apply(requestOptions)
                .into(view);
    }

}
