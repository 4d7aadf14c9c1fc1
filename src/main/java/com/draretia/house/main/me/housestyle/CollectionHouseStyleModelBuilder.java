package com.draretia.house.main.me.housestyle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.CollectionHouseStyleBean;

/**
 * @see CollectionHouseStyleModel
 */
public class CollectionHouseStyleModelBuilder extends CollectionHouseStyleModel implements GeneratedModel<CollectionHouseStyleModel.ViewHolder> {

    /**
     * Both listeners count in equals and hashCode only by being set or null, so replacing one
     * listener with another leaves both results unchanged.
     */
    private OnModelBoundListener<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> onModelBoundListener;
    private OnModelUnboundListener<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> onModelUnboundListener;

    public CollectionHouseStyleModelBuilder() {
    }

    /**
     * Each EpoxyModel-returning override forwards to the matching with*, show, hide or reset method, so
     * callers get this builder back typed as EpoxyModel.
     */
    @Override
    public EpoxyModel layout(@android.support.annotation.LayoutRes int resId) {
        return withResId(resId);
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long id, long id2) {
        return withIdPair(id, id2);
    }

    @Override
    public EpoxyModel id(CharSequence text) {
        return withText(text);
    }

    @Override
    public EpoxyModel id(CharSequence text, long id) {
        return withTextAndId(text, id);
    }

    @Override
    public EpoxyModel show(boolean flag) {
        return withFlag(flag);
    }

    @Override
    public EpoxyModel id(Number... numbers) {
        return withNumbers(numbers);
    }

    @Override
    public void unbind(CollectionHouseStyleModel.ViewHolder holder) {
        unbindModel(holder);
    }

    @Override
    public EpoxyModel reset() {
        return resetAll();
    }

    @Override
    public EpoxyModel show() {
        return showItem();
    }

    @Override
    public EpoxyModel hide() {
        return hideItem();
    }

    /**
     * super.addTo(controller) runs before addWithDebugValidation(controller); the subclass step always follows the
     * superclass one.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder __epoxyModel, CollectionHouseStyleModel.ViewHolder viewHolder, int position) {
        // Passes this message and the bind position to validateStateHasNotChangedSinceAdded whenever this overload is invoked.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before validateStateHasNotChangedSinceAdded is called with the during-bind message, so anything the
     * listener does falls before that call for the same position.
     */
    @Override
    public void handlePostBind(CollectionHouseStyleModel.ViewHolder viewHolder, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Register a listener that will be called when this model is bound to a view.
     */
    public CollectionHouseStyleModelBuilder setOnModelBoundListener(
            OnModelBoundListener<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> listener) {
        // Every setter calls onMutation() before writing its field; keep the call ahead of the assignment.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    /**
     * super.unbind runs first, then the unbound listener receives this builder and the holder.
     */
    public void unbindModel(CollectionHouseStyleModel.ViewHolder viewHolder) {
        super.unbind(viewHolder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, viewHolder);
        }
    }

    /**
     * Register a listener that will be called when this model is unbound from a view.
     */
    public CollectionHouseStyleModelBuilder setOnModelUnboundListener(
            OnModelUnboundListener<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    /**
     * position takes part in equals and hashCode, so two builders differing only in position
     * compare unequal.
     */
    public CollectionHouseStyleModelBuilder setPosition(int position) {
        this.onMutation();
        this.position = position;
        return this;
    }

    public int getPosition() {
        return this.position;
    }


    public CollectionHouseStyleModelBuilder setCollectionHouseStyleBean(CollectionHouseStyleBean collectionHouseStyleBean) {
        this.onMutation();
        this.bean = collectionHouseStyleBean;
        return this;
    }

    public CollectionHouseStyleBean getCollectionHouseStyleBean() {
        return this.bean;
    }


    public CollectionHouseStyleModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public CollectionHouseStyleModelBuilder withNumbers(Number... value) {
        super.id(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder withIdPair(long id, long value) {
        super.id(id, value);
        return this;
    }

    public CollectionHouseStyleModelBuilder withText(CharSequence value) {
        super.id(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder withTextAndId(CharSequence text, long id) {
        super.id(text, id);
        return this;
    }

    public CollectionHouseStyleModelBuilder withResId(@android.support.annotation.LayoutRes int value) {
        super.layout(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder showItem() {
        super.show();
        return this;
    }

    public CollectionHouseStyleModelBuilder withFlag(boolean value) {
        super.show(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder hideItem() {
        super.hide();
        return this;
    }


    /**
     * Clears listeners, sets position to 0 and bean to null, then calls super.reset(); unlike the
     * setters it does not call onMutation().
     */
    public CollectionHouseStyleModelBuilder resetAll() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        this.position = 0;
        this.bean = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollectionHouseStyleModelBuilder && super.equals(o)) {
            CollectionHouseStyleModelBuilder that = (CollectionHouseStyleModelBuilder) o;
            if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
                return false;
            }
            if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
                return false;
            }
            if (this.position != that.position) {
                return false;
            }
            // Two null beans count as equal; a null bean never equals a non-null one.
            if (this.bean != null ? !this.bean.equals(that.bean) : that.bean != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: super hash 7, bound listener set, no unbound listener, position 2, null
        // bean gives 218, 6758, 209500, then 6494500.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + this.position;
        result = 31 * result + (this.bean != null ? this.bean.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Lists position and bean only; the listeners never appear in the text.
        return "CollectionHouseStyleModel_{" +
                "mPosition=" + position +
                ", mCollectionHouseStyleBean=" + bean +
                "}" + super.toString();
    }
}
