/*
 * Builds the fixed list for the profile screen as Epoxy models: a header model first, then groups
 * of menu rows separated by 5dp spacers in the bg color. Each row opens a screen or web page on
 * click. Most rows are gated by checkPermission, which reads the current user from App at click
 * time and shows a dialog instead of navigating. The header is the only entry that changes after
 * construction. setUserInfo, setUserImage and setCompanyName write its fields in place and call
 * notifyModelChanged so the adapter rebinds it. They depend on headModel, which the constructor
 * creates.
 */
package com.draretia.house.main.me;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.SpaceModelBuilder;
import com.draretia.house.bean.AboutMePeopleBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.customer.manage.CustomerManageActivity;
import com.draretia.house.main.customer.state.ContactActivity;
import com.draretia.house.main.house.agent.AgentHomeActivity;
import com.draretia.house.main.me.card.CustomerCardActivity;
import com.draretia.house.main.me.commission.CommissionActivity;
import com.draretia.house.main.me.foot.MineFootActivity;
import com.draretia.house.main.me.housestyle.CollectionHouseStyleActivity;
import com.draretia.house.main.me.notice.NoticeActivity;
import com.draretia.house.main.me.qrcode.MineQRCodeActivity;
import com.draretia.house.main.me.recommend.BeRecommendActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.DialogUtils;

/**
 * All models are added once in the constructor. Later updates change the header's fields and never
 * add or remove models.
 */
public class MeController extends EpoxyAdapter {
    /**
     * Kept in a field so its values can be changed in place and passed to notifyModelChanged() again.
     */
    private MeHeadModel headModel;

    /**
     * Only the header icon changes. Any later setUserInfo call overwrites it with the user's
     * stored image.
     */
    public void setUserImage(String image) {
        // The field is written directly, with no builder setter. notifyModelChanged(headModel) follows every such
        // change in this class.
        headModel.icon = image;
        notifyModelChanged(headModel);
    }

