/*
 * Lists the bank cards bound to the current user and returns a tapped card to the caller. initData
 * loads the cards through the API service with kind "2", and each response replaces the adapter's
 * contents. The add button opens BindBankCardActivity for a result, and a RESULT_OK return reloads
 * the list. Tapping a row sets the card's type to 2, serializes it as JSON under "bundle_all",
 * sets RESULT_OK and finishes.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.draretia.house.bean.BankCardBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RecyclerItemClickListener;
import com.draretia.house.util.RxUtils;

import java.util.ArrayList;

public class MyBankActivity extends BaseActivity implements BaseView {

  /**
   * The app-wide API client and JSON serializer, read from the App singleton when the activity
   * object is constructed.
   */
  ApiService presenter = App.getInstance().getApiService();
  Gson gson = App.getInstance().getGson();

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
  @BindView(R.id.rcv)
  RecyclerView mRcv;

  private MyBankAdapter adapter;

  @OnClick(R.id.txt_right)
  public void bindCard() {
    startActivityForResult(new Intent(this, BindBankCardActivity.class), 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is tested. Any child that returns RESULT_OK triggers a reload, whatever
    // its request code.
    if (resultCode == RESULT_OK) {
      loadData();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_recycler_view;
  }

  @Override
  public void initViews() {
    mTxtTitle.setText(R.string.my_bind_card);
    mTxtRight.setVisibility(View.VISIBLE);
    mTxtRight.setText(R.string.add_bind_card);

    mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mRcv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_lyt_line));
    // The adapter keeps this list itself. loadData refills it in place, and the click handler
    // reads tapped rows from it by position.
    adapter = new MyBankAdapter(new ArrayList<>());
    mRcv.setAdapter(adapter);

    mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mRcv) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION is reported while the row is being removed or the data is being reset.
        // Indexing the list with -1 would throw.
        if (position == RecyclerView.NO_POSITION) {
          return;
        }

        Intent intent = new Intent();
        BankCardBean bean = adapter.getItems().get(position);
        // Sets the type on the object held in the adapter's list, then sends a JSON copy of it
        // back.
        bean.type = 2;
        intent.putExtra("bundle_all", gson.toJson(bean));
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  @Override
  public void initData() {
    loadData();
  }

  public void loadData() {
    // The response passes through the scheduler transformer and the lifecycle binding, then
    // RxUtils.toObservable unwraps it. The resulting list replaces the adapter's contents, and
    // failures go to handleError.
    presenter.getBoundAccounts(App.getInstance().getUserBean().getID(), "2")
        .compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle())
        .flatMap(RxUtils::toObservable)
        .subscribe(adapter::setItems, this::handleError);
  }

}
