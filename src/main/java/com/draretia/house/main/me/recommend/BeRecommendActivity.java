/*
 * Shows the logged-in user's referee list and offers two ways to invite others. initData requests
 * the referees for the user's ID and installs a BeRecommendController built from the response as
 * the RecyclerView adapter. The list's head row calls back into shareQrCard and showQrCodeDialog,
 * which both build the same registration link from the username.
 */
package com.draretia.house.main.me.recommend;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.PageMarker;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.QrCodeUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ShareUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.Observable;

public class BeRecommendActivity extends ShareActivity implements PageMarker {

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
    /**
     * Set by BeRecommendActivity_MembersInjector; read only in initData.
     */
    @Inject
    IndexApi     appComponent;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.recommend_manager);
        // Vertical and not reversed, so the head row sits at the top.
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // Dismissed only in the success branch; failures go to handleError.
        showLoading();
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so a late response
        // cannot reach its views.
        appComponent.getReferees(App.getInstance().getUserBean().getID())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.toSchedulerTransformer())
                .flatMap(RxUtils::toObservable)
                .subscribe(bean -> {
                    dismissLoading();
                    // Each response replaces the adapter with a freshly built controller.
                    mRcv.setAdapter(new BeRecommendController(bean));
                }, this::handleError);
    }

    /**
     * The share title is filled with the real name and jibie, the content with the mobile number,
     * and the link carries the username as its t parameter.
     */
    public void shareQrCard() {
        UserBean user = App.getInstance().getUserBean();
        ShareUtils.shareWeb(this,
                new ShareBean(getString(R.string.customer_qr_card_share_title, user.getRealname(), user.getJibie()),
                        "http://app.example/html5/registertj.php?t=" + user.getUsername(), user.getUserimg(),
                        getString(R.string.customer_qr_card_share_content, user.getMobile())));
    }

    public void showQrCodeDialog() {
        // The QR bitmap is encoded inside the chain, and the dialog is built only once the bitmap
        // arrives.
        Observable.just("http://app.example/html5/registertj.php?t=" + App.getInstance().getUserBean().getUsername())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.toSchedulerTransformer())
                .map(QrCodeUtils::encodeQrCode)
                .subscribe(bitmap -> {
                    ImageView img = new ImageView(this);
                    img.setImageBitmap(bitmap);
                    // Created before the listener so the click can dismiss it before sharing.
                    Dialog dialog = new Dialog(this, R.style.dialog);
                    // tapping the QR code closes the dialog and shares the image
                    img.setOnClickListener(v -> {
                        dialog.dismiss();
                        ShareUtils.shareImage(this, bitmap);
                    });
                    dialog.setContentView(img);
                    dialog.setCancelable(true);//用户可以点击后退键关闭dialog
                    dialog.show();
                });
    }
}
