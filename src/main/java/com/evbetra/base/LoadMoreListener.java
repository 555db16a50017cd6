/*
 * Callback asked to load more items, given the current page number.
 */
package com.evbetra.base;

public interface LoadMoreListener {
    void onLoadMore(int currentPage);
}
