package com.draretia.house.main.me.commission.withdraw;

/**
 * Lists the user's bound Alipay accounts (kind 3): MyWeChatActivity's list, bind and hand-back for
 * that kind. WithdrawActivity shows any type other than 1 and 2 as Alipay. Its views are bound by
 * MyWeChatActivity_ViewBinding, which ButterKnife finds through the superclass.
 */
public class MyAliPayActivity extends MyWeChatActivity {

  public MyAliPayActivity() {
    accountType = 3;
  }

  @Override
  public void initViews() {
    super.initViews();
    mTxtTitle.setText("我的支付宝");
    mTxtRight.setText("添加支付宝");
  }
}
