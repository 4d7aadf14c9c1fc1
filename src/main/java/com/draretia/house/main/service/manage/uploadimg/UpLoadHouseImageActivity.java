/*
 * Screen for editing a house's images grouped by type. It reads a HouseDetailBean from the
 * "bundle_all" extra and shows it through UploadImageAdapter. An add tap stores the type in
 * pendingType and calls selectImg. A returned pick (request 4100) is cropped with uCrop, and the
 * crop result is uploaded as multipart. The uploaded name is then added to the adapter under
 * pendingType, except for TYPE_NAMES[3]: that type first goes to SetHouseStyleInfoActivity
 * (request 4102), and the bean it returns is added instead. The save button posts all images as
 * JSON, and Back reports whether a save succeeded.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.main.service.manage.SetHouseStyleInfoActivity;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传房源图片
 */

public class UpLoadHouseImageActivity extends BaseActivity implements BaseView, OnClickAddListener, OnClickRemoveListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    Gson gson = App.getInstance().getGson();
    ApiService houseService = App.getInstance().getApiService();
    /**
     * Assigned in initViews from the same App call as houseService, so uploads depend on initViews
     * having run.
     */
    private ApiService imageService;

    /**
     * Set only in onClickAdd and read after the crop upload and in the fallback result branch, so
     * it must hold the type of the add tap that started the current pick.
     */
    private String pendingType;//待上传到后台的图片类型
    private HouseDetailBean houseDetail;
    private UploadImageAdapter adapter;

    /**
     * Becomes true only after a successful save and is handed back to the caller in onBackPressed.
     */
    private boolean imagesChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.upload_house_img);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.save);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.setNestedScrollingEnabled(false);
        // The JSON in the "bundle_all" extra supplies house_all, which the adapter groups, and
        // content.id, which becomes the house id of added images.
        houseDetail = gson.fromJson(getIntent().getStringExtra("bundle_all"), HouseDetailBean.class);
        adapter = new UploadImageAdapter(houseDetail, this, this, mRcv);
        mRcv.setAdapter(adapter);
        imageService = App.getInstance().getApiService();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickAdd(String type) {

        // Types at index 5 and 6 only show a not-yet-available toast and return, leaving
        // pendingType unchanged.
        if (UploadImageAdapter.TYPE_NAMES[5].equals(type)) {
            App.showToast("暂未开放此功能");
            return;
        } else if (UploadImageAdapter.TYPE_NAMES[6].equals(type)) {
            App.showToast("暂未开放此功能");
            return;
        }
        pendingType = type;
        selectImg();
    }

    @Override
    public void onClickRemove(String type, String imageName) {
        adapter.removeImage(type, imageName);
    }

    @OnClick(R.id.txt_right)
    public void commit() {
        //提交更新图片信息
        List<HouseImageBean> all = adapter.getAllImages();
        // All groups are flattened in TYPE_NAMES order and sent as one JSON array. The
        // subscription is tied to the DESTROY event, and failures go to handleError without
        // setting imagesChanged.
        houseService.saveHouseImages(gson.toJson(all))
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(s -> {
                    App.showToast("提交成功");
                    imagesChanged = true;
                }, this::handleError);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Here "bundle_all" carries a boolean, and the result is RESULT_OK even when nothing was
        // saved, so the caller must check the flag.
        intent.putExtra("bundle_all", imagesChanged);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, crops or style screens are ignored and keep the previous pendingType.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Step one: the picked image, or photoUri when no data Uri comes back, is cropped into
        // result.png in the cache dir, replacing the previous file.
        if (requestCode == 4100) {
            UCrop.of(data == null || data.getData() == null ? photoUri : data.getData(), Uri.fromFile(new File(getCacheDir(), "result.png")))
                    .start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {

            // The output Uri is the result.png file given to UCrop.of, so getPath yields a local
            // file path.
            final Uri resultUri = UCrop.getOutput(data);
            File file = new File(resultUri.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form field is "post" and the file name is result.png for every upload.
            MultipartBody.Part part = MultipartBody.Part.createFormData("post", file.getName(), requestBody);
            imageService.uploadImage(part)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(s -> {
                        //如果类型是户型图，需做一些处理
                        if (UploadImageAdapter.TYPE_NAMES[3].equals(pendingType)) {
                            // For TYPE_NAMES[3] the uploaded name string s goes to
                            // SetHouseStyleInfoActivity, and the image is added only when that
                            // screen returns RESULT_OK.
                            Intent intent = new Intent(this, SetHouseStyleInfoActivity.class);
                            intent.putExtra("bundle_all", s);
                            startActivityForResult(intent, 4102);
                        } else {
                            // Other types are added directly as a new HouseImageBean built from
                            // the returned name.
                            adapter.addImage(pendingType, s);
                        }
                    }, this::handleError);

        } else {
            // Any other request code with RESULT_OK lands here, expected from request 4102. The
            // JSON bean gets pendingType as its type, and addImage then sets its house_id.
            HouseImageBean image = gson.fromJson(data.getStringExtra("bundle_all"), HouseImageBean.class);
            image.imgtype_name = pendingType;
            adapter.addImage(pendingType, image);
        }
    }
}
