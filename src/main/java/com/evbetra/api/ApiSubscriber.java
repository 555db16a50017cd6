/*
 * Base RxJava subscriber that passes each emitted item to onSuccess and turns every error into a
 * single onFailure(String) call; onFailure(Throwable) is never called here. For an HTTP error it
 * reads the error body and parses it with Gson into ErrorBody. It uses the body's meta message
 * when that is non-empty and otherwise keeps 'Something went wrong-'.
 */
package com.evbetra.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.evbetra.model.ErrorBody;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.OnErrorFailedException;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable e);

    public abstract void onFailure(String errorMessage);

    @Override
    public void onCompleted() {
        Log.d("RS", "compete");
    }

    @Override
    public void onError(Throwable e) {

        // This default is kept for Rx wrapper exceptions and for HTTP errors whose body is empty,
        // unreadable, unparseable or has no message. Any other throwable, such as an IOException,
        // produces an empty string instead.
        String errorMessage = "Something went wrong-";

        if (e instanceof OnErrorFailedException) {
            e.printStackTrace();
        } else if (e instanceof CompositeException) {
            e.printStackTrace();
        } else if (e instanceof HttpException) {
            try {
                // string() consumes the body, so it can be read only once. A null body throws
                // inside the try, and the default message stays.
                String responseString = ((HttpException) e).response().errorBody().string();

                Gson gson = new GsonBuilder().create();
                ErrorBody errorBody = null;

                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        errorBody = gson.fromJson(responseString, ErrorBody.class);
                    } catch (JsonParseException exception) {
                        errorBody = null;
                    }
                    if (errorBody != null && errorBody.getMeta() != null
                            && !TextUtils.isEmpty(errorBody.getMeta().getMessage())) {
                        errorMessage = errorBody.getMeta().getMessage();
                    }
                }

            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (Exception exception) {
                // keep the default message
            }
        } else {
            errorMessage = "";
        }

        onFailure(errorMessage);
    }

    @Override
    public void onNext(T response) {
        Log.d("RS", "on next" + response);
        onSuccess(response);
    }
}
