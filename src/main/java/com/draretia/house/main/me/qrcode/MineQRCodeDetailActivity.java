/*
 * Shows one poster next to the user's own registration QR code. The QR bitmap is encoded from a
 * link built from the username. The background comes from the "bundle_all" string extra. Tapping
 * the poster frame offers to share or save an image captured from that frame, while the right
 * title icon shares the link as a web page instead.
 */
package com.draretia.house.main.me.qrcode;

import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.account.TwoSelectDialog;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.BitmapSaver;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.QrCodeUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.util.ViewShotUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;

import rx.Observable;

public class MineQRCodeDetailActivity extends ShareActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.fyt_all)
    View mFytAll;

    @Override
    public int getLayoutId() {return R.layout.activity_mine_qr_code_detail;}

    @Override
    public void initViews() {
        // Turns the right title icon into a share button; the view binding wires its click to
        // share().
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.share_black);
        mTxtTitle.setText("我的注册推广二维码");

        // The link is the registration address plus the current username; share() builds the same
        // link. The chain is bound to DESTROY, so no bitmap is set after the activity is gone.
        Observable.just("http://qr.example/html5/registertj.php?t=" + App.getInstance().getUserBean().getUsername())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.toSchedulerTransformer())
                .map(QrCodeUtils::encodeQrCode)
                .subscribe(bitmap -> {
                    mImgCode.setImageBitmap(bitmap);
                });

        // The background and the QR code load independently, so either one may appear first.
        ImageLoader.loadWithoutFade(mImg, getIntent().getStringExtra("bundle_all"));


        // The dialog's first choice shares and its second choice saves; both handlers dismiss the
        // dialog first.
        mFytAll.setOnClickListener(v -> {
            TwoSelectDialog dialog = TwoSelectDialog.newInstance(App.getResString(R.string.share), App.getResString(R.string.save));
            dialog.setListener(new TwoSelectDialog.OnSelectListener() {
                @Override
                public void onFirstSelected(DialogFragment dialogFragment) {
                    dialog.dismiss();
                    // Captures what the frame shows at the moment of the tap, so a background or
                    // QR code that is still loading is missing from the shared image.
                    ShareUtils.shareImage(MineQRCodeDetailActivity.this, ViewShotUtils.captureView(mFytAll));
                }

                @Override
                public void onSecondSelected(DialogFragment dialogFragment) {
                    dialog.dismiss();
                    saveQrCode();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        });
    }

    /**
     * 保存二维码
     */
    private void saveQrCode() {
        // Asks for storage write permission first. An error from the request goes to handleError,
        // and the subscription ends when the activity is destroyed.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    // The file goes into the public Pictures folder and is named from the user's
                    // real name plus a fixed suffix, so saving again for the same user writes to
                    // the same path.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator +
                            App.getInstance().getUserBean().getRealname() + "的推广二维码.png";
                    // The tip text is formatted with the file path, and the frame is captured when
                    // the permission result arrives, not when the dialog choice is made.
                    BitmapSaver.saveBitmap(getString(R.string.save_path_tip ,path), ViewShotUtils.captureView(mFytAll), path);
                }, this::handleError);
    }

    @Override
    public void initData() {

    }


    /**
     * Shares the registration link as a web card. The title uses the user's real name and getJibie
     * value, the card shows the user's image, and the body includes the mobile number.
     */
    @OnClick(R.id.img_right)
    public void share() {
        UserBean user = App.getInstance().getUserBean();
        ShareUtils.shareWeb(this, new ShareBean(getString(R.string.customer_qr_card_share_title, user.getRealname(), user.getJibie()), "http://qr.example/html5/registertj.php?t=" + user.getUsername(), user.getUserimg(), getString(R.string.customer_qr_card_share_content, user.getMobile())));
    }
}
