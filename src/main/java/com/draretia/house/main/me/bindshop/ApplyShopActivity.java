/*
 * Collects an application to cooperate as a shop. The four fields (name, phone, shop name, city)
 * are checked in that order and then sent through the injected IndexApi's collectStores; on
 * success the screen closes and a toast is shown. When views are set up, the city field is
 * prefilled from LocationService. The name and phone fields can also be filled by picking a
 * contact: setInfo requests contact and phone-state permissions, launches the system picker with
 * request code 1, and onActivityResult reads the chosen contact back. The tip text opens
 * BindShopActivity and finishes this screen.
 */
package com.draretia.house.main.me.bindshop;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

public class ApplyShopActivity extends BaseActivity implements PageMarker {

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
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.txt_name_tip)
    TextView mTxtNameTip;
    @BindView(R.id.bg_contacts)
    View mBgContacts;
    @BindView(R.id.line_contacts)
    View mLineContacts;
    @BindView(R.id.img_contacts)
    ImageView mImgContacts;
    @BindView(R.id.txt_contacts)
    TextView mTxtContacts;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.txt_tel_tip)
    TextView mTxtTelTip;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.txt_shop_name_tip)
    TextView mTxtShopNameTip;
    @BindView(R.id.line4)
    View mLine4;
    @BindView(R.id.txt_address_tip)
    TextView mTxtAddressTip;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.txt_apply)
    TextView mTxtApply;
    @BindView(R.id.txt_answer)
    TextView mTxtAnswer;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_tel)
    EditText mEdtTel;
    @BindView(R.id.edt_shop_name)
    EditText mEdtShopName;
    @BindView(R.id.edt_city)
    EditText mEdtCity;

    /**
     * Assigned by ApplyShopActivity_MembersInjector from its provider. It is package-private so
     * that class can write it directly.
     */
    @Inject
    IndexApi shopApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_shop;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.apply_cooperation);
        // The last four characters of the tip act as a link
        SpannableString spanTitle = new SpannableString(getString(R.string.tip_apply_cooperation));
        // The span covers [length - 4, length), so the tip string must have at least four
        // characters or setSpan throws. LinkSpan only changes colour and underline; clicks are
        // handled by the listener on the whole TextView below.
        spanTitle.setSpan(new BindShopActivity.LinkSpan(), spanTitle.length() - 4, spanTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtTip.setText(spanTitle);

        // A tap anywhere on the tip, not only on the underlined part, opens BindShopActivity, and
        // finish() then closes this screen.
        mTxtTip.setOnClickListener(v -> {
            ActivityUtils.startActivity(this, BindShopActivity.class);
            finish();
        });

        // The user can overwrite this prefilled city before applying.
        mEdtCity.setText(LocationService.getCity());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_apply)
    public void apply(){
        // Values are trimmed, so a field holding only spaces counts as empty in the check below.
        String name = mEdtName.getText().toString().trim();
        String tel = mEdtTel.getText().toString().trim();
        String shopName = mEdtShopName.getText().toString().trim();
        String city = mEdtCity.getText().toString().trim();

        int resId;
        // The chained conditionals pick the message for the first empty field in the order name,
        // phone, shop name, city. For example, name "A" with an empty phone gives
        // input_phone_not_null even if city is also empty. The value -1 means all four fields are
        // filled.
        resId = TextUtils.isEmpty(name)? R.string.input_name_not_null :
                TextUtils.isEmpty(tel)? R.string.input_phone_not_null:
                        TextUtils.isEmpty(shopName)? R.string.input_shop_name_not_nll:
                                TextUtils.isEmpty(city)? R.string.input_city_not_null:-1;
        if (resId != -1){
            App.toast(resId);
            return;
        }

        showLoading();
        // RxUtils supplies the schedulers, the subscription ends when the activity is destroyed,
        // and toStringObservable turns the response into a string. Failures go to handleError from
        // BaseActivity.
        shopApi.collectStores(name, tel, shopName, city)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(result -> {
                    finish();
                    App.toast(R.string.apply_success);
                }, this::handleError);
    }

    @OnClick(R.id.bg_contacts)
    public void setInfo(){
        // rxPermissions comes from BaseActivity. With several permissions, request emits one
        // boolean that is true only when every permission is granted. If any is denied, nothing
        // further happens.
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted){
                        // Request code 1 must match the check in onActivityResult.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                    }
                }, this::handleError);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with code 1 is handled; a cancelled picker returns without
        // touching the fields.
        if (resultCode == RESULT_OK && requestCode == 1){
            Uri contactData = data.getData();
            // The picked URI points at one Contacts row. Its _ID keys the phone lookup below.
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            if (cursor.moveToFirst()){
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                // Rows are filtered by CONTACT_ID; when the contact has several numbers, only the
                // first row returned is used.
                Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                // The phone field is left empty, with a notice, when the contact has no phone row.
                String phone = "";
                if (c.moveToFirst()){
                    phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                } else {
                    App.showToast("此联系人暂未输入电话号码");
                }
                c.close();

                // The picked name and phone replace whatever the user had typed. The name is set
                // even when no phone was found.
                mEdtName.setText(name);
                mEdtTel.setText(phone);
            }
            cursor.close();
        }
    }
}