    public MeController(Context context, View.OnClickListener listener) {
        // enableDiffing() is called before any addModel() call.
        enableDiffing();
        // The listener passed to the controller goes only to the header model. Every menu row uses
        // its own lambda.
        headModel = new MeHeadModel(listener);
        addModel(headModel);
        // First of five identical spacers. Each one separates two groups of rows.
        addModel(new SpaceModelBuilder()
                .setHeight(DensityUtils.dpToPx(context, 5))
                .setColor(ContextCompat.getColor(context, R.color.bg)));
        // The account text is formatted once with "0.00", and nothing in this class updates it
        // later.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.user_commission)
                .setAccount(context.getString(R.string.money, "0.00"))
                .setTitle(context.getString(R.string.commission))
                .setShowLine(true)
                .setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, CommissionActivity.class);
                }));
        // Unlike the commission and notice rows, this row does not call checkPermission.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.user_integral)
                .setTitle(context.getString(R.string.integral))
                .setShowLine(true)
                .setOnClickListener(view -> {
                    // The user is read at click time. If App.getInstance().getUserBean() returns null,
                    // this throws NullPointerException.
                    WebActivity.start("http://7.agent-portal.example/json/index/jf.php?uid=" + App.getInstance().getUserBean().getID(),
                            context.getString(R.string.agent_club), context);
                }));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.user_system_notice)
                .setTitle(context.getString(R.string.system_notice))
                .setShowLine(true)
                .setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, NoticeActivity.class);
                }));
        addModel(new SpaceModelBuilder()
                .setHeight(DensityUtils.dpToPx(context, 5))
                .setColor(ContextCompat.getColor(context, R.color.bg)));
        // This row opens its screen through ContactActivity.startCustomerState instead of
        // ActivityUtils.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.customer_state)
                .setTitle(context.getString(R.string.customer_state))
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) ContactActivity.startCustomerState(context);
                }));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.customer_manage)
                .setTitle(context.getString(R.string.customer_manage))
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, CustomerManageActivity.class);
                }));
        // Gated like the screen rows, but it opens a fixed web page titled with the same string as
        // the row.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.judge_rule)
                .setTitle(context.getString(R.string.customer_judge))
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) WebActivity.start("http://7.agent-portal.example/json/index/service.php?id=4067",
                            context.getString(R.string.customer_judge), context);
                }));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.user_todo)
                .setTitle(context.getString(R.string.to_do))
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, ToDoActivity.class);
                }));
        addModel(new SpaceModelBuilder()
                .setHeight(DensityUtils.dpToPx(context, 5))
                .setColor(ContextCompat.getColor(context, R.color.bg)));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.my_recommend)
                .setTitle(context.getString(R.string.recommend_manager))
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, BeRecommendActivity.class);
                }));
        // This title is a literal string, not a string resource.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.my_id_card)
                .setTitle("我的名片")
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, CustomerCardActivity.class);
                }));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.my_shop)
                .setTitle("我的推广店铺")
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) {
                        // checkPermission has already dereferenced getUserBean(), so a null user
                        // throws there before this line is reached.
                        UserBean mBean = App.getInstance().getUserBean();
                        AgentHomeActivity.launch(context, mBean.getID(), mBean.getRealname());
                    }
                }));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.my_recommend_card)
                .setTitle("我的注册推广二维码")
                .setShowLine(true).setOnClickListener(view -> {
                    if (checkPermission(context)) ActivityUtils.startActivity(context, MineQRCodeActivity.class);
                }));
        addModel(new SpaceModelBuilder()
                .setHeight(DensityUtils.dpToPx(context, 5))
                .setColor(ContextCompat.getColor(context, R.color.bg)));
        // This row, and the VR and foot rows after it, skip checkPermission and open their screens
        // directly.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.favorite)
                .setTitle(context.getString(R.string.mine_favorite))
                .setShowLine(true).setOnClickListener(view -> ActivityUtils.startActivity(context, FavoriteActivity.class)));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.vr)
                .setTitle(context.getString(R.string.mine_favorite_vr))
                .setShowLine(true).setOnClickListener(view -> ActivityUtils.startActivity(context, CollectionHouseStyleActivity.class)));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.mine_foot)
                .setTitle(context.getString(R.string.mine_foot))
                .setShowLine(true).setOnClickListener(view -> ActivityUtils.startActivity(context, MineFootActivity.class)));
        addModel(new SpaceModelBuilder()
                .setHeight(DensityUtils.dpToPx(context, 5))
                .setColor(ContextCompat.getColor(context, R.color.bg)));
        // This row, and the feedback and about rows after it, are not gated by checkPermission.
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.user_rule)
                .setTitle(context.getString(R.string.user_rule))
                .setShowLine(true).setOnClickListener(view -> {
                    WebActivity.start("http://7.agent-portal.example/json/index/service.php?id=4062",
                            context.getString(R.string.user_rule), context);
                }));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.user_feedback)
                .setTitle(context.getString(R.string.feed_back))
                .setShowLine(true).setOnClickListener(view -> ActivityUtils.startActivity(context, FeedBackActivity.class)));
        addModel(new MeItemModelBuilder()
                .setIcon(R.drawable.about_us)
                .setTitle(context.getString(R.string.about_us))
                .setShowLine(true).setOnClickListener(view -> ActivityUtils.startActivity(context, AboutUsActivity.class)));
    }

    /**
     * Takes the three counts from info and the profile fields from App's current user, then sends
     * one rebind for all seven writes. A null info or a null user throws NullPointerException.
     * companyName is left untouched, so it keeps whatever setCompanyName last set.
     */
    public void setUserInfo(AboutMePeopleBean info) {
        headModel.deal = info.cj;
        headModel.invite = info.df;
        headModel.report = info.bb;
        UserBean user = App.getInstance().getUserBean();
        // This overwrites any image set earlier through setUserImage.
        headModel.icon = user.getUserimg();
        headModel.name = user.getRealname();
        headModel.tel = user.getMobile();
        headModel.area = user.getArea();
        notifyModelChanged(headModel);
    }

    /**
     * Independent of setUserInfo. Either may run first, and each one triggers its own rebind.
     */
    public void setCompanyName(String name) {
        headModel.companyName = name;
        notifyModelChanged(headModel);
    }

    /**
     * Returns false only when the user's state equals "1". In that case it also shows a dialog.
     * Because the literal is on the left, a null state returns true with no exception. A null user
     * from getUserBean() throws. Example: state "1" shows the dialog and returns false. State "2"
     * or null returns true, and the caller then navigates.
     */
    public boolean checkPermission(Context context) {
        if ("1".equals(App.getInstance().getUserBean().getState())) {
            // The dialog's only button dismisses it. The row's action is skipped because the
            // method returns false.
            DialogUtils.showSingleButtonDialog(context, "暂时没有权限,请联系分公司升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return false;
        }else {
            return true;
        }
    }
}
