package com.draretia.house.main.house.agent;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.AgentBean;

import java.util.List;

/**
 * Builder-style subclass of AgentModel; every setter returns this so calls can be chained, and
 * each one calls onMutation() before writing its field.
 */
public class AgentModelBuilder extends AgentModel implements GeneratedModel<AgentModel.ViewHolder> {
    private OnModelBoundListener<AgentModelBuilder, AgentModel.ViewHolder> onModelBoundListener;
    private OnModelUnboundListener<AgentModelBuilder, AgentModel.ViewHolder> onModelUnboundListener;

    // The base model's methods forward to the typed builder versions below

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass call runs first, then addWithDebugValidation(controller); keep this order if steps are added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffInfo, AgentModel.ViewHolder o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AgentModel.ViewHolder o, int position) {
        // The bound listener runs before the validateStateHasNotChangedSinceAdded(...) call with the "during the bind call" message,
        // within the same bind pass.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, o, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public AgentModelBuilder onBind(OnModelBoundListener<AgentModelBuilder, AgentModel.ViewHolder> listener
    ) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(AgentModel.ViewHolder o) {
        // super.unbind(o) runs before the unbound listener, so the listener is called after the base
        // unbind step.
        super.unbind(o);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, o);
        }
    }

    public AgentModelBuilder onUnbind(OnModelUnboundListener<AgentModelBuilder, AgentModel.ViewHolder> listener
    ) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    /**
     * 录入中介列表数据
     */
    public AgentModelBuilder agentBeans(List<AgentBean> agentBeans
    ) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // this model.
        onMutation();
        this.agents = agentBeans;
        return this;
    }

    public List<AgentBean> getAgentBeans() {
        return agents;
    }

    public AgentModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    public AgentModelBuilder id(Number... idPropertyHashes) {
        super.id(idPropertyHashes);
        return this;
    }

    public AgentModelBuilder id(long id, long viewTypeId) {
        super.id(id, viewTypeId);
        return this;
    }

    public AgentModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    public AgentModelBuilder id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    public AgentModelBuilder layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public AgentModelBuilder show() {
        super.show();
        return this;
    }

    public AgentModelBuilder show(boolean show) {
        super.show(show);
        return this;
    }

    public AgentModelBuilder hide() {
        super.hide();
        return this;
    }

    /**
     * Clears this model's listeners and agents before calling super.reset(), so a reset model keeps
     * none of the earlier values.
     */
    public AgentModelBuilder reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        agents = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof AgentModelBuilder) || !super.equals(o)) {
            return false;
        }

        AgentModelBuilder that = (AgentModelBuilder) o;
        // Listeners are compared only by whether they are set; two models with different non-null
        // listeners still count as equal.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        // agents is compared with List.equals, element by element; null matches only null.
        if (agents != null ? !agents.equals(that.agents) : that.agents != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: a set listener adds 1 and an unset one adds 0, so which listener is set
        // never changes the hash.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (agents != null ? agents.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads "AgentModel_" and "mAgentBeans", not this class and field name.
        return "AgentModel_{" +
                "mAgentBeans=" + agents +
                "}" + super.toString();
    }
}
