/*
 * Opens the business school from the Service tab and checks its title and first course. It scrolls
 * to the end of the list until the next page is loaded, checks the footer, and taps the eleventh
 * course to check the web page it starts.
 */
package com.draretia.house.main.service.bussinesschool;

import static com.draretia.house.main.service.ServiceScreens.serviceTab;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessSchoolActivityTest extends Harness {

    @Test
    public void schoolPagesTenAtATimeAndOpensAnArticle() {
        MainActivity main = serviceTab();
        main.findViewById(R.id.lyt_class).performClick();
        BusinessSchoolActivity school = follow(main, BusinessSchoolActivity.class);
        shows(school, school.getString(R.string.service_class));
        shows(school, "商学院课程1：如何接待客户");
        RecyclerView list = school.findViewById(R.id.rcv);
        // Each pass lays out the list and scrolls 5000 px down, so the end is reached again after
        // every load. The wait ends only once the item count shows the second page has arrived.
        waitFor("the second page", () -> {   // at the list's end: the next ten
            lay(list);
            list.scrollBy(0, 5000);
            return list.getAdapter().getItemCount() == 13;   // header, 11 rows, footer
        });
        assertEquals("没有更多", texts(rowShowing(list, "没有更多")).get(0));
        // Course 11 comes from the second page, so opening it shows that loaded rows are tappable.
        // Its number carries into the page address as the id.
        rowShowing(list, "商学院课程11：团队管理").findViewById(R.id.container).performClick();
        Intent web = nextStarted(school);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/h5/school.php?id=11", web.getStringExtra("bundle_url"));
    }
}
