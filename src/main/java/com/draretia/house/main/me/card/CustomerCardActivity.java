/*
 * Shows the signed-in user's business card. initData fills name, level, phone and company from the
 * app's UserBean, renders the user's url into a QR code bitmap, and wires two actions. The right
 * title-bar icon shares a web page built from the user's md5id. Tapping the card front opens a
 * two-option dialog that either shares or saves a screenshot of that front view. The QR pipeline
 * and the storage permission request are both bound to the DESTROY event, so their results are
 * dropped once the activity is destroyed.
 */
package com.draretia.house.main.me.card;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.account.TwoSelectDialog;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.BitmapSaver;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.util.ViewShotUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.Hashtable;

import rx.Observable;

public class CustomerCardActivity extends ShareActivity {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_qrcode)
    ImageView mImgQrCode;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_company)
    TextView mTxtCompany;
    @BindView(R.id.txt_level)
    TextView mTxtLevel;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    /**
     * Front side of the card: it is the tap target for the share/save dialog and the view captured
     * into the bitmap that gets shared or saved.
     */
    @BindView(R.id.cyt_positive)
    ConstraintLayout mCytPositive;
    @BindView(R.id.fyt_back)
    FrameLayout mFytBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_card;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.customer_card);
        mImgRight.setImageResource(R.drawable.share_black);
    }

    @Override
    public void initData() {
        UserBean userBean = App.getInstance().getUserBean();
        mTxtName.setText(userBean.getRealname());
        mTxtLevel.setText(userBean.getJibie());
        mTxtTel.setText(getString(R.string.customer_tel, userBean.getMobile()));
        mTxtCompany.setText(userBean.getSsgs());

        // A null returned by createQrCode reaches setImageBitmap, which leaves the QR image view
        // empty.
        Observable.just(userBean.getUrl()).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxUtils.toSchedulerTransformer())
                .map(this::createQrCode)
                .subscribe(bitmap -> mImgQrCode.setImageBitmap(bitmap));

        mImgRight.setOnClickListener(v -> {
            // Every '=' in md5id becomes '_' before it is appended as the id value, so "ab=="
            // gives "ab__". The thumbnail is the user's avatar url.
            String url = "http://share.example/html5/mingpian_blue.php?id=" + userBean.getMd5id().replace("=", "_");
            String thumb = userBean.getUserimg();
            String title = getString(R.string.customer_card_share_title, userBean.getRealname(), userBean.getJibie());
            String content = getString(R.string.customer_card_share_content, userBean.getMobile());
            ShareUtils.shareWeb(this, new ShareBean(title, url, thumb, content));
        });

        mCytPositive.setOnClickListener(v -> {
            TwoSelectDialog dialog = TwoSelectDialog.newInstance(App.getResString(R.string.share), App.getResString(R.string.save));
            dialog.setListener(new TwoSelectDialog.OnSelectListener() {
                @Override
                public void onFirstSelected(DialogFragment fragment) {
                    // Both branches dismiss the dialog before acting, so it does not stay open
                    // during sharing or saving.
                    dialog.dismiss();
                    ShareUtils.shareImage(CustomerCardActivity.this, ViewShotUtils.captureView(mCytPositive));
                }

                @Override
                public void onSecondSelected(DialogFragment fragment) {
                    dialog.dismiss();
                    saveCardImage();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        });

    }

    private void saveCardImage() {
        // The permission is requested on every save, and the file is written only inside the
        // subscriber, after the permission result arrives.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    // The path is the public Pictures directory, then the user's real name, a
                    // fixed suffix and .png, so two saves for the same name target the same file.
                    String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                            + File.separator
                            + App.getInstance().getUserBean().getRealname()
                            + "的名片" + ".png";
                    BitmapSaver.saveBitmap(getString(R.string.save_path_tip, savePath), ViewShotUtils.captureView(mCytPositive), savePath);
                }, this::handleError);
    }

    private Bitmap createQrCode(String url) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Width and height both use this one pixel size, so the output is square.
            int size = DensityUtils.dp2px(55.0F);
            Hashtable hints = new Hashtable();
            // UTF-8 lets non-ASCII url characters be encoded. A margin of 1 keeps a one-module
            // quiet zone instead of ZXing's wider default border.
            hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(com.google.zxing.EncodeHintType.MARGIN, 1);
            BitMatrix matrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            return new BarcodeEncoder().createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
