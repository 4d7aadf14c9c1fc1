/*
 * Shows a list of city names as clickable text cells. It inflates one text row per city and binds
 * the name at that position. When a listener was given, a tap reports the tapped name back through
 * it. The list is used as given and read on every bind and size query.
 */
package com.draretia.house.main.house.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.util.BindingViewHolder;

import java.util.List;

public class RectCityAdapter extends RecyclerView.Adapter<RectCityAdapter.ViewHolder> {
    private List<String> cities;
    private CityClickListener listener;

    public RectCityAdapter(List<String> cities, CityClickListener listener) {
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location_text_rect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTxt.setText(cities.get(position));
        // With a null listener no click handler is set. Otherwise the lambda reads the name at the
        // position captured when this row was bound, so a tap on the third row reports
        // cities.get(2).
        if(listener != null) holder.mTxt.setOnClickListener(v -> listener.onCityClick(cities.get(position)));

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return cities.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
