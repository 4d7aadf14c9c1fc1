/*
 * Epoxy model that carries one BeCommendUserBean in the inherited user field and adds bind/unbind
 * listeners on top of BeRecommendItemModel. Each generic EpoxyModel override (layout, id, show,
 * hide, reset) forwards to a typed setter that calls the superclass and returns this, so call
 * chains keep the RecommendUserModel type. The listener and user setters call onMutation() before
 * changing state. After addTo, handlePreBind and handlePostBind check that the model has not
 * changed since it was added. equals and hashCode cover the user and only whether each listener is
 * set.
 */
package com.draretia.house.main.me.recommend;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.BeCommendUserBean;

public class RecommendUserModel extends BeRecommendItemModel implements GeneratedModel<BeRecommendItemModel.ViewHolder> {

    /**
     * Called from handlePostBind after every bind. Only its presence counts in equals and
     * hashCode.
     */
    private OnModelBoundListener<RecommendUserModel, ViewHolder> boundListener;
    /**
     * Called from unbindModel after the superclass unbind has run.
     */
    private OnModelUnboundListener<RecommendUserModel, ViewHolder> unboundListener;

    @Override
    public EpoxyModel layout(@LayoutRes int layoutRes) {
        return setLayout(layoutRes);
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return setIdPair(id1, id2);
    }

    @Override
    public EpoxyModel id(CharSequence text) {
        return setIdText(text);
    }

    @Override
    public EpoxyModel id(CharSequence text, long id) {
        return setIdTextAndLong(text, id);
    }

    @Override
    public EpoxyModel show(boolean show) {
        return setShown(show);
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return setIds(ids);
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Goes through unbindModel, which calls super.unbind rather than this.unbind, so the two
        // methods do not call each other in a loop.
        unbindModel(holder);
    }

    @Override
    public EpoxyModel reset() {
        return resetItem();
    }

    @Override
    public EpoxyModel show() {
        return showItem();
    }

    @Override
    public EpoxyModel hide() {
        return hideItem();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation runs after the superclass has added the model, so it checks the model
        // in its added state.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewHolder holder, int position) {
        // The listener runs before the second validation, so the check also catches changes the
        // listener itself makes during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public RecommendUserModel setBoundListener(OnModelBoundListener<RecommendUserModel, ViewHolder> boundListener) {
        // onMutation() runs before the field changes, the same order as the user setter.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    /**
     * The listener is called only after super.unbind has finished, so it sees a fully unbound
     * holder.
     */
    public void unbindModel(ViewHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public RecommendUserModel setUnboundListener(OnModelUnboundListener<RecommendUserModel, ViewHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    public RecommendUserModel setBeCommendUserBean(BeCommendUserBean beCommendUserBean) {
        onMutation();
        this.user = beCommendUserBean;
        return this;
    }

    public BeCommendUserBean getBeCommendUserBean() {
        return user;
    }

    /**
     * The typed id, layout and visibility setters below are the targets of the EpoxyModel
     * overrides above.
     */
    public RecommendUserModel setId(long id) {
        super.id(id);
        return this;
    }

    public RecommendUserModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public RecommendUserModel setIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public RecommendUserModel setIdText(CharSequence text) {
        super.id(text);
        return this;
    }

    public RecommendUserModel setIdTextAndLong(CharSequence text, long id2) {
        super.id(text, id2);
        return this;
    }

    public RecommendUserModel setLayout(@LayoutRes int resId) {
        super.layout(resId);
        return this;
    }

    public RecommendUserModel showItem() {
        super.show();
        return this;
    }

    public RecommendUserModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    public RecommendUserModel hideItem() {
        super.hide();
        return this;
    }

    public RecommendUserModel resetItem() {
        // The listeners and the user are cleared here before super.reset() runs, so a reset model has
        // no user and no callbacks.
        boundListener = null;
        unboundListener = null;
        user = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RecommendUserModel)) return false;
        if (!super.equals(o)) return false;
        RecommendUserModel that = (RecommendUserModel) o;
        // Two models with different non-null listeners compare equal; for example, models with the
        // same user and two different bound lambdas are equal.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        return user != null ? user.equals(that.user) : that.user == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence adds 1 or 0, which keeps the hash consistent with equals comparing
        // listeners only by null-ness.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the user and then the superclass string.
        return "BeRecommendItemModel_{" +
                "mBeCommendUserBean=" + user +
                "}" + super.toString();
    }
}
