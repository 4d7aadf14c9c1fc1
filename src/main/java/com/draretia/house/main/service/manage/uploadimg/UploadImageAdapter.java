/*
 * Outer adapter with one row per TYPE_NAMES entry, each showing the type name and a horizontal
 * list backed by an UploadImageItemAdapter. The constructor splits detail.house_all into seven
 * lists kept in imageGroups in the same order. Index i of the group list, of TYPE_NAMES and of the
 * row position therefore all refer to one type. addImage and removeImage change a group list and
 * then the matching on-screen row's inner adapter directly, without notifying this adapter.
 * getAllImages flattens the groups for saving.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.util.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:上传房源图片adapter
 */

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {

    /**
     * This order fixes both row positions and group indices, and the strings must match
     * imgtype_name values and the constructor's switch cases exactly.
     */
    public final static String[] TYPE_NAMES = {"效果图", "实景图", "样板图", "户型图", "交通图", "航拍", "视频"};

    private OnClickAddListener addListener;
    private OnClickRemoveListener removeListener;
    private List<List<HouseImageBean>> imageGroups;
    private RecyclerView recyclerView;
    /**
     * content.id becomes the house_id of every image added through either addImage.
     */
    public HouseDetailBean detail;


    public UploadImageAdapter(HouseDetailBean detail, OnClickAddListener addListener, OnClickRemoveListener removeListener, RecyclerView recyclerView) {
        this.detail = detail;
        this.recyclerView = recyclerView;

        List<HouseImageBean> xg_s = new ArrayList<>();
        List<HouseImageBean> sj_s = new ArrayList<>();
        List<HouseImageBean> yb_s = new ArrayList<>();
        List<HouseImageBean> hx_s = new ArrayList<>();
        List<HouseImageBean> jt_s = new ArrayList<>();
        List<HouseImageBean> hp_s = new ArrayList<>();
        List<HouseImageBean> sp_s = new ArrayList<>();

        this.addListener = addListener;
        this.removeListener = removeListener;

        // imgtype_name must be non-null here, since switching on a null String throws
        // NullPointerException.
        for (HouseImageBean image : this.detail.house_all) {
            switch (image.imgtype_name) {
                case "效果图":
                    xg_s.add(image);
                    break;
                case "实景图":
                    sj_s.add(image);
                    break;
                case "样板图":
                    yb_s.add(image);
                    break;
                case "户型图":
                    hx_s.add(image);
                    break;
                case "交通图":
                    jt_s.add(image);
                    break;
                case "航拍":
                    hp_s.add(image);
                    break;
                case "视频":
                    sp_s.add(image);
                    break;
                // Images with any other type name are left out of every group, so getAllImages and
                // the saved JSON omit them.
                default:
                    break;
            }
        }
        // The add order mirrors TYPE_NAMES, so group i holds images of type TYPE_NAMES[i].
        imageGroups = new ArrayList<>();
        imageGroups.add(xg_s);
        imageGroups.add(sj_s);
        imageGroups.add(yb_s);
        imageGroups.add(hx_s);
        imageGroups.add(jt_s);
        imageGroups.add(hp_s);
        imageGroups.add(sp_s);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_gallery_rcv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //bind data

        holder.mTxt.setText(TYPE_NAMES[position]);
        holder.mRcvItem.setNestedScrollingEnabled(false);
        // A new inner adapter is created on every bind from the group at this position and its
        // type name.
        holder.mRcvItem.setAdapter(new UploadImageItemAdapter(imageGroups.get(position), TYPE_NAMES[position], addListener, removeListener));
    }

    @Override
    public int getItemCount() {
        // Always 7, one row per type, even when a group is empty.
        return imageGroups.size();
    }


    /**
     * 增加图片
     */
    void addImage(String type, String name) {
        // Linear search for the type: "户型图" stops at i = 3, which is both its group index and its
        // row position. A type matching no entry adds nothing.
        for (int i = 0, size = TYPE_NAMES.length; i < size; i++) {
            if (TYPE_NAMES[i].equals(type)) {
                HouseImageBean image = new HouseImageBean(name, type, detail.content.id);
                imageGroups.get(i).add(image);
                // Reaches the row's inner RecyclerView through the layout manager at position i
                // and appends the same bean there, so the group list and the row hold one object.
                RecyclerView childRcv = (RecyclerView) recyclerView.getLayoutManager().findViewByPosition(i).findViewById(R.id.rcv_item);
                ((UploadImageItemAdapter) childRcv.getAdapter()).addImage(image);
                break;
            }
        }
    }

    void addImage(String type, HouseImageBean image) {
        // house_id is overwritten before the type lookup, even if the type then matches nothing.
        image.house_id = detail.content.id;
        for (int i = 0, size = TYPE_NAMES.length; i < size; i++) {
            if (TYPE_NAMES[i].equals(type)) {
                imageGroups.get(i).add(image);
                RecyclerView childRcv = (RecyclerView) recyclerView.getLayoutManager().findViewByPosition(i).findViewById(R.id.rcv_item);
                ((UploadImageItemAdapter) childRcv.getAdapter()).addImage(image);
                break;
            }
        }
    }

    /**
     * 删除图片
     */
    void removeImage(String type, String name) {
        for (int i = 0, size = TYPE_NAMES.length; i < size; i++) {
            if (TYPE_NAMES[i].equals(type)) {
                // size2 is read once, and the loop breaks right after a removal, so the cached
                // size is never used on the shorter list.
                for (int j = 0, size2 = imageGroups.get(i).size(); j < size2; j++) {
                    // Only the first image with an equal name is removed, and imagename must be
                    // non-null for equals.
                    if (imageGroups.get(i).get(j).imagename.equals(name)) {
                        imageGroups.get(i).remove(j);
                        RecyclerView childRcv = (RecyclerView) recyclerView.getLayoutManager().findViewByPosition(i).findViewById(R.id.rcv_item);
                        UploadImageItemAdapter adapter = (UploadImageItemAdapter) childRcv.getAdapter();
                        adapter.removeImage(name);
                        break;
                    }
                }
            }
        }
    }


    /**
     * 获取所有图片
     */
    List<HouseImageBean> getAllImages() {
        // Groups are joined in TYPE_NAMES order: two 效果图 and one 户型图 give [效果图 1, 效果图 2, 户型图 1].
        List<HouseImageBean> list = new ArrayList<>();
        for (List<HouseImageBean> images : imageGroups) {
            list.addAll(images);
        }
        return list;
    }

    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.rcv_item)
        RecyclerView mRcvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every row's inner list scrolls horizontally. The layout manager is set once per
            // holder, while the adapter is replaced on each bind.
            mRcvItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

    }
}
