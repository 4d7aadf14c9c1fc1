/*
 * Loads the user's authentication record on start and fills the four fields and two photos from
 * it. Tapping a photo records which slot is being replaced and starts image selection. The picked
 * image is cropped into a cache file and uploaded, and the returned address is stored in authInfo
 * and shown. commit checks the trimmed fields and both photo addresses, then submits them all and
 * closes the screen on success.
 */
package com.draretia.house.main.me;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.AuthInfoBean;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Identity authentication (Setting "认证"): ID number, bank card, account name and address, and the
 * two ID photos. Shows what the server holds; each photo is uploaded once picked and cropped, and
 * its address is submitted with the fields.
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_card_no)
    EditText mEdtCardNo;
    @BindView(R.id.edt_bank_card)
    EditText mEdtBankCard;
    @BindView(R.id.edt_account_name)
    EditText mEdtAccountName;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.img_pic1)
    ImageView mImgPic1;
    @BindView(R.id.img_pic2)
    ImageView mImgPic2;

    /**
     * Starts empty so commit can read pic1 and pic2 even before the load returns; the server's
     * record replaces it on success.
     */
    private AuthInfoBean authInfo = new AuthInfoBean();
    /**
     * The photo being picked: 1 the ID card's front (pic1), 2 its back (pic2).
     */
    private int pendingPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.authentication);
    }

    @Override
    public void initData() {
        showLoading();
        // Sends the id of the app's stored user; the lifecycle binding drops the response if the
        // activity is destroyed first.
        App.getInstance().getApi().getAuthInfo(App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(info -> {
                    dismissLoading();
                    // Replacing authInfo also brings in the stored photo addresses, so an
                    // unchanged record can be submitted without picking new photos.
                    authInfo = info;
                    mEdtCardNo.setText(info.cardno);
                    mEdtBankCard.setText(info.bank_card);
                    mEdtAccountName.setText(info.account_name);
                    mEdtAddress.setText(info.address);
                    showPic(mImgPic1, info.pic1);
                    showPic(mImgPic2, info.pic2);
                }, this::handleError);
    }

    private void showPic(ImageView view, String url) {
        // An empty or null address leaves the view's current image in place.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(view, url);
        }
    }

    @OnClick({R.id.img_pic1, R.id.img_pic2})
    public void pickPic(View view) {
        // Any view other than img_pic1 counts as slot 2; only the two photo views are routed here.
        pendingPic = view.getId() == R.id.img_pic1 ? 1 : 2;
        selectImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here and leaves authInfo unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The crop writes to auth1.png or auth2.png in the cache directory, depending on
        // pendingPic, so each slot reuses one file.
        if (requestCode == 4100) {
            // without returned data the picture was taken with the camera into photoUri
            UCrop.of(data != null && data.getData() != null ? data.getData() : photoUri, Uri.fromFile(new File(getCacheDir(), "auth" + pendingPic + ".png")))
                    .start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the cropped file's Uri from the result intent.
            File file = new File(UCrop.getOutput(data).getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file is sent as a multipart part named post, under its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("post", file.getName(), requestBody);
            // Copied now so the upload result goes to the slot that was cropped, even if the other
            // photo is tapped before the result returns.
            int pic = pendingPic;
            showLoading();
            App.getInstance().getApiService().uploadImage(part)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(url -> {
                        dismissLoading();
                        if (pic == 1) {
                            authInfo.pic1 = url;
                        } else {
                            authInfo.pic2 = url;
                        }
                        // Shows the uploaded address rather than the local file, so the view
                        // matches what commit will send.
                        showPic(pic == 1 ? mImgPic1 : mImgPic2, url);
                    }, this::handleError);
        }
    }

    @OnClick(R.id.txt_commit)
    public void commit() {
        String cardno = mEdtCardNo.getText().toString().trim();
        String bankCard = mEdtBankCard.getText().toString().trim();
        String accountName = mEdtAccountName.getText().toString().trim();
        String address = mEdtAddress.getText().toString().trim();
        // The || chain stops at the first check that returns true, so later checks do not run.
        // Values are trimmed first, and the two photo checks pass the same string resource.
        if (LoginUtils.isEmptyAndToast(cardno, R.string.input_card_no_not_null)
                || LoginUtils.isEmptyAndToast(bankCard, R.string.input_bank_card_not_null)
                || LoginUtils.isEmptyAndToast(accountName, R.string.input_account_name_not_null)
                || LoginUtils.isEmptyAndToast(address, R.string.input_address_not_null)
                || LoginUtils.isEmptyAndToast(authInfo.pic1, R.string.input_id_card_pic_not_null)
                || LoginUtils.isEmptyAndToast(authInfo.pic2, R.string.input_id_card_pic_not_null)) {
            return;
        }
        showLoading();
        // All six values go in one request with the user id; on success the screen shows
        // commit_success and finishes.
        App.getInstance().getApi().submitAuthInfo(App.getInstance().getUserBean().getID(), cardno, bankCard,
                accountName, address, authInfo.pic1, authInfo.pic2)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(result -> {
                    dismissLoading();
                    App.showToast(R.string.commit_success);
                    finish();
                }, this::handleError);
    }
}
