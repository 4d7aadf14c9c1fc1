/*
 * Lets a controller build a KnowContentModel in one chain and add it. Setters mark each change,
 * and addTo registers the model and starts debug validation. handlePreBind and handlePostBind
 * check that no attribute changed after adding or during bind, and run the optional bind listener.
 * unbind runs the base unbind before the optional unbind listener.
 */
package com.draretia.house.main.house.know;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.draretia.house.bean.KnowContentBean;

/**
 * Chainable subclass of KnowContentModel. Each setter calls onMutation() before changing a field and
 * returns this. Epoxy compares models with equals and hashCode when diffing, so both cover
 * contentBean and type.
 */
public class KnowContentModelBuilder extends KnowContentModel implements GeneratedModel<KnowContentModel.ViewHolder> {
    /**
     * Optional callbacks. equals and hashCode count only whether each one is set, not which
     * listener it is.
     */
    private OnModelBoundListener<KnowContentModelBuilder, KnowContentModel.ViewHolder> bindListener;
    private OnModelUnboundListener<KnowContentModelBuilder, KnowContentModel.ViewHolder> unbindListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After the base addTo, addWithDebugValidation lets the validate calls in the bind hooks
        // detect a change made after adding.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, KnowContentModel.ViewHolder holder, int item) {
        // Runs before bind, so an attribute changed after addTo is reported with this message
        // before any view is filled.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", item);
    }

    @Override
    public void handlePostBind(KnowContentModel.ViewHolder holder, int item) {
        // The listener runs only after bind has finished. The check that follows also catches
        // changes made by the listener itself.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, item);        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", item);
    }

    public KnowContentModelBuilder setBindListener(OnModelBoundListener<KnowContentModelBuilder, KnowContentModel.ViewHolder> listener) {
        // onMutation is called before each field write so Epoxy can check that the model may still
        // change.
        onMutation();
        this.bindListener = listener;
        return this;
    }

    @Override
    public void unbind(KnowContentModel.ViewHolder object) {
        // The base unbind finishes first, so the listener sees the holder after the model has
        // released it.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);        }
    }

    public KnowContentModelBuilder setUnbindListener(OnModelUnboundListener<KnowContentModelBuilder, KnowContentModel.ViewHolder> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }

    /**
     * equals defers to the bean's equals, so whether a new bean counts as a change for diffing
     * depends on how KnowContentBean compares.
     */
    public KnowContentModelBuilder setContentBean(KnowContentBean contentBean) {
        onMutation();
        this.contentBean = contentBean;
        return this;
    }
    public KnowContentBean getContentBean(){
        return contentBean;
    }

    /**
     * The type is passed on to WebActivity when the row is tapped, and it is part of equals.
     */
    public KnowContentModelBuilder setType(String type) {
        onMutation();
        this.type = type;
        return this;
    }
    public String getType(){
        return type;
    }

    /**
     * The id overloads forward to the base id setters and return this for chaining. The
     * EpoxyModel-returning layout override below routes through withLayout.
     */
    public KnowContentModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    public KnowContentModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }

    public KnowContentModelBuilder id(long id, long accumulator) {
        super.id(id, accumulator);
        return this;
    }

    public KnowContentModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    public KnowContentModelBuilder id(CharSequence key, long accumulator) {
        super.id(key, accumulator);
        return this;
    }

    public KnowContentModelBuilder withLayout(@android.support.annotation.LayoutRes int key) {
        super.layout(key);
        return this;
    }

    /**
     * Hide and show delegate to the base visibility handling and return the builder so the chain
     * continues.
     */
    public KnowContentModelBuilder hide() {
        super.hide();
        return this;
    }
    public KnowContentModelBuilder show(boolean show) {
        super.show(show);
        return this;
    }

    public KnowContentModelBuilder show() {
        super.show();
        return this;
    }

    /**
     * Clears both listeners and both attributes before super.reset(). A reused builder needs its
     * setters called again.
     */
    public KnowContentModelBuilder reset() {
        bindListener = null;
        unbindListener = null;
        this.contentBean = null;
        this.type = null;
        super.reset();
        return this;
    }

    /**
     * The object returned is always this builder, typed as EpoxyModel.
     */
    @Override
    public EpoxyModel layout(@android.support.annotation.LayoutRes int id) {
        return withLayout(id);
    }

    @Override
    public boolean equals(Object o) {
        // Identity wins at once. Otherwise the other object must be a builder with equal base
        // fields, the same listener presence, and an equal bean and type.
        if (o == this) {
            return true;
        }
        if (o instanceof KnowContentModelBuilder && super.equals(o)) {
            KnowContentModelBuilder that = (KnowContentModelBuilder) o;
            // Two models with different but non-null bind listeners still compare equal here.
            if ((bindListener == null) != (that.bindListener == null)) {
                return false;
            }if ((unbindListener == null) != (that.unbindListener == null)) {
                return false;
            }if ((contentBean != null ? !contentBean.equals(that.contentBean) : that.contentBean != null)) {
                return false;
            }
            if ((this.type != null ? !this.type.equals(that.type) : that.type != null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term: listeners add 1 or 0, and bean and type add their hash or
        // 0. With all four null the result is the base hash times 923521, which is 31 to the
        // fourth power.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (contentBean != null ? contentBean.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both attributes before the base model's string.
        return "KnowContentModel_{" +
                "mKnowContentBean=" + contentBean +
                ", mType=" + type +
                "}" + super.toString();
    }

}
