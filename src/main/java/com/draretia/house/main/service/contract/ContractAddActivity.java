/*
 * Lets an agent pick, crop and upload contract images for a house, shown as two grids: saved
 * images and newly added ones. initViews chooses the mode from the "bundle_index" extra. In edit
 * mode it fills the saved grid from a ContractManageBean; in add mode that grid starts empty.
 * Tiles call back into pickImage and removeItem. A picked image goes through onActivityResult to a
 * square crop, and the cropped file joins the add grid. Saving uploads the added files, appends
 * the returned list to the saved adapter, stores it through saveContracts and sets RESULT_OK so
 * the caller reloads.
 */
package com.draretia.house.main.service.contract;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.ContractManageBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class ContractAddActivity extends BaseActivity implements BaseView {

    /**
     * True unless the caller passes false for "bundle_index", as ContractManageModel does to open
     * edit mode.
     */
    private boolean isAddMode;

    private ContractAdapter addAdapter;
    private ContractAdapter savedAdapter;
    /**
     * Static, so the count runs across every instance in the process. It names each crop output
     * file so that successive crops get distinct files: contract0.png, then contract1.png.
     */
    private static int photoCounter = 0;

    private ContractManageBean contractBean;

    ApiService api = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();

    private String houseJson;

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
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.rcv_ed)
    RecyclerView mRcvEd;
    @BindView(R.id.rcv_add)
    RecyclerView mRcvAdd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    public void initViews() {
        // Each grid needs its own manager, because a layout manager can be attached to only one
        // RecyclerView.
        GridLayoutManager addLayoutManager = new GridLayoutManager(this, 2);
        GridLayoutManager savedLayoutManager = new GridLayoutManager(this, 2);
        // The touch callbacks get true for the add grid and false for the saved grid, matching the
        // flags passed to the two adapters below.
        ContractTouchHelper addTouchHelper = new ContractTouchHelper(new ContractTouchCallback(true));
        ContractTouchHelper savedTouchHelper = new ContractTouchHelper(new ContractTouchCallback(false));
        mRcvAdd.setLayoutManager(addLayoutManager);
        mRcvEd.setLayoutManager(savedLayoutManager);
        mRcvEd.setNestedScrollingEnabled(false);
        mRcvAdd.setNestedScrollingEnabled(false);
        mRcvEd.addItemDecoration(new ItemSpacingDecoration());
        mRcvAdd.addItemDecoration(new ItemSpacingDecoration());
        addTouchHelper.attachToRecyclerView(mRcvAdd);
        savedTouchHelper.attachToRecyclerView(mRcvEd);
        addAdapter = new ContractAdapter(new ArrayList<>(), true);
        Intent intent = getIntent();
        // Defaults to add mode when the extra is absent, which is the case when ContractActivity's
        // upload button opens this screen.
        isAddMode = intent.getBooleanExtra("bundle_index", true);
        if (isAddMode) {
            // In add mode "bundle_all" holds whatever the caller sent; from ContractActivity that
            // is the bare house id, not JSON.
            houseJson = intent.getStringExtra("bundle_all");
            savedAdapter = new ContractAdapter(new ArrayList<>(), false);
        } else {
            // Edit mode expects a ContractManageBean serialized as JSON, as ContractManageModel
            // sends. Its contracts list backs the saved grid.
            contractBean = gson.fromJson(getIntent().getStringExtra("bundle_all"), ContractManageBean.class);
            savedAdapter = new ContractAdapter(contractBean.contracts, false);
        }
        mRcvEd.setAdapter(savedAdapter);
        mRcvAdd.setAdapter(addAdapter);

    }

    @Override
    public void initData() {
        mTxtTitle.setText(R.string.contract_manager);
        mTxtRight.setText(R.string.save);
        mTxtRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txt_right)
    public void uploadContract() {
        List<String> contracts = addAdapter.getImagePaths();
        // When no images have been added, the tap does nothing and no request is sent.
        if (contracts.size() > 0) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (String url : contracts) {
                File file = new File(url);
                // Each file becomes one multipart part under the form field "post" and keeps its
                // own file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("post", file.getName(), requestFile);
                parts.add(body);
            }
            showLoading();
            final String agentId = App.getInstance().getUserBean().getID();
            // The chain is unsubscribed when the activity is destroyed. The second request is
            // nested inside the first flatMap, so it starts only after the upload returns its
            // list.
            api.uploadFiles(agentId, parts).compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .flatMap(list -> {
                        // The uploaded list is added to the saved adapter's path list, and the
                        // same list is sent to saveContracts as JSON.
                        savedAdapter.getImagePaths().addAll(list);
                        return api.saveContracts(agentId, gson.toJson(list)).compose(RxUtils.toSchedulerTransformer());
                    })
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(result -> {
                        dismissLoading();
                        App.showToast(result);
                        setResult(RESULT_OK);   // the list of contracts reloads
                        // The screen stays open after a successful save; only the add grid is
                        // reset.
                        resetAddList();
                    }, (Action1<Throwable>) this::handleError);
        }

    }

    private void resetAddList() {
        addAdapter.reset();
    }

    public void pickImage() {
        selectImg();
    }

    /**
     * isAddList comes from the tile that was tapped, so the model is removed from the grid that
     * shows it.
     */
    public void removeItem(boolean isAddList, ContractAddEmptyModel model) {
        if (isAddList) {
            addAdapter.remove(model);
        } else {
            savedAdapter.remove(model);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For request 4100 the image is cropped 1:1 into the cache directory as
            // contract<photoCounter>.png, for example contract0.png the first time.
            if (requestCode == 4100) {
                // without returned data the picture was taken with the camera into photoUri
                Uri inputUri = data != null && data.getData() != null ? data.getData() : photoUri;
                Uri outUri = Uri.fromFile(new File(getCacheDir(), "contract" + photoCounter + ".png"));
                UCrop.of(inputUri, outUri)
                        .withAspectRatio(1.0f, 1.0f)
                        .start(this);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri outputUri = UCrop.getOutput(data);
                // The counter advances only after a crop returns RESULT_OK, so a cancelled crop
                // reuses the same file name on the next try.
                photoCounter++;
                addAdapter.addImage(outputUri);
            }
        }
    }

    /**
     * Adds 12 px gaps for the two-column grids: even adapter positions get a right offset, odd
     * positions a left offset, and every item a bottom offset. Position 3 gives 3 % 2 = 1, so it
     * gets left 12 and bottom 12. Position 4 gets right 12 and bottom 12. A view with no adapter
     * position reports -1, and -1 % 2 is -1, so it takes the left-offset branch.
     */
    static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int spanIndex = parent.getChildAdapterPosition(view);
            if (spanIndex % 2 == 0) { // is left
                outRect.right = 12;
            } else {
                outRect.left = 12;
            }
            outRect.bottom = 12;
        }
    }

}
