package com.draretia.house.main.service.manage.uploadimg;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.draretia.house.bean.HouseImageBean;

import java.util.List;

/**
 * The images of one type group in a horizontal row, followed by the add tile of that group.
 */
public class UploadImageItemAdapter extends EpoxyAdapter {

    private final OnClickRemoveListener removeListener;
    private final UploadEmptyModel addModel;

    public UploadImageItemAdapter(List<HouseImageBean> images, String type, OnClickAddListener addListener,
                                  OnClickRemoveListener removeListener) {
        this.removeListener = removeListener;
        for (HouseImageBean image : images) {
            addModel(createModel(image));
        }
        addModel = new UploadEmptyModel();
        addModel.type = type;
        addModel.addListener = addListener;
        addModel(addModel);
    }

    private UploadHouseImageItemModel createModel(HouseImageBean image) {
        UploadHouseImageItemModel model = new UploadHouseImageItemModel();
        model.image = image;
        model.removeListener = removeListener;
        return model;
    }

    /**
     * Shows a new image before the add tile.
     */
    public void addImage(HouseImageBean image) {
        insertModelBefore(createModel(image), addModel);
    }

    /**
     * Drops the first tile showing the image of this name.
     */
    public void removeImage(String imageName) {
        for (EpoxyModel<?> model : models) {
            if (model instanceof UploadHouseImageItemModel
                    && imageName.equals(((UploadHouseImageItemModel) model).image.imagename)) {
                removeModel(model);
                return;
            }
        }
    }
}
