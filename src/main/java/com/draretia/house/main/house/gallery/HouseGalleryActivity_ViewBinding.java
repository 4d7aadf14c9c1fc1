/*
 * Binds HouseGalleryActivity's views by id, and sends clicks on the back, gallery and list-back
 * images to finish, goListGallery and hideList. The one-argument constructor uses the window's
 * decor view as the search root. Each required lookup fails with the quoted field description if
 * the id is missing or has the wrong type. The three clickable views are kept so that unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.draretia.house.main.house.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.HackViewPager;

public class HouseGalleryActivity_ViewBinding implements Unbinder {
  private HouseGalleryActivity target;

  /**
   * Kept so unbind can detach the click listener set in the constructor; the other two view fields
   * serve the same purpose.
   */
  private View imgBackView;

  private View imgGalleryView;

  private View imgBackListView;

  @UiThread
  public HouseGalleryActivity_ViewBinding(HouseGalleryActivity target) {
    // The decor view contains the whole content layout, so every id is looked up from the window
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseGalleryActivity_ViewBinding(final HouseGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackViewPager.class);
    target.mViewGuide = Utils.findRequiredView(source, R.id.view_guide, "field 'mViewGuide'");
    // One lookup serves both the field and the click binding, so its description names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'finish'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gallery, "field 'mImgGallery' and method 'goListGallery'");
    target.mImgGallery = Utils.castView(view, R.id.img_gallery, "field 'mImgGallery'", ImageView.class);
    imgGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goListGallery();
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'mTxtIndex'", TextView.class);
    target.mTxtDescSencond = Utils.findRequiredViewAsType(source, R.id.txt_desc_sencond, "field 'mTxtDescSencond'", TextView.class);
    target.mLytDesc = Utils.findRequiredViewAsType(source, R.id.lyt_desc, "field 'mLytDesc'", LinearLayout.class);
    target.mGalleryVp = Utils.findRequiredViewAsType(source, R.id.gallery_vp, "field 'mGalleryVp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_list, "field 'mImgBackList' and method 'hideList'");
    target.mImgBackList = Utils.castView(view, R.id.img_back_list, "field 'mImgBackList'", ImageView.class);
    imgBackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideList();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mImgBG = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBG'", ImageView.class);
    target.mGalleryList = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'mGalleryList'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGalleryActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewGuide = null;
    target.mImgBack = null;
    target.mImgGallery = null;
    target.mTab = null;
    target.mTxtDesc = null;
    target.mTxtIndex = null;
    target.mTxtDescSencond = null;
    target.mLytDesc = null;
    target.mGalleryVp = null;
    target.mImgBackList = null;
    target.mRcv = null;
    target.mImgBG = null;
    target.mGalleryList = null;

    // Listeners are removed from the held views so they no longer call into the released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgGalleryView.setOnClickListener(null);
    imgGalleryView = null;
    imgBackListView.setOnClickListener(null);
    imgBackListView = null;
  }
}
