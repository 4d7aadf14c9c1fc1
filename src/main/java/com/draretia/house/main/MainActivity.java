package com.draretia.house.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.EventUpdateBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.customer.MsgCenterFragment;
import com.draretia.house.main.house.HouseFragment;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.main.me.MeFragment;
import com.draretia.house.main.service.ServiceFragment;
import com.draretia.house.push.MiPushReceiver;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.FileDownloader;
import com.draretia.house.util.LogUtils;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.PushTypeUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.callback.Callback;
import com.draretia.house.util.callback.Tag;
import com.draretia.house.view.BottomTabButton;
import com.draretia.house.view.slidingmenu.SlidingMenu;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class MainActivity extends ShareActivity implements Tag, Callback, HasSupportFragmentInjector {

    public static final int TAB_HOUSE = 0, TAB_CUSTOMER = 1, TAB_SERVICE = 2, TAB_ME = 3;
    public static final String EXTRA_RESULT = "intent.extra.RESULT";

    private static final int TAB_COUNT = 4;
    private static final int RESOLVE_REQUEST_CODE = 1000;
    private static final int BACK_EXIT_INTERVAL_MS = 1000;

    @BindView(R.id.tab_house)
    BottomTabButton mTabHouse;
    @BindView(R.id.tab_customer)
    BottomTabButton mTabCustomer;
    @BindView(R.id.tab_service)
    BottomTabButton mTabService;
    @BindView(R.id.tab_me)
    BottomTabButton mTabMe;
    @BindView(R.id.tab_btn)
    LinearLayout mTabBtn;

    @Inject
    DispatchingAndroidInjector<Fragment> injector;

    private BottomTabButton[] tabButtons;
    private Fragment[] fragments;

    private SlidingMenu slidingMenu;
    private Intent locationIntent;
    private long lastBackPressTime;
    private HuaweiApiClient huaweiApiClient;

    private int currentTab = -1;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return getFragmentInjector();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        checkPhonePermission();
        EventBus.getDefault().register(this);
        initTabs();
        initFragments();
        initHuaweiPush();
        switchTab(TAB_HOUSE);
        startLocationService();
        startService(new Intent(this, CheckUpdateService.class));
    }

    private void checkPhonePermission() {
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (!granted) {
                        AlertDialog dialog = DialogUtils.showSingleButtonDialog(this, "请给予允许读取手机状态的权限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int position) {
                                Intent mIntent = new Intent();
                                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(mIntent);
                                finish();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!App.isLogin()) {
            if (currentTab != TAB_HOUSE) {
                switchTab(TAB_HOUSE);
            }
            if (huaweiApiClient != null && huaweiApiClient.isConnected()) {
                huaweiApiClient.disconnect();
            }
        }
    }

    /**
     * 初始化左滑侧边栏
     */
    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(0);
        slidingMenu.setTouchModeAbove(App.isLogin() ? 0 : 2);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, 1);
        slidingMenu.setMenu(R.layout.menu_left);
        View menu = slidingMenu.getMenu();
        menu.findViewById(R.id.txt_close).setOnClickListener((v) -> slidingMenu.showContent(true));
        menu.findViewById(R.id.txt_house).setOnClickListener(v -> {
            slidingMenu.showContent(true);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchTab(TAB_HOUSE);
                }
            },200);
        });
    }

    public void closeSlidingMenu() {
        slidingMenu.showContent(true);
    }

    @Override
    public void initData() {
        if (App.isLogin()) {
            // IM reads need a connection; the user's id is the IM token (no token endpoint exists).
            RongIM.connect(App.getInstance().getUserBean().getID(), null);
            RongIM.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    onSuccess((Integer) o);
                }

                public void onSuccess(Integer integer) {
                    tabButtons[TAB_CUSTOMER].setTipCount(integer);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
                @Override
                public void onCountChanged(int i) {
                    tabButtons[TAB_CUSTOMER].setTipCount(i);
                }
            }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        }
    }

    private void initTabs() {
        tabButtons = new BottomTabButton[TAB_COUNT];
        tabButtons[TAB_HOUSE] = mTabHouse;
        tabButtons[TAB_CUSTOMER] = mTabCustomer;
        tabButtons[TAB_SERVICE] = mTabService;
        tabButtons[TAB_ME] = mTabMe;
    }

    private void initFragments() {
        fragments = new Fragment[TAB_COUNT];
        fragments[TAB_HOUSE] = HouseFragment.newInstance(getIntent().getStringExtra("bundle_all"));
        fragments[TAB_CUSTOMER] = MsgCenterFragment.newInstance();
        fragments[TAB_SERVICE] = ServiceFragment.newInstance();
        fragments[TAB_ME] = MeFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragments[TAB_HOUSE])
                .hide(fragments[TAB_HOUSE])
                .add(R.id.container, fragments[TAB_CUSTOMER])
                .show(fragments[TAB_CUSTOMER])
                .add(R.id.container, fragments[TAB_SERVICE])
                .hide(fragments[TAB_SERVICE])
                .add(R.id.container, fragments[TAB_ME])
                .hide(fragments[TAB_ME])
                .commit();
    }

    private void selectTab(int clickTab) {
        if (clickTab != this.currentTab) {
            this.currentTab = clickTab;
            int tabCount = tabButtons.length;
            for (int i = 0; i < tabCount; i++) {
                tabButtons[i].setSelected(i == clickTab);
            }
        }
    }

    @OnClick({R.id.tab_house, R.id.tab_customer, R.id.tab_service, R.id.tab_me})
    public void onTabChange(View v) {
        switch (v.getId()) {
            case R.id.tab_house:
                if (currentTab != TAB_HOUSE) {
                    switchTab(TAB_HOUSE);
                }
                break;
            case R.id.tab_customer:
                if (currentTab != TAB_CUSTOMER) {
                    switchTab(TAB_CUSTOMER);
                }
                break;
            case R.id.tab_service:
                if (currentTab != TAB_SERVICE) {
                    switchTab(TAB_SERVICE);
                }
                break;
            case R.id.tab_me:
                if (currentTab != TAB_ME) {
                    switchTab(TAB_ME);
                }
                break;
        }
    }

    public void switchTab(int clickTab) {
        if (clickTab == TAB_HOUSE || LoginUtils.checkLogin(this)) {
            selectTab(clickTab);
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(fragments[TAB_HOUSE])
                    .hide(fragments[TAB_CUSTOMER])
                    .hide(fragments[TAB_SERVICE])
                    .hide(fragments[TAB_ME])
                    .show(fragments[currentTab])
                    .commit();
        }
    }

    private void startLocationService() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        locationIntent = new Intent(this, LocationService.class);
                        startService(locationIntent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 未授予定位权限时服务从未启动
        if (locationIntent != null) {
            stopService(locationIntent);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return injector;
    }

    public void onEvent(EventUpdateBean update) {
        AlertDialog dialog = DialogUtils.showSingleButtonDialog(this,
                "是否下载最新版本  " + update.version_num, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) downloadApk(update.linkurl);
                                });
                    }
                });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void downloadApk(String linkurl) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_update, null);
        ProgressBar progressBar = view.findViewById(R.id.progressbar);
        progressBar.setMax(100);

        File dir = new File(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view).show();

        FileDownloader.getInstance().download(linkurl, dir.getAbsolutePath(), new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess(Uri uri) {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    FileDownloader.installApk(uri, MainActivity.this);
                });
            }

            @Override
            public void onProgress(int progress) {
                runOnUiThread(() -> progressBar.setProgress(progress));
            }

            @Override
            public void onFailed() {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    App.showToastRes(R.string.download_fail);
                });
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * 从activity接受的数据
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回结果
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 裁剪后的头像上传，并把结果转发给Fragment
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UserBean userBean = App.getInstance().getUserBean();
            Uri croppedFileUri = UCrop.getOutput(data);
            File file = new File(croppedFileUri.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part parts = MultipartBody.Part.createFormData("post", file.getName(), requestBody);
            showLoading();
            App.getInstance().getApi().uploadUserImage(userBean.getID(), parts)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(userimg -> {
                        dismissLoading();
                        userBean.setUserimg(userimg);
                        App.getInstance().saveUser(userBean);
                        ((MeFragment) fragments[TAB_ME]).filterList(userimg);
                    }, (Action1<Throwable>) this::handleError);
        }

        if (requestCode == RESOLVE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                int statusCode = data.getIntExtra(EXTRA_RESULT, 0);
                if (statusCode == 0) {
                    LogUtils.error("错误成功解决");
                    if (!(huaweiApiClient.isConnecting() || huaweiApiClient.isConnected())) {
                        huaweiApiClient.connect();
                    }
                } else if (statusCode == 13) {
                    LogUtils.error("解决错误过程被用户取消");
                } else if (statusCode == 8) {
                    LogUtils.error("发生内部错误，重试可以解决");
                } else {
                    LogUtils.error("未知返回码");
                }
            } else {
                LogUtils.error("调用解决方案发生错误");
            }
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime == 0 || currentTime - lastBackPressTime > BACK_EXIT_INTERVAL_MS) {
            App.showToast("再次返回退出程序");
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    private void initHuaweiPush() {
        switch (PushTypeUtils.getPushType()) {
            case 2:
                connectHuaweiPush();
                break;
        }
    }

    private void connectHuaweiPush() {
        huaweiApiClient = new HuaweiApiClient.Builder(this)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        LogUtils.error("华为推送连接成功");
                        if (App.isLogin()) {
                            fetchPushToken();
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        if (!isDestroyed() && !isFinishing()) {
                            huaweiApiClient.connect();
                        }
                    }
                })
                .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        LogUtils.error("华为推送连接失败   " + result.getErrorCode());
                        if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
                            int errCode = result.getErrorCode();
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    HuaweiApiAvailability.getInstance().resolveError(MainActivity.this, errCode, RESOLVE_REQUEST_CODE);
                                }
                            });
                        }
                    }
                })
                .build();
        huaweiApiClient.connect();
    }

    private void fetchPushToken() {
        if (!huaweiApiClient.isConnected()) {
            huaweiApiClient.connect();
        } else {
            HuaweiPush.HuaweiPushApi.getToken(huaweiApiClient).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    onResult((TokenResult) o);
                }

                public void onResult(TokenResult tokenResult) {
                }
            });
        }
    }

    @Override
    public void execute() {
        initData();
        switch (PushTypeUtils.getPushType()) {
            case 0:
                App.getInstance().registerPush();
                break;
            case 1:
                App.getInstance().uploadRegId(MiPushReceiver.getRegId());
                break;
            case 2:
                fetchPushToken();
                break;
        }
    }
}
