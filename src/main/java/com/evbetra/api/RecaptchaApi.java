/*
 * Retrofit interface for a single POST. The leading slash resolves the path from the root of the
 * base URL's host, and params are sent as query parameters.
 */
package com.evbetra.api;

import com.evbetra.model.RecaptchaResponse;

import java.util.Map;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RecaptchaApi {

  @POST("/recaptcha/api/siteverify")
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  Observable<RecaptchaResponse> getSiteverify(
      @QueryMap Map<String, Object> params
  );

}
