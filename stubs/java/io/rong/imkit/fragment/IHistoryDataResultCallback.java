// Stand-in for RongIM's IHistoryDataResultCallback (io.rong.imkit.fragment), which no registry serves.
// Hands a loaded list back to the fragment that asked for it.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
