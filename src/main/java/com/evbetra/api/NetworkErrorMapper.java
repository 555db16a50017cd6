/*
 * Maps a throwable to a string resource id for display. HTTP errors and any throwable that is not
 * an IOException give the HTTP error text, socket timeouts give the timeout text, and other
 * IOExceptions give the default IO text.
 */
package com.evbetra.api;

import android.util.Log;

import com.evbetra.i12wrkphone.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * provides static apis for the mapping of error in various network
 * error cases.
 */

public class NetworkErrorMapper {

  public static int getNetworkErrorMessage(Throwable throwable) {
    Log.d("Exception type", String.valueOf(throwable.getMessage()));

    int message = R.string.io_exception_msg;

    if (throwable instanceof HttpException) {
      message = R.string.http_exception_error;
    } else if (throwable instanceof SocketTimeoutException) {
      message = R.string.time_out_error;
    } else if (!(throwable instanceof IOException) && !(throwable instanceof HttpException)) {
      message = R.string.http_exception_error;
    }
    return message;
  }
}
