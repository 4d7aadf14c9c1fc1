/*
 * Checks that the notice list loads its second page when scrolled without repeating a notice, that
 * a notice opens its web page carrying share data, and that the to-do screen shows only its empty
 * state.
 */
package com.draretia.house.main.me.notice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.me.ToDoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Me "系统通知" (paged, each opening its page) and "待办事项". */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest extends Harness {

    @Test
    public void noticesPageOnScrollAndOpenTheirSharedPageAndToDoShowsItsPage() {
        newUser("13809091501", null);
        NoticeActivity notices = fromMeRow("系统通知", NoticeActivity.class);
        RecyclerView rv = notices.findViewById(R.id.rcv);
        // 系统公告12 shows only once the second page has loaded at the end of the list.
        waitFor("the second page, loaded at the list's end", () -> listed(rv).contains("系统公告12"));
        // Exactly one 系统公告1 means the second load did not append the first page again.
        assertEquals(1, java.util.Collections.frequency(listed(rv), "系统公告1"));

        rowShowing(rv, "系统公告2").findViewById(R.id.container).performClick();
        Intent page = nextStarted(notices);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/h5/notice.php?id=2", page.getStringExtra("bundle_url"));
        assertEquals("系统公告2", page.getStringExtra("bundle_title"));
        // The share data travels as JSON in bundle_all and is parsed back with the app's Gson.
        ShareBean share = app().getGson().fromJson(page.getStringExtra("bundle_all"), ShareBean.class);
        assertEquals("公告摘要2", share.shareContent);

        ToDoActivity todo = fromMeRow("待办事项", ToDoActivity.class);
        // The to-do screen holds only its title and the empty message.
        assertEquals(java.util.Arrays.asList("待办事项", "暂无待办事项"), texts(todo.findViewById(android.R.id.content)));
    }
}
