package com.draretia.house.base;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Fluent model over SpaceModel holding height, color and optional bound and unbound listeners.
 * Each setter calls onMutation() before the field changes; keep that order in any added setter.
 */
public class SpaceModelBuilder extends SpaceModel implements GeneratedModel<SpaceModel.ViewHolder> {
    private OnModelBoundListener<SpaceModelBuilder, SpaceModel.ViewHolder> boundListener;
    private OnModelUnboundListener<SpaceModelBuilder, SpaceModel.ViewHolder> unboundListener;

    /**
     * These library overrides delegate to the with-methods, so both call styles run the same code.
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
        // super.addTo(controller) is called before addWithDebugValidation(controller); keep the order.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SpaceModel.ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SpaceModel.ViewHolder holder, int position) {
        // The bound listener fires first, then the validate call runs with the bind-change message.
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
    public SpaceModelBuilder setOnModelBoundListener(OnModelBoundListener<SpaceModelBuilder, SpaceModel.ViewHolder> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void unbind(SpaceModel.ViewHolder holder) {
        // Unbinding in the super class happens before the unbound listener is told.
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
    public SpaceModelBuilder setOnModelUnboundListener(OnModelUnboundListener<SpaceModelBuilder, SpaceModel.ViewHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    public SpaceModelBuilder setHeight(int height) {
        onMutation();
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public SpaceModelBuilder setColor(int color) {
        onMutation();
        this.backgroundColor = color;
        return this;
    }

    public int getColor() {
        return backgroundColor;
    }

    public SpaceModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards ids call to {@link EpoxyModel#id(Number...)}. The result is the hashCode of
     * these values will be used as the id unless you define your own hashCode. In addition,
     * if a duplicate id is hit the duplicate ids will be appended in the call order creating
     * a new unique id based on the provided ids.
     */
    public SpaceModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public SpaceModelBuilder withIdRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public SpaceModelBuilder withText(CharSequence text) {
        super.id(text);
        return this;
    }

    public SpaceModelBuilder withTextAndId(CharSequence text, long id) {
        super.id(text, id);
        return this;
    }

    public SpaceModelBuilder withLayout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * 隐藏标记
     */

    public SpaceModelBuilder hideModel() {
        super.hide();
        return this;
    }

    public SpaceModelBuilder withShown(boolean shown) {
        super.show(shown);
        return this;
    }

    /**
     * 展示标记
     */

    public SpaceModelBuilder showModel() {
        super.show();
        return this;
    }

    /**
     * Drops both listeners and sets height and color back to 0 before super.reset().
     */
    public SpaceModelBuilder resetModel() {
        boundListener = null;
        unboundListener = null;
        height = 0;
        backgroundColor = 0;
        super.reset();
        return this;
    }

    /**
     * Only the presence of each listener counts, not which instance; height and color must be
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        boolean result = false;
        if (!(object instanceof SpaceModelBuilder)) return false;
        if (!super.equals(object)) return false;

        SpaceModelBuilder other = ((SpaceModelBuilder) object);
        if ((boundListener == null) != (other.boundListener
                == null)) return false;
        if ((unboundListener == null) != (other.unboundListener
                == null)) return false;
        if (this.getHeight() != other.getHeight())
            return false;
        if (this.getColor() != other.getColor()) result = false;
        else result = true;

        return result;
    }

    /**
     * Consistent with equals. Example: superHash 0, no listeners, height 8, color 0 gives 8 * 31 +
     * 0 = 248. Overflow wraps as int arithmetic.
     */
    @Override
    public int hashCode() {
        int superHash = super.hashCode();

        return ((((((((superHash * 31) + (boundListener != null ? 1 : 0)) * 31) + (unboundListener == null ? 0 : 1)) * 31) +
        this.getHeight()) * 31) + this.getColor());
    }

    /**
     * Shows height and color, then appends the super class text.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("SpaceModel_").append("{height=").append(getHeight()).
                append(", color=").append(getColor()).append("}").append(super.toString());
        return builder.toString();
    }
}
