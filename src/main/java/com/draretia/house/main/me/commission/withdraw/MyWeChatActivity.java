/*
 * Lists the current user's bound accounts of one kind, held in accountType, and returns a tapped
 * account to the caller. initData fetches accounts of that kind and puts them into the adapter.
 * The add button starts BindWithdrawTypeActivity with the same kind, and any RESULT_OK delivered
 * back to this activity reloads the list. A tapped row gets accountType as its type and is
 * serialized as JSON under "bundle_all". The activity then sets RESULT_OK and finishes.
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

public class MyWeChatActivity extends BaseActivity implements BaseView {

  /**
   * API client and Gson instance shared through the App singleton, taken when the activity is
   * constructed.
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

  private MyPayTypeAdapterAdapter adapter;
  /**
   * The account kind listed, bound and handed back: 1 WeChat (MyAliPayActivity lists 3, Alipay).
   */
  protected int accountType = 1;

  /**
   * The kind is the same account kind loaded in loadData and set as bean.type.
   */
  @OnClick(R.id.txt_right)
  public void bind() {
    BindWithdrawTypeActivity.start(this, accountType);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is ignored. Any RESULT_OK arriving here reloads the accounts.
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
    mTxtTitle.setText(R.string.my_bind_we_chat);
    mTxtRight.setVisibility(View.VISIBLE);
    mTxtRight.setText(R.string.add_bind_we_chat);

    mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mRcv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_lyt_line));
    // Starts empty. loadData later refills this same list through setItems, and the click handler
    // reads it by position.
    adapter = new MyPayTypeAdapterAdapter(new ArrayList<>());
    mRcv.setAdapter(adapter);

    mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mRcv) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A holder being removed or reset has no adapter position. Returning early avoids get(-1).
        if (position == RecyclerView.NO_POSITION) {
          return;
        }

        Intent intent = new Intent();
        BankCardBean bean = adapter.getItems().get(position);
        // Changes the shared list entry. The kind matches the one in loadData, while MyBankActivity
        // uses 2.
        bean.type = accountType;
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

  /**
   * The result arrives asynchronously and replaces the whole list rather than adding to it. Until
   * then the previous rows stay on screen.
   */
  public void loadData() {
    // The same kind as bean.type and the one passed in bind().
    presenter.getBoundAccounts(App.getInstance().getUserBean().getID(), String.valueOf(accountType))
        .compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle())
        .flatMap(RxUtils::toObservable)
        .subscribe(adapter::setItems, this::handleError);
  }
}
