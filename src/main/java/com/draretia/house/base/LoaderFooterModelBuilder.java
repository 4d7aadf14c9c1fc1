package com.draretia.house.base;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Fluent model over LoaderFooterModel that keeps bound and unbound listeners plus loadCount and
 * loaderType. Every setter calls onMutation() before writing a field; new setters should keep that order.
 */
public class LoaderFooterModelBuilder extends LoaderFooterModel implements GeneratedModel<LoaderFooterModel.ViewHolder> {
    private OnModelBoundListener<LoaderFooterModelBuilder, LoaderFooterModel.ViewHolder> boundListener;
    private OnModelUnboundListener<LoaderFooterModelBuilder, LoaderFooterModel.ViewHolder> unboundListener;

    /**
     * Each library override forwards to the matching with-method, so library calls and fluent calls
     * share one body.
     */
    @Override
    public EpoxyModel layout(@LayoutRes int layoutRes) {
        return this.withLayout(layoutRes);
    }

    @Override
    public EpoxyModel id(long id) {
        return this.withId(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return this.withIdRange(id1, id2);
    }

    @Override
    public EpoxyModel id(CharSequence text) {
        return this.withText(text);
    }

    @Override
    public EpoxyModel id(CharSequence text, long id) {
        return this.withTextAndId(text, id);
    }

    @Override
    public EpoxyModel show(boolean shown) {
        return this.withShown(shown);
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return this.withIds(ids);
    }


    @Override
    public EpoxyModel reset() {
        return this.resetModel();
    }

    @Override
    public EpoxyModel hide() {
        return this.hideModel();
    }

    @Override
    public EpoxyModel show() {
        return this.showModel();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo(controller) runs before addWithDebugValidation(controller); keep this order.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LoaderFooterModel.ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoaderFooterModel.ViewHolder holder, int position) {
        // The bound listener runs before the validate call that carries the bind-change message.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * @param listener Pass the same listener instance to this method if you only want to set one listener with the intent to
    override
     * a super class listener. Otherwise if you use multiple listeners like a model click listener and a touch listener,
    use the
     * corresponding method for that listener type.
     */
    public LoaderFooterModelBuilder setOnModelBoundListener(OnModelBoundListener<LoaderFooterModelBuilder, LoaderFooterModel.ViewHolder>
    listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void unbind(LoaderFooterModel.ViewHolder holder) {
        // super.unbind(holder) runs first; the unbound listener is called after it.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * @param listener Pass the same listener instance to this method if you only want to set one listener with the intent to
    override
     * a super class listener. Otherwise if you use multiple listeners like a model click listener and a touch listener,
    use the
     * corresponding method for that listener type.
     */
    public LoaderFooterModelBuilder setOnModelUnboundListener(OnModelUnboundListener<LoaderFooterModelBuilder, LoaderFooterModel.ViewHolder>
    listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    /**
     * @param loadCount 加载页数
     */

    public LoaderFooterModelBuilder setLoadCount(int loadCount) {
        onMutation();
        this.extra = loadCount;
        return this;
    }

    /**
     * 加载页数
     */

    public int getLoadCount() {
        return extra;
    }

    /**
     * @param loaderType 加载图
     */
    public LoaderFooterModelBuilder setLoaderType(int loaderType) {
        onMutation();
        this.loadState = loaderType;
        return this;
    }

    /**
     * 加载图
     */

    public int getLoaderType() {
        return loadState;
    }

    public LoaderFooterModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards ids call to {@link EpoxyModel#id(Number...)}. The result is the hashCode of
     * these values will be used as the id unless you define your own hashCode. In addition,
     * if a duplicate id is hit the duplicate ids will be appended in the call order creating
     * a new unique id based on the provided ids.
     */
    public LoaderFooterModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public LoaderFooterModelBuilder withIdRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public LoaderFooterModelBuilder withText(CharSequence text) {
        super.id(text);
        return this;
    }

    public LoaderFooterModelBuilder withTextAndId(CharSequence text, long id) {
        super.id(text, id);
        return this;
    }

    public LoaderFooterModelBuilder withLayout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * 隐藏标记
     */

    public LoaderFooterModelBuilder hideModel() {
        super.hide();
        return this;
    }

    public LoaderFooterModelBuilder withShown(boolean shown) {
        super.show(shown);
        return this;
    }

    /**
     * 展示标记
     */

    public LoaderFooterModelBuilder showModel() {
        super.show();
        return this;
    }

    /**
     * Clears both listeners and zeroes loadCount and loaderType, so a reset footer has type 0, not
     * the type 1 that PagedController sets.
     */
    public LoaderFooterModelBuilder resetModel() {
        boundListener = null;
        unboundListener = null;
        extra = 0;
        loadState = 0;
        super.reset();
        return this;
    }

    /**
     * Listeners are compared only by whether they are set, not by identity; loadCount and
     * loaderType must match exactly.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        boolean result = false;
        if (!(object instanceof LoaderFooterModelBuilder)) return false;
        if (!super.equals(object)) return false;

        LoaderFooterModelBuilder other = ((LoaderFooterModelBuilder) object);
        if ((boundListener == null) != (other.boundListener
                == null)) return false;
        if ((unboundListener == null) != (other.unboundListener
                == null)) return false;
        if (this.getLoadCount() != other.getLoadCount())
            return false;
        if (this.getLoaderType() != other.getLoaderType()) result = false;
        else result = true;

        return result;
    }

    /**
     * Matches equals: each listener adds 1 if set, else 0. Example with superHash 0, no listeners,
     * loadCount 2, loaderType 1: 2 * 31 + 1 = 63. Large values wrap as int arithmetic.
     */
    @Override
    public int hashCode() {
        int superHash = super.hashCode();

        return ((((((((superHash * 31) + (boundListener != null ? 1 : 0)) * 31) + (unboundListener == null ? 0 : 1)) * 31) +
        this.getLoadCount()) * 31) + this.getLoaderType());
    }

    /**
     * Prints load count and loader type ahead of the super class text.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("LoaderFooterModel_").append("{mLoadCount=").append(getLoadCount()).
                append(", loaderType=").append(getLoaderType())
                .append("}").append(super.toString());
        return builder.toString();
    }
}
