// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions), which no registry serves.
// Headless platform fragment that puts permission questions to the system for a plain Activity
// and receives the answers in onRequestPermissionsResult.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment implements PendingRequests.Asker {

    final PendingRequests pending = new PendingRequests(this);

    static RxPermissionsFragment get(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(RxPermissions.TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, RxPermissions.TAG).commitAllowingStateLoss();
            try {
                fm.executePendingTransactions();
            } catch (IllegalStateException busy) {
                // Added later; the questions wait until the fragment is created.
            }
        }
        return fragment;
    }

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        pending.pump();
    }

    @Override
    public boolean isReady() {
        return isAdded();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pending.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
