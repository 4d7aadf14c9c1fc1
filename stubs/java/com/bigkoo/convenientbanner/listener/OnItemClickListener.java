// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner.listener), which no
// registry serves. Told the data position of a tapped banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
