package com.draretia.house.main.me;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.z;

/**
 * Builder over MeItemModel. Setters call h() first and return this. onClickListener comes either
 * from a plain View.OnClickListener or from a model click listener.
 */
public class MeItemModelBuilder extends MeItemModel implements u<MeItemModel.ViewHolder> {

  private z<MeItemModelBuilder, MeItemModel.ViewHolder> boundListener;

  private aa<MeItemModelBuilder, MeItemModel.ViewHolder> unboundListener;

  /**
   * At most one of this and a plain listener is in effect, because each setter clears or replaces
   * the other.
   */
  private OnModelClickListener<MeItemModelBuilder, MeItemModel.ViewHolder> modelClickListener;

  @Override
  public o a(@android.support.annotation.aa int layoutRes) {
    return setLayout(layoutRes);
  }

  @Override
  public o a(long id) {
    return setId(id);
  }

  @Override
  public o a(long id1, long id2) {
    return setIdPair(id1, id2);
  }

  @Override
  public o a(CharSequence id) {
    return setIdString(id);
  }

  @Override
  public o a(CharSequence id, long idSuffix) {
    return setIdStringAndLong(id, idSuffix);
  }

  @Override
  public o a(boolean shown) {
    return setShown(shown);
  }

  @Override
  public o a(Number[] ids) {
    return setIdNumbers(ids);
  }

  @Override
  public void c(n holder) {
    b((MeItemModel.ViewHolder)holder);
  }

  @Override
  public o f() {
    return clearFields();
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
  public void a(EpoxyController controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(com.airbnb.epoxy.t boundInfo, final MeItemModel.ViewHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
    // With no model click listener set, the onClickListener already set is kept.
    if(modelClickListener != null) {
      // Rebuilt on every bind, so the wrapper holds the holder being bound. It passes this model,
      // that holder, the clicked view and boundInfo.f().
      onClickListener = new WrappedEpoxyModelClickListener(modelClickListener) {
        @Override
        protected void a(View v, OnModelClickListener l) {
          l.onClick(MeItemModelBuilder.this, holder, v, boundInfo.f());
        }
      };
    }
  }

  @Override
  public void a(MeItemModel.ViewHolder object, int position) {
    if(boundListener != null) { 
      boundListener.a(this, object, position);
    }
    a("The model was changed during the bind call.", position);
  }

  /**
   * Registers a listener that is called after this model is bound.
   */
  public MeItemModelBuilder setBoundListener(
      z<MeItemModelBuilder, MeItemModel.ViewHolder> boundListener) {
    h();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void b(MeItemModel.ViewHolder holder) {
    super.c(holder);
    if(unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  /**
   * Registers a listener that is called after this model is unbound.
   */
  public MeItemModelBuilder setUnboundListener(
      aa<MeItemModelBuilder, MeItemModel.ViewHolder> unboundListener) {
    h();
    this.unboundListener = unboundListener;
    return this;
  }

  public MeItemModelBuilder setIcon(int icon) {
    h();
    this.icon = icon;
    return this;
  }

  public int getIcon() {
    return icon;
  }

  public MeItemModelBuilder setTitle(String title) {
    h();
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public MeItemModelBuilder setAccount(String account) {
    h();
    this.account = account;
    return this;
  }

  public String getAccount() {
    return account;
  }

  public MeItemModelBuilder setModelClickListener(
      OnModelClickListener<MeItemModelBuilder, MeItemModel.ViewHolder> modelClickListener) {
    h();
    this.modelClickListener = modelClickListener;
    // Clearing the model listener clears onClickListener as well.
    if(modelClickListener == null) {
      onClickListener = null;
    }
    else {
      onClickListener = new WrappedEpoxyModelClickListener(modelClickListener) {
        @Override
        protected void a(View v, OnModelClickListener l) {
        }
      };
    }
    return this;
  }

  public MeItemModelBuilder setOnClickListener(View.OnClickListener onClickListener) {
    h();
    this.onClickListener = onClickListener;
    // Dropping the model listener stops the bind step from replacing this plain listener.
    modelClickListener = null;
    return this;
  }

  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  public MeItemModelBuilder setShowLine(boolean showLine) {
    h();
    this.showLine = showLine;
    return this;
  }

  public boolean isShowLine() {
    return showLine;
  }

  public MeItemModelBuilder setId(long id) {
    super.a(id);
    return this;
  }

  public MeItemModelBuilder setIdNumbers(Number... ids) {
    super.a(ids);
    return this;
  }

  public MeItemModelBuilder setIdPair(long id1, long id2) {
    super.a(id1, id2);
    return this;
  }

  public MeItemModelBuilder setIdString(CharSequence id) {
    super.a(id);
    return this;
  }

  public MeItemModelBuilder setIdStringAndLong(CharSequence id, long idSuffix2) {
    super.a(id, idSuffix2);
    return this;
  }

  public MeItemModelBuilder setLayout(@android.support.annotation.aa int layoutRes) {
    super.a(layoutRes);
    return this;
  }

  public MeItemModelBuilder hide() {
    super.i();
    return this;
  }

  public MeItemModelBuilder setShown(boolean shown) {
    super.a(shown);
    return this;
  }

  public MeItemModelBuilder show() {
    super.j();
    return this;
  }

  public MeItemModelBuilder clearFields() {
    this.boundListener = null;
    this.unboundListener = null;
    // icon resets to 0 and showLine to false; the other fields become null.
    this.icon = 0;
    this.title = null;
    this.account = null;
    this.onClickListener = null;
    this.modelClickListener = null;
    this.showLine = false;
    super.f();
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
    // Listeners are compared by presence only, which matches hashCode.
    if((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // icon is an int, compared directly and added to the hash as is.
    if(icon != that.icon) {
      return false;
    }
    if(title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if(account != null ? !account.equals(that.account) : that.account != null) {
      return false;
    }
    // Unless the listener overrides equals, only the same instance matches, so a freshly created
    // listener makes the models differ.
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
    result = 31 * result + icon;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (account != null ? account.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // showLine adds 1 or 0.
    result = 31 * result + (showLine ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // toString labels onClickListener as mOnClickListener.
    return "MeItemModel_{" + "icon=" + icon + ", title=" + title + ", account=" + account + ", mOnClickListener=" + onClickListener + ", showLine=" + showLine + "}" + super.toString();
  }
}
