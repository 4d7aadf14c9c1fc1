package com.draretia.house.main.me.commission.withdraw;

import com.draretia.house.R;

/**
 * Lists the user's bound Alipay accounts (kind 3): MyWeChatActivity's list, bind and hand-back for
 * that kind. WithdrawActivity shows any type other than 1 and 2 as Alipay. Its views, inherited,
 * are bound by MyAliPayActivity_ViewBinding.
 */
public class MyAliPayActivity extends MyWeChatActivity {

  public MyAliPayActivity() {
    accountType = 3;
  }

  @Override
  public void initViews() {
    super.initViews();
    mTxtTitle.setText(R.string.my_bind_alipay);
    mTxtRight.setText(R.string.add_bind_alipay);
  }
}
