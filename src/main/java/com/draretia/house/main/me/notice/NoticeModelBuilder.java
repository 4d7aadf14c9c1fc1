package com.draretia.house.main.me.notice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.z;
import com.draretia.house.bean.SystemNoticeBean;

/**
 * @see NoticeModel
 */
public class NoticeModelBuilder extends NoticeModel implements u<NoticeModel.ViewHolder> {

    /**
     * Listeners count in equals and hashCode only by presence, never by which instance is set.
     */
    private z<NoticeModelBuilder, NoticeModel.ViewHolder> onModelBoundListener;
    private aa<NoticeModelBuilder, NoticeModel.ViewHolder> onModelUnboundListener;

    public NoticeModelBuilder() {
    }

    /**
     * These o-returning overrides forward to the with*, show, hide and reset methods and return
     * this builder.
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
    public void c(NoticeModel.ViewHolder holder) {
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

    @Override
    public void a(EpoxyController controller) {
        // The superclass step always runs before b(controller).
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(t __epoxyModel, NoticeModel.ViewHolder viewHolder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(NoticeModel.ViewHolder viewHolder, int position) {
        // The bound listener runs before a is called with the during-bind message for the same
        // position.
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, viewHolder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    /**
     * Register a listener that will be called when this model is bound to a view.
     */
    public NoticeModelBuilder setOnModelBoundListener(
            z<NoticeModelBuilder, NoticeModel.ViewHolder> listener) {
        // h() is called before each field write in the setters; keep it first.
        h();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void b(NoticeModel.ViewHolder viewHolder) {
        // super.c runs before the unbound listener, which receives this builder and the holder.
        super.c(viewHolder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, viewHolder);
        }
    }

    /**
     * Register a listener that will be called when this model is unbound from a view.
     */
    public NoticeModelBuilder setOnModelUnboundListener(
            aa<NoticeModelBuilder, NoticeModel.ViewHolder> listener) {
        h();
        this.onModelUnboundListener = listener;
        return this;
    }


    /**
     * noticeBean takes part in equals and hashCode, and NoticeModel.a reads it without a null
     * check, so set it before binding.
     */
    public NoticeModelBuilder setNoticeBean(SystemNoticeBean systemNoticeBean) {
        this.h();
        this.noticeBean = systemNoticeBean;
        return this;
    }

    public SystemNoticeBean getNoticeBean() {
        return this.noticeBean;
    }


    public NoticeModelBuilder withId(long id) {
        super.a(id);
        return this;
    }

    public NoticeModelBuilder withNumbers(Number... value) {
        super.a(value);
        return this;
    }

    public NoticeModelBuilder withIdPair(long id, long value) {
        super.a(id, value);
        return this;
    }

    public NoticeModelBuilder withText(CharSequence value) {
        super.a(value);
        return this;
    }

    public NoticeModelBuilder withTextAndId(CharSequence text, long id) {
        super.a(text, id);
        return this;
    }

    public NoticeModelBuilder withResId(@android.support.annotation.aa int value) {
        super.a(value);
        return this;
    }

    public NoticeModelBuilder showItem() {
        super.i();
        return this;
    }

    public NoticeModelBuilder withFlag(boolean value) {
        super.a(value);
        return this;
    }

    public NoticeModelBuilder hideItem() {
        super.j();
        return this;
    }


    /**
     * Clears both listeners and noticeBean, then calls super.f(); no h() call here, unlike the
     * setters.
     */
    public NoticeModelBuilder resetAll() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        this.noticeBean = null;
        super.f();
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
