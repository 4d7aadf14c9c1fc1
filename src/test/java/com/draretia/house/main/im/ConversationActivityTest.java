/*
 * Walks one chat from an agent's page through the IM screens: it opens the agent page, taps chat
 * and sends a message, then checks that the message shows in the conversation list and in the
 * private sub-list. openIm turns each screen's started IM intent into the activity it resolves to,
 * so each step depends on the intent the previous screen just started.
 */
package com.draretia.house.main.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.house.agent.AgentHomeActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest extends Harness {

    /** The IM screen that {@code from} opened by its rong:// intent, as the system resolves it. */
    private static <T extends Activity> T openIm(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        // If no activity matches the intent, resolveActivity returns null and the chained call
        // throws, which fails the test before anything is opened.
        intent.setComponent(app().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    @Test
    public void agentChatSendsAndTheConversationListsShowIt() {
        newUser(null, "聊天者");
        MainActivityTest.openMain();   // connects the user to the IM
        // as AgentHomeActivity.launch builds it
        AgentHomeActivity page = open(new Intent(app(), AgentHomeActivity.class).putExtra("bundle_title", "吴刚").putExtra("bundle_all", "104"));
        // The list adapter being set is taken as the sign that the agent page has loaded, and only
        // then is its chat link tapped.
        waitFor("agent page", () -> ((RecyclerView) page.findViewById(R.id.rcv)).getAdapter() != null);
        page.findViewById(R.id.txt_chat).performClick();
        // The chat screen's title must show the bundle_title extra given to the agent page.
        ConversationActivity chat = openIm(page, ConversationActivity.class);
        assertEquals("吴刚", ((TextView) chat.findViewById(R.id.txt_title)).getText().toString());
        // The wait passes once the sent text appears anywhere among the fragment's views.
        ConversationFragment messages = (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        messages.getInputView().setText("您好，想约周末看房");
        messages.getSendButton().performClick();
        waitFor("sent and listed", () -> listed(messages.getView()).contains("您好，想约周末看房"));

        // The list is started from the chat screen, and the conversation's preview must carry the
        // last message sent.
        RongIM.getInstance().startConversationList(chat);
        ConversationListActivity list = openIm(chat, ConversationListActivity.class);
        ConversationListFragment all = (ConversationListFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor("conversation listed", () -> listed(all.getView()).contains("您好，想约周末看房"));
        // Clicking the first row starts a conversation whose targetId must be the agent id that
        // was passed as bundle_all.
        all.getListView().performItemClick(all.getListView().getChildAt(0), 0, 0);
        assertEquals("104", nextStarted(list).getData().getQueryParameter("targetId"));

        RongIM.getInstance().startSubConversationList(list, Conversation.ConversationType.PRIVATE);
        SubConversationListActivity sub = openIm(list, SubConversationListActivity.class);
        // No wait is needed here, since the conversation was already seen in the full list.
        assertTrue(listed(sub.getWindow().getDecorView()).contains("您好，想约周末看房"));
    }
}
