package com.draretia.house.main.service.report;

import com.draretia.house.bean.ServiceReportSettingBean;

/**
 * Told by ServiceReportSettingModel when the change button of a report row is tapped.
 */
public interface ChangeListener {
    void onChange(ServiceReportSettingBean bean);
}
