/*
 * Shows the user's profile page as a vertical list driven by MeController, and lets the user pick
 * a new avatar from the camera or gallery and crop it square. The fragment is handed to the
 * controller as listener and callback. Its onClick opens a chooser dialog; the chosen path
 * requests permissions and starts an activity for result, and onActivityResult passes the image to
 * UCrop. Each resume reloads the profile into the adapter, and EventBus UserBean events update the
 * company name while the view exists.
 */
package com.draretia.house.main.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.callback.Callback;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yalantis.ucrop.UCrop;

import io.rong.eventbus.EventBus;

import java.io.File;

public class MeFragment extends BaseFragment implements View.OnClickListener, Callback {
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    /**
     * Created in initViews; filterList, onResume and onEvent all use it, so they must not run
     * before the view is set up.
     */
    private MeController adapter;
    /**
     * Set just before the camera is launched and read back in onActivityResult when the camera
     * returns no data Uri.
     */
    private Uri photoUri;

    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRcv.setLayoutManager(manager);

        adapter = new MeController(getActivity(), this);
        mRcv.setAdapter(adapter);

        // Paired with the unregister call in onDestroyView, so onEvent only receives events while
        // the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_open_pic_type, null);
        View openCamera = contentView.findViewById(R.id.txt_open_camera);
        View openPic = contentView.findViewById(R.id.txt_open_pic);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .show();

        // Each option dismisses the dialog before starting its flow, so the chooser never stays
        // open behind the camera or gallery.
        openCamera.setOnClickListener(view -> {
            dialog.dismiss();
            openCamera();
        });
        openPic.setOnClickListener(view -> {
            dialog.dismiss();
            openGallery();
        });
    }

    private void openCamera() {
        BaseActivity activity = (BaseActivity) getActivity();
        // Both storage and camera permission must be granted; if either is refused nothing is
        // launched. Binding to DESTROY_VIEW drops the permission result once the view is gone.
        activity.getRxPermissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // An empty MediaStore entry is created first so the camera has a target
                        // Uri to write the full photo into.
                        photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // Camera and gallery share request code 4100; onActivityResult tells them
                        // apart by whether data carries a Uri.
                        startActivityForResult(intent, 4100);
                    }
                });
    }

    private void openGallery() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getRxPermissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(granted -> {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 4100);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        int size = DensityUtils.dp2px(70);

        // Only successful results are handled; a cancelled camera or picker leaves the avatar
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4100) {
                // Camera results may carry no data Uri; the photo was written to photoUri
                Uri uri = data == null || data.getData() == null ? photoUri : data.getData();
                // Every crop writes to the same cache file, replacing the previous result. Because
                // start receives the activity, UCrop's result goes to the activity's
                // onActivityResult, not to this fragment.
                Uri destinationUri = Uri.fromFile(new File(getActivity().getCacheDir(), "result.png"));
                UCrop.of(uri, destinationUri)
                        .withAspectRatio(1, 1)
                        .start(getActivity());
            }

        }
    }

    /**
     * Passes the text straight to the adapter's setUserImage.
     */
    public void filterList(String text) {
        adapter.setUserImage(text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when not logged in or when no user bean is loaded, since the request needs the
        // user ID. Otherwise the profile is fetched on every resume and handed to the adapter,
        // with errors going to handleError.
        if (App.isLogin() && App.getInstance().getUserBean() != null) {
            App.getInstance().getApi().getAboutMeInfo(App.getInstance().getUserBean().getID())
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(bean -> {
                        adapter.setUserInfo(bean);
                    }, this::handleError);
        }

    }

    /**
     * Called through EventBus for each posted UserBean while registered; it pushes that user's
     * ssgs value to the adapter as the company name.
     */
    public void onEvent(UserBean user) {
        adapter.setCompanyName(user.getSsgs());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void execute() {

    }
}
