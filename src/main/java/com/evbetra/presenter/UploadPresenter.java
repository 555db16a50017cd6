/*
 * Uploads a profile video and its thumbnail image and saves them to the user's profile. The two
 * upload methods wrap a file as a multipart part named "file" and send it through the same
 * uploadFile endpoint. They differ only in media type and in which view callback receives the
 * KSCUploadFileResponse. updateVideoAndThumbNailImage separately sends a VideoCvResponse for a
 * user through updateThumbnailVideo. Each request shows progress, hides it on every callback path,
 * and is held in a CompositeSubscription that destroy() clears.
 */
package com.evbetra.presenter;

import android.util.Log;

import com.evbetra.contract.ProfileMediaContract;
import com.evbetra.model.KSCUploadFileResponse;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.VideoCvResponse;
import com.evbetra.api.ApiRepository;
import com.evbetra.api.ApiSubscriber;
import com.evbetra.api.NetworkErrorMapper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UploadPresenter implements ProfileMediaContract.Presenter {
    private ApiRepository api;
    private ProfileMediaContract.View2 view;
    private CompositeSubscription subscriptions;
    public UploadPresenter(ApiRepository api, ProfileMediaContract.View2 view) {
        this.api = api;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadVideoCv(String path, String token) {

        // Building a File does not touch the disk, and OkHttp reads the file only when the body is
        // written, so a bad path is not caught on these lines.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
        // The field name "file" and the file's own name go into the part's Content-Disposition
        // header.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        view.showProgress();
        // The token goes before the callback and the multipart part after it.
        Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>(){
            @Override
            public void onSuccess(final KSCUploadFileResponse response) {
                Log.d("KR", "response success");
                view.hideProgress();
                view.onVideoCvUploadSuccess(response);
            }

            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }

            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, body);
        subscriptions.add(subscription);
    }

    @Override
    public void uploadThumbNailImage(File file, String token) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        view.showProgress();
            Subscription subscription = api.uploadFile(token, new ApiSubscriber<KSCUploadFileResponse>(){
            @Override
            public void onSuccess(final KSCUploadFileResponse response) {
                view.hideProgress();
                // Thumbnail results go to their own view callback, separate from the video's.
                view.onThumbNailImageUploadSuccess(response);
            }
            @Override
            public void onFailure(Throwable error) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(error));
            }
            @Override
            public void onFailure(String errorMessage) {
                view.hideProgress();
                view.showError(errorMessage);
            }
        }, body);
        subscriptions.add(subscription);
    }

    @Override
    public void updateVideoAndThumbNailImage(String userId, String token, VideoCvResponse data) {
        view.showProgress();
        // Argument order is callback, userId, token, then the VideoCvResponse, and the wrapper
        // result goes to onProfileUpdatedSuccess.
        Subscription subscription = api.updateThumbnailVideo(new ApiSubscriber<MetaOnlyWrapper>(){
            @Override
            public void onSuccess(MetaOnlyWrapper response) {
                view.hideProgress();
                view.onProfileUpdatedSuccess(response);
            }
            @Override
            public void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(NetworkErrorMapper.getNetworkErrorMessage(e));
            }
            @Override
            public void onFailure(String explanation) {
                view.hideProgress();
                view.showError(explanation);

            }
        }, userId, token, data);
        subscriptions.add(subscription);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // clear() cancels unfinished uploads and keeps the composite usable for later requests.
        subscriptions.clear();
    }
}
