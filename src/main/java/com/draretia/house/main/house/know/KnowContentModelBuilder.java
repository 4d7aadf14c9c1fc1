package com.draretia.house.main.house.know;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.z;
import com.draretia.house.bean.KnowContentBean;

/**
 * Chainable subclass of KnowContentModel. Each setter calls h() before changing a field and
 * returns this. Epoxy compares models with equals and hashCode when diffing, so both cover
 * contentBean and type.
 */
public class KnowContentModelBuilder extends KnowContentModel implements u<KnowContentModel.ViewHolder> {
    private z<KnowContentModelBuilder, KnowContentModel.ViewHolder> bindListener;
    private aa<KnowContentModelBuilder, KnowContentModel.ViewHolder> unbindListener;

    @Override
    public void a(EpoxyController epoxyController) {
        super.a(epoxyController);
        b(epoxyController);
    }

    @Override
    public void a(t viewHolder, KnowContentModel.ViewHolder holder, int item) {
        // The message passed here names the kind of model change this check reports.
        a("The model was changed between being added to the controller and being bound.", item);
    }

    @Override
    public void a(KnowContentModel.ViewHolder holder, int item) {
        // The bind listener runs before the during-bind check, so a listener that changes the
        // model is reported by that check.
        if (bindListener != null) {
            bindListener.a(this, holder, item);        }
        a("The model was changed during the bind call.", item);
    }

    public KnowContentModelBuilder setBindListener(z<KnowContentModelBuilder, KnowContentModel.ViewHolder> listener) {
        h();
        this.bindListener = listener;
        return this;
    }

    @Override
    public void b(KnowContentModel.ViewHolder object) {
        super.c(object);
        if (unbindListener != null) {
            unbindListener.a(this, object);        }
    }

    public KnowContentModelBuilder setUnbindListener(aa<KnowContentModelBuilder, KnowContentModel.ViewHolder> listener) {
        h();
        this.unbindListener = listener;
        return this;
    }

    @Override
    public void c(n holder) {
        b((KnowContentModel.ViewHolder) holder);
    }

    public KnowContentModelBuilder setContentBean(KnowContentBean contentBean) {
        h();
        this.contentBean = contentBean;
        return this;
    }
    public KnowContentBean getContentBean(){
        return contentBean;
    }

    public KnowContentModelBuilder setType(String type) {
        h();
        this.type = type;
        return this;
    }
    public String getType(){
        return type;
    }

    /**
     * The id overloads forward to the base id setters and return this for chaining. The
     * o-returning overrides below route back through them.
     */
    public KnowContentModelBuilder id(long id) {
        super.a(id);
        return this;
    }

    public KnowContentModelBuilder id(Number... ids) {
        super.a(ids);
        return this;
    }

    public KnowContentModelBuilder id(long id, long accumulator) {
        super.a(id, accumulator);
        return this;
    }

    public KnowContentModelBuilder id(CharSequence key) {
        super.a(key);
        return this;
    }

    public KnowContentModelBuilder id(CharSequence key, long accumulator) {
        super.a(key, accumulator);
        return this;
    }

    public KnowContentModelBuilder id(@android.support.annotation.aa int key) {
        super.a(key);
        return this;
    }

    public KnowContentModelBuilder hide() {
        super.i();
        return this;
    }
    public KnowContentModelBuilder show(boolean show) {
        super.a(show);
        return this;
    }

    public KnowContentModelBuilder show() {
        super.j();
        return this;
    }

    /**
     * Clears both listeners and both attributes before super.f(). A reused builder needs its
     * setters called again.
     */
    public KnowContentModelBuilder reset() {
        bindListener = null;
        unbindListener = null;
        this.contentBean = null;
        this.type = null;
        super.f();
        return this;
    }

    @Override
    public o a(long id) {
        return id(id);
    }

    @Override
    public o a(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public o a(CharSequence key) {
        return id(key);
    }

    @Override
    public o a(CharSequence key1, long id) {
        return id(key1, id);
    }

    @Override
    public o a(@android.support.annotation.aa int id) {
        return id(id);
    }

    @Override
    public o a(boolean hidden) {
        return show(hidden);
    }

    @Override
    public o a(Number[] ids) {
        return id(ids);
    }

    @Override
    public o i() {
        return hide();
    }

    @Override
    public o j() {
        return show();
    }

    @Override
    public o f() {
        return reset();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KnowContentModelBuilder && super.equals(o)) {
            KnowContentModelBuilder that = (KnowContentModelBuilder) o;
            // Listeners count only as present or absent. Two models with different non-null
            // listeners still compare equal.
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
        int result = super.hashCode();
        // Same rule in the hash: a listener adds 1 or 0, never its own hash, which keeps hashCode
        // consistent with equals.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (contentBean != null ? contentBean.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KnowContentModel_{" +
                "mKnowContentBean=" + contentBean +
                ", mType=" + type +
                "}" + super.toString();
    }

}
