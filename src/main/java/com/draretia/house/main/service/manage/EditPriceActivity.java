/*
 * Edits a house's price lines as plain strings and returns the non-empty ones to
 * HouseDetailActivity. start passes the detail's price list as a string ArrayList extra under
 * "bundle_all". initViews hands that list to an EditorInfoAdapter, which appends a blank row and
 * edits each row through an input dialog. save collects the filled rows and returns them with
 * RESULT_OK, or returns RESULT_CANCELED when none are filled.
 */
package com.draretia.house.main.service.manage;

import android.content.Intent;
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
import com.draretia.house.main.house.detail.HouseDetailActivity;

import java.util.ArrayList;
import java.util.List;


/**
 * 价格信息的调整
 */
public class EditPriceActivity extends BaseActivity implements BaseView {
  /**
   * Request code HouseDetailActivity sees in its onActivityResult for this screen.
   */
  public static final int REQUEST_EDIT_PRICE = 4104;
  @BindView(R.id.txt_title)
  TextView mTxtTitle;
  @BindView(R.id.txt_right)
  TextView mTxtRight;
  @BindView(R.id.rcv)
  RecyclerView mRcv;

  ApiService service = App.getInstance().getApiService();
  Gson gson = App.getInstance().getGson();

  private EditorInfoAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_recycler_view;
  }

  @Override
  public void initViews() {
    mTxtTitle.setText(R.string.edit_price);
    mTxtRight.setVisibility(View.VISIBLE);
    mTxtRight.setText(R.string.save);
    mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // The adapter adds its blank row to this same list object, so the list is edited in place.
    ArrayList<String> content = getIntent().getStringArrayListExtra("bundle_all");

    adapter = new EditorInfoAdapter(content);
    mRcv.setAdapter(adapter);
  }

  @Override
  public void initData() {

  }

  public static void start(HouseDetailActivity activity, HouseDetailBean detailBean) {
    Intent intent = new Intent(activity, EditPriceActivity.class);
    // The cast requires the prices list to be an ArrayList; any other List implementation throws
    // ClassCastException here.
    intent.putStringArrayListExtra("bundle_all", (ArrayList<String>) detailBean.content.prices);
    activity.startActivityForResult(intent, REQUEST_EDIT_PRICE);
  }

  @OnClick(R.id.txt_right)
  public void save() {
    // Rows with empty text, such as the trailing blank row, are left out.
    List<String> content = adapter.getFilledItems();
    if (content.size() == 0) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    Intent intent = new Intent();
    // getFilledItems always builds an ArrayList, so this cast holds.
    intent.putStringArrayListExtra("bundle_all", (ArrayList<String>) content);
    setResult(RESULT_OK, intent);
    finish();
  }
}
