// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions), which no registry serves.
// Headless support fragment that puts permission questions to the system for a FragmentActivity
// and receives the answers in onRequestPermissionsResult.
package com.tbruyelle.rxpermissions;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class RxPermissionsSupportFragment extends Fragment implements PendingRequests.Asker {

    final PendingRequests pending = new PendingRequests(this);

    static RxPermissionsSupportFragment get(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsSupportFragment fragment = (RxPermissionsSupportFragment) fm.findFragmentByTag(RxPermissions.TAG);
        if (fragment == null) {
            fragment = new RxPermissionsSupportFragment();
            try {
                fm.beginTransaction().add(fragment, RxPermissions.TAG).commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                // The manager is in the middle of a transaction: add later; the questions wait
                // until the fragment is created.
                fm.beginTransaction().add(fragment, RxPermissions.TAG).commitAllowingStateLoss();
            }
        }
        return fragment;
    }

    public RxPermissionsSupportFragment() {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pending.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
