package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.KSCAcademyItem;

public interface ArticleDetailContract {

    interface ArticleDetailView extends ProgressView {
        void onArticleDetail(KSCAcademyItem kscArticleDetailResponse);
    }

    interface Presenter extends ScreenLifecycle {
        /**
         * Articles are looked up by articleId; token is the bearer value.
         */
        void getArticleDetail(String articleId, String token);
    }
}
