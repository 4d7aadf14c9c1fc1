package com.draretia.house.main.me.erp.contact;

import android.view.View;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.LoaderFooterModel;
import com.draretia.house.base.PagedController;
import com.draretia.house.bean.CustomerContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts of one customer under a "联系人" head row; tapping the head reloads the list. Each
 * row's edit button goes back to the fragment.
 */
public class CustomerContactAdapter extends PagedController<CustomerContactBean> {

    private CustomerContactFragment fragment;
    private ContactHeadModel headModel = new ContactHeadModel();
    private List<CustomerContactBean> contacts = new ArrayList<>();

    public CustomerContactAdapter(LoaderFooterModel.OnLoadMoreListener loadMoreListener,
                                  View.OnClickListener reloadListener, CustomerContactFragment fragment) {
        super(loadMoreListener);
        this.fragment = fragment;
        headModel.title = App.getResString(R.string.service_contact);
        headModel.clickListener = reloadListener;
    }

    /**
     * The list is not paged: every call shows the whole list again.
     */
    public void setContacts(List<CustomerContactBean> list, boolean init) {
        contacts = new ArrayList<>(list);
        loadData(contacts, 1);
    }

    public void addContact(CustomerContactBean contact) {
        contacts.add(contact);
        loadData(new ArrayList<>(contacts), 1);
    }

    public void notifyContactChanged(ContactContentModel model) {
        notifyModelChanged(model);
    }

    @Override
    public void loadData(List<CustomerContactBean> list, int page) {
        if (handleLoadResult(list, page)) return;
        insertModelBefore(headModel, loaderModel);
        for (int i = 0, size = list.size(); i < size; i++) {
            ContactContentModel model = new ContactContentModel();
            model.contact = list.get(i);
            model.fragment = fragment;
            model.position = i;
            insertModelBefore(model, loaderModel);
        }
        // The whole list is shown, so the footer says there is no more.
        loaderModel.setLoaderType(2);
        notifyModelChanged(loaderModel);
    }
}
