/*
 * Shows a house's commission entries as a list, lets each entry be edited on a separate input
 * screen, and returns the filled entries to the caller. start serializes the house's commission
 * list to JSON under "bundle_all". initViews parses that JSON back and hands the list to an
 * EditorCommissionAdapter, which appends a blank row. Tapping a row calls openCommissionInput,
 * which launches InputCommissionActivity with the entry and its position. onActivityResult writes
 * the returned entry back at that position, and save returns only the rows that have a price.
 */
package com.draretia.house.main.service.manage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.CommissionBean;
import com.draretia.house.bean.HouseDetailBean;

import java.util.ArrayList;
import java.util.List;


public class EditCommissionActivity extends BaseActivity implements BaseView {
    /**
     * Request code the caller receives in its own onActivityResult when this screen finishes.
     */
    public static final int REQUEST_EDIT_COMMISSION = 4102;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    ApiService service = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();

    private List<CommissionBean> commissions;
    private EditorCommissionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.edit_commission);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.save);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A null or empty commission list can come out of this parse as null, so it is replaced
        // below before the adapter appends its blank row.
        commissions = gson.fromJson(getIntent().getStringExtra("bundle_all"), new TypeToken<List<CommissionBean>>() {
        }.getType());
        if (commissions == null)
            commissions = new ArrayList<>();
        // The adapter keeps and mutates this same list object, so commissions and adapter.items
        // are one list.
        adapter = new EditorCommissionAdapter(commissions);
        mRcv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    public static void start(Activity activity, HouseDetailBean detailBean) {
        Intent intent = new Intent(activity, EditCommissionActivity.class);
        intent.putExtra("bundle_all", detailBean != null ? App.getInstance().getGson().toJson(detailBean.commission) : "");
        activity.startActivityForResult(intent, REQUEST_EDIT_COMMISSION);
    }

    @OnClick(R.id.txt_right)
    public void save() {
        // getFilledItems drops every row without a price, including an untouched trailing blank
        // row.
        List<CommissionBean> content = adapter.getFilledItems();
        // When no row is filled, the caller gets RESULT_CANCELED with no data intent.
        if (content.size() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bundle_all", gson.toJson(content));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called by the adapter when a row's text is tapped. The position travels to
     * InputCommissionActivity as "bundle_index" and comes back unchanged, so onActivityResult
     * knows which row to replace.
     */
    public void openCommissionInput(CommissionBean commission, int position) {
        Intent intent = new Intent(this, InputCommissionActivity.class);
        intent.putExtra("bundle_all", gson.toJson(commission));
        intent.putExtra("bundle_index", position);
        // onActivityResult below does not check the request code; it relies on 4097 being the only
        // request this screen starts.
        startActivityForResult(intent, 4097);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as an edited commission. A cancelled input screen leaves the row
        // as it was.
        if (resultCode == RESULT_OK) {
            CommissionBean bean = gson.fromJson(data.getStringExtra("bundle_all"), CommissionBean.class);
            adapter.updateItem(bean, data.getIntExtra("bundle_index", -1));
        }
    }
}
