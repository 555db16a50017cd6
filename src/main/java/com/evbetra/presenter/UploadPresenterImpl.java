/*
 * Uploads a recorded video CV as a multipart request. uploadVideoCv wraps the file at the given
 * path in a single form part, shows progress and starts the upload. The upload's callback hides
 * progress and hands the response or an error message to View2. The Subscription is kept in a
 * CompositeSubscription that destroy() clears.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;
import com.evbetra.contract.VideoCvUploadContract;
import com.evbetra.model.KSCUploadFileResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UploadPresenterImpl implements VideoCvUploadContract.Presenter
{
    private ApiRepository api;
    private VideoCvUploadContract.View2 view;
    private CompositeSubscription subscriptions;

    public UploadPresenterImpl(ApiRepository api, VideoCvUploadContract.View2 view) {
        this.api = api;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        subscriptions.clear();
    }
    @Override
    public void uploadVideoCv(String path, String token) {
        // No existence or size check is made here. The File only names the location, and OkHttp
        // reads its contents when the request body is written.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        view.showProgress();
        Subscription uploadVideoCvSubscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>() {
            @Override
            public void onSuccess(KSCUploadFileResponse kscUploadFileResponse) {
                Log.d("KR","response success");
                view.hideProgress();
                view.onVideoCvUploadSuccess(kscUploadFileResponse);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
        }, body);
        subscriptions.add(uploadVideoCvSubscription);
    }
}
