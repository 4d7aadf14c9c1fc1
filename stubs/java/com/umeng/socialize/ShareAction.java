// Stand-in for Umeng social's ShareAction (com.umeng.socialize), which no registry serves.
// Sharing is a service not rebuilt here: open() shows the share board (the display list plus the
// added buttons) as a list dialog; share() reaches no network and reports the share plainly to
// the callback (onStart, then onResult). The last share made is kept for tests (getLastShared).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private static ShareAction lastShared;

    private final Activity activity;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> customButtons = new ArrayList<>();
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The last action whose share() ran, or null. */
    public static synchronized ShareAction getLastShared() {
        return lastShared;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Adds a button of the app's own to the board (its show word may name a string resource). */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        customButtons.add(new SnsPlatform(keyword, showWord, icon, grayIcon, customButtons.size(), SHARE_MEDIA.MORE));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return new ArrayList<>(displayList);
    }

    /** Shows the share board; a tap goes to the board callback if set, else shares to that platform. */
    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<SnsPlatform> buttons = new ArrayList<>();
        for (SHARE_MEDIA m : displayList) {
            buttons.add(SnsPlatform.of(m));
        }
        buttons.addAll(customButtons);
        String[] labels = new String[buttons.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(buttons.get(i));
        }
        board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SnsPlatform picked = buttons.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(picked, picked.mPlatform);
                        } else if (picked.mPlatform != SHARE_MEDIA.MORE) {
                            setPlatform(picked.mPlatform).share();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }

    /** Reports the share to the callback: onStart then onResult (onError when no platform is set). */
    public void share() {
        if (platform == null) {
            if (callback != null) {
                callback.onError(null, new Throwable("没有选择分享平台"));
            }
            return;
        }
        synchronized (ShareAction.class) {
            lastShared = this;
        }
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }

    private String label(SnsPlatform p) {
        if (p.mPlatform != SHARE_MEDIA.MORE || p.mShowWord == null) {
            return p.mShowWord;
        }
        int id = activity.getResources().getIdentifier(p.mShowWord, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : p.mShowWord;
    }
}
