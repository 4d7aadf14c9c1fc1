// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions), which no registry serves.
// The questions put to the system and not yet answered, held by the headless fragment. The system
// takes one set of permissions at a time, so the sets are asked one after another; an answer with
// no permissions in it (the system cancelled the question) counts as denied.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subjects.ReplaySubject;

class PendingRequests {

    static final int REQUEST_CODE = 42;

    /** Asks the system; implemented by the fragment that hosts these requests. */
    interface Asker {
        boolean isReady();

        void requestPermissions(String[] permissions, int requestCode);
    }

    final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();
    private final List<String[]> waiting = new ArrayList<>();
    private final Asker asker;
    private String[] current;

    PendingRequests(Asker asker) {
        this.asker = asker;
    }

    void ask(String[] permissions) {
        waiting.add(permissions);
        pump();
    }

    /** Puts the next waiting question once the fragment is attached and no question is open. */
    void pump() {
        if (current != null || waiting.isEmpty() || !asker.isReady()) {
            return;
        }
        current = waiting.remove(0);
        asker.requestPermissions(current, REQUEST_CODE);
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || current == null) {
            return;
        }
        String[] asked = current;
        current = null;
        if (permissions == null || permissions.length == 0) {
            // Cancelled: no answer, which is no grant.
            for (String permission : asked) {
                answer(permission, false);
            }
        } else {
            for (int i = 0; i < permissions.length; i++) {
                answer(permissions[i], grantResults != null && i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            // Anything asked but not in the answer is not granted either.
            for (String permission : asked) {
                answer(permission, false);
            }
        }
        pump();
    }

    private void answer(String permission, boolean granted) {
        ReplaySubject<Permission> subject = subjects.remove(permission);
        if (subject != null) {
            subject.onNext(new Permission(permission, granted));
            subject.onCompleted();
        }
    }
}
