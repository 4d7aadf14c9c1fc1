/*
 * Shows the user's QR code screen with a title and a sample image. The image is resized to a third
 * of the usable screen width at a 2:3 width-to-height ratio, and tapping it opens
 * MineQRCodeDetailActivity. The back image is bound to finish() through the generated binding.
 */
package com.draretia.house.main.me;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DensityUtils;

public class MineQRCodeActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView     mImgLeft;
    @BindView(R.id.txt_title)
    TextView      mTxtTitle;
    @BindView(R.id.img_right)
    ImageView     mImgRight;
    @BindView(R.id.txt_right)
    TextView      mTxtRight;
    @BindView(R.id.lyt_bar)
    RelativeLayout mLytBar;
    @BindView(R.id.img_simple)
    ImageView     mImgSimple;
    @BindView(R.id.txt_simple)
    TextView      mTxtSimple;
    @BindView(R.id.lyt_sample)
    LinearLayout  mLytSample;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_qr_code;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.mine_qr_code);
        // With a 1080 px screen and 30 dp equal to 90 px, the width is (1080 - 90) / 3 = 330 px
        // and the height is 330 * 3 / 2 = 495 px; these values are written into the existing
        // layout params before the first layout pass.
        int imgWidth = (App.getScreenWidth() - DensityUtils.dp2px(30)) / 3;
        int imgHeight = imgWidth * 3 / 2;
        mImgSimple.getLayoutParams().width = imgWidth;
        mImgSimple.getLayoutParams().height = imgHeight;
        mImgSimple.setOnClickListener(view -> {
            ActivityUtils.startActivity(this, MineQRCodeDetailActivity.class);
        });
    }


    @Override
    public void initData() {

    }

    @Override
    @OnClick(R.id.img_left)
    public void finish() {
        super.finish();
    }
}
