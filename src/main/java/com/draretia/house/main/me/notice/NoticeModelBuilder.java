package com.draretia.house.main.me.notice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.SystemNoticeBean;

/**
 * @see NoticeModel
 */
public class NoticeModelBuilder extends NoticeModel implements GeneratedModel<NoticeModel.ViewHolder> {

    /**
     * Listeners count in equals and hashCode only by presence, never by which instance is set.
     */
    private OnModelBoundListener<NoticeModelBuilder, NoticeModel.ViewHolder> onModelBoundListener;
    private OnModelUnboundListener<NoticeModelBuilder, NoticeModel.ViewHolder> onModelUnboundListener;

    public NoticeModelBuilder() {
    }

    /**
     * These EpoxyModel-returning overrides forward to the with*, show, hide and reset methods and return
     * this builder.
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
    public void unbind(NoticeModel.ViewHolder holder) {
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

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass step always runs before addWithDebugValidation(controller).
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder __epoxyModel, NoticeModel.ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(NoticeModel.ViewHolder viewHolder, int position) {
        // The bound listener runs before validateStateHasNotChangedSinceAdded is called with the during-bind message for the same
        // position.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Register a listener that will be called when this model is bound to a view.
     */
    public NoticeModelBuilder setOnModelBoundListener(
            OnModelBoundListener<NoticeModelBuilder, NoticeModel.ViewHolder> listener) {
        // onMutation() is called before each field write in the setters; keep it first.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    public void unbindModel(NoticeModel.ViewHolder viewHolder) {
        // super.unbind runs before the unbound listener, which receives this builder and the holder.
        super.unbind(viewHolder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, viewHolder);
        }
    }

    /**
     * Register a listener that will be called when this model is unbound from a view.
     */
    public NoticeModelBuilder setOnModelUnboundListener(
            OnModelUnboundListener<NoticeModelBuilder, NoticeModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }


    /**
     * noticeBean takes part in equals and hashCode, and NoticeModel.bindNotice reads it without a null
     * check, so set it before binding.
     */
    public NoticeModelBuilder setNoticeBean(SystemNoticeBean systemNoticeBean) {
        this.onMutation();
        this.noticeBean = systemNoticeBean;
        return this;
    }

    public SystemNoticeBean getNoticeBean() {
        return this.noticeBean;
    }


    public NoticeModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public NoticeModelBuilder withNumbers(Number... value) {
        super.id(value);
        return this;
    }

    public NoticeModelBuilder withIdPair(long id, long value) {
        super.id(id, value);
        return this;
    }

    public NoticeModelBuilder withText(CharSequence value) {
        super.id(value);
        return this;
    }

    public NoticeModelBuilder withTextAndId(CharSequence text, long id) {
        super.id(text, id);
        return this;
    }

    public NoticeModelBuilder withResId(@android.support.annotation.LayoutRes int value) {
        super.layout(value);
        return this;
    }

    public NoticeModelBuilder showItem() {
        super.show();
        return this;
    }

    public NoticeModelBuilder withFlag(boolean value) {
        super.show(value);
        return this;
    }

    public NoticeModelBuilder hideItem() {
        super.hide();
        return this;
    }


    /**
     * Clears both listeners and noticeBean, then calls super.reset(); no onMutation() call here, unlike the
     * setters.
     */
    public NoticeModelBuilder resetAll() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        this.noticeBean = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NoticeModelBuilder && super.equals(o)) {
            NoticeModelBuilder that = (NoticeModelBuilder) o;
            if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
                return false;
            }
            if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
                return false;
            }
            // Two null beans compare equal; a null bean never equals a non-null one.
            if (this.noticeBean != null ? !this.noticeBean.equals(that.noticeBean) : that.noticeBean != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: super hash 5, bound listener set, no unbound listener, null bean gives
        // 156, 4836, then 149916.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.noticeBean != null ? this.noticeBean.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Shows noticeBean only; the listeners are left out of the text.
        return "NoticeModel_{" +
                "mNoticeBean=" + noticeBean +
                "}" + super.toString();
    }
}
