/*
 * Epoxy model for one existing image cell. It loads imagename into the image view and, when a
 * listener is set, reports the image's type and name from the delete icon. The activity forwards
 * that pair to UploadImageAdapter.removeImage.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.util.ImageLoader;

/**
 * @desc:上传房源选图界面的条目
 */
public class UploadHouseImageItemModel extends EpoxyModelWithHolder<UploadHouseImageItemModel.ViewHolder> {

    @EpoxyAttribute
    HouseImageBean image;
    @EpoxyAttribute
    OnClickRemoveListener removeListener;

    @Override
    public void bind(ViewHolder viewHolder) {
        super.bind(viewHolder);
        // image must be set before binding, since its fields are read directly.
        ImageLoader.load(viewHolder.mImg, image.imagename);

        if (removeListener != null) {
            // Removal matches by type, then by name, and within that group the first image with
            // the name is removed.
            viewHolder.mImgDelete.setOnClickListener(v -> removeListener.onClickRemove(image.imgtype_name, image.imagename));
        }
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_upload_hosue_item;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_delete)
        ImageView mImgDelete;
        @BindView(R.id.img)
        ImageView mImg;
    }
}
