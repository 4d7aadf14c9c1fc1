/*
 * Renders HouseMessage items in RongIM conversations and reacts to taps on them. newView inflates
 * the card layout and stores a ViewHolder in the view's tag. bindView reads that tag back to set
 * the bubble side, name, price line and up to three images. The conversation list shows a fixed
 * resource string as the summary, and a tap opens the house detail screen for the message's id.
 */
package com.draretia.house.rongim;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.ImageLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 楼盘消息
 */
@ProviderTag(messageContent = HouseMessage.class, showSummaryWithName = false, showPortrait = true, centerInHorizontal = false)
public class HouseMessageProvider extends IContainerItemProvider.MessageProvider<HouseMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_house, group, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // bindHouseMessage finds the holder through this tag, so it only works on views created
        // here.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int i, HouseMessage houseMessage, UIMessage uiMessage) {
        bindHouseMessage(v, i, houseMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(HouseMessage houseMessage) {
        return getHouseSummary(houseMessage);
    }

    @Override
    public void onItemClick(View v, int i, HouseMessage houseMessage, UIMessage uiMessage) {
        openHouseDetail(v, i, houseMessage, uiMessage);
    }

    class ViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_desc)
        TextView mTxtDesc;
        @BindView(R.id.img_one)
        ImageView mImgOne;
        @BindView(R.id.img_two)
        ImageView mImgTwo;
        @BindView(R.id.img_three)
        ImageView mImgThree;
        @BindView(R.id.container)
        LinearLayout mContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Expects houseStyleImgs to be non-null. Only the first three images are shown, and image
     * views past the list's length are cleared.
     */
    public void bindHouseMessage(View v, int i, HouseMessage houseMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();

        // Outgoing cards use the right-hand bubble and incoming ones the left. Both branches set
        // the background, so a reused view never keeps the previous message's side.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            viewHolder.mContainer.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);

        } else {
            viewHolder.mContainer.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        viewHolder.mTxtName.setText(houseMessage.name);
        // A price equal to the literal placeholder is shown as is. Any other price, for example
        // "12000", is first formatted with the area string, and the result is combined with the
        // address in house_message_desc.
        viewHolder.mTxtDesc.setText(v.getContext().getString(R.string.house_message_desc, "待定".equals(houseMessage.price) ? "待定" : v.getContext().getString(R.string.area, houseMessage.price), houseMessage.address));

        // Each image view is cleared when the list is too short, so a reused view keeps no images
        // from an earlier message. A two-item list fills the first two views and empties the
        // third.
        if (houseMessage.houseStyleImgs.size() > 0) {
            ImageLoader.loadWithoutFade(viewHolder.mImgOne, houseMessage.houseStyleImgs.get(0));
        } else {
            viewHolder.mImgOne.setImageDrawable(null);
        }
        if (houseMessage.houseStyleImgs.size() > 1) {
            ImageLoader.loadWithoutFade(viewHolder.mImgTwo, houseMessage.houseStyleImgs.get(1));
        } else {
            viewHolder.mImgTwo.setImageDrawable(null);
        }
        if (houseMessage.houseStyleImgs.size() > 2) {
            ImageLoader.loadWithoutFade(viewHolder.mImgThree, houseMessage.houseStyleImgs.get(2));
        } else {
            viewHolder.mImgThree.setImageDrawable(null);
        }
    }


    public Spannable getHouseSummary(HouseMessage houseMessage) {
        // Every house message gets the same summary, whatever its fields.
        return new SpannableString(App.getResString(R.string.message_house_type));
    }

    public void openHouseDetail(View v, int i, HouseMessage houseMessage, UIMessage uiMessage) {
        // The house id is the payload handed to the detail screen. It is null when the received
        // JSON lacked an id.
        ActivityUtils.startActivityWithBundle(v.getContext(), HouseDetailActivity.class, houseMessage.id);
    }
}
