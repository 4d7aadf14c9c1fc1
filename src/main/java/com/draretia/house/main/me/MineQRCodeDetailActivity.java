/*
 * Shows the user's registration promotion QR code with their name and mobile number, and offers
 * two ways to share it. initViews builds a URL from the mobile number, turns it into a bitmap in
 * an Rx chain that is cut off when the activity is destroyed, and puts the result into the code
 * image. A long press captures the whole framed card as an image and shares it. The share button
 * sends the same URL as a web link with the user's name, level and picture. The user bean from App
 * must be present when initViews or share runs, because both read it without a check.
 */
package com.draretia.house.main.me;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.util.ViewShotUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Hashtable;

import rx.Observable;

public class MineQRCodeDetailActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView      mImgLeft;
    @BindView(R.id.txt_title)
    TextView       mTxtTitle;
    @BindView(R.id.img_right)
    ImageView      mImgRight;
    @BindView(R.id.txt_right)
    TextView       mTxtRight;
    @BindView(R.id.lyt_bar)
    RelativeLayout mLytBar;
    @BindView(R.id.img)
    ImageView      mImg;
    @BindView(R.id.img_code)
    ImageView      mImgCode;
    @BindView(R.id.txt_content)
    TextView       mTxtContent;
    @BindView(R.id.fyt_all)
    FrameLayout    mFytAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_qr_code_detail;
    }

    @Override
    public void initViews() {
        mImgRight.setImageResource(R.drawable.share_black);
        mTxtTitle.setText("我的注册推广二维码");
        // The user's real name and mobile fill the caption, and the mobile number is also the
        // parameter of the encoded URL.
        UserBean user = App.getInstance().getUserBean();
        mTxtContent.setText(getString(R.string.share_qrcode_register, user.getRealname(), user.getMobile()));


        // bindUntilEvent ends the subscription on DESTROY, so a bitmap that arrives after the
        // activity is gone is never set on its views.
        Observable.just("http://register.example/html5/registertj.php?t=" + user.getMobile())
           .compose(bindUntilEvent(ActivityEvent.DESTROY))
           .compose(RxUtils.toSchedulerTransformer())
           .map(this::generateQrCode)
           .subscribe(bitmap -> {
               mImgCode.setImageBitmap(bitmap);
           });

        // The capture covers the full frame layout, including the code image and caption, as
        // currently drawn.
        mFytAll.setOnLongClickListener(view -> {
            ShareUtils.shareImage(this, ViewShotUtils.captureView(mFytAll));
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    /**
     * 生成二维码
     */
    private Bitmap generateQrCode(String content) {
        // Encodes the text as a square QR code of 95 dp, for example 285 px at density 3, and
        // returns null when encoding throws. A null result reaches setImageBitmap, which leaves
        // the code image empty.
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix;
        try {
            int size = DensityUtils.dp2px(95);
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // A UTF-8 hint makes any non-ASCII content encode predictably.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 1 keeps a thin quiet zone of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);

            matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {

        }
        return bitmap;
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick(R.id.img_left)
    public void finish() {
        super.finish();
    }


    @OnClick(R.id.img_right)
    public void share() {
        // The user is read again at tap time, so the shared text reflects the current user bean.
        UserBean user = App.getInstance().getUserBean();
        // The link must stay the same as the URL encoded in initViews, so the shared link and the
        // shown code agree.
        ShareBean shareBean = new ShareBean(
                getString(R.string.customer_qr_card_share_title, user.getRealname(), user.getJibie()),
                "http://register.example/html5/registertj.php?t=" + user.getMobile(),
                user.getUserimg(),
                getString(R.string.customer_qr_card_share_content, user.getMobile()));
        ShareUtils.shareWeb(this, shareBean);
    }
}
