/*
 * Shows the conversation list layout and adds no view setup or data loading beyond supplying its
 * layout id.
 */
package com.draretia.house.main.im;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;

public class ConversationListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
