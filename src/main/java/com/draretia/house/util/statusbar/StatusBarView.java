/*
 * A view that fills the status bar area, deciding in its constructor whether tinting applies and
 * whether the device is an oppo model. Tinting needs KitKat or newer and a model missing from
 * UNSUPPORTED_MODELS. The constructor then sets the default background and alpha. On each layout
 * pass the view clears its top margin, shows or hides itself by the support flag, and reapplies
 * the colour. Scroll callbacks turn the offset into alpha, and offset callbacks slide the view up
 * by as much as its status bar height.
 */
package com.draretia.house.util.statusbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.draretia.house.R;

public class StatusBarView extends View implements AlphaListener, OffsetListener {
    public static final int NONE_COLOR = -1;
    public static final int BLACK_COLOR = 0xff000000;
    public static final int DEFAULT_ALPHA = 247;
    /**
     * Cap on the scroll offset used as alpha on oppo models; 180 of 255 is about 71 percent
     * opacity.
     */
    public static final int MAX_TRANSLATE = 180;

    /**
     * Models that do NOT support status bar tint.
     */
    public static final String[] UNSUPPORTED_MODELS = {
            "nexus 6p"
    };
    public static final String[] OPPO_MODELS = {
            "oppo"
    };
    protected int statusBarHeight;
    protected int navBarHeight;
    protected boolean supported = false;
    /**
     * Static, so every instance shares it and each constructor rewrites it.
     */
    private static boolean isOppo = false;
    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drawing, visibility, alpha and position changes all depend on this flag.
        if(isApiSupported() && isSupportedModel())
        {
            supported = true;
        }
        isOppo = isOppoModel();
        initHeights(context);
        initDefaults(context);
    }

    private void initHeights(Context context) {
        statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        navBarHeight = StatusBarUtils.getNavigationBarHeight();
    }

    private void initDefaults(Context context) {
        //set default values
        setStatusBarDrawable(R.drawable.skin_navbar_bg);
        setStatusBarAlpha(DEFAULT_ALPHA);
    }

    public static boolean isSupportedModel() {
        final String curModel = Build.MODEL;
        if(curModel != null)
        {
            for (String mdl : UNSUPPORTED_MODELS) {
                // This is a lowercase substring test, so any model name containing an entry
                // matches.
                if (curModel.toLowerCase().contains(mdl)) {
                    return false;
                }
            }
            return true ;
        }
        // A null model counts as supported.
        return true ;


    }

    public static boolean isOppoModel() {
        final String curModel = Build.MODEL;
        if (curModel != null) {
            for (String mdl : OPPO_MODELS) {
                if (curModel.toLowerCase().contains(mdl)) {
                    return true;
                }
            }
            return false;

        }

        return false;
    }
    public static boolean isApiSupported()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    private void adjustLayout() {
        // clear the top margin
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
        setLayoutParams(lp);

        if(supported)
        {
            setVisibility(View.VISIBLE);
        }
        else
        {
            setVisibility(View.GONE);
        }

        applyStatusBarColor();

    }
    private void setStatusBarTranslate(int translateY){
        setStatusBarAlpha(translateY);
        invalidate();

    }
    public void applyStatusBarColor() {
        if(supported && isOppo ) {
            setStatusBarColor(BLACK_COLOR);
        }
    }
    @Override
    public void onScroll(int offset) {
        if(supported && isOppo){
            // For example, offset 300 is capped to 180 and gives alpha 180/255, about 0.71, while
            // other supported models pass the offset uncapped.
            setStatusBarTranslate(offset>MAX_TRANSLATE? MAX_TRANSLATE:offset);
        }else if(supported){
            setStatusBarTranslate(offset);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if(supported) {
            super.onDraw(canvas);
        }

    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        adjustLayout();
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void onOffset(float scrollOffsetY, float offset) {
        if(supported && isOppo){
            // oppo models keep their position
        }else if(supported) {
            // With statusBarHeight 60, offset -20 gives -40, offset 10 gives -70 and is clamped to
            // -60 (fully hidden), and offset -100 gives 40 and is clamped to 0 (fully shown).
            float newY = -statusBarHeight - offset;
            newY = newY > 0 ? 0 : newY;
            newY = newY < -statusBarHeight ? -statusBarHeight : newY;
            // setY only exists from Honeycomb onward.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                setY(newY);
                invalidate();
            }
        }
    }
    @Override
    public void setBackgroundResource(int resid) {
        // a zero resource id is ignored
        if (resid!=0){
            Drawable drawable = getResources().getDrawable(resid);
            if(drawable!=null){
                setBackgroundDrawable(drawable);
            }else {
                super.setBackgroundResource(resid);

            }

        }
    }
    public void setStatusBarAlpha(int alpha) {
        // The float cast keeps the division from truncating to 0; DEFAULT_ALPHA 247 gives about
        // 0.969.
        StatusBarUtils.setAlpha(this, (float) alpha / 255);
    }
    public void setStatusBarColor(int color) {
        // On supported oppo devices any requested colour is replaced with opaque black.
        setBackgroundColor(supported && isOppo ?BLACK_COLOR: color);
    }

    public void setStatusBarDrawable(int resid){
        if( supported && isOppo ){
            setBackgroundResource(0);
        }else{
            setBackgroundResource(resid);
        }
    }

}
