package com.draretia.house.base;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Fluent model over LoaderFooterModel that keeps bound and unbound listeners plus loadCount and
 * loaderType. Every setter calls h() before writing a field; new setters should keep that order.
 */
public class LoaderFooterModelBuilder extends LoaderFooterModel implements GeneratedModel<LoaderFooterModel.ViewHolder> {
    private OnModelBoundListener<LoaderFooterModelBuilder, LoaderFooterModel.ViewHolder> boundListener;
    private OnModelUnboundListener<LoaderFooterModelBuilder, LoaderFooterModel.ViewHolder> unboundListener;

    /**
     * Each a(...) override forwards to the matching with-method, so library calls and fluent calls
     * share one body.
     */
    @Override
    public EpoxyModel a(@LayoutRes int layoutRes) {
        return this.withLayout(layoutRes);
    }

    @Override
    public EpoxyModel a(long id) {
        return this.withId(id);
    }

    @Override
    public EpoxyModel a(long id1, long id2) {
        return this.withIdRange(id1, id2);
    }

    @Override
    public EpoxyModel a(CharSequence text) {
        return this.withText(text);
    }

    @Override
    public EpoxyModel a(CharSequence text, long id) {
        return this.withTextAndId(text, id);
    }

    @Override
    public EpoxyModel a(boolean shown) {
        return this.withShown(shown);
    }

    @Override
    public EpoxyModel a(Number[] ids) {
        return this.withIds(ids);
    }

    /**
     * The holder must be a LoaderFooterModel.ViewHolder; any other EpoxyHolder throws
     * ClassCastException here.
     */
    @Override
    public void c(EpoxyHolder holder) {
        b((LoaderFooterModel.ViewHolder) holder);
    }

    @Override
    public EpoxyModel f() {
        return this.resetModel();
    }

    @Override
    public EpoxyModel i() {
        return this.hideModel();
    }

    @Override
    public EpoxyModel j() {
        return this.showModel();
    }

    @Override
    public void a(EpoxyController controller) {
        // super.a(controller) runs before b(controller); keep this order.
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(EpoxyViewHolder viewHolder, LoaderFooterModel.ViewHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(LoaderFooterModel.ViewHolder holder, int position) {
        // The bound listener runs before the a(...) call that carries the bind-change message.
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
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
        h();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void b(LoaderFooterModel.ViewHolder holder) {
        // super.c(holder) runs first; the unbound listener is called after it.
        super.c(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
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
        h();
        this.unboundListener = listener;
        return this;
    }

    /**
     * @param loadCount 加载页数
     */

    public LoaderFooterModelBuilder setLoadCount(int loadCount) {
        h();
        this.loadCount = loadCount;
        return this;
    }

    /**
     * 加载页数
     */

    public int getLoadCount() {
        return loadCount;
    }

    /**
     * @param loaderType 加载图
     */
    public LoaderFooterModelBuilder setLoaderType(int loaderType) {
        h();
        this.loaderType = loaderType;
        return this;
    }

    /**
     * 加载图
     */

    public int getLoaderType() {
        return loaderType;
    }

    public LoaderFooterModelBuilder withId(long id) {
        super.a(id);
        return this;
    }

    /**
     * Forwards ids call to {@link EpoxyModel#a(Number[])}. The result is the hashCode of
     * these values will be used as the id unless you define your own hashCode. In addition,
     * if a duplicate id is hit the duplicate ids will be appended in the call order creating
     * a new unique id based on the provided ids.
     */
    public LoaderFooterModelBuilder withIds(Number... ids) {
        super.a(ids);
        return this;
    }

    public LoaderFooterModelBuilder withIdRange(long id1, long id2) {
        super.a(id1, id2);
        return this;
    }

    public LoaderFooterModelBuilder withText(CharSequence text) {
        super.a(text);
        return this;
    }

    public LoaderFooterModelBuilder withTextAndId(CharSequence text, long id) {
        super.a(text, id);
        return this;
    }

    public LoaderFooterModelBuilder withLayout(@LayoutRes int layoutRes) {
        super.a(layoutRes);
        return this;
    }

    /**
     * 隐藏标记
     */

    public LoaderFooterModelBuilder hideModel() {
        super.i();
        return this;
    }

    public LoaderFooterModelBuilder withShown(boolean shown) {
        super.a(shown);
        return this;
    }

    /**
     * 展示标记
     */

    public LoaderFooterModelBuilder showModel() {
        super.j();
        return this;
    }

    /**
     * Clears both listeners and zeroes loadCount and loaderType, so a reset footer has type 0, not
     * the type 1 that PagedController sets.
     */
    public LoaderFooterModelBuilder resetModel() {
        boundListener = null;
        unboundListener = null;
        loadCount = 0;
        loaderType = 0;
        super.f();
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
