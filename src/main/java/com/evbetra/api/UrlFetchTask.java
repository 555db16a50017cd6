/*
 * Fetches the text of one URL on the AsyncTask background thread with OkHttp, logging the URL,
 * elapsed milliseconds and the final text under tag one.
 */
package com.evbetra.api;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UrlFetchTask extends AsyncTask<String,String,String>{
    OkHttpClient client = new OkHttpClient();
Long startTime;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
    @Override
    protected String doInBackground(String... strings) {
        Log.d("one",strings[0]);
        startTime=System.currentTimeMillis();
        Request.Builder builder = new Request.Builder();
        builder.url(strings[0]);
        Request request = builder.build();
        try {
            Response response = client.newCall(request).execute();
              Log.d("one",(System.currentTimeMillis()-startTime)+"");
            // The body is read whatever the status code; any exception from the call or from
            // reading lands in the catch, and null is returned.
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null ;
    }
    @Override
    protected void onPostExecute(String userSkills) {
        Log.d("one",String.valueOf(userSkills));
        super.onPostExecute(userSkills);
    }



}
