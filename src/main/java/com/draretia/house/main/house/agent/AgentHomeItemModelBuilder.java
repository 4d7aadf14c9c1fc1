/*
 * Builder subclass of the item model with chained setters for image width and listing, optional
 * bind and unbind listeners, and the equality Epoxy uses for diffing. Each setter calls onMutation
 * before changing a field. handlePreBind and handlePostBind check that the model's state has not
 * changed since addTo. equals and hashCode cover the width, the listing bean and whether each
 * listener is set.
 */
package com.draretia.house.main.house.agent;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.AgentHomeItemBean;

public class AgentHomeItemModelBuilder extends AgentHomeItemModel implements GeneratedModel<AgentHomeItemModel.ViewHolder> {

    /**
     * Only whether a listener is null counts in equals and hashCode; replacing one listener with
     * another is not a model change.
     */
    private OnModelBoundListener<AgentHomeItemModelBuilder, AgentHomeItemModel.ViewHolder> boundListener;
    private OnModelUnboundListener<AgentHomeItemModelBuilder, AgentHomeItemModel.ViewHolder> unboundListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base addTo runs first; then the model is registered for the debug check against
        // changes made after adding.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(AgentHomeItemModel.ViewHolder viewHolder, int position) {
        // The listener runs before the check, so a change made inside it is reported as made
        // during the bind call.
        if (boundListener != null) {
            boundListener.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, AgentHomeItemModel.ViewHolder viewHolder, int position) {
        // Runs before bind and catches setter calls made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(AgentHomeItemModel.ViewHolder viewHolder) {
        // The base unbind runs before the listener is told.
        super.unbind(viewHolder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, viewHolder);
        }
    }

    public AgentHomeItemModelBuilder setBoundListener(OnModelBoundListener<AgentHomeItemModelBuilder, AgentHomeItemModel.ViewHolder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    public AgentHomeItemModelBuilder setUnboundListener(OnModelUnboundListener<AgentHomeItemModelBuilder, AgentHomeItemModel.ViewHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    /**
     * Takes pixels; AgentHomeController passes half the screen width minus spacing.
     */
    public AgentHomeItemModelBuilder setImgWidth(float imgWidth) {
        // onMutation is called before the field changes, so an edit to an already added model can
        // be flagged.
        onMutation();
        this.imgWidth = imgWidth;
        return this;
    }

    public float getImgWidth() {
        return imgWidth;
    }

    public AgentHomeItemModelBuilder setItemBean(AgentHomeItemBean itemBean) {
        onMutation();
        this.itemBean = itemBean;
        return this;
    }

    public AgentHomeItemBean getItemBean() {
        return itemBean;
    }

    /**
     * The id, layout and show or hide overloads forward to the base model and return this, so
     * chains keep the builder type.
     */
    public AgentHomeItemModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    public AgentHomeItemModelBuilder id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public AgentHomeItemModelBuilder id(long itemIdStart, long itemIdEnd) {
        super.id(itemIdStart, itemIdEnd);
        return this;
    }

    public AgentHomeItemModelBuilder id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public AgentHomeItemModelBuilder id(CharSequence charSequence, long hashSuffix) {
        super.id(charSequence, hashSuffix);
        return this;
    }

    public AgentHomeItemModelBuilder layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public AgentHomeItemModelBuilder hide() {
        super.hide();
        return this;
    }

    public AgentHomeItemModelBuilder show(boolean shown) {
        super.show(shown);
        return this;
    }

    public AgentHomeItemModelBuilder show() {
        super.show();
        return this;
    }

    public AgentHomeItemModelBuilder reset() {
        this.boundListener = null;
        this.unboundListener = null;
        // Back to the float default of 0, the same as a fresh model.
        imgWidth = 0;
        itemBean = null;
        // The base model resets its own state after this class's fields are cleared.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AgentHomeItemModelBuilder)) return false;
        if (!super.equals(o)) return false;
        AgentHomeItemModelBuilder that = (AgentHomeItemModelBuilder) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN, and 0.0 and -0.0 as different, unlike ==.
        if (Float.compare(that.imgWidth, imgWidth) != 0) {
            return false;
        }
        // Listings are compared with their own equals, and two nulls count as equal.
        if (itemBean != null ? !itemBean.equals(that.itemBean) : that.itemBean != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        // -0.0f != +0.0f is false, so both zeros hash to 0 even though equals tells them apart;
        // equal models still get equal hashes.
        result = 31 * result + (imgWidth != +0.0f ? Float.floatToIntBits(imgWidth) : 0);
        result = 31 * result + (itemBean != null ? itemBean.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints this class's fields, then appends the base model's own description.
        return "AgentHomeItemModel_{" +
                "mImgWidth=" + imgWidth +
                ", mHouseBean=" + itemBean +
                "}" + super.toString();
    }
}
