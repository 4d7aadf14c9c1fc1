/*
 * Epoxy model for the top row of the referee list: it shows the inviter's picture, a referee count
 * and a bonus amount, and hosts the invite and face-to-face buttons. bind colours parts of the two
 * formatted strings by fixed character offsets and routes both buttons back to the hosting
 * BeRecommendActivity, whose shareQrCard and showQrCodeDialog do the sharing. Its three attributes
 * are set through BeRecommendHeadModelBuilder.
 */
package com.draretia.house.main.me.recommend;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.ImageLoader;

public class BeRecommendHeadModel extends EpoxyModelWithHolder<BeRecommendHeadModel.ViewHolder> {

    @EpoxyAttribute
    String count;
    @EpoxyAttribute
    String imgUrl;
    @EpoxyAttribute
    String money;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_be_recommend_head;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The context comes from the bound view, so the model stores none itself.
        Context ctx = holder.mImgHead.getContext();
        ImageLoader.loadWithoutFade(holder.mImgHead, imgUrl);

        // count must be non-null, since its length is read directly. The offsets assume count
        // starts at index 3 of the formatted text: for count "12" the highlight covers 3 to 5,
        // while gray and 14dp run from 6 to the end.
        SpannableString ssb = new SpannableString(ctx.getString(R.string.be_recommend_count, count));
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.gray)), 4 + count.length(), ssb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.tab_txt_selected)), 3, 3 + count.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(14, true), 4 + count.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTxtCount.setText(ssb);


        // For all the spans, null or empty money counts as length 0.
        int defaultLen = TextUtils.isEmpty(money) ? 0 : money.length();
        // With money "100" (length 3), the highlight covers indices 2 to 5 and the gray 14dp tail
        // starts at 6.
        SpannableString ssb1 = new SpannableString(ctx.getString(R.string.be_recommend_money, money));
        ssb1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.gray)),
                3 + defaultLen, ssb1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.tab_txt_selected)), 2, 2 + defaultLen,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new AbsoluteSizeSpan(14, true), 3 + defaultLen, ssb1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTxtMoney.setText(ssb1);
        // The activity is looked up from the view at click time and cast, so the model works only
        // inside BeRecommendActivity; any other host makes the cast fail.
        holder.mTxtInvite.setOnClickListener(v ->
                ((BeRecommendActivity) ActivityUtils.getActivity(holder.mTxtInvite)).shareQrCard());

        // This listener also resolves the activity through mTxtInvite, which sits in the same
        // window as mLytFace2Face.
        holder.mLytFace2Face.setOnClickListener(v ->
                ((BeRecommendActivity) ActivityUtils.getActivity(holder.mTxtInvite)).showQrCodeDialog());
    }

    /**
     * Filled by BeRecommendHeadModel$ViewHolder_ViewBinding, so each ID here must exist in
     * item_be_recommend_head.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_head)
        ImageView mImgHead;
        @BindView(R.id.txt_count)
        TextView mTxtCount;
        @BindView(R.id.line1)
        View mLine1;
        @BindView(R.id.txt_money)
        TextView mTxtMoney;
        @BindView(R.id.txt_rule)
        TextView mTxtRule;
        @BindView(R.id.line2)
        View mLine2;
        @BindView(R.id.txt_face_to_face)
        TextView mTxtFaceToFace;
        @BindView(R.id.img_face_to_face)
        ImageView mImgFaceToFace;
        @BindView(R.id.card)
        ConstraintLayout mCard;
        @BindView(R.id.txt_invite)
        TextView mTxtInvite;
        @BindView(R.id.txt_member)
        TextView mTxtMember;
        @BindView(R.id.lyt_face_2_face)
        View mLytFace2Face;
    }
}
