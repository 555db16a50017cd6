/*
 * Fetches one academy item by id and passes it to the view to be shown as an article.
 * getArticleDetail shows progress, subscribes through the repository and adds the Subscription to
 * a CompositeSubscription; each callback hides progress before it delivers the item or an error.
 * In this class stop clears pending requests and destroy does not, so a view that reaches the
 * stopped state no longer receives this result, even if it later resumes.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.ArticleDetailContract;
import com.evbetra.model.KSCAcademyItem;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ArticleDetailPresenter implements ArticleDetailContract.Presenter {
    private ArticleDetailContract.ArticleDetailView view;
    private ApiRepository apiService;
    private CompositeSubscription subscriptions;

    public ArticleDetailPresenter(ApiRepository repository, ArticleDetailContract.ArticleDetailView view) {
        apiService = repository;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * The repository takes token first and articleId second, the reverse of this method's
     * parameters.
     */
    @Override
    public void getArticleDetail(String articleId, String token) {
        view.showProgress();
        Subscription subscribe = apiService.getAcademyDetailBasedOnJobId(new ApiSubscriber<KSCAcademyItem>() {
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                // The mapper turns the Throwable into an int message that showError receives,
                // while the String path below passes the server text through unchanged.
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onSuccess(KSCAcademyItem body) {
                view.hideProgress();
                view.onArticleDetail(body);
                // The log runs after onArticleDetail returns and joins the item to the text
                // through its toString.
                Log.d("KR", "response success"+body);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, token, articleId);
        subscriptions.add(subscribe);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Cancels every tracked request so their callbacks no longer reach the view. Clearing
        // leaves the CompositeSubscription usable, so a request added after this still runs.
        subscriptions.clear();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
