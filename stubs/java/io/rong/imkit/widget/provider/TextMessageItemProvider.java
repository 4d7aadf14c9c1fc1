// Stand-in for RongIM's TextMessageItemProvider (io.rong.imkit.widget.provider), which no registry
// serves. Shows a text message as a bubble of text.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        return text;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView text = (TextView) v;
        text.setText(content.getContent());
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(text.getPaddingLeft() / 2f);
        boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;
        bubble.setColor(mine ? Color.rgb(0x9F, 0xE6, 0x58) : Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setBackground(bubble);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        // Plain text only. IMKit's text provider also draws the text's emoji as images in the
        // summary.
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
