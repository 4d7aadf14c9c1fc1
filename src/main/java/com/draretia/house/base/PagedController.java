package com.draretia.house.base;

import com.airbnb.epoxy.EpoxyAdapter;

import java.util.List;

/**
 * 带分页的ListController 模板类
 */

public abstract class PagedController<T> extends EpoxyAdapter implements Pageable {

    protected LoaderFooterModelBuilder headerModel = new LoaderFooterModelBuilder();
    protected LoaderFooterModel.OnLoadMoreListener loadMoreListener;

    protected LoaderFooterModelBuilder loaderModel = new LoaderFooterModelBuilder();
    protected int currentPage = 0;
    private EmptyModelModel emptyModel = new EmptyModelModel();

    /**
     * shouldShowHeader() is called from this constructor, so an override runs before the
     * subclass's own field initialisers.
     */
    public PagedController(LoaderFooterModel.OnLoadMoreListener loadMoreListener) {
        enableDiffing();
        initModels();
        this.loadMoreListener = loadMoreListener;
        if (shouldShowHeader()) {
            addModel(headerModel);
        }

    }

    public boolean shouldShowHeader() {
        return true;
    }

    /**
     * Returns true only when page 1 comes back empty and emptyModel was added; items must be
     * non-null on page 1.
     */
    protected boolean handleLoadResult(List<T> items, int page) {
        headerModel.hideModel();
        if (page == 1) {
            if (models.size() > 1) {
                removeAllModels();
            }
            if (items.size() == 0) {
                addModel(emptyModel);
                return true;
            } else {
                showLoadingFooter();
            }
        }
        return false;
    }


    /**
     * 清空列表并显示emptyModel
     */
    public void showEmptyState() {
        removeAllModels();
        addModel(emptyModel);
    }

    /**
     * The header's spinner shows until the first page comes, the footer's from then on.
     */
    private void initModels() {
        loaderModel.setLoaderType(1);
        loaderModel.showModel();

        headerModel = new LoaderFooterModelBuilder();
        headerModel.setLoaderType(1);
        headerModel.showModel();
    }

    @Override
    public void loadMore() {
        // Forwards only when loaderModel is in models and its load state is 1; any other call is
        // dropped.
        if (loaderModel == null || !models.contains(loaderModel)
                || loaderModel.getLoadState() != 1)
            return;//不可以加载更多
        loadMoreListener.onLoadMore();
    }

    protected void appendPage(List list) {
        // currentPage starts at 0, so the first call sets load count 1, the second 2.
        currentPage++;
        if (!models.contains(loaderModel)) addModel(loaderModel);
        // Example: 7 items gives type 2, while 10 or more gives type 1.
        loaderModel.setLoaderType(list.size() < 10 ? 2 : 1);//是否显示加载更多
        loaderModel.setLoadCount(currentPage);//加载页数(加载其他页数时)
        notifyModelChanged(loaderModel);
    }

    /**
     * 展示标记,可变样式
     */
    protected void showLoadingFooter() {
        // The contains check keeps loaderModel from being passed to addModel() again while models already
        // holds it.
        if (!models.contains(loaderModel)) addModel(loaderModel);
        loaderModel.setLoaderType(1);
    }

    public abstract void loadData(List<T> items, int page);
}
