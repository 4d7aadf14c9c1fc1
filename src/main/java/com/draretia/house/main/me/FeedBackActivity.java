/*
 * Lets a logged-in user type a suggestion and send it to the server as feedback. Tapping the
 * commit view runs commit, which checks the trimmed text, shows a loading state and submits the
 * text with the current user's ID. On success it hides loading, shows a toast and closes the
 * screen.
 */
package com.draretia.house.main.me;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.edt_tip)
    EditText mEdtTip;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.feed_back);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_commit)
    public void commit() {
        // Trimming means input made only of spaces reaches the check as an empty string.
        String suggest = mEdtTip.getText().toString().trim();
        if (LoginUtils.isEmptyAndToast(suggest, R.string.feed_back_empty_tip)) {
            return;
        }
        showLoading();
        // Needs a non-null user bean. The call is tied to the activity, so its result is dropped
        // once the activity is destroyed, and failures go to handleError.
        App.getInstance().getApi().submitFeedback(App.getInstance().getUserBean().getID(), suggest)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(result -> {
                    dismissLoading();
                    App.showToast("反馈成功");
                    finish();
                }, this::handleError);

    }
}
