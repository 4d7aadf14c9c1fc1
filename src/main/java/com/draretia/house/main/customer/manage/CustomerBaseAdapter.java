/*
 * Declares a RecyclerView adapter with a ViewHolder based on BindingViewHolder; it reports zero
 * items, so a RecyclerView using it shows no rows and is not asked to create or bind holders.
 */
package com.draretia.house.main.customer.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.draretia.house.util.BindingViewHolder;

public class CustomerBaseAdapter extends RecyclerView.Adapter<CustomerBaseAdapter.ViewHolder>{

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    static class ViewHolder extends BindingViewHolder{
        public ViewHolder(View v){
            super(v);
        }
    }

}
