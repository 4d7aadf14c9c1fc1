package com.draretia.house.main.me.housestyle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.z;
import com.draretia.house.bean.CollectionHouseStyleBean;

/**
 * @see CollectionHouseStyleModel
 */
public class CollectionHouseStyleModelBuilder extends CollectionHouseStyleModel implements u<CollectionHouseStyleModel.ViewHolder> {

    /**
     * Both listeners count in equals and hashCode only by being set or null, so replacing one
     * listener with another leaves both results unchanged.
     */
    private z<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> onModelBoundListener;
    private aa<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> onModelUnboundListener;

    public CollectionHouseStyleModelBuilder() {
    }

    /**
     * Each o-returning override forwards to the matching with*, show, hide or reset method, so
     * callers get this builder back typed as o.
     */
    @Override
    public o a(@android.support.annotation.aa int resId) {
        return withResId(resId);
    }

    @Override
    public o a(long id) {
        return withId(id);
    }

    @Override
    public o a(long id, long id2) {
        return withIdPair(id, id2);
    }

    @Override
    public o a(CharSequence text) {
        return withText(text);
    }

    @Override
    public o a(CharSequence text, long id) {
        return withTextAndId(text, id);
    }

    @Override
    public o a(boolean flag) {
        return withFlag(flag);
    }

    @Override
    public o a(Number[] numbers) {
        return withNumbers(numbers);
    }

    @Override
    public void c(CollectionHouseStyleModel.ViewHolder holder) {
        b(holder);
    }

    @Override
    public o f() {
        return resetAll();
    }

    @Override
    public o i() {
        return showItem();
    }

    @Override
    public o j() {
        return hideItem();
    }

    /**
     * super.a(controller) runs before b(controller); the subclass step always follows the
     * superclass one.
     */
    @Override
    public void a(EpoxyController controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(t __epoxyModel, CollectionHouseStyleModel.ViewHolder viewHolder, int position) {
        // Passes this message and the bind position to a whenever this overload is invoked.
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before a is called with the during-bind message, so anything the
     * listener does falls before that call for the same position.
     */
    @Override
    public void a(CollectionHouseStyleModel.ViewHolder viewHolder, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, viewHolder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    /**
     * Register a listener that will be called when this model is bound to a view.
     */
    public CollectionHouseStyleModelBuilder setOnModelBoundListener(
            z<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> listener) {
        // Every setter calls h() before writing its field; keep the call ahead of the assignment.
        h();
        this.onModelBoundListener = listener;
        return this;
    }

    /**
     * super.c runs first, then the unbound listener receives this builder and the holder.
     */
    @Override
    public void b(CollectionHouseStyleModel.ViewHolder viewHolder) {
        super.c(viewHolder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, viewHolder);
        }
    }

    /**
     * Register a listener that will be called when this model is unbound from a view.
     */
    public CollectionHouseStyleModelBuilder setOnModelUnboundListener(
            aa<CollectionHouseStyleModelBuilder, CollectionHouseStyleModel.ViewHolder> listener) {
        h();
        this.onModelUnboundListener = listener;
        return this;
    }

    /**
     * position takes part in equals and hashCode, so two builders differing only in position
     * compare unequal.
     */
    public CollectionHouseStyleModelBuilder setPosition(int position) {
        this.h();
        this.position = position;
        return this;
    }

    public int getPosition() {
        return this.position;
    }


    public CollectionHouseStyleModelBuilder setCollectionHouseStyleBean(CollectionHouseStyleBean collectionHouseStyleBean) {
        this.h();
        this.bean = collectionHouseStyleBean;
        return this;
    }

    public CollectionHouseStyleBean getCollectionHouseStyleBean() {
        return this.bean;
    }


    public CollectionHouseStyleModelBuilder withId(long id) {
        super.a(id);
        return this;
    }

    public CollectionHouseStyleModelBuilder withNumbers(Number... value) {
        super.a(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder withIdPair(long id, long value) {
        super.a(id, value);
        return this;
    }

    public CollectionHouseStyleModelBuilder withText(CharSequence value) {
        super.a(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder withTextAndId(CharSequence text, long id) {
        super.a(text, id);
        return this;
    }

    public CollectionHouseStyleModelBuilder withResId(@android.support.annotation.aa int value) {
        super.a(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder showItem() {
        super.i();
        return this;
    }

    public CollectionHouseStyleModelBuilder withFlag(boolean value) {
        super.a(value);
        return this;
    }

    public CollectionHouseStyleModelBuilder hideItem() {
        super.j();
        return this;
    }


    /**
     * Clears listeners, sets position to 0 and bean to null, then calls super.f(); unlike the
     * setters it does not call h().
     */
    public CollectionHouseStyleModelBuilder resetAll() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        this.position = 0;
        this.bean = null;
        super.f();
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
