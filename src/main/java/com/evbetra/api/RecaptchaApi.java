package com.evbetra.api;

import com.evbetra.model.RecaptchaResponse;

import java.util.Map;

import retrofit2.http.Headers;
import retrofit2.y.o;
import retrofit2.y.u;

import rx.Observable;

/**
 * Returns an Observable through the Rx call adapter; params are sent form-encoded in UTF-8, as the
 * fixed header declares.
 */
public interface RecaptchaApi {

  @o("/recaptcha/api/siteverify")
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  Observable<RecaptchaResponse> getSiteverify(
      @u Map<String, Object> params
  );

}
