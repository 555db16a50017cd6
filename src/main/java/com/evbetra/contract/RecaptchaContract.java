/*
 * Groups reCAPTCHA roles as a class holding two public interfaces: getSiteverify takes a secret
 * and a token, and View2 takes a RecaptchaResponse.
 */
package com.evbetra.contract;

import com.evbetra.base.ProgressView;
import com.evbetra.base.ScreenLifecycle;
import com.evbetra.model.RecaptchaResponse;

public class RecaptchaContract {

    public interface Presenter extends ScreenLifecycle {
        void getSiteverify(String secret, String token);
    }
    public interface View2 extends ProgressView {
        public void onSuccess(RecaptchaResponse recaptchaResponse);
    }

}
