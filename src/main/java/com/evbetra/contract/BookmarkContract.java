/*
 * Declares bookmark roles. Presenter lists bookmarks by skip and limit and adds or removes one by
 * the isDelete flag. View2, which unlike most views here does not extend ProgressView, has
 * separate first-list and load-more callbacks.
 */
package com.evbetra.contract;

import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCBookMarkListResponse;
import com.evbetra.model.KSCBookMarkResponse;

public interface BookmarkContract {
    interface View2 {
        void onUpdateBookMark(KSCBookMarkResponse kscBookMarkResponse);

        void onUpdateBookMarkList(KSCBookMarkListResponse kscBookMarkResponse);
        void onUpdateBookMarkLoadMore(KSCBookMarkListResponse kscBookMarkResponse);
    }

    interface Presenter extends ScreenLifecycle {
        void getBookMarkList(String userId, Integer skip, Integer limit, Boolean isLoadingMore);

        void editBookMark(String token, String jobId, String userId, Boolean isDelete);
    }
}
