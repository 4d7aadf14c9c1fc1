/*
 * A clickable text span that draws its text in the app's selected-tab colour without an underline.
 */
package com.draretia.house.util;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.draretia.house.App;
import com.draretia.house.R;

/**
 * 超链接点击
 */
public class LinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is read through the application context, so the span needs no Context of its
        // own.
        ds.setColor(ContextCompat.getColor(App.getInstance(), R.color.tab_txt_selected));
        ds.setUnderlineText(false);
    }

    /**
     * The click does nothing, so the span only changes how the text looks.
     */
    @Override
    public void onClick(View widget) {
        
    }
}
