/*
 * Collects a report form: name, phone numbers, sex, visit date and time, an id field, remarks, and
 * either the "mine" or the "all" traffic mode, where "all" adds a location and a people count.
 * When the intent carries no house id under "bundle_all", the house list is fetched and shown in a
 * two-column HouseSelectAdapter, and commit stays disabled until it arrives. Click handlers only
 * change view state. report() reads that state back, validates it and sends one submitReport
 * request. Contact picking starts in setMember() with request code 1, and onActivityResult() fills
 * the name and phone fields from the result.
 */
package com.draretia.house.main.house.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.main.WebActivity;
import com.draretia.house.util.LinkSpan;
import com.draretia.house.util.LogUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.guideline1)
    Guideline mGuideline1;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.edt_tel)
    EditText mEdtTel;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    @BindView(R.id.txt_man)
    TextView mTxtMan;
    @BindView(R.id.txt_woman)
    TextView mTxtWoman;
    @BindView(R.id.lyt_tel_extend)
    LinearLayout mLytTelExtend;
    @BindView(R.id.img_house_count)
    ImageView mImgHouseCount;
    @BindView(R.id.txt_house_count)
    TextView mTxtHouseCount;
    @BindView(R.id.rcv_house)
    RecyclerView mRcvHouse;
    @BindView(R.id.edt_time)
    TextView mEdtTime;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_time_content)
    TextView mTxtTimeContent;
    @BindView(R.id.txt_location)
    TextView mTxtLocation;
    @BindView(R.id.edt_location)
    EditText mEdtLocation;
    @BindView(R.id.edt_id)
    EditText mEdtId;
    @BindView(R.id.txt_people_count_content)
    TextView mTxtPeopleCountContent;
    @BindView(R.id.txt_people_count)
    TextView mTxtPeopleCount;
    @BindView(R.id.txt_traffic)
    TextView mTxtTraffic;
    @BindView(R.id.txt_id)
    TextView mTxtId;
    @BindView(R.id.edt_remarks)
    EditText mEdtRemarks;
    @BindView(R.id.txt_traffic_mine)
    TextView mTxtTrafficMine;
    @BindView(R.id.txt_traffic_all)
    TextView mTxtTrafficAll;
    @BindView(R.id.line7)
    View mLine7;
    @BindView(R.id.txt_add_people)
    TextView mTxtAddPeople;
    @BindView(R.id.line9)
    View mLine9;
    @BindView(R.id.txt_minus_people)
    TextView mTxtMinusPeople;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.img_go)
    ImageView mImgGo;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;
    /**
     * Created only once the house list loads. It stays null when an id came with the intent, and
     * report() and toggleHouseExtent() check for that.
     */
    private HouseSelectAdapter adapter;

    /**
     * The id passed in the intent. When it is non-empty, it is used for the report and no house
     * list is fetched.
     */
    private String houseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.report_add);
        mTxtMan.setSelected(true);
        mTxtTrafficMine.setSelected(true);
        houseId = getIntent().getStringExtra("bundle_all");
        // Applies the initial "mine" state so the location and people-count views start hidden,
        // matching the selection set just above.
        showTrafficMine();
        if (TextUtils.isEmpty(houseId)) {
            showLoading();
            // Commit stays disabled until the house list arrives, so report() can't run before a
            // house can be chosen.
            mTxtCommit.setEnabled(false);
            // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so
            // the callback never touches views after that. RxUtils turns the response into the
            // bean list handed to the adapter.
            App.getAppComponent().getRepository().getHouses()
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(list -> {
                        dismissLoading();
                        mTxtHouseCount.setVisibility(View.VISIBLE);
                        mImgHouseCount.setVisibility(View.VISIBLE);
                        mImgHouseCount.setImageResource(R.drawable.arrow_up);
                        mRcvHouse.setVisibility(View.VISIBLE);
                        mTxtCommit.setEnabled(true);
                        adapter = new HouseSelectAdapter(list);
                        // Two columns, laid out vertically.
                        mRcvHouse.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        mRcvHouse.setAdapter(adapter);
                    }, this::handleError);
        }
    }

    @Override
    public void initData() {
        // The link span covers the text from index 5 to the end. Tapping it only logs, while a tap
        // on the tip view itself opens the rules page through goRule().
        SpannableString string = new SpannableString(getString(R.string.report_tip));
        string.setSpan(new LinkSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.error("点击了");
            }
        }, 5, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtTip.setText(string);
    }

    @OnClick(2131297025)
    public void setMember() {
        // RxPermissions emits true only when every requested permission is granted. Only then does
        // the contact picker start, with request code 1, which onActivityResult() matches.
        rxPermissions.request("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                    }
                }, this::handleError);
    }

    @OnClick(R.id.txt_man)
    public void selectMan() {
        // Man and woman are exclusive. report() reads only mTxtMan, so woman is sent whenever man
        // isn't selected.
        mTxtMan.setSelected(true);
        mTxtWoman.setSelected(false);
    }

    @OnClick(R.id.txt_woman)
    public void selectWoman() {
        mTxtMan.setSelected(false);
        mTxtWoman.setSelected(true);
    }

    @OnClick(R.id.img_add)
    public void addTell() {
        // Each added row carries its own minus button, which removes just that row. report() later
        // reads the tel field of every remaining row.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_report_tel, null);
        view.findViewById(R.id.minus).setOnClickListener(v -> mLytTelExtend.removeView(view));
        mLytTelExtend.addView(view);
    }

    @OnClick(R.id.txt_house_count)
    public void toggleHouseExtent() {
        // Does nothing before the house list has loaded. Otherwise it flips the list's visibility
        // and shows the up arrow when the list is visible and the down arrow when it is hidden.
        if (adapter != null) {
            mRcvHouse.setVisibility(mRcvHouse.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mImgHouseCount.setImageResource(mRcvHouse.getVisibility() == View.VISIBLE ? R.drawable.arrow_up : R.drawable.arrow_down);
        }
    }

    @OnClick(R.id.txt_traffic_mine)
    public void showTrafficMine() {
        // "mine" mode hides the location and people-count controls along with their divider lines.
        // report() then sends an empty type and location and a count of "0", whatever those views
        // hold.
        mTxtTrafficMine.setSelected(true);
        mTxtTrafficAll.setSelected(false);
        mTxtLocation.setVisibility(View.GONE);
        mEdtLocation.setVisibility(View.GONE);
        mTxtPeopleCount.setVisibility(View.GONE);
        mTxtAddPeople.setVisibility(View.GONE);
        mTxtMinusPeople.setVisibility(View.GONE);
        mTxtPeopleCountContent.setVisibility(View.GONE);
        mLine7.setVisibility(View.GONE);
        mLine9.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_traffic_all)
    public void showTrafficAll() {
        // "all" mode reveals the same controls, and report() then sends type "1" with their
        // values.
        mTxtTrafficMine.setSelected(false);
        mTxtTrafficAll.setSelected(true);
        mTxtLocation.setVisibility(View.VISIBLE);
        mEdtLocation.setVisibility(View.VISIBLE);
        mTxtPeopleCount.setVisibility(View.VISIBLE);
        mTxtAddPeople.setVisibility(View.VISIBLE);
        mTxtMinusPeople.setVisibility(View.VISIBLE);
        mTxtPeopleCountContent.setVisibility(View.VISIBLE);
        mLine7.setVisibility(View.VISIBLE);
        mLine9.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.edt_time)
    public void selectTime() {
        SelectTimeDialogFragment.newInstance().show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.txt_time_content)
    public void selectDate() {
        // Shows a calendar in a dialog whose custom title echoes each picked day. Only the confirm
        // button writes the date into mTxtTimeContent, and confirming with no day picked leaves
        // the field as it was.
        final MaterialCalendarView calendarView = new MaterialCalendarView(this);
        final View titleView = LayoutInflater.from(this).inflate(R.layout.widget_select_date_title, null);
        final TextView yearView = (TextView) titleView.findViewById(R.id.txt_year);
        final TextView dateDetailView = (TextView) titleView.findViewById(R.id.txt_date_detail);
        new AlertDialog.Builder(this).setCustomTitle(titleView).setView(calendarView).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (calendarView.getSelectedDate() != null) {
                    CalendarDay calendarDay = calendarView.getSelectedDate();
                    // CalendarDay months are zero-based, hence the + 1 here and in the title.
                    mTxtTimeContent.setText(getString(R.string.report_date, calendarDay.getYear(), calendarDay.getMonth() + 1, calendarDay.getDay()));
                }
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

        // The listener is attached after show() but before any touch can reach the calendar, so no
        // selection is missed.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                yearView.setText(getString(R.string.report_years, date.getYear()));
                dateDetailView.setText(getString(R.string.report_date_detail, date.getMonth() + 1, date.getDay()));
                yearView.setVisibility(View.VISIBLE);
                dateDetailView.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.txt_tip)
    public void goRule() {
        WebActivity.start("http://portal.example/json/index/service.php?id=4067", "判客及报备说明", this);
    }

    @OnClick(R.id.txt_add_people)
    public void addPeople() {
        // Parses the shown count and writes it back one higher, for example "2" becomes "3".
        mTxtPeopleCountContent.setText(String.valueOf(Integer.valueOf(mTxtPeopleCountContent.getText().toString()) + 1));
    }

    @OnClick(R.id.txt_minus_people)
    public void minusPeople() {
        // The count never goes below 1. From "1" the result 0 is raised back to 1, and from "3" it
        // becomes 2.
        int people = Integer.valueOf(mTxtPeopleCountContent.getText().toString()) - 1;
        mTxtPeopleCountContent.setText(String.valueOf(people >= 1 ? people : 1));
    }

    public void setTime(String time) {
        // Fills mEdtTime. report() appends this text directly after the date text when it sends.
        mEdtTime.setText(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the contact-picker result started by setMember().
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            // The first query reads the picked contact's _ID and display name. The second looks up
            // that contact's phone rows by CONTACT_ID.
            Cursor cursor = getContentResolver().query(uri, null, null,
                    null, null);
            if (cursor.moveToFirst()) {
                //取得联系人ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //取得联系人名字
                int nameFieldColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String contact = cursor.getString(nameFieldColumnIndex);
                Cursor phone = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + "=?", new String[]{contactId}, null);
                String phoneContact;
                // When a contact has several numbers, only the first phone row's "data1" column is
                // used.
                if (phone.moveToFirst()) {
                    phoneContact = ((phone.getString(phone
                            .getColumnIndex("data1"))));
                } else {
                    // This fixed text is shown as a notice and the phone field is left empty.
                    App.showToast("此联系人暂未输入电话号码");
                    phoneContact = "";
                }
                // Both cursors are closed after use. The found name and number replace whatever
                // the user had typed.
                phone.close();
                mEdtTel.setText(phoneContact);
                mEdtName.setText(contact);
            }
            cursor.close();
        }
    }

    @OnClick(R.id.txt_commit)
    public void report() {
        final String name = mEdtName.getText().toString().trim();
        final String tel = mEdtTel.getText().toString().trim();
        final String time = mEdtTime.getText().toString().trim();
        final String date = mTxtTimeContent.getText().toString().trim();
        // The name is checked before the phone, so only the first missing field gets a toast. A
        // value of -1 means both are present.
        final int error;
        if (TextUtils.isEmpty(name)) {
            error = R.string.input_name_not_null;
        } else if (TextUtils.isEmpty(tel)) {
            error = R.string.input_phone_not_null;
        } else {
            error = -1;
        }
        if (error != -1) {
            App.showToast(error);
        } else {
            // A house id from the intent always wins. Otherwise the currently selected house's id
            // is used for this submit.
            String reportHouseId = houseId;
            if (TextUtils.isEmpty(reportHouseId)) {
                if (adapter != null && adapter.getSelectedBean() != null) {
                    reportHouseId = adapter.getSelectedBean().id;
                } else {
                    App.showToast("请选择楼盘");
                    return;
                }
            }
            final String id = mEdtId.getText().toString().trim();
            // One fixed string is sent when man is selected and the other in every other case.
            final String sex = mTxtMan.isSelected() ? "男" : "女";
            // The main phone comes first, then each non-empty extra row in layout order. Blank
            // extra rows are dropped.
            final List<String> tels = new ArrayList<>();
            tels.add(tel);
            int len = mLytTelExtend.getChildCount();
            String tempTel;
            for (int i = 0; i < len; i++) {
                tempTel = ((EditText) mLytTelExtend.getChildAt(i).findViewById(R.id.tel)).getText().toString().trim();
                if (!TextUtils.isEmpty(tempTel)) {
                    tels.add(tempTel);
                }
            }
            final String type;
            final String location;
            final String peopleCount;
            // Only "all" mode sends the typed location and people count. "mine" mode sends fixed
            // empty values and "0".
            if (mTxtTrafficAll.isSelected()) {
                type = "1";
                location = mEdtLocation.getText().toString().trim();
                peopleCount = mTxtPeopleCountContent.getText().toString().trim();
            } else {
                type = "";
                location = "";
                peopleCount = "0";
            }
            final String remarks = mEdtRemarks.getText().toString().trim();
            // phone numbers are sent as one string, each followed by "|"
            StringBuilder builder = new StringBuilder();
            // For the phones "a" and "b", the result is "a|b|", with a trailing bar.
            for (String s : tels) {
                builder.append(s);
                builder.append("|");
            }
            showLoading();
            // Date and time are joined with no separator, and the user id comes from the app
            // component.
            App.getAppComponent().getRepository().submitReport(
                    reportHouseId, date + time, App.getAppComponent().getUser().getID(), type, sex,
                    id, location, peopleCount, remarks, name, builder.toString())
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(result -> {
                        // Success only hides the loading view and shows a toast. The form stays
                        // filled in and the activity stays open.
                        dismissLoading();
                        App.showToast(R.string.report_success);
                    }, this::handleError);
        }
    }
}
