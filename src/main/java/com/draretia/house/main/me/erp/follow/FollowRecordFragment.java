/*
 * Shows one customer's follow-up records as a paged list and lets the user add new records through
 * a dialog. The customer arrives as JSON in the arguments set by newInstance and is parsed in
 * initViews before the base list setup runs. loadData then fetches the current page for that
 * customer id and hands it to the presenter. Both add dialogs end in submitFollowRecord, which
 * posts the record with the customer's input code and upload mobile and, on success, reloads from
 * page 1; refresh exposes that same reload to outside callers.
 */
package com.draretia.house.main.me.erp.follow;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment;
import com.draretia.house.bean.CustomerBean;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.TextHelper;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;


public class FollowRecordFragment extends BaseListFragment<FollowRecordPresenter> {

    /**
     * Both the parser and the API client come from the App singleton when the fragment object is
     * built, so they already exist when initViews runs.
     */
    Gson          gson = App.getInstance().getGson();
    ApiService    followApi = App.getInstance().getApiService();
    @BindView(R.id.rcv)
    RecyclerView  mRcv;
    @BindView(R.id.add)
    FloatingActionButton mAdd;
    private CustomerBean customer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_contact;
    }

    @Override
    public void initViews() {
        // Must run before super.initViews(), so customer is already set for any load that call
        // starts. loadData and submitFollowRecord both read customer's fields. getArguments()
        // is only filled when the fragment comes from newInstance.
        customer = gson.fromJson(getArguments().getString("bundle_all"), CustomerBean.class);
        super.initViews();
    }

    @Override
    public void initAdapter() {
        // The presenter is also the list's adapter; loadData hands each fetched page to its
        // showRecords.
        adapter = new FollowRecordPresenter(this);
    }

    @Override
    public void loadData() {
        // page is copied so that showRecords is told which page the request was for, even if
        // reloadRecords resets page to 1 while the request is still running.
        final int requestPage = page;
        followApi.getFollowRecords(customer.id, requestPage)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                            // Because of the DESTROY_VIEW binding above, the result is dropped if
                            // the view is destroyed first; errors go to handleError instead.
                            adapter.showRecords(list, requestPage);
                        },
                        this::handleError);

    }

    public static FollowRecordFragment newInstance(String json) {
        Bundle            bundle            = new Bundle();
        // The key must match the one initViews reads back.
        bundle.putString("bundle_all", json);
        FollowRecordFragment fragment = new FollowRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refresh() {
        reloadRecords();
    }

    @OnClick(R.id.add)
    public void addFollowRecord() {
        Dialog dialog           = new Dialog(getActivity(), R.style.dialog);
        View view             = View.inflate(getActivity(), R.layout.dialog_add_follow_record, null);
        TextView txtType         = (TextView) view.findViewById(R.id.txt_type);
        TextView txtAdd          = (TextView) view.findViewById(R.id.txt_add);
        EditText edtContent      = (EditText) view.findViewById(R.id.edt_content);
        View     lyt             = view.findViewById(R.id.lyt);
        // dialog takes 80% of the screen width
        ViewGroup.LayoutParams lps = lyt.getLayoutParams();
        // For example, a 1080-pixel screen gives 864; the cast drops any fraction.
        lps.width = (int) (App.getScreenWidth() * 0.8f);
        txtType.setOnClickListener(v -> {
            // txtType is passed in as the view whose text the add button later reads as the record
            // type.
            DialogUtils.showSelectDialog(getActivity(), txtType, R.array.follow_type);
        });
        txtAdd.setOnClickListener(v -> {
            String type = TextHelper.getText(txtType);
            // A tap with an empty type or empty content does nothing and leaves the dialog open,
            // so the user can fill in the missing field.
            if (!TextUtils.isEmpty(type)) {
                String content = TextHelper.getText(edtContent);
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    // The third argument is the current time as yyyy-MM-dd HH:mm in GMT, so it
                    // reads as UTC wall-clock time, not the device's local time.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
                    format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    submitFollowRecord(type, content, format.format(System.currentTimeMillis()));
                }
            }

        });
        dialog.setContentView(view);
        dialog.show();
    }

    public void showAddOrderDialog() {
        Dialog dialog           = new Dialog(getActivity(), R.style.dialog);
        View view             = View.inflate(getActivity(), R.layout.dialog_add_follow_record, null);
        TextView txtType         = (TextView) view.findViewById(R.id.txt_type);
        TextView txtAdd          = (TextView) view.findViewById(R.id.txt_add);
        TextView txtDate         = (TextView) view.findViewById(R.id.txt_date);
        LinearLayout lytDate         = (LinearLayout) view.findViewById(R.id.lyt_date);
        EditText edtContent      = (EditText) view.findViewById(R.id.edt_content);
        View     lyt             = view.findViewById(R.id.lyt);
        ViewGroup.LayoutParams lps = lyt.getLayoutParams();
        lps.width = (int) (App.getScreenWidth() * 0.8f);
        // This dialog fixes the type to the order string instead of letting the user pick it, so
        // only the content is checked before submitting.
        String type = getString(R.string.input_customer_order);
        txtType.setText(type);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String date = format.format(System.currentTimeMillis());
        // Only this dialog makes the date row visible; the row starts at the current time, in the
        // same GMT format as the other dialog.
        lytDate.setVisibility(View.VISIBLE);
        txtDate.setText(date);
        txtDate.setOnClickListener(v -> {
            DialogUtils.showDatePicker(getActivity(), txtDate);
        });
        txtAdd.setOnClickListener(v -> {
            String content = TextHelper.getText(edtContent);
            if (!TextUtils.isEmpty(content)) {
                dialog.dismiss();
                // Whatever txtDate shows at tap time is sent, whether that is the default or a
                // value chosen through the picker.
                submitFollowRecord(type, content, txtDate.getText().toString());
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void submitFollowRecord(String follow_type, String content, String nextFollowDate) {
        followApi.addFollowRecord(customer.input_code, customer.uploadMobile, follow_type, content, nextFollowDate)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(result -> {
                    // Reloading from page 1 brings the new record into the list; the toast shows
                    // right away, without waiting for that reload.
                    reloadRecords();
                    App.showToast(R.string.commit_success);
                }, this::handleError);
    }


    // restart loading from the first page
    private void reloadRecords() {
        // Must be set before loadData(), which reads page when it builds the request.
        page = 1;
        loadData();
    }

}
