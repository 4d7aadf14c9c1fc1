/*
 * Shows a looping picture carousel: a horizontal RecyclerView paired with a row of dots that
 * tracks the real item. Content comes from setPictures (URLs loaded with Glide), from
 * setImageResources (drawables) or from any adapter implementing the nested count interface. When
 * a scroll settles, the listener reduces the row position to a real index, tells the page listener
 * and moves the highlighted dot. An optional Timer advances one row per period. Attaching and
 * detaching the view resume and pause that Timer, and resume builds a new Timer and task, since
 * cancelled ones cannot be scheduled again.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.draretia.house.R;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.PageSnapHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A horizontally paging RecyclerView with one dot per real item. Adapters report Integer.MAX_VALUE
 * items (none for an empty list) so swiping wraps around, and the real count comes from the
 * adapter interface.
 */
public class IndicatorView extends FrameLayout {

  private RecyclerView recyclerView;
  private LinearLayout indicatorContainer;
  /**
   * Index of the highlighted dot, between 0 and the real item count minus one. refreshIndicators
   * resets it to 0 when the list shrinks below it.
   */
  private int selectedIndex = 0;
  private OnPageChangeListener pageChangeListener;
  /**
   * When false, setAdapter skips building dots and updateIndicator does nothing. The one-argument
   * setAdapter sets it false, and setPictures and setImageResources build dots without changing
   * it.
   */
  private boolean updateOnSelect = true;
  /**
   * Kept alongside the RecyclerView's own adapter so the scroll listener and refreshIndicators can
   * cast it to the count interface. While it is null, idle scroll events are ignored.
   */
  private RecyclerView.Adapter adapter;
  private boolean paused = false;

  private TimerTask timerTask;
  private Timer timer;
  /**
   * Delay before the first tick and the time between ticks, in milliseconds as Timer expects.
   * resume reuses it.
   */
  private long autoPlayPeriod;

  public IndicatorView(@NonNull Context context) {
    this(context, null);
  }

