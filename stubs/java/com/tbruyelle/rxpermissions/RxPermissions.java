// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 flavour), which no registry serves.
// Asks the system for runtime permissions and reports the answer as an Observable.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true once when every permission is granted, false when any is denied.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .buffer(permissions.length)
                .map(new Func1<List<Permission>, Boolean>() {
                    @Override
                    public Boolean call(List<Permission> list) {
                        if (list.isEmpty()) {
                            return false;
                        }
                        for (Permission p : list) {
                            if (!p.granted) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Emits one Permission per requested name, in the order asked.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one permission");
        }
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return doRequest(permissions);
            }
        });
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> doRequest(String[] permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        PendingRequests pending = null;
        for (String permission : permissions) {
            // Unlike the real RxPermissions, this stub makes no check for a permission revoked by
            // device policy; such a permission is put to the system like any other that is not
            // granted, where the library answers it at once as denied.
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            if (pending == null) {
                pending = pendingRequests();
            }
            ReplaySubject<Permission> subject = pending.subjects.get(permission);
            if (subject == null) {
                // Not yet being asked for: a new question to the system.
                subject = ReplaySubject.create();
                pending.subjects.put(permission, subject);
                unrequested.add(permission);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            pending.ask(unrequested.toArray(new String[unrequested.size()]));
        }
        return Observable.concat(Observable.from(list));
    }

    /**
     * Unlike the real library, which attaches its fragment through the framework fragment manager
     * and so takes any Activity, this stub needs a FragmentActivity; the cast throws
     * ClassCastException for any other activity the first time a permission is not yet granted.
     */
    private PendingRequests pendingRequests() {
        // every screen of the app is a FragmentActivity
        return RxPermissionsSupportFragment.get((FragmentActivity) activity).pending;
    }
}
