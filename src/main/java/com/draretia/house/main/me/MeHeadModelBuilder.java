/*
 * Epoxy model for the profile header, adding chained setters for the header's eight text fields,
 * optional bound and unbound listeners, and value-based equals and hashCode. The EpoxyModel id,
 * layout, show and reset overrides forward to typed setters, and those call the super versions, so
 * chaining keeps this type without recursing. addTo registers debug validation. handlePreBind and
 * handlePostBind then check, by comparing model state, that nothing changed after adding or during
 * binding. That is why each setter calls onMutation first.
 */
package com.draretia.house.main.me;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Builder over MeHeadModel. Every field setter calls onMutation() before writing and returns this for
 * chaining. The EpoxyModel overrides below return the same object through the typed setters.
 */
public class MeHeadModelBuilder extends MeHeadModel implements GeneratedModel<MeHeadModel.ViewHolder> {

  /**
   * Only whether this is null affects equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<MeHeadModelBuilder, MeHeadModel.ViewHolder> boundListener;

  private OnModelUnboundListener<MeHeadModelBuilder, MeHeadModel.ViewHolder> unboundListener;

  /**
   * Each of these overrides returns the typed setter's result, so a chain such as
   * id(...).layout(...) still yields this builder.
   */
  @Override
  public EpoxyModel layout(@android.support.annotation.LayoutRes int layoutRes) {
    return setLayout(layoutRes);
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setIdPair(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return setIdString(id);
  }

  @Override
  public EpoxyModel id(CharSequence id, long idSuffix) {
    return setIdStringAndLong(id, idSuffix);
  }

  @Override
  public EpoxyModel show(boolean shown) {
    return setShown(shown);
  }

  @Override
  public EpoxyModel id(Number[] ids) {
    return setIdNumbers(ids);
  }

  /**
   * Goes through clearFields, which ends with super.reset(). Calling reset() there would loop back
   * here.
   */
  @Override
  public EpoxyModel reset() {
    return clearFields();
  }

  /**
   * The callback is handed to MeHeadModel; this class keeps no copy, and clearFields does not
   * touch it.
   */
  public MeHeadModelBuilder(View.OnClickListener callback) {
    super(callback);
  }

  /**
   * super.addTo adds the model first. addWithDebugValidation then records the state that the later
   * validate calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Only the pre-bind check happens here. The header has no click wrapper to rebuild, unlike
   * MeItemModelBuilder.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder info, MeHeadModel.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MeHeadModel.ViewHolder object, int position) {
    // The listener runs first; then validateStateHasNotChangedSinceAdded(...) gets the bind-time message and the position.
    if(boundListener != null) { 
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registers a listener that is called after this model is bound.
   */
  public MeHeadModelBuilder setBoundListener(
      OnModelBoundListener<MeHeadModelBuilder, MeHeadModel.ViewHolder> boundListener) {
    // onMutation() runs before the field is written, as in every setter of this class.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(MeHeadModel.ViewHolder holder) {
    // The base class unbind(holder) runs before the unbound listener is told.
    super.unbind(holder);
    // An unbound listener is optional; with none set, unbind does only the base work.
    if(unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Registers a listener that is called after this model is unbound.
   */
  public MeHeadModelBuilder setUnboundListener(
      OnModelUnboundListener<MeHeadModelBuilder, MeHeadModel.ViewHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  /**
   * Each text setter below follows this pattern. Each getter returns the raw field, which may be
   * null.
   */
  public MeHeadModelBuilder setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public MeHeadModelBuilder setArea(String area) {
    onMutation();
    this.area = area;
    return this;
  }

  public String getArea() {
    return area;
  }

  public MeHeadModelBuilder setDeal(String deal) {
    onMutation();
    this.deal = deal;
    return this;
  }

  public String getDeal() {
    return deal;
  }

  public MeHeadModelBuilder setIcon(String icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public String getIcon() {
    return icon;
  }

  public MeHeadModelBuilder setInvite(String invite) {
    onMutation();
    this.invite = invite;
    return this;
  }

  public String getInvite() {
    return invite;
  }

  public MeHeadModelBuilder setReport(String report) {
    onMutation();
    this.report = report;
    return this;
  }

  public String getReport() {
    return report;
  }

  public MeHeadModelBuilder setCompanyName(String companyName) {
    onMutation();
    this.companyName = companyName;
    return this;
  }

  public String getCompanyName() {
    return companyName;
  }

  public MeHeadModelBuilder setTel(String tel) {
    onMutation();
    this.tel = tel;
    return this;
  }

  public String getTel() {
    return tel;
  }

  /**
   * super.id is the base method, not the override above, so id(5L) goes to setId(5L) and then to
   * the base without recursing.
   */
  public MeHeadModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public MeHeadModelBuilder setIdNumbers(Number... ids) {
    super.id(ids);
    return this;
  }

  public MeHeadModelBuilder setIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public MeHeadModelBuilder setIdString(CharSequence id) {
    super.id(id);
    return this;
  }

  public MeHeadModelBuilder setIdStringAndLong(CharSequence id, long idSuffix2) {
    super.id(id, idSuffix2);
    return this;
  }

  public MeHeadModelBuilder setLayout(@android.support.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * hide, setShown and show change only base visibility state, and they return this builder for
   * chaining.
   */
  public MeHeadModelBuilder hide() {
    super.hide();
    return this;
  }

  public MeHeadModelBuilder setShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public MeHeadModelBuilder show() {
    super.show();
    return this;
  }

  public MeHeadModelBuilder clearFields() {
    // Sets every field of this builder to null, listeners included, then lets the base class reset
    // its own through reset().
    this.boundListener = null;
    this.unboundListener = null;
    this.name = null;
    this.area = null;
    this.deal = null;
    this.icon = null;
    this.invite = null;
    this.report = null;
    this.companyName = null;
    this.tel = null;
    super.reset();
    return this;
  }

  /**
   * Two headers are equal when the base state matches, each listener is present on both or absent
   * on both, and every text field is equal or null on both sides. Two different non-null bound
   * listeners therefore do not make models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }

    // instanceof is false for null, so equals(null) returns false before any cast.
    if(!(o instanceof MeHeadModelBuilder) || !super.equals(o)) {
      return false;
    }

    MeHeadModelBuilder that = (MeHeadModelBuilder)o;
    if((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if(name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if(area != null ? !area.equals(that.area) : that.area != null) {
      return false;
    }
    if(deal != null ? !deal.equals(that.deal) : that.deal != null) {
      return false;
    }
    if(icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if(invite != null ? !invite.equals(that.invite) : that.invite != null) {
      return false;
    }
    if(report != null ? !report.equals(that.report) : that.report != null) {
      return false;
    }
    if(companyName != null ? !companyName.equals(that.companyName) : that.companyName != null) {
      return false;
    }
    if(tel != null ? !tel.equals(that.tel) : that.tel != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals term by term. A listener contributes 1 or 0, so equal models always hash the
   * same. Multiplying by 31 may overflow int, and that is harmless here.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (area != null ? area.hashCode() : 0);
    result = 31 * result + (deal != null ? deal.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (invite != null ? invite.hashCode() : 0);
    result = 31 * result + (report != null ? report.hashCode() : 0);
    result = 31 * result + (companyName != null ? companyName.hashCode() : 0);
    result = 31 * result + (tel != null ? tel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out. The text fields come first, followed by the base class's string.
    return "MeHeadModel_{" + "name=" + name + ", area=" + area + ", deal=" + deal + ", icon=" + icon + ", invite=" + invite + ", report=" + report + ", companyName=" + companyName + ", tel=" + tel + "}" + super.toString();
  }
}
