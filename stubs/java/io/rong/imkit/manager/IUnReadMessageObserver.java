// Stand-in for RongIM's IUnReadMessageObserver (io.rong.imkit.manager), which no registry serves.
// Told the unread count of the conversation types it watches, whenever it changes.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
