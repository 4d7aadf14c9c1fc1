package com.draretia.house.main.service.contract;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * The ItemTouchHelper of one contract grid, driven by its ContractTouchCallback.
 */
public class ContractTouchHelper extends ItemTouchHelper {

    public ContractTouchHelper(ContractTouchCallback callback) {
        super(callback);
    }
}
