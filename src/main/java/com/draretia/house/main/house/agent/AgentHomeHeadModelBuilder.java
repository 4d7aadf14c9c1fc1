/*
 * Builder subclass of the header model with chained setters, optional bind and unbind listeners,
 * and the equality Epoxy uses for diffing. Each setter calls onMutation before changing a field.
 * handlePreBind and handlePostBind then check that the model's state has not changed since addTo.
 * equals and hashCode cover the user bean and whether each listener is set, so models with the
 * same bean and the same listener presence count as equal.
 */
package com.draretia.house.main.house.agent;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.AgentHomeUserBean;

public class AgentHomeHeadModelBuilder extends AgentHomeHeadModel implements GeneratedModel<AgentHomeHeadModel.ViewHolder> {

    /**
     * Only whether a listener is null counts in equals and hashCode, so swapping one listener for
     * another does not count as a model change.
     */
    private OnModelBoundListener<AgentHomeHeadModelBuilder, AgentHomeHeadModel.ViewHolder> boundListener;
    private OnModelUnboundListener<AgentHomeHeadModelBuilder, AgentHomeHeadModel.ViewHolder> unboundListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base addTo runs first; then the model is registered for the debug check that
        // compares its state at bind time.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(AgentHomeHeadModel.ViewHolder viewHolder, int position) {
        // The listener runs before the check, so a listener that changes the model is reported
        // with the "during the bind call" message.
        if (boundListener != null) {
            boundListener.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, AgentHomeHeadModel.ViewHolder viewHolder, int position) {
        // Runs before bind and catches setter calls made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(AgentHomeHeadModel.ViewHolder viewHolder) {
        // The base unbind runs first, so the listener is told after the holder has been released.
        super.unbind(viewHolder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, viewHolder);
        }
    }

    public AgentHomeHeadModelBuilder setBoundListener(OnModelBoundListener<AgentHomeHeadModelBuilder, AgentHomeHeadModel.ViewHolder> boundListener) {
        // onMutation comes before the assignment, so Epoxy can flag an edit to a model that is
        // already added.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    public AgentHomeHeadModelBuilder setUnboundListener(OnModelUnboundListener<AgentHomeHeadModelBuilder, AgentHomeHeadModel.ViewHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    public AgentHomeHeadModelBuilder setUserBean(AgentHomeUserBean userBean) {
        onMutation();
        this.userBean = userBean;
        return this;
    }

    public AgentHomeUserBean getUserBean() {
        return userBean;
    }

    /**
     * Each id, layout and show or hide overload forwards to the base model and returns this, so
     * chains keep the builder type.
     */
    public AgentHomeHeadModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    public AgentHomeHeadModelBuilder id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public AgentHomeHeadModelBuilder id(long itemIdStart, long itemIdEnd) {
        super.id(itemIdStart, itemIdEnd);
        return this;
    }

    public AgentHomeHeadModelBuilder id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public AgentHomeHeadModelBuilder id(CharSequence charSequence, long hashSuffix) {
        super.id(charSequence, hashSuffix);
        return this;
    }

    public AgentHomeHeadModelBuilder layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public AgentHomeHeadModelBuilder hide() {
        super.hide();
        return this;
    }

    public AgentHomeHeadModelBuilder show(boolean shown) {
        super.show(shown);
        return this;
    }

    public AgentHomeHeadModelBuilder show() {
        super.show();
        return this;
    }

    /**
     * This class's fields are cleared first, listeners included, then the base model resets its
     * own state.
     */
    public AgentHomeHeadModelBuilder reset() {
        this.boundListener = null;
        this.unboundListener = null;
        userBean = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AgentHomeHeadModelBuilder)) return false;
        if (!super.equals(o)) return false;
        AgentHomeHeadModelBuilder that = (AgentHomeHeadModelBuilder) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Beans are compared with their own equals, and two null beans count as equal.
        if (userBean != null ? !userBean.equals(that.userBean) : that.userBean != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence adds 1 or 0, matching the null-only test in equals so that equal
        // models hash alike.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (userBean != null ? userBean.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints this class's field first, then appends the base model's own description.
        return "AgentHomeHeadModel_{" +
                "mUserBean=" + userBean +
                "}" + super.toString();
    }
}
