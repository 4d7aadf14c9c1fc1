/*
 * Extends HouseHeadModel with chained setters for the header's inputs (banners, ads, news, city,
 * keyCode, a Fragment, a FragmentManager, a search listener and stopLoad) plus optional bind and
 * unbind listeners. Every setter calls onMutation() before it writes, and handlePreBind and
 * handlePostBind check that nothing changed after the model was added to a controller or while it
 * was bound. equals and hashCode cover every property so a controller can see when the header's
 * contents change. resetAll puts all of it back to defaults.
 */
package com.draretia.house.main.house;

import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.draretia.house.bean.BannerBean;
import com.draretia.house.bean.HouseAdBean;
import com.draretia.house.bean.NewsBean;

import java.util.List;

public class HouseHeadModel_ extends HouseHeadModel implements GeneratedModel<HouseHeadModel.ViewHolder> {
  /**
   * This is called from handlePostBind after each bind. Null means there is no callback.
   */
  private OnModelBoundListener<HouseHeadModel_, HouseHeadModel.ViewHolder> onBindListener;

  private OnModelUnboundListener<HouseHeadModel_, HouseHeadModel.ViewHolder> onUnbindListener;

  /**
   * Each override that returns EpoxyModel delegates to a typed method further down. A call through
   * the base type therefore still acts on, and returns, this same object.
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
    // Going through resetAll means a reset made through the base type also clears this class's
    // fields, not just the base state.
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
    // This runs after the base add, so its debug validation sees the model in the state it was
    // added with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, HouseHeadModel.ViewHolder holder, int position) {
    // Runs before binding. It fails with this message if any property changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HouseHeadModel.ViewHolder holder, int position) {
    // The listener runs before the during-bind check, so any property it changes is reported
    // against this bind.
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
  public HouseHeadModel_ setOnBindListener(
      OnModelBoundListener<HouseHeadModel_, HouseHeadModel.ViewHolder> onBindListener) {
    // Every setter calls onMutation() before it writes its field; new setters follow the same order.
    onMutation();
    this.onBindListener = onBindListener;
    return this;
  }

  @Override
  public void unbind(HouseHeadModel.ViewHolder holder) {
    // super.unbind runs first, so the unbind listener sees the holder after the base unbind.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }

  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  public HouseHeadModel_ setOnUnbindListener(
      OnModelUnboundListener<HouseHeadModel_, HouseHeadModel.ViewHolder> onUnbindListener) {
    onMutation();
    this.onUnbindListener = onUnbindListener;
    return this;
  }

  /**
   * Setters store the reference as given and copy nothing. Editing a passed-in list later changes
   * this model's equals and hashCode.
   */
  public HouseHeadModel_ setBanners(List<BannerBean> value) {
    onMutation();
    this.banners = value;
    return this;
  }

  public List<BannerBean> getBanners() {
    return banners;
  }

  public HouseHeadModel_ setFragmentManager(FragmentManager value) {
    onMutation();
    this.fragmentManager = value;
    return this;
  }

  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  /**
   * The value is a Fragment, not an android Context, despite the setter's name.
   */
  public HouseHeadModel_ setContext(Fragment value) {
    onMutation();
    this.context = value;
    return this;
  }

  public Fragment getContext() {
    return context;
  }

  public HouseHeadModel_ setOnSearchHouseListener(HouseHeadModel.OnSearchListener value) {
    onMutation();
    this.onSearchHouseListener = value;
    return this;
  }

  public HouseHeadModel.OnSearchListener getOnSearchHouseListener() {
    return onSearchHouseListener;
  }

  public HouseHeadModel_ setKeyCode(String value) {
    onMutation();
    this.keyCode = value;
    return this;
  }

  public String getKeyCode() {
    return keyCode;
  }

  public HouseHeadModel_ setAds(List<HouseAdBean> value) {
    onMutation();
    this.ads = value;
    return this;
  }

  public List<HouseAdBean> getAds() {
    return ads;
  }

  public HouseHeadModel_ setCity(String value) {
    onMutation();
    this.city = value;
    return this;
  }

