/*
 * Shares content through the Umeng share board after asking for external storage read/write
 * permissions. If the user denies them, nothing happens. shareHouse formats title and body text
 * from string resources and passes them to shareWeb. shareWeb builds a web card with a thumbnail
 * and offers WeChat, Moments, SMS and an extra copy-link button. shareImage shares a bitmap to
 * WeChat or Moments.
 */
package com.draretia.house.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.ShareBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {
	int copyUrlIcon = R.drawable.copy_url;
	/**
	 * The same listener serves every web share. Only errors and cancels give feedback, as toasts;
	 * start and success are silent.
	 */
	private static UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable throwable) {
			App.showToast("分享失败");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			App.showToast("分享取消了");
		}
	};


	/**
	 * 分享二手房
	 *
	 * @param act 当前activity
	 */
	public static void shareHouse(final Activity act, String titleTxt, String roomArea, String roomType, String price, final String roomNum, String loucen, String proId, String rUrl) {
		// The arguments fill the placeholders of the share_house_title and share_house_content
		// strings in the order passed.
		String shareTitle = App.getInstance().getString(R.string.share_house_title, titleTxt, roomArea, price);
		String shareContent = App.getInstance().getString(R.string.share_house_content, price, roomNum, loucen);
		ShareBean bean = new ShareBean(shareTitle, proId, rUrl, shareContent);
		ShareUtils.shareWeb(act, bean);
	}

	/**
	 * 分享海报图片
	 *
	 * @param act 当前activity
	 */
	public static void shareImage(final Activity act, final Bitmap bitmap) {
		// The share board opens only after both storage permissions are granted.
		new RxPermissions(act).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
				  .subscribe(granted -> {
					  if (granted) {
						  UMImage image = new UMImage(act, bitmap);//bitmap文件
						  // The bitmap is compressed by scaling down its size.
						  image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
						  new ShareAction(act)
								  .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
								  .withMedia(image)
								  .open();
					  }
				  });
	}

	/**
	 * 分享网页
	 *
	 * @param act 当前activity
	 */
	public static void shareWeb(final Activity act, final ShareBean shareBean) {
		new RxPermissions(act).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
				  .subscribe(granted -> {
					  if (granted) {
						  UMWeb web = new UMWeb(shareBean.shareUrl);
						  web.setTitle(shareBean.shareTitle);//标题
						  // The description is cut to its first 90 characters. A 120-character
						  // text becomes 90, while null, empty or short text passes through
						  // unchanged.
						  web.setDescription(!TextUtils.isEmpty(shareBean.shareContent) && shareBean.shareContent.length() > 90 ? shareBean.shareContent.substring(0, 90) : shareBean.shareContent);//描述
						  // An explicit shareImg always wins. Otherwise shareType 1 or 2 picks a
						  // service icon, and any other value falls back to the launcher icon.
						  if (TextUtils.isEmpty(shareBean.shareImg)) {
							  if (shareBean.shareType == 1) {
								  web.setThumb(new UMImage(act, R.drawable.service_rank));
							  } else if (shareBean.shareType == 2) {
								  web.setThumb(new UMImage(act, R.drawable.service_book));
							  } else {
								  web.setThumb(new UMImage(act, R.mipmap.ic_launcher));
							  }
						  } else {
							  web.setThumb(new UMImage(act, shareBean.shareImg));
						  }

						  // The action is kept in a final local so the board callback can reuse it
						  // to send the share.
						  final ShareAction shareAction = new ShareAction(act);
						  shareAction.setCallback(shareListener)
									 .withMedia(web)
									 .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SMS)
									 .addButton("copy_url", "copy_url", "copy_url", "copy_url")
									 .setShareboardclickCallback(new ShareBoardlistener() {
										 @Override
										 public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
											 // The custom button is recognised by its show word
											 // "copy_url". It copies the share URL to the
											 // clipboard instead of sharing.
											 if (snsPlatform.mShowWord.equals("copy_url")) {
												 ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
												 ClipData clipData = ClipData.newPlainText("url", shareBean.shareUrl);
												 cm.setPrimaryClip(clipData);
												 App.showToast("已复制");
											 } else {
												 // For a real platform, the action is pointed at the
												 // tapped platform and sent.
												 shareAction.setPlatform(share_media).share();
											 }
										 }
									 })
									 .open();
					  }
				  });
	}

}
