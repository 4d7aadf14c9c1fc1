package com.draretia.house.main.house.location;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.z;

/**
 * Builder subclass of LocationModel. Each setter returns this so calls chain.
 */
public class CityModel extends LocationModel implements u<LocationModel.ViewHolder> {
    private z<CityModel, LocationModel.ViewHolder> boundListener;
    private aa<CityModel, LocationModel.ViewHolder> unboundListener;

    /**
     * These overrides forward to the typed builders below, which return CityModel.
     */
    @Override
    public o a(@LayoutRes int layoutRes) {
        return layout(layoutRes);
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
    public o a(CharSequence key, long secondaryKey) {
        return id(key, secondaryKey);
    }

    @Override
    public o a(boolean shown) {
        return show(shown);
    }

    @Override
    public o a(Number... ids) {
        return id(ids);
    }

    @Override
    public void c(n holder) {
        unbind((LocationModel.ViewHolder) holder);
    }

    @Override
    public o f() {
        return reset();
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
    public void a(EpoxyController epoxyController) {
        super.a(epoxyController);
        b(epoxyController);
    }

    @Override
    public void a(t epoxyHolder, LocationModel.ViewHolder holder, int modelPosition) {
        a("The model was changed between being added to the controller and being bound.", modelPosition);
    }

    @Override
    public void a(LocationModel.ViewHolder holder, int modelPosition) {
        // The bound listener, if set, runs before the final check call.
        if (this.boundListener != null) {
            this.boundListener.a(this, holder, modelPosition);
        }

        a("The model was changed during the bind call.", modelPosition);
    }

    public CityModel setOnBindListener(z<CityModel, LocationModel.ViewHolder> listener) {
        h();
        boundListener = listener;
        return this;
    }

    public void unbind(LocationModel.ViewHolder viewHolder) {
        // super.c runs before the unbound listener.
        super.c(viewHolder);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, viewHolder);
        }

    }

    public CityModel setOnUnbindListener(aa<CityModel, LocationModel.ViewHolder> listener) {
        h();
        unboundListener = listener;
        return this;
    }

    /**
     * Like the listener setters, this calls h() before the field changes.
     */
    public CityModel setCityName(String cityName) {
        h();
        super.cityName = cityName;
        return this;
    }

    public String getCityName() {
        return this.cityName;
    }

    public CityModel id(long id) {
        super.a(id);
        return this;
    }

    public CityModel id(Number... ids) {
        super.a(ids);
        return this;
    }

    public CityModel id(long id1, long id2) {
        super.a(id1, id2);
        return this;
    }

    public CityModel id(CharSequence key) {
        super.a(key);
        return this;
    }

    public CityModel id(CharSequence key, long secondaryKey) {
        super.a(key, secondaryKey);
        return this;
    }

    public CityModel layout(@LayoutRes int layoutRes) {
        super.a(layoutRes);
        return this;
    }

    public CityModel hide() {
        super.i();
        return this;
    }

    public CityModel show(boolean shown) {
        super.a(shown);
        return this;
    }

    public CityModel show() {
        super.j();
        return this;
    }

    /**
     * Clears the listeners and cityName before super.f() runs.
     */
    public CityModel reset() {
        boundListener = null;
        unboundListener = null;
        cityName = null;
        super.f();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else {
            mismatch:
            {
                // Equality needs a CityModel with equal superclass state. Listeners count only by
                // presence, not identity.
                if (o instanceof CityModel && super.equals(o)) {
                    CityModel other = (CityModel) o;
                    if (this.boundListener == null != (other.boundListener == null)) {
                        break mismatch;
                    }

                    if (this.unboundListener == null != (other.unboundListener == null)) {
                        break mismatch;
                    }

                    // Two null names are equal; a null name and a non-null name are not.
                    if (this.cityName != null) {
                        if (this.cityName.equals(other.cityName)) {
                            result = true;
                            return result;
                        }
                    } else if (other.cityName == null) {
                        result = true;
                        return result;
                    }
                }

                result = false;
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, with listeners as 1 or 0, so equal models hash
        // alike.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.cityName != null ? this.cityName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The prefix reads LocationModel_ even though the class is CityModel.
        return "LocationModel_{cityName=" + this.cityName + "}" + super.toString();
    }
}
