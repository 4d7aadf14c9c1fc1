/*
 * Wires the six views of a house card item to the fields of HouseMessageProvider.ViewHolder and
 * releases them again. The constructor looks up each view by id in the inflated item, and unbind
 * nulls the same fields. Each binding can be unbound only once.
 */
package com.draretia.house.rongim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class HouseMessageProvider$ViewHolder_ViewBinding implements Unbinder {
    private HouseMessageProvider.ViewHolder viewHolder;

    @UiThread
    public HouseMessageProvider$ViewHolder_ViewBinding(HouseMessageProvider.ViewHolder target, View source) {
        this.viewHolder = target;
        // Throws if an id is missing from the item layout or names a view of another type, so the
        // layout must hold all six ids.
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
        target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
        target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
        target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseMessageProvider.ViewHolder target = this.viewHolder;
        // A second unbind ends up here, since the first one set viewHolder to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.viewHolder = null;
            target.mTxtName = null;
            target.mTxtDesc = null;
            target.mImgOne = null;
            target.mImgTwo = null;
            target.mImgThree = null;
            target.mContainer = null;
        }
    }
}
