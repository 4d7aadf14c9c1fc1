package com.draretia.house.main.service.commission;

import com.airbnb.epoxy.EpoxyAdapter;
import com.draretia.house.bean.CommissionSettingBean;

import java.util.List;

/**
 * One CommissionSettingModel per setting. The models edit the beans in place, so getSettings
 * returns the edited percents.
 */
public class CommissionSettingAdapter extends EpoxyAdapter {

    private List<CommissionSettingBean> settings;

    public CommissionSettingAdapter(List<CommissionSettingBean> settings) {
        this.settings = settings;
        for (CommissionSettingBean setting : settings) {
            CommissionSettingModel model = new CommissionSettingModel();
            model.setting = setting;
            addModel(model);
        }
    }

    public List<CommissionSettingBean> getSettings() {
        return settings;
    }
}
