/*
 * Extends BuyHouseKnowModel with chainable setters for datas, the bound and unbound listeners, id,
 * layout and visibility, each returning this. Setters for its own fields call onMutation() before
 * writing, while the id, layout and show/hide overloads delegate to the superclass. During
 * binding, handlePreBind checks the model against its state when added, and handlePostBind runs
 * the bound listener and then checks again. unbind runs the base unbind before the unbound
 * listener. equals and hashCode treat listeners only as present or absent and compare datas by
 * List equality.
 */
package com.draretia.house.main.house.buyhouseknow;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.KnowBean;

import java.util.List;

/**
 * Builder-style subclass of BuyHouseKnowModel; setters return this for chaining, and each calls
 * onMutation() before changing its field.
 */
public class BuyHouseKnowModelBuilder extends BuyHouseKnowModel implements GeneratedModel<BuyHouseKnowModel.ViewHolder> {
    /**
     * Called from handlePostBind with this model, the holder and the position. A null value means
     * no callback.
     */
    private OnModelBoundListener<BuyHouseKnowModelBuilder, BuyHouseKnowModel.ViewHolder> onModelBoundListener;
    private OnModelUnboundListener<BuyHouseKnowModelBuilder, BuyHouseKnowModel.ViewHolder> onModelUnboundListener;

    // The base model's methods forward to the typed builder versions below

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass call comes before addWithDebugValidation(controller); keep that order.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffInfo, BuyHouseKnowModel.ViewHolder o, int position) {
        // Runs before the bind itself. It compares the model with the state recorded when it was
        // added, and reports any difference with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BuyHouseKnowModel.ViewHolder o, int position) {
        // The bound listener is called before the validateStateHasNotChangedSinceAdded(...) call carrying the "during the bind call"
        // message.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, o, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public BuyHouseKnowModelBuilder onBind(OnModelBoundListener<BuyHouseKnowModelBuilder, BuyHouseKnowModel.ViewHolder> listener
    ) {
        // onMutation() runs before the field changes, so setting a listener goes through the base
        // model's mutation handling like any other attribute.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(BuyHouseKnowModel.ViewHolder o) {
        // The listener runs only after super.unbind(o) has returned.
        super.unbind(o);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, o);
        }
    }

    public BuyHouseKnowModelBuilder onUnbind(OnModelUnboundListener<BuyHouseKnowModelBuilder, BuyHouseKnowModel.ViewHolder> listener
    ) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    /**
     * Stores the list reference as given.
     */
    public BuyHouseKnowModelBuilder datas(List<KnowBean> datas
    ) {
        onMutation();
        this.datas = datas;
        return this;
    }

    public List<KnowBean> getDatas() {
        return datas;
    }

    /**
     * Each id, layout and visibility overload forwards to the base method and returns this. That
     * lets it sit anywhere in a chain such as id(1).datas(list).
     */
    public BuyHouseKnowModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    public BuyHouseKnowModelBuilder id(Number... idPropertyHashes) {
        super.id(idPropertyHashes);
        return this;
    }

    public BuyHouseKnowModelBuilder id(long id, long viewTypeId) {
        super.id(id, viewTypeId);
        return this;
    }

    public BuyHouseKnowModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    public BuyHouseKnowModelBuilder id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    public BuyHouseKnowModelBuilder layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public BuyHouseKnowModelBuilder show() {
        super.show();
        return this;
    }

    public BuyHouseKnowModelBuilder show(boolean show) {
        super.show(show);
        return this;
    }

    public BuyHouseKnowModelBuilder hide() {
        super.hide();
        return this;
    }

    /**
     * Clears listeners and datas first, then calls super.reset() for the base model's reset.
     */
    public BuyHouseKnowModelBuilder reset() {
        // These fields are cleared before the base reset, so a reset builder holds no listener or
        // list from earlier use.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        datas = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // The exact builder type is required before super.equals runs, so a plain
        // BuyHouseKnowModel never equals a builder here.
        if (!(o instanceof BuyHouseKnowModelBuilder) || !super.equals(o)) {
            return false;
        }

        BuyHouseKnowModelBuilder that = (BuyHouseKnowModelBuilder) o;
        // Listeners count only as present or absent: two builders with different non-null bound
        // listeners still compare equal if everything else matches.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        // List.equals compares element by element, so two distinct lists with equal items in the
        // same order match, and two nulls also match.
        if (datas != null ? !datas.equals(that.datas) : that.datas != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This mirrors equals, with each listener adding 1 or 0. With base hash h, no listeners
        // and null datas, the result is 29791h. A bound listener alone adds 961, giving 29791h +
        // 961.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (datas != null ? datas.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // datas is printed through List.toString inside the braces, followed by the base model's
        // string.
        return "BuyHouseKnowModel_{" +
                "mDatas=" + datas +
                "}" + super.toString();
    }
}
