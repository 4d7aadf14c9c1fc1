package com.draretia.house.main.customer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.rongim.ServiceConversationFragment;

import io.rong.imlib.model.Conversation;

/**
 * Customer tab: a title bar over the RongIM conversation list (private chats, with the customer
 * service entry kept in it).
 */
public class MsgCenterFragment extends BaseFragment {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    public static MsgCenterFragment newInstance() {
        Bundle args = new Bundle();
        MsgCenterFragment fragment = new MsgCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    @Override
    public void initViews() {
        // The tab sits in the main screen, so the left title-bar image is hidden.
        mImgLeft.setVisibility(View.GONE);
        mTxtTitle.setText("消息");
        // The list is kept across view re-creation: it is added only once.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            ServiceConversationFragment listFragment = new ServiceConversationFragment();
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .build();
            listFragment.setUri(uri);
            // replace, not add, so the container holds only this list fragment.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, listFragment)
                    .commit();
        }
    }
}
