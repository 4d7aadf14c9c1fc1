/*
 * An overlay built in code around a view to blur. It shows a blurred capture of that view behind
 * an upload progress display and forwards progress values to the inner UploadingView.
 */
package com.draretia.house.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.draretia.house.R;

import jp.wasabeef.blurry.Blurry;

public class UploadProgressView extends FrameLayout {

  private UploadingView uploadView;
  private ImageView bgImage;

  public UploadProgressView(Context context, View blurView) {
    super(context);
    initView(context, blurView);
  }

  private void initView(Context context, View view) {
    inflate(context, R.layout.widget_upload_progress, this);
    bgImage = (ImageView) findViewById(R.id.img_bg);
    uploadView = (UploadingView) findViewById(R.id.upload_view);
    Blurry.with(context)
        .capture(view)
        .into(bgImage);

    // swallow clicks so views underneath are not reachable
    setOnClickListener(v -> {
    });
  }

  public void setMax(long total) {
    uploadView.setMax(total);
  }

  public void setCurrent(long curPos) {
    uploadView.setCurrent(curPos);
  }

  public void setData(long curPos, long total) {
    // Passes total first and curPos second, the reverse of this method's own parameter order.
    uploadView.setData(total, curPos);
  }
}
