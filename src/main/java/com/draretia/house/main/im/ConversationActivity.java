/*
 * Opens a chat screen whose parameters come from the launching intent's data URI. initViews reads
 * the targetId and title query parameters and takes the conversation type from the last path
 * segment, then clears the toolbar padding and tints the status bar. initData puts the title into
 * the toolbar.
 */
package com.draretia.house.main.im;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.statusbar.StatusBarUtils;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {
    private static String TAG;
    @BindView(R.id.lyt_bar)
    View mToolBar;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    private String targetId;
    private String title;
    private Conversation.ConversationType conversationType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Requires the intent to carry a data URI, since getData() is dereferenced directly.
        targetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // Locale.US keeps the upper-casing independent of the device locale, so the segment
        // matches the enum constant names. A segment with no matching constant makes valueOf
        // throw.
        conversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));

        mToolBar.setPadding(0, 0, 0, 0);
        StatusBarUtils.setStatusBarColor(this, R.color.black_20);
    }

    @Override
    protected boolean shouldUseStatusBarColor() {
        return false;
    }

    @Override
    public void initData() {
        mTxtTitle.setText(title);
    }

}
