/*
 * Epoxy model for a type row's placeholder cell: tapping its image sends the model's type to
 * addListener, which the activity handles in onClickAdd.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;

/**
 * 上传房源图片适配器空图片item
 */
public class UploadEmptyModel extends EpoxyModelWithHolder<UploadEmptyModel.ViewHolder> {

    @EpoxyAttribute
    OnClickAddListener addListener;
    @EpoxyAttribute
    String type;

    @Override
    public void bind(ViewHolder viewHolder) {
        super.bind(viewHolder);
        // These two strings equal TYPE_NAMES[6] and TYPE_NAMES[5], the types the activity rejects.
        // INVISIBLE hides the image but keeps its space in the row.
        if ("视频".equals(type) || "航拍".equals(type)) {
            viewHolder.mImg.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mImg.setVisibility(View.VISIBLE);
        }

        // With no listener set, the image gets no click handler in this bind.
        if (addListener != null) {
            viewHolder.mImg.setOnClickListener(v -> addListener.onClickAdd(type));
        }
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_upload_house_img_item_empty;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView mImg;
    }
}
