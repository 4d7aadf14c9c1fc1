/*
 * Dialog that lists phone numbers in a vertical RecyclerView; tapping a row asks the host activity
 * to call that number. newInstance stores the list in the arguments under "bundle_all" and
 * initViews reads it back from there. The fragment must therefore be created through newInstance,
 * or getArguments returns nothing to read.
 */
package com.draretia.house.main.customer.manage.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseDialogFragment;
import com.draretia.house.main.customer.manage.TelAdapter;
import com.draretia.house.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TelDialogFragment extends BaseDialogFragment
{
	@BindView(R.id.rcv)
	RecyclerView mRcv;

	public static TelDialogFragment newInstance(List<String> tels)
	{
		Bundle args = new Bundle();
		// The cast requires the caller to pass an ArrayList; any other List implementation throws
		// ClassCastException here.
		args.putStringArrayList("bundle_all", (ArrayList<String>) tels);
		TelDialogFragment fragment = new TelDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.widget_recv_height;
	}

	@Override
	public void initViews()
	{
		mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		List<String> tels = getArguments().getStringArrayList("bundle_all");
		mRcv.setAdapter(new TelAdapter(tels));
		mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mRcv)
		{
			// The row's adapter position indexes the same list the adapter displays. The host
			// activity must be a BaseActivity, or the cast throws.
			@Override
			public void onItemClick(RecyclerView.ViewHolder vh)
			{
				((BaseActivity)getActivity()).callPhone(tels.get(vh.getAdapterPosition()));
			}
		});
	}

	@Override
	public void bindListeners()
	{

	}
}
