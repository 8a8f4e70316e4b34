/*
 * Stand-in for the XRefreshView library (com.andview.refreshview, not served): what a custom
 * pull-to-refresh header is told by XRefreshView.
 */
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** Collapsed or pulled less than its full height. */
    void onStateNormal();

    /** Pulled past its full height: releasing now refreshes. */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    /** offset is the pulled height over the header's full height; offsetY the pulled pixels. */
    void onHeaderMove(double offset, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
