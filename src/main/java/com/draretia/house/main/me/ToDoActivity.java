/*
 * Sets up the to-do screen with its layout and title text, and loads no data in initData.
 */
package com.draretia.house.main.me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;

public class ToDoActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.to_do);
    }

    @Override
    public void initData() {

    }
}