  public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    View.inflate(context, R.layout.widget_indicator, this);
    recyclerView = (RecyclerView) findViewById(R.id.rcv);
    indicatorContainer = (LinearLayout) findViewById(R.id.lyt);
    new PageSnapHelper().attachToRecyclerView(recyclerView);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Work happens only once scrolling has come to rest, so a fling reports one page, not
        // every row it passed.
        if (adapter == null || newState != RecyclerView.SCROLL_STATE_IDLE) return;
        int position = ((LinearLayoutManager) IndicatorView.this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Reduces the row to a real item. For example, row 50003 with 5 pictures gives picture 3.
        position = position % ((adapter) adapter).getActualItemCount();
        if (pageChangeListener != null) {
          pageChangeListener.onPageSelected(position);
        }
        updateIndicator(position);
      }
    });
    initTimerTask();
  }

  /**
   * A fresh task is built here and again in resume, because a cancelled TimerTask cannot be
   * scheduled a second time.
   */
  private void initTimerTask() {
    timerTask = new TimerTask() {
      @Override
      public void run() {
        // the timer's thread hands the scroll to the UI thread
        recyclerView.post(() -> {
          LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
          int position = layoutManager.findFirstVisibleItemPosition();
          // Each tick scrolls one row further. The idle scroll listener then reports the new page
          // and moves the dot.
          recyclerView.smoothScrollToPosition(position + 1);
        });
      }
    };
  }

  /**
   * Creates and starts the timer only on the first call. Later calls just store the new period,
   * which takes effect at the next resume.
   */
  public void startAutoPlay(long autoPlayPeriod) {
    this.autoPlayPeriod = autoPlayPeriod;
    if (timer == null) {
      timer = new Timer();
      timer.schedule(timerTask, autoPlayPeriod, autoPlayPeriod);
    }
  }

  public RecyclerView setPictures(List<String> pictures) {
    if (adapter == null) {
      adapter = new IndicatorPicAdapter(pictures);
      recyclerView.setAdapter(adapter);
      // Starts deep into the row range so that swiping backwards also wraps. The row is a multiple
      // of the count, so 5 pictures give row 50000, which maps to picture 0.
      recyclerView.scrollToPosition(((IndicatorPicAdapter) adapter).getActualItemCount() * 10000);
    } else {
      ((IndicatorPicAdapter) adapter).setPictures(pictures);
    }
    refreshIndicators();
    return recyclerView;
  }

  public RecyclerView setImageResources(int[] imgResources) {
    // Always replaces the adapter. Unlike setPictures, it does not jump ahead, so scrolling starts
    // at row 0.
    adapter = new IndicatorPicDisAdapter(imgResources);
    recyclerView.setAdapter(adapter);
    refreshIndicators();
    return recyclerView;
  }

  public RecyclerView setAdapter(RecyclerView.Adapter adapter) {
    return setAdapter(adapter, false);
  }

  public RecyclerView setAdapter(RecyclerView.Adapter adapter, boolean updateOnSelect) {
    // The count interface is required because the scroll listener and refreshIndicators cast the
    // adapter to it to get the real item count.
    if (!(adapter instanceof adapter))
      throw new RuntimeException("adapter must implements RequestItemCountActual ");

    this.adapter = adapter;
    recyclerView.setAdapter(adapter);
    this.updateOnSelect = updateOnSelect;
    if (updateOnSelect) {
      refreshIndicators();
    }
    return recyclerView;
  }

  public void hideIndicators() {
    indicatorContainer.setVisibility(View.GONE);
  }

  /**
   * Rebuilds one 8dp dot with 10px side margins per real item. The dot at selectedIndex starts as
   * selected, or the first one when the list no longer reaches it.
   */
  private void refreshIndicators() {
    indicatorContainer.removeAllViews();
    Context context = getContext();
    int count = ((adapter) adapter).getActualItemCount();
    if (selectedIndex >= count) selectedIndex = 0;

    for (int i = 0; i < count; i++) {
      View indicator = new View(context);
      int size = DensityUtils.dp2px(8.0F);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
      params.setMargins(10, 0, 10, 0);
      indicator.setLayoutParams(params);
      indicator.setBackgroundResource(i == selectedIndex ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
      indicatorContainer.addView(indicator);
    }
  }

  /**
   * Moves the highlight from the old dot to the new one. It relies on there being one dot per real
   * item, as refreshIndicators builds them.
   */
  private void updateIndicator(int position) {
    if (updateOnSelect) {
      indicatorContainer.getChildAt(selectedIndex).setBackgroundResource(R.drawable.indicator_unselected);
      indicatorContainer.getChildAt(position).setBackgroundResource(R.drawable.indicator_selected);
      this.selectedIndex = position;
    }
  }

  public RecyclerView.Adapter getAdapter() {
    return recyclerView.getAdapter();
  }

  public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
    this.pageChangeListener = onPageChangeListener;
  }

  /**
   * Re-attaching restarts auto play if it had been started, and detaching stops the timer so that
   * no ticks run while the view is off the window.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    resume();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    pause();
  }

  /**
   * Acts only once startAutoPlay has created a timer. It cancels the old timer and task, then
   * schedules new ones with the stored period.
   */
  public void resume() {
    if (timer != null) {
      timer.cancel();
      timerTask.cancel();
      timer = new Timer();
      initTimerTask();
      timer.schedule(timerTask, autoPlayPeriod, autoPlayPeriod);
    }
    paused = false;
  }

  /**
   * Cancels both the timer and the task but keeps the timer field set, so a later resume knows
   * auto play was on and restarts it.
   */
  public void pause() {
    if (timer != null) {
      timer.cancel();
    }
    if (timerTask != null) {
      timerTask.cancel();
    }
    paused = true;
  }

  public boolean isPaused() {
    return paused;
  }

  public static class IndicatorPicDisAdapter extends RecyclerView.Adapter implements adapter {
    private int[] resIds;

    private IndicatorPicDisAdapter(int[] resIds) {
      this.resIds = resIds;
    }

    @Override
    public int getActualItemCount() {
      return resIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItemView((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicator_img, parent, false);
      return new ViewHolder(root);
    }

    public void bindItemView(ViewHolder holder, int position) {
      // Wraps the row onto the array. For example, row 7 with 3 resources shows index 1.
      holder.mImg.setImageResource(resIds[position % getActualItemCount()]);
    }

    @Override
    public int getItemCount() {
      // Reports no rows for an empty array, so bindItemView never takes a modulo by zero.
      return getActualItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    class ViewHolder extends BindingViewHolder {
      @BindView(R.id.img)
      ImageView mImg;

      public ViewHolder(View itemView) {
        super(itemView);
      }
    }
  }

  public static class IndicatorPicAdapter extends RecyclerView.Adapter implements adapter {
    private List<String> picUrls;

    private IndicatorPicAdapter(List<String> pictures) {
      this.picUrls = pictures;
    }

    @Override
    public int getActualItemCount() {
      return picUrls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItemView((ViewHolder) holder, position);
    }

    /**
     * Replaces the list and redraws every row. The dots are rebuilt by IndicatorView.setPictures,
     * which calls this.
     */
    public void setPictures(List<String> pictures) {
      this.picUrls = pictures;
      notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicator_img, parent, false);
      return new ViewHolder(root);
    }

    public void bindItemView(final ViewHolder holder, int position) {
      // a recycled row's earlier load is cancelled, so it cannot land on the new picture
      RequestManager glide = Glide.with(holder.itemView.getContext());
      glide.clear(holder.target);
      // The target is stored on the holder so that the next bind of this row can clear it.
      holder.target = glide
        .asBitmap()
        .load(picUrls.get(position % getActualItemCount()))
        .apply(ImageLoader.getRequestOptions())
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            holder.mImg.setImageBitmap(resource);
            // The tag holds width over height in whole numbers. For example, a 1920 by 1080 bitmap
            // is tagged 1.
            holder.itemView.setTag(resource.getWidth() / resource.getHeight());
          }
        });
    }

    @Override
    public int getItemCount() {
      return getActualItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    class ViewHolder extends BindingViewHolder {
      @BindView(R.id.img)
      ImageView mImg;
      SimpleTarget<Bitmap> target;

      public ViewHolder(View itemView) {
        super(itemView);
      }
    }
  }

  /**
   * Supplies the real item count, since getItemCount reports Integer.MAX_VALUE for any non-empty
   * list.
   */
  public interface adapter {
    int getActualItemCount();
  }

  public interface OnPageChangeListener {
    /**
     * Receives the real item index, already reduced by the item count, once a scroll settles.
     */
    void onPageSelected(int position);
  }
}
