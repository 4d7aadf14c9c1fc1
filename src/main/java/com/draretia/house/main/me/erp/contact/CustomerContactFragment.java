/*
 * Shows the contacts of one customer in a list and lets the user add or edit them through a dialog
 * form. initAdapter restores the customer from the fragment arguments, and loadData, addContact
 * and showEditDialog all send its id, so the customer must be set before any of them runs. Every
 * request goes through the app's ApiService with the current user's id. Results flow into
 * CustomerContactAdapter: loaded lists go to setContacts, a new contact to addContact, and an
 * edited one replaces the contact on its row's model before notifyContactChanged.
 */
package com.draretia.house.main.me.erp.contact;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.App;
import com.draretia.house.ApiService;
import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment;
import com.draretia.house.bean.CustomerBean;
import com.draretia.house.bean.CustomerContactBean;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.TextHelper;
import com.trello.rxlifecycle.android.FragmentEvent;


public class CustomerContactFragment extends BaseListFragment<CustomerContactAdapter> {
    ApiService api = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.add)
    FloatingActionButton mAdd;
    /**
     * Deserialized from the arguments in initAdapter and null until then; every request
     * dereferences its id.
     */
    private CustomerBean customer;

    /**
     * The JSON must deserialize to a CustomerBean. initAdapter reads it back under the same
     * "bundle_all" key.
     */
    public static CustomerContactFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("bundle_all", json);
        CustomerContactFragment fragment = new CustomerContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_contact;
    }

    public void onEmpty() {

    }

    /**
     * Opens the contact form pre-filled from bean, with its button relabelled to save. On save the
     * first contact in the server's response replaces model.contact and the model goes to the
     * adapter for a refresh. Nothing happens if the fragment is not attached to an activity.
     */
    public void showEditDialog(CustomerContactBean bean, ContactContentModel model) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Dialog dialog = new Dialog(activity, R.style.dialog);
            View root = View.inflate(activity, R.layout.dialog_add_customer_contact, null);
            EditText name = (EditText) root.findViewById(R.id.txt_name);
            TextView sex = (TextView) root.findViewById(R.id.txt_sex);
            EditText tel = (EditText) root.findViewById(R.id.txt_tel);
            EditText weChat = (EditText) root.findViewById(R.id.txt_we_chat);
            EditText identify = (EditText) root.findViewById(R.id.txt_identify);
            TextView decisionMaker = (TextView) root.findViewById(R.id.txt_decision_maker);
            TextView save = (TextView) root.findViewById(R.id.txt_add);
            save.setText(R.string.save);
            name.setText(bean.name);
            sex.setText(bean.sex);
            tel.setText(bean.tel);
            weChat.setText(bean.we_chat);
            identify.setText(bean.identify);
            decisionMaker.setText(bean.decision_maker);
            // Sizes the form's root layout to 80% of the screen width, truncated to an int; a
            // screen width of 1080 gives 864.
            root.findViewById(R.id.lyt).getLayoutParams().width = (int) (App.getScreenWidth() * 0.8F);
            // Sex and decision maker are not typed in; tapping either opens a selection dialog
            // over the sex or decision_maker string array for that view.
            sex.setOnClickListener(v -> DialogUtils.showSelectDialog(getActivity(), sex, R.array.sex));
            decisionMaker.setOnClickListener(v -> DialogUtils.showSelectDialog(getActivity(), decisionMaker, R.array.decision_maker));
            save.setOnClickListener(v -> {
                // Every field is required: the first empty one ends the handler silently, leaving
                // the dialog open with no message and sending nothing.
                String name_t = TextHelper.getText(name);
                if (TextUtils.isEmpty(name_t)) {
                    return;
                }
                String sex_t = TextHelper.getText(sex);
                if (TextUtils.isEmpty(sex_t)) {
                    return;
                }
                String tel_t = TextHelper.getText(tel);
                if (TextUtils.isEmpty(tel_t)) {
                    return;
                }
                String weChat_t = TextHelper.getText(weChat);
                if (TextUtils.isEmpty(weChat_t)) {
                    return;
                }
                String identify_t = TextHelper.getText(identify);
                if (TextUtils.isEmpty(identify_t)) {
                    return;
                }
                String dm_t = TextHelper.getText(decisionMaker);
                if (TextUtils.isEmpty(dm_t)) {
                    return;
                }
                // The dialog is dismissed before the request starts, so any failure is reported
                // only through handleError.
                dialog.dismiss();
                // Sends the user id, the customer id and the edited contact's own id with the six
                // form values; the result is bound to the fragment's lifecycle.
                api.updateContact(App.getInstance().getUserBean().getID(), customer.id, bean.id, name_t, sex_t, tel_t, weChat_t, identify_t, dm_t)
                        .compose(RxUtils.toSchedulerTransformer())
                        .compose(bindToLifecycle())
                        .flatMap(RxUtils::toObservable)
                        .subscribe(o -> {
                            // The existing model is kept and only its contact swapped, so the
                            // adapter receives the same model instance it already holds.
                            model.contact = o.get(0);
                            adapter.notifyContactChanged(model);
                        }, this::handleError);
            });
            dialog.setContentView(root);
            dialog.show();
        }
    }

    /**
     * Opens the same form empty for a new contact and applies the same required-field checks and
     * early dismissal as showEditDialog. Unlike an edit, no contact id is sent, and the first
     * contact in the response is cast and handed to adapter.addContact.
     */
    @OnClick(R.id.add)
    public void addContact() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Dialog dialog = new Dialog(activity, R.style.dialog);
            View root = View.inflate(getActivity(), R.layout.dialog_add_customer_contact, null);
            EditText name = (EditText) root.findViewById(R.id.txt_name);
            TextView sex = (TextView) root.findViewById(R.id.txt_sex);
            EditText tel = (EditText) root.findViewById(R.id.txt_tel);
            EditText weChat = (EditText) root.findViewById(R.id.txt_we_chat);
            EditText identify = (EditText) root.findViewById(R.id.txt_identify);
            TextView decisionMaker = (TextView) root.findViewById(R.id.txt_decision_maker);
            TextView add = (TextView) root.findViewById(R.id.txt_add);
            root.findViewById(R.id.lyt).getLayoutParams().width = (int) (App.getScreenWidth() * 0.8F);
            sex.setOnClickListener(v -> DialogUtils.showSelectDialog(getActivity(), sex, R.array.sex));
            decisionMaker.setOnClickListener(v -> DialogUtils.showSelectDialog(getActivity(), decisionMaker, R.array.decision_maker));
            add.setOnClickListener(v -> {
                String name_t = TextHelper.getText(name);
                if (TextUtils.isEmpty(name_t)) {
                    return;
                }
                String sex_t = TextHelper.getText(sex);
                if (TextUtils.isEmpty(sex_t)) {
                    return;
                }
                String tel_t = TextHelper.getText(tel);
                if (TextUtils.isEmpty(tel_t)) {
                    return;
                }
                String weChat_t = TextHelper.getText(weChat);
                if (TextUtils.isEmpty(weChat_t)) {
                    return;
                }
                String identify_t = TextHelper.getText(identify);
                if (TextUtils.isEmpty(identify_t)) {
                    return;
                }
                String dm_t = TextHelper.getText(decisionMaker);
                if (TextUtils.isEmpty(dm_t)) {
                    return;
                }
                dialog.dismiss();
                api.addContact(App.getInstance().getUserBean().getID(), customer.id, name_t, sex_t, tel_t, weChat_t, identify_t, dm_t)
                        .compose(RxUtils.toSchedulerTransformer())
                        .compose(bindToLifecycle())
                        .flatMap(RxUtils::toObservable)
                        .subscribe(o -> adapter.addContact((CustomerContactBean) o.get(0)), this::handleError);
            });
            dialog.setContentView(root);
            dialog.show();
        }
    }

    @Override
    public void initAdapter() {
        Bundle arg = getArguments();
        if (arg != null) {
            customer = gson.fromJson(arg.getString("bundle_all"), CustomerBean.class);
        }
        // The lambda given to the adapter reloads the list by calling loadData whenever the
        // adapter invokes it.
        adapter = new CustomerContactAdapter(this, v -> loadData(), this);
    }

    protected boolean isPaged() {
        return false;
    }

    /**
     * Fetches all contacts of the customer for the current user and passes them to setContacts,
     * with a flag that is true only when page equals 1.
     */
    @Override
    public void loadData() {
        // Only a GONE add button is made visible here; an INVISIBLE one is left as it is.
        if (mAdd.getVisibility() == View.GONE) {
            mAdd.setVisibility(View.VISIBLE);
        }
        // Unlike the add and edit requests, this one goes through the scheduler transformer and stays
        // subscribed until the fragment is destroyed.
        api.getContacts(App.getInstance().getUserBean().getID(), customer.id)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxUtils.toSchedulerTransformer())
                .flatMap(RxUtils::toObservable)
                .subscribe(o -> adapter.setContacts(o, page == 1), this::handleError);
    }
}
