// Stand-in for RongIM's SubConversationListFragment (io.rong.imkit.fragment), which no registry serves.
// Lists the conversations of the one type named by the URI's "type" query
// (rong://<package>/subconversationlist?type=group).
package io.rong.imkit.fragment;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected Conversation.ConversationType[] getConfigConversationTypes() {
        Uri uri = getUri();
        Conversation.ConversationType type = uri != null && uri.isHierarchical()
                ? Conversation.ConversationType.fromName(uri.getQueryParameter("type")) : null;
        if (type == null) {
            return super.getConfigConversationTypes();
        }
        return new Conversation.ConversationType[]{type};
    }
}
