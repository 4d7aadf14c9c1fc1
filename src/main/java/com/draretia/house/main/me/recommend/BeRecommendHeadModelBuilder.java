/*
 * Concrete Epoxy model for the referee list head. It extends BeRecommendHeadModel with chainable
 * setters for count, imgUrl and money, bound and unbound listeners, and id, layout and visibility
 * methods that return this type. Each setter calls onMutation before writing a field, and addTo
 * plus the pre- and post-bind hooks check that the state has not changed since the model was
 * added, which relies on hashCode covering every attribute. equals and hashCode also drive the
 * adapter's diffing, so a new attribute has to go into equals, hashCode, resetModel and toString
 * together.
 */
package com.draretia.house.main.me.recommend;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BeRecommendHeadModelBuilder extends BeRecommendHeadModel
    implements GeneratedModel<BeRecommendHeadModel.ViewHolder> {
  private OnModelBoundListener<BeRecommendHeadModelBuilder, BeRecommendHeadModel.ViewHolder> onModelBoundListener;
  private OnModelUnboundListener<BeRecommendHeadModelBuilder, BeRecommendHeadModel.ViewHolder> onModelUnboundListener;

  /**
   * These overrides of the base id, layout, show, hide and reset methods only forward to the typed
   * variants further down, so chained calls keep the builder type.
   */
  @Override
  public EpoxyModel layout(@LayoutRes int key) {
    return withLayout(key);
  }

  @Override
  public EpoxyModel id(long key) {
    return idLong(key);
  }

  @Override
  public EpoxyModel id(long key1, long key2) {
    return idPair(key1,key2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return idText(key);
  }

  @Override
  public EpoxyModel id(CharSequence key, long value) {
    return idTextLong(key,value);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return setShown(show);
  }

  @Override
  public EpoxyModel id(Number... keys) {
    return idNumbers(keys);
  }

  public BeRecommendHeadModelBuilder idNumbers(Number... keys) {
    super.id(keys);
    return this;
  }


  @Override
  public EpoxyModel reset() {
    return resetModel();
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
    // After the normal add, the model registers with the controller for debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public void handlePreBind(EpoxyViewHolder holder, BeRecommendHeadModel.ViewHolder object, int position
      ) {
    // Fails the bind, reporting the adapter position, if an attribute was changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BeRecommendHeadModel.ViewHolder object, int position) {
    // The bound listener runs after bind, and the state is checked again afterwards, so a change
    // made by bind or by the listener is caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);  }

  public BeRecommendHeadModelBuilder setOnBoundListener(
      OnModelBoundListener<BeRecommendHeadModelBuilder, BeRecommendHeadModel.ViewHolder> listener) {
    // Changing a listener counts as a mutation, just like changing an attribute.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BeRecommendHeadModel.ViewHolder holder) {
    // The listener sees the holder after the base unbind has run.
    super.unbind(holder);

    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  public BeRecommendHeadModelBuilder setOnUnboundListener(
      OnModelUnboundListener<BeRecommendHeadModelBuilder, BeRecommendHeadModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  public BeRecommendHeadModelBuilder setCount( String count) {
    onMutation();
    this.count = count;
    return this;
  }

  public String getCount() {
    return this.count;
  }

  public BeRecommendHeadModelBuilder setImgUrl( String imgUrl) {
    onMutation();
    this.imgUrl = imgUrl;
    return this;
  }

  public String getImgUrl() {
    return this.imgUrl;
  }

  public BeRecommendHeadModelBuilder setMoney( String money) {
    onMutation();
    this.money = money;
    return this;
  }

  public String getMoney() {
    return this.money;
  }

  public BeRecommendHeadModelBuilder idLong(long id) {
    super.id(id);
    return this;
  }

  public BeRecommendHeadModelBuilder idPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public BeRecommendHeadModelBuilder idText(CharSequence key) {
    super.id(key);
    return this;
  }

  public BeRecommendHeadModelBuilder idTextLong(CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  public BeRecommendHeadModelBuilder withLayout(@LayoutRes int key) {
    super.layout(key);
    return this;
  }

  public BeRecommendHeadModelBuilder hideModel() {
    super.hide();
    return this;
  }

  public BeRecommendHeadModelBuilder setShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public BeRecommendHeadModelBuilder showModel() {
    super.show();
    return this;
  }

  public BeRecommendHeadModelBuilder resetModel() {
    // Every field goes back to null before the base reset.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    count = null;
    imgUrl = null;
    money = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BeRecommendHeadModelBuilder)) return false;
    if (!super.equals(o)) return false;


    BeRecommendHeadModelBuilder that = (BeRecommendHeadModelBuilder) o;

    // Listeners are compared only by presence, so two models holding different non-null listeners
    // still count as equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) {
      return false;
    }
    if (money != null ? !money.equals(that.money) : that.money != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: a listener adds only 1 or 0, never its own hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (count != null ? count.hashCode() : 0);
    result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
    result = 31 * result + (money != null ? money.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three attributes are printed, followed by the base model's text.
    return "BeRecommendHeadModel_{" +
        "count=" + count +
        ", imgUrl=" + imgUrl +
        ", money=" + money +
        "}" + super.toString();
  }
}
