/*
 * RecyclerView adapter that shows one contact per row, with house, name and phone, and routes
 * calls through the owning ContactActivity. A tap on the row opens a titled dialog before calling,
 * while a tap on the phone icon calls straight away. Both paths end in callPhone2, which still
 * asks for the call permission.
 */
package com.draretia.house.main.customer.state;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.bean.ContactBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.DialogUtils;

import java.util.List;

public class CustomerStateAdapter extends RecyclerView.Adapter<CustomerStateAdapter.ViewHolder> {

	private List<ContactBean> contacts;
	private ContactActivity activity;

	public CustomerStateAdapter(ContactActivity activity, List<ContactBean> contacts) {
		this.activity = activity;
		this.contacts = contacts;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	/**
	 * attachToRoot is false because RecyclerView adds the item view itself, while passing parent
	 * still lets the row's layout params be resolved.
	 */
	public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_state, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	/**
	 * Listeners are set on every bind and replace those of the holder's previous contact, so a
	 * recycled holder always calls the number it currently shows.
	 */
	public void bindHolder(ViewHolder holder, int position) {
		ContactBean contact = contacts.get(position);
		holder.mTxtTel.setText(contact.telphone);
		holder.mTxtName.setText(contact.realname);
		holder.mTxtHouseName.setText(contact.lp);
		// The dialog text joins name and phone with no separator. The listener passed to the
		// dialog dismisses it first, then calls.
		holder.itemView.setOnClickListener(v -> 
				DialogUtils.showTitledDialog(holder.itemView.getContext(), "联系驻场", contact.realname + contact.telphone,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									activity.callPhone2(contact.telphone);
								}
							}).show());
		
		holder.mImgTel.setOnClickListener(v -> activity.callPhone2(contact.telphone));
	}

	@Override
	public int getItemCount() {
		return contacts.size();
	}

	static class ViewHolder extends BindingViewHolder {

		@BindView(R.id.txt_house_name)
		TextView mTxtHouseName;

		@BindView(R.id.txt_name)
		TextView mTxtName;

		@BindView(R.id.txt_tel)
		TextView mTxtTel;

		@BindView(R.id.img_tel)
		ImageView mImgTel;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
