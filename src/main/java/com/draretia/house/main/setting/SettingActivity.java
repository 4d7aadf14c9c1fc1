/*
 * Settings screen that shows the cached user's real name, mobile and branch company and lets the
 * user edit them, change password, verify identity or log out. Each edit runs an IndexApi call
 * through the shared scheduler transformer, ties it to this activity's lifetime up to DESTROY and
 * unwraps the response; only on success are the view, the App's UserBean and its saved copy
 * updated, while failures go to handleError. Changing company is a chain: confirm, fetch the
 * branch list, show SelectCompanyDialogFragment, which then calls back into bindCompany.
 */
package com.draretia.house.main.setting;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.account.ForgetActivity;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.base.StringCallback;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.me.AuthenticationActivity;
import com.draretia.house.util.ActivityStack;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements PageMarker {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_name_tip)
    TextView mTxtNameTip;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_tel_tip)
    TextView mTxtTelTip;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    @BindView(R.id.txt_company)
    TextView mTxtCompany;
    @BindView(R.id.txt_identify)
    TextView mTxtIdentify;
    @BindView(R.id.txt_company_tip)
    TextView mTxtCompanyTip;
    @BindView(R.id.txt_change_passwrod)
    TextView mTxtChangePassword;
    @BindView(R.id.txt_login_out)
    TextView mTxtLoginOut;

    /**
     * Filled by SettingActivityMembersInjector; every request method below depends on it being
     * injected first.
     */
    @Inject
    IndexApi apiService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.setting);
    }

    @Override
    public void initData() {
        // Values come from the user cached in App, not from the server, so they show whatever was
        // last saved.
        UserBean user = App.getInstance().getUserBean();
        mTxtName.setText(user.getRealname());
        mTxtTel.setText(user.getMobile());
        mTxtCompany.setText(user.getSsgs());
    }

    @OnClick(R.id.txt_identify_go)
    public void goIdentify() {
        ActivityUtils.startActivity(this, AuthenticationActivity.class);
    }


    @OnClick(R.id.txt_name)
    public void changeName() {
        // Blank input stops at the toast with no request; otherwise the name goes in the third
        // argument of editNameMobile while the second (mobile) and fourth stay empty, the reverse
        // of showTelInputDialog.
        DialogUtils.showInputDialog(this, "请输入要求修改的姓名", new StringCallback() {
            @Override
            public void onResult(String s) {
                if (LoginUtils.isEmptyAndToast(s, R.string.input_name_not_null)) {
                    return;
                }
                showLoading();
                UserBean user = App.getInstance().getUserBean();
                // Binding until DESTROY drops the subscription when the activity dies, so the
                // success lambda never touches views of a destroyed screen.
                apiService.editNameMobile(user.getID(), "", s, "")
                        .compose(RxUtils.toSchedulerTransformer())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .flatMap(RxUtils::toStringObservable)
                        .subscribe(result -> {
                            dismissLoading();
                            mTxtName.setText(s);
                            // The same UserBean object held by App is changed and then saved, so
                            // the cache and stored copy stay in step with the screen.
                            user.setRealname(s);
                            App.getInstance().saveUser(user);
                            App.toast(R.string.edit_success);
                        }, SettingActivity.this::handleError);
            }
        }).show();
    }

    @OnClick(R.id.txt_tel)
    public void changeTel() {
        DialogUtils.showConfirmDialog(this, "手机只能修改一次,是否修改?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation is closed before the input dialog opens, so the two never
                // stack.
                dialog.dismiss();
                showTelInputDialog();
            }
        }).show();
    }

    private void showTelInputDialog() {
        DialogUtils.showInputDialog(this, "请输入要求修改的手机号", new StringCallback() {
            @Override
            public void onResult(String s) {
                if (LoginUtils.isEmptyAndToast(s, R.string.input_phone_not_null)) {
                    return;
                }
                showLoading();
                UserBean user = App.getInstance().getUserBean();
                // Here the new number fills the second argument and the name slot is left empty.
                apiService.editNameMobile(user.getID(), s, "", "")
                        .compose(RxUtils.toSchedulerTransformer())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .flatMap(RxUtils::toStringObservable)
                        .subscribe(result -> {
                            dismissLoading();
                            user.setMobile(s);
                            mTxtTel.setText(s);
                            App.getInstance().saveUser(user);
                            App.toast(R.string.edit_success);
                        }, SettingActivity.this::handleError);
            }
        }, 3).show();
    }

    @OnClick(R.id.txt_login_out)
    public void loginOut() {
        DialogUtils.showConfirmDialog(this, getString(R.string.login_out_tip), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The app session is ended first, then the RongIM session, and finally every
                // tracked activity is finished.
                App.getInstance().logout();
                RongIM.getInstance().logout();
                ActivityStack.getInstance().finishAllActivities();
            }
        }).show();
    }

    @OnClick(R.id.txt_change_passwrod)
    public void changePassword() {
        ActivityUtils.startActivity(this, ForgetActivity.class);
    }

    @OnClick(R.id.txt_company)
    public void changeCompany() {
        DialogUtils.showConfirmDialog(this, "分公司绑定只能修改一次,是否修改?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showCompanyDialog();
            }
        }).show();
    }

    private void showCompanyDialog() {
        // The loading indicator stays up while the branch list loads; the dialog is only shown
        // after it arrives.
        showLoading();
        apiService.getBranchOffices().compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(branches -> {
                    dismissLoading();
                    // The list is turned back into JSON because the fragment only accepts it as a
                    // string argument.
                    SelectCompanyDialogFragment.newInstance(App.getInstance().getGson().toJson(branches)).show
                            (getSupportFragmentManager(), "");
                }, this::handleError);
    }

    /**
     * Called by SelectCompanyDialogFragment after a row is picked; both the id and the display
     * name are stored so later screens can use either.
     */
    public void bindCompany(String ssgsId, String ssgs) {
        showLoading();
        UserBean user = App.getInstance().getUserBean();
        apiService.bindBranchOffice(user.getID(), ssgsId).compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(integer -> {
                    dismissLoading();
                    user.setSsgs(ssgs);
                    user.setSsgs_id(ssgsId);
                    App.getInstance().saveUser(user);
                    // Posting the updated user on the event bus lets other subscribers refresh the
                    // company without reloading.
                    EventBus.getDefault().post(user);
                    App.toast("绑定成功");
                    mTxtCompany.setText(ssgs);
                }, this::handleError);
    }
}
