// Stand-in for RongIM's UriFragment (io.rong.imkit.fragment), which no registry serves.
// A support fragment driven by a rong:// URI: the one set with setUri, else its activity's intent
// data.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

public abstract class UriFragment extends Fragment {

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        if (uri == null && getActivity() != null && getActivity().getIntent() != null) {
            return getActivity().getIntent().getData();
        }
        return uri;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
