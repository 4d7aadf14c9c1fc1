/*
 * Extends LocationModel into a city row with bind and unbind listeners and a chainable city-name
 * setter. Each setter calls onMutation() before it changes a field. The pre-bind and post-bind
 * hooks check that the model's state has not changed since it was added to a controller. equals
 * and hashCode cover the city name and whether each listener is set. The id, layout and show
 * overrides only narrow the return type so calls can be chained.
 */
package com.draretia.house.main.house.location;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class CityModel extends LocationModel implements GeneratedModel<LocationModel.ViewHolder> {
    private OnModelBoundListener<CityModel, LocationModel.ViewHolder> boundListener;
    private OnModelUnboundListener<CityModel, LocationModel.ViewHolder> unboundListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After the superclass call, the model is also added through the debug-validated path.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, LocationModel.ViewHolder holder, int modelPosition) {
        // Fails with this message if the model changed after it was added but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", modelPosition);
    }

    @Override
    public void handlePostBind(LocationModel.ViewHolder holder, int modelPosition) {
        // The bound listener runs before the second state check, so a listener that changes this
        // model makes that check fail.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, modelPosition);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", modelPosition);
    }

    public CityModel setOnBindListener(OnModelBoundListener<CityModel, LocationModel.ViewHolder> listener) {
        // onMutation() runs before the assignment, so if it rejects the change the field is left
        // untouched.
        onMutation();
        boundListener = listener;
        return this;
    }

    public void unbind(LocationModel.ViewHolder viewHolder) {
        // super.unbind runs before the unbound listener.
        super.unbind(viewHolder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, viewHolder);
        }

    }

    public CityModel setOnUnbindListener(OnModelUnboundListener<CityModel, LocationModel.ViewHolder> listener) {
        onMutation();
        unboundListener = listener;
        return this;
    }

    /**
     * Like the listener setters, this calls onMutation() before the field changes.
     */
    public CityModel setCityName(String cityName) {
        onMutation();
        super.cityName = cityName;
        return this;
    }

    public String getCityName() {
        return this.cityName;
    }

    /**
     * These overrides each call the same superclass method and return this, so they can follow
     * setCityName in a chain.
     */
    public CityModel id(long id) {
        super.id(id);
        return this;
    }

    public CityModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public CityModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public CityModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public CityModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    public CityModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public CityModel hide() {
        super.hide();
        return this;
    }

    public CityModel show(boolean shown) {
        super.show(shown);
        return this;
    }

    public CityModel show() {
        super.show();
        return this;
    }

    /**
     * Clears the listeners and cityName before super.reset() runs.
     */
    public CityModel reset() {
        boundListener = null;
        unboundListener = null;
        cityName = null;
        super.reset();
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
                if (o instanceof CityModel && super.equals(o)) {
                    CityModel other = (CityModel) o;
                    // Listeners are compared only by whether they are set. Two models with
                    // different non-null bound listeners and the same city name are equal.
                    if (this.boundListener == null != (other.boundListener == null)) {
                        break mismatch;
                    }

                    if (this.unboundListener == null != (other.unboundListener == null)) {
                        break mismatch;
                    }

                    // Null-safe city name check: both null counts as equal, and exactly one null
                    // does not.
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

                // Reached when o is not a CityModel, when the superclass reports a difference, or
                // when the city names differ.
                result = false;
                return result;
            }

            // Reached only through break mismatch, that is, when one model has a listener set and
            // the other does not.
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: each listener adds only 1 or 0, so replacing one non-null listener with
        // another keeps the same hash.
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.cityName != null ? this.cityName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A fixed prefix and the city name, followed by the superclass's own text.
        return "LocationModel_{cityName=" + this.cityName + "}" + super.toString();
    }
}