  public String getCity() {
    return city;
  }

  /**
   * stopLoad is a primitive: resetAll sets it back to false, and hashCode folds it in as 1 or 0.
   */
  public HouseHeadModel_ setStopLoad(boolean value) {
    onMutation();
    this.stopLoad = value;
    return this;
  }

  public boolean isStopLoad() {
    return stopLoad;
  }

  public HouseHeadModel_ setNews(List<NewsBean> value) {
    onMutation();
    this.news = value;
    return this;
  }

  public List<NewsBean> getNews() {
    return news;
  }

  /**
   * The id overloads pass straight to the base id methods. They only narrow the return type so
   * chained calls keep the HouseHeadModel_ type.
   */
  public HouseHeadModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HouseHeadModel_ ids(Number... ids) {
    super.id(ids);
    return this;
  }

  public HouseHeadModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public HouseHeadModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HouseHeadModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public HouseHeadModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * hideModel, shown and showModel call the base visibility methods. hide(), show(boolean) and
   * show() route here.
   */
  public HouseHeadModel_ hideModel() {
    super.hide();
    return this;
  }

  public HouseHeadModel_ shown(boolean show) {
    super.show(show);
    return this;
  }

  public HouseHeadModel_ showModel() {
    super.show();
    return this;
  }

  /**
   * These fields are cleared directly, without the onMutation() call the setters make.
   * super.reset() runs last to reset the base state.
   */
  public HouseHeadModel_ resetAll() {
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.banners = null;
    this.fragmentManager = null;
    this.context = null;
    this.onSearchHouseListener = null;
    this.keyCode = null;
    this.ads = null;
    this.city = null;
    this.stopLoad = false;
    this.news = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HouseHeadModel_)) return false;
    // Base-model state is compared before any of this class's fields.
    if (!super.equals(o)) return false;

    HouseHeadModel_ that = (HouseHeadModel_) o;

    // Listeners count only by presence. Two models with different non-null bind listeners are
    // still equal, so swapping a listener alone does not mark the model as changed.
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    // Lists compare with List.equals, element by element in order. A null list equals only another
    // null list.
    if (banners != null ? !banners.equals(that.banners) : that.banners != null) return false;
    if (fragmentManager != null ? !fragmentManager.equals(that.fragmentManager) : that.fragmentManager != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (onSearchHouseListener != null ? !onSearchHouseListener.equals(that.onSearchHouseListener) : that.onSearchHouseListener != null) return false;
    if (keyCode != null ? !keyCode.equals(that.keyCode) : that.keyCode != null) return false;
    if (ads != null ? !ads.equals(that.ads) : that.ads != null) return false;
    if (city != null ? !city.equals(that.city) : that.city != null) return false;
    if (stopLoad != that.stopLoad) return false;
    if (news != null ? !news.equals(that.news) : that.news != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, each step doing result = 31 * result + h. With a base of 7
    // and only onBindListener set, the first two steps give 31*7+1 = 218, then 31*218+0 = 6758.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (banners != null ? banners.hashCode() : 0);
    result = 31 * result + (fragmentManager != null ? fragmentManager.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onSearchHouseListener != null ? onSearchHouseListener.hashCode() : 0);
    result = 31 * result + (keyCode != null ? keyCode.hashCode() : 0);
    result = 31 * result + (ads != null ? ads.hashCode() : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (stopLoad ? 1 : 0);
    result = 31 * result + (news != null ? news.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Properties print with an m prefix and both listeners are left out. The base toString is
    // appended after the closing brace.
    return "HouseHeadModel_{"
        + "mBanners=" + banners
        + ", mFragmentManager=" + fragmentManager
        + ", mContext=" + context
        + ", mOnSearchHouseListener=" + onSearchHouseListener
        + ", mKeyCode=" + keyCode
        + ", mAds=" + ads
        + ", mCity=" + city
        + ", mStopLoad=" + stopLoad
        + ", mNews=" + news
        + "}" + super.toString();
  }

}
