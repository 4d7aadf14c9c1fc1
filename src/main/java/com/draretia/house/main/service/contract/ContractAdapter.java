package com.draretia.house.main.service.contract;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.draretia.house.bean.ContractImgItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One grid of contract images. The add grid (isAddList true) ends with the add button and takes
 * picked images; the saved grid shows the saved contracts, or the tip tile when there are none.
 */
public class ContractAdapter extends EpoxyAdapter {

    private final boolean isAddList;
    private final List<String> imagePaths = new ArrayList<>();
    private ContractAddEmptyModel addModel;
    private ContractAddEmptyModel tipModel;

    public ContractAdapter(List<ContractImgItemBean> items, boolean isAddList) {
        this.isAddList = isAddList;
        if (items != null) {
            for (ContractImgItemBean item : items) {
                imagePaths.add(item.url);
                addModel(new ContractAddEmptyModel(new ContractImgItemBean(item.url, 2, item.isFile), isAddList));
            }
        }
        if (isAddList) {
            addModel = new ContractAddEmptyModel(new ContractImgItemBean(1), true);
            addModel(addModel);
        } else if (imagePaths.isEmpty()) {
            tipModel = new ContractAddEmptyModel(new ContractImgItemBean(0));
            addModel(tipModel);
        }
    }

    /**
     * Adds a picked (cropped) image before the add button.
     */
    public void addImage(Uri uri) {
        String path = uri.getPath();
        imagePaths.add(path);
        insertModelBefore(new ContractAddEmptyModel(new ContractImgItemBean(path, 2, true), isAddList), addModel);
    }

    /**
     * The paths of the images in this grid, in grid order.
     */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void remove(ContractAddEmptyModel model) {
        imagePaths.remove(model.item.url);
        removeModel(model);
    }

    /**
     * Empties the add grid back to its add button.
     */
    public void reset() {
        imagePaths.clear();
        removeAllModels();
        if (addModel != null) {
            addModel(addModel);
        }
    }

    /**
     * Moves an image tile; the add button and the tip tile stay where they are.
     */
    boolean moveImage(int from, int to) {
        EpoxyModel<?> target = models.get(to);
        if (target == addModel || target == tipModel) {
            return false;
        }
        Collections.swap(models, from, to);
        Collections.swap(imagePaths, from, to);
        notifyItemMoved(from, to);
        return true;
    }
}
