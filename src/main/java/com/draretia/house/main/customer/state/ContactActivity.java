/*
 * Screen that loads contacts from the API and lists them grouped by house, in one of two modes
 * chosen by the static starters. Each starter stores its mode constant as the intent flags.
 * initViews compares the flags with the two constants to set the title, and only the
 * customer-state mode shows the tip text. initData then fetches the list, builds the section
 * headers and sets the adapter, whose rows call back into callPhone2.
 */
package com.draretia.house.main.customer.state;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {

	/**
	 * The two modes are told apart only by exact equality of getFlags() with these values. Flags
	 * matching neither leave the title and the tip as the layout sets them.
	 */
	private static final int FLAG_CUSTOMER_STATE = 1011;
	private static final int FLAG_SERVICE_CONTACT = 1012;

	@BindView(R.id.img_left)
	ImageView mImgLeft;

	@BindView(R.id.txt_title)
	TextView mTxtTitle;

	@BindView(R.id.txt_tip)
	TextView mTxtTip;

	@BindView(R.id.rcv)
	RecyclerView mRcv;

	@Override
	public int getLayoutId() {
		return R.layout.activity_customer_state_appeals;
	}

	public static void startCustomerState(Context context) {
		Intent intent = new Intent(context, ContactActivity.class);
		intent.setFlags(FLAG_CUSTOMER_STATE);
		context.startActivity(intent);
	}

	public static void startServiceContact(Context context) {
		Intent intent = new Intent(context, ContactActivity.class);
		intent.setFlags(FLAG_SERVICE_CONTACT);
		context.startActivity(intent);
	}

	@Override
	public void initViews() {
		if (getIntent().getFlags() == FLAG_SERVICE_CONTACT) {
			mTxtTitle.setText(R.string.service_contact);
		} else if (getIntent().getFlags() == FLAG_CUSTOMER_STATE) {
			mTxtTitle.setText(R.string.customer_state);
			mTxtTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initData() {
		mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRcv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_customer_state));
		// bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so a late
		// response never reaches the views; errors go to handleError.
		App.getInstance().getApiService().getContacts()
			 .compose(RxUtils.toSchedulerTransformer())
			 .compose(bindUntilEvent(ActivityEvent.DESTROY))
			 .flatMap(RxUtils::toObservable)
			 .subscribe(list -> {
				 // one section a house: a header where the house changes, titled by each row's house
				 List<Integer> positions = new ArrayList<>();
				 // Example: rows with houses A, A, B give positions [0, 2] and titles [A, A, B].
				 // titles keeps one entry per row so the decoration can index it by adapter
				 // position, while positions keeps only the first row of each run. A house that
				 // reappears after another house starts a new section.
				 List<String> titles = new ArrayList<>();
				 for (int i = 0; i < list.size(); i++) {
					 if (i == 0 || !TextUtils.equals(list.get(i).lp, list.get(i - 1).lp)) positions.add(i);
					 titles.add(list.get(i).lp);
				 }
				 // An empty list gets no header decoration, only an empty adapter.
				 if (!list.isEmpty()) mRcv.addItemDecoration(new SectionHeaderDecoration(positions, titles));
				 mRcv.setAdapter(new CustomerStateAdapter(this, list));
			 }, this::handleError);
	}

	/**
	 * Requests CALL_PHONE at runtime and places the call directly with ACTION_CALL only when the
	 * permission is granted; a denial does nothing. The lint suppression covers ACTION_CALL,
	 * because lint cannot see the runtime request as a permission check.
	 */
	@SuppressLint("MissingPermission")
	public void callPhone2(String phone) {
		rxPermissions.request(Manifest.permission.CALL_PHONE)
					 .compose(bindUntilEvent(ActivityEvent.DESTROY))
					 .subscribe(granted -> {
						 if (granted)
							 startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
					 });
	}
}
