/*
 * Epoxy model for one menu row, with an icon resource id, title, optional account text, a divider
 * flag and a click listener. Clicks come from one of two sources, and they replace each other.
 * setOnClickListener clears modelClickListener. setModelClickListener replaces onClickListener
 * with a wrapper, and handlePreBind rebuilds that wrapper with the holder being bound. equals and
 * hashCode include onClickListener, so rows built with separate lambdas never compare equal even
 * when every other field matches.
 */
package com.draretia.house.main.me;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Builder over MeItemModel. Setters call onMutation() first and return this. onClickListener comes either
 * from a plain View.OnClickListener or from a model click listener.
 */
public class MeItemModelBuilder extends MeItemModel implements GeneratedModel<MeItemModel.ViewHolder> {

  private OnModelBoundListener<MeItemModelBuilder, MeItemModel.ViewHolder> boundListener;

  private OnModelUnboundListener<MeItemModelBuilder, MeItemModel.ViewHolder> unboundListener;

  /**
   * Non-null only after setModelClickListener. setOnClickListener and clearFields reset it to
   * null.
   */
  private OnModelClickListener<MeItemModelBuilder, MeItemModel.ViewHolder> modelClickListener;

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

  @Override
  public EpoxyModel reset() {
    return clearFields();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundInfo, final MeItemModel.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    // With only a plain listener set, this is null and onClickListener is bound unchanged.
    if(modelClickListener != null) {
      // Rebuilt on every bind, so the wrapper holds the holder being bound. It passes this model,
      // that holder, the clicked view and the holder's adapter position.
      WrappedEpoxyModelClickListener wrapped = new WrappedEpoxyModelClickListener(this, modelClickListener);
      wrapped.bind(boundInfo, holder);
      // Written after the pre-bind check above, so that check does not see the new wrapper.
      onClickListener = wrapped;
    }
  }

  @Override
  public void handlePostBind(MeItemModel.ViewHolder object, int position) {
    if(boundListener != null) { 
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registers a listener that is called after this model is bound.
   */
  public MeItemModelBuilder setBoundListener(
      OnModelBoundListener<MeItemModelBuilder, MeItemModel.ViewHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(MeItemModel.ViewHolder holder) {
    super.unbind(holder);
    if(unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Registers a listener that is called after this model is unbound.
   */
  public MeItemModelBuilder setUnboundListener(
      OnModelUnboundListener<MeItemModelBuilder, MeItemModel.ViewHolder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  /**
   * An int resource id; 0 is the value clearFields restores.
   */
  public MeItemModelBuilder setIcon(int icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public int getIcon() {
    return icon;
  }

  public MeItemModelBuilder setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public MeItemModelBuilder setAccount(String account) {
    onMutation();
    this.account = account;
    return this;
  }

  public String getAccount() {
    return account;
  }

  /**
   * Passing null clears onClickListener as well, leaving the row with no click handler. A non-null
   * listener gets a wrapper with no holder bound to it until handlePreBind replaces it.
   */
  public MeItemModelBuilder setModelClickListener(
      OnModelClickListener<MeItemModelBuilder, MeItemModel.ViewHolder> modelClickListener) {
    onMutation();
    this.modelClickListener = modelClickListener;
    if(modelClickListener == null) {
      onClickListener = null;
    }
    else {
      onClickListener = new WrappedEpoxyModelClickListener(this, modelClickListener);
    }
    return this;
  }

  /**
   * Clearing modelClickListener stops handlePreBind from replacing this plain listener. The rows
   * in MeController keep their lambdas this way.
   */
  public MeItemModelBuilder setOnClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    modelClickListener = null;
    return this;
  }

  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  public MeItemModelBuilder setShowLine(boolean showLine) {
    onMutation();
    this.showLine = showLine;
    return this;
  }

  public boolean isShowLine() {
    return showLine;
  }

  public MeItemModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public MeItemModelBuilder setIdNumbers(Number... ids) {
    super.id(ids);
    return this;
  }

  public MeItemModelBuilder setIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public MeItemModelBuilder setIdString(CharSequence id) {
    super.id(id);
    return this;
  }

  public MeItemModelBuilder setIdStringAndLong(CharSequence id, long idSuffix2) {
    super.id(id, idSuffix2);
    return this;
  }

  public MeItemModelBuilder setLayout(@android.support.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public MeItemModelBuilder hide() {
    super.hide();
    return this;
  }

  public MeItemModelBuilder setShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public MeItemModelBuilder show() {
    super.show();
    return this;
  }

  /**
   * Object fields go back to null, icon to 0 and showLine to false. super.reset() then clears the
   * base state.
   */
  public MeItemModelBuilder clearFields() {
    this.boundListener = null;
    this.unboundListener = null;
    this.icon = 0;
    this.title = null;
    this.account = null;
    this.onClickListener = null;
    this.modelClickListener = null;
    this.showLine = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }

    if(!(o instanceof MeItemModelBuilder) || !super.equals(o)) {
      return false;
    }

    MeItemModelBuilder that = (MeItemModelBuilder)o;
    if((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Listener fields above are compared only by presence. The icon and showLine are compared by
    // value.
    if(icon != that.icon) {
      return false;
    }
    if(title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if(account != null ? !account.equals(that.account) : that.account != null) {
      return false;
    }
    // For lambdas and wrappers without their own equals, this is an identity comparison.
    if(onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if(showLine != that.showLine) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // The int icon is added directly, so icon 0 adds nothing to the hash.
    result = 31 * result + icon;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (account != null ? account.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (showLine ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label mOnClickListener prints onClickListener. The bound, unbound and model click
    // listeners are not printed.
    return "MeItemModel_{" + "icon=" + icon + ", title=" + title + ", account=" + account + ", mOnClickListener=" + onClickListener + ", showLine=" + showLine + "}" + super.toString();
  }
}
