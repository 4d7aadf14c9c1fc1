/*
 * Binds the signed-in user to a shop. The shop number typed in the field is sent with the user's
 * ID through IndexApi.bindCompany. The returned string is stored as the user's area, the user is
 * saved back into App, and the screen closes. The tip text opens ApplyShopActivity, and the wait
 * text just finishes. LinkSpan, shared with ApplyShopActivity, styles the last four characters of
 * each tip as a link.
 */
package com.draretia.house.main.me.bindshop;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

public class BindShopActivity extends BaseActivity implements PageMarker {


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
    @BindView(R.id.edt_shop)
    EditText mEdtShop;
    @BindView(R.id.txt_apply)
    TextView mTxtApply;
    @BindView(R.id.txt_bind)
    TextView mTxtBind;
    @BindView(R.id.txt_wait)
    TextView mTxtWait;

    /**
     * Assigned by BindShopActivity_MembersInjector from its provider.
     */
    @Inject
    IndexApi shopApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_shop;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.bind_shop);

        // The last four characters of the tip act as a link
        SpannableString span = new SpannableString(getString(R.string.bind_shop_tip));
        // The tip string needs at least four characters, or setSpan throws for a negative start.
        span.setSpan(new LinkSpan(), span.length() - 4, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTxtApply.setText(span);
        // No finish() here, so this screen stays below ApplyShopActivity.
        mTxtApply.setOnClickListener(v -> ActivityUtils.startActivity(BindShopActivity.this, ApplyShopActivity.class));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_bind)
    public void bind(){
        String shopNum = mEdtShop.getText().toString().trim();
        // The user object is read before the request, and the same object is updated and saved
        // when the bind succeeds.
        UserBean userBean = App.getInstance().getUserBean();
        if (!TextUtils.isEmpty(shopNum)){
            showLoading();
            // The request is skipped when the trimmed shop number is empty; a toast asks for input
            // instead.
            shopApi.bindCompany(userBean.getID(), shopNum)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(area -> {
                        dismissLoading();
                        App.toast(R.string.bind_success);
                        // The area must be set before setUser, so the user stored in App carries
                        // the new area.
                        userBean.setArea(area);
                        App.getInstance().setUser(userBean);
                        finish();
                    }, this::handleError);

        }else{
            App.toast(R.string.bind_shop_input);
        }
    }

    @OnClick(R.id.txt_wait)
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Draws link styling in the tab-selected colour with an underline. onClick is empty because
     * both screens handle taps through a listener on the whole TextView.
     */
    public static class LinkSpan extends ClickableSpan{

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(App.getInstance(), R.color.tab_txt_selected));
            ds.setUnderlineText(true);
        }
    }
}
