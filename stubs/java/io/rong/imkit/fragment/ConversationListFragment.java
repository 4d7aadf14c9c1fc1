// Stand-in for RongIM's ConversationListFragment (io.rong.imkit.fragment), which no registry serves.
// Lists the connected user's conversations (title, latest message summary, unread count), newest
// first; a tap opens the conversation. The types listed come from the URI's query names
// (rong://<package>/conversationlist?private=false&group=false...), by default private, group,
// discussion and system. Subclasses may override getConversationList to change what is listed.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends UriFragment {

    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationListAdapter adapter;
    private ListView listView;
    private TextView emptyView;

    private final RongIMClient.OnStoreChangedListener storeListener = new RongIMClient.OnStoreChangedListener() {
        @Override
        public void onStoreChanged() {
            if (isAdded()) {
                refresh();
            }
        }
    };

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        adapter = new ConversationListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onConversationClick(view.getContext(), conversations.get(position));
            }
        });
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RongIMClient.getInstance().addOnStoreChangedListener(storeListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnStoreChangedListener(storeListener);
        super.onDestroyView();
    }

    /** The list shown, in order. */
    public List<Conversation> getConversations() {
        return new ArrayList<>(conversations);
    }

    public ListView getListView() {
        return listView;
    }

    /** Reloads the list. */
    public void refresh() {
        getConversationList(getConfigConversationTypes(), new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                conversations.clear();
                if (data != null) {
                    conversations.addAll(data);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError() {
                conversations.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** Loads the conversations of the given types and hands them to callback. */
    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    final IHistoryDataResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (callback != null) {
                    callback.onResult(list);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError();
                }
            }
        }, conversationTypes);
    }

    /** The types named in the URI's query, else private, group, discussion and system. */
    protected Conversation.ConversationType[] getConfigConversationTypes() {
        Uri uri = getUri();
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null && uri.isHierarchical()) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                // Only whether the parameter is present counts here, and its value is never read,
                // so each listed type shows one row per conversation. In IMKit the value chooses
                // the layout: "false" lists each conversation and "true" folds all conversations
                // of that type into one aggregated row.
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        if (types.isEmpty()) {
            types.add(Conversation.ConversationType.PRIVATE);
            types.add(Conversation.ConversationType.GROUP);
            types.add(Conversation.ConversationType.DISCUSSION);
            types.add(Conversation.ConversationType.SYSTEM);
        }
        return types.toArray(new Conversation.ConversationType[types.size()]);
    }

    protected void onConversationClick(Context context, Conversation conversation) {
        RongIM.getInstance().startConversation(context, conversation.getConversationType(), conversation.getTargetId(),
                titleOf(conversation));
    }

    /** The conversation's own title, else its user's name, else its target id. */
    protected String titleOf(Conversation conversation) {
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            return conversation.getConversationTitle();
        }
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongContext.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                return info.getName();
            }
        }
        return conversation.getTargetId();
    }

    @SuppressWarnings("unchecked")
    protected CharSequence summaryOf(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider == null) {
            return "";
        }
        // The ProviderTag flag showSummaryWithName is never read here, so a group conversation's
        // summary has no sender-name prefix. IMKit adds that prefix when the flag is true.
        CharSequence summary = provider.getContentSummary(content);
        return summary == null ? "" : summary;
    }

    private class ConversationListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Row row;
            if (convertView == null) {
                row = new Row(context);
                convertView = row.root;
                convertView.setTag(row);
            } else {
                row = (Row) convertView.getTag();
            }
            // Each row here shows only the title, the summary and the unread badge. IMKit's
            // conversation rows also show the portrait and the time of the latest message.
            Conversation c = conversations.get(position);
            row.title.setText(titleOf(c));
            row.summary.setText(summaryOf(c));
            int unread = c.getUnreadMessageCount();
            row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return convertView;
        }
    }

    private class Row {
        final LinearLayout root;
        final TextView title;
        final TextView summary;
        final TextView unread;

        Row(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(15), dp(12), dp(15), dp(12));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.BLACK);
            title.setSingleLine(true);
            summary = new TextView(context);
            summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            summary.setTextColor(Color.GRAY);
            summary.setSingleLine(true);
            summary.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            texts.addView(summary);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            unread.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(dp(9));
            unread.setBackground(badge);
            root.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18)));
        }
    }
}
