/*
 * Turns one MyRecommendBean into the rows of the referee list: a head row with the referee count,
 * bonus and picture, then, for each user, a spacer of height 1 in the bg color followed by a user
 * row.
 */
package com.draretia.house.main.me.recommend;

import android.support.v4.content.ContextCompat;

import com.airbnb.epoxy.EpoxyAdapter;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.SpaceModelBuilder;
import com.draretia.house.bean.BeCommendUserBean;
import com.draretia.house.bean.MyRecommendBean;
import com.draretia.house.bean.MyRecommendUserBean;

public class BeRecommendController extends EpoxyAdapter {

    public BeRecommendController(MyRecommendBean recommendBean) {
        // Turned on first so the adapter diffs model changes.
        enableDiffing();
        addModel(new BeRecommendHeadModelBuilder()
                .setCount(String.valueOf(recommendBean.user.size()))
                .setMoney(recommendBean.bonus)
                .setImgUrl(recommendBean.referees_pic));
        // The head's count is this same list size, so three users give count "3" and six rows
        // after the head; an empty list leaves only the head.
        for (int i = 0, len = recommendBean.user.size(); i < len; i++) {
            MyRecommendUserBean item = recommendBean.user.get(i);
            addModel(new SpaceModelBuilder()
                    .setHeight(1)
                    .setColor(ContextCompat.getColor(App.getInstance(), R.color.bg)));
            addModel(new RecommendUserModel()
                    .setBeCommendUserBean(new BeCommendUserBean(item.realname, item.inv_time, item.mobile, item.jibie)));
        }
    }
}
