/*
 * Extends the RongIM conversation list so that a private conversation with target id 1314, titled
 * 客服, is added when absent. The library's list is fetched for the requested types. When that id is
 * missing, an entry set to do-not-disturb is inserted at the top before the list is passed to the
 * callback.
 */
package com.draretia.house.rongim;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ServiceConversationFragment extends ConversationListFragment {

    @Override
    public void getConversationList(Conversation.ConversationType[] conversationType, final IHistoryDataResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                addServiceConversation((List<Conversation>) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed fetch reports only the error, and no service entry is added.
                if (callback != null) {
                    callback.onError();
                }
            }

            // puts the customer service conversation first when the list lacks it
            public void addServiceConversation(List<Conversation> list) {
                if (callback != null) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // isHave stays true only while no conversation has target id 1314, so true
                    // means the entry must be added.
                    boolean isHave = true;
                    if (list.size() > 0) {
                        for (Conversation conversation : list) {
                            if ("1314".equals(conversation.getTargetId())) {
                                isHave = false;
                            }
                        }
                    }
                    if (isHave) {

                        Conversation conversation = Conversation.obtain(Conversation.ConversationType.PRIVATE, "1314", "客服");
                        conversation.setNotificationStatus(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        // Index 0 puts the entry first: a list [A, B] without it becomes [1314, A,
                        // B].
                        list.add(0, conversation);
                    }
                    callback.onResult(list);
                }
            }
        }, conversationType);
    }
}
