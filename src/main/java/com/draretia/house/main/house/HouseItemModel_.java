/*
 * Wraps HouseItemModel, a list row for one HouseBean, with chained setters for houseBean,
 * notInFoot and activity plus optional bind and unbind listeners. A controller uses it to add,
 * bind and compare the row. Setters mark a mutation before writing, and the pre- and post-bind
 * hooks check that nothing changed after adding or during binding. equals and hashCode use all
 * three properties but only the presence of each listener, so a controller can detect changed
 * rows.
 */
package com.draretia.house.main.house;

import android.app.Activity;
import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.HouseBean;

public class HouseItemModel_ extends HouseItemModel implements GeneratedModel<HouseItemModel.ViewHolder> {
  /**
   * This is invoked in handlePostBind, just before the during-bind validation.
   */
  private OnModelBoundListener<HouseItemModel_, HouseItemModel.ViewHolder> onBindListener;

  private OnModelUnboundListener<HouseItemModel_, HouseItemModel.ViewHolder> onUnbindListener;

  /**
   * These overrides keep calls made through the EpoxyModel type on the typed methods below, which
   * all return this.
   */
  @Override
  public EpoxyModel show(boolean show) {
    return shown(show);
  }

  @Override
  public EpoxyModel id(Number[] ids) {
    return ids(ids);
  }

  @Override
  public EpoxyModel reset() {
    return resetAll();
  }

  @Override
  public EpoxyModel hide() {
    return hideModel();
  }

  @Override
  public EpoxyModel show() {
    return showModel();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation comes after the base add, so it records the row as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, HouseItemModel.ViewHolder holder, int position) {
    // Fails if houseBean, notInFoot, activity or a listener was changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HouseItemModel.ViewHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * This can be a useful time to call methods on the view that can only be done once the view has
   * been created.
   */
  public HouseItemModel_ setOnBindListener(
      OnModelBoundListener<HouseItemModel_, HouseItemModel.ViewHolder> onBindListener) {
    // onMutation() comes before the field write in every setter here as well.
    onMutation();
    this.onBindListener = onBindListener;
    return this;
  }

  @Override
  public void unbind(HouseItemModel.ViewHolder holder) {
    // The base unbind finishes before the listener is told, so the listener sees the holder
    // already unbound.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }

  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  public HouseItemModel_ setOnUnbindListener(
      OnModelUnboundListener<HouseItemModel_, HouseItemModel.ViewHolder> onUnbindListener) {
    onMutation();
    this.onUnbindListener = onUnbindListener;
    return this;
  }

  /**
   * The bean reference is kept as given and not copied. Changing the bean afterwards changes this
   * row's equals and hashCode.
   */
  public HouseItemModel_ setHouseBean(HouseBean value) {
    onMutation();
    this.houseBean = value;
    return this;
  }

  public HouseBean getHouseBean() {
    return houseBean;
  }

  /**
   * notInFoot defaults to false, and resetAll returns it to false.
   */
  public HouseItemModel_ setNotInFoot(boolean value) {
    onMutation();
    this.notInFoot = value;
    return this;
  }

  public boolean isNotInFoot() {
    return notInFoot;
  }

  public HouseItemModel_ setActivity(Activity value) {
    onMutation();
    this.activity = value;
    return this;
  }

  public Activity getActivity() {
    return activity;
  }

  /**
   * Each id overload forwards to the base id and returns this as HouseItemModel_ so chaining keeps
   * working.
   */
  public HouseItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HouseItemModel_ ids(Number... ids) {
    super.id(ids);
    return this;
  }

  public HouseItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public HouseItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HouseItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public HouseItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public HouseItemModel_ hideModel() {
    super.hide();
    return this;
  }

  public HouseItemModel_ shown(boolean show) {
    super.show(show);
    return this;
  }

  public HouseItemModel_ showModel() {
    super.show();
    return this;
  }

  /**
   * Clears both listeners and the three properties without onMutation(), then resets the base
   * model.
   */
  public HouseItemModel_ resetAll() {
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.houseBean = null;
    this.notInFoot = false;
    this.activity = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HouseItemModel_)) return false;
    if (!super.equals(o)) return false;

    HouseItemModel_ that = (HouseItemModel_) o;

    // Any two non-null listeners match, so replacing one listener with another does not make the
    // rows unequal.
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if (houseBean != null ? !houseBean.equals(that.houseBean) : that.houseBean != null) return false;
    if (notInFoot != that.notInFoot) return false;
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields in the same order as equals, combined as 31 * result + h. A set
    // notInFoot adds 1 at its step, and a null houseBean or activity adds 0.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (houseBean != null ? houseBean.hashCode() : 0);
    result = 31 * result + (notInFoot ? 1 : 0);
    result = 31 * result + (activity != null ? activity.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three properties are printed. Listeners are omitted and the base text follows.
    return "HouseItemModel_{"
        + "mHouseBean=" + houseBean
        + ", mNotInFoot=" + notInFoot
        + ", mActivity=" + activity
        + "}" + super.toString();
  }

}
