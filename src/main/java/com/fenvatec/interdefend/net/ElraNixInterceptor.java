/*
 * Rewrites every HTTP response body. When the body parses as a JSON object whose code differs from
 * 200, its data field is cleared and the result is sent on as text/plain; otherwise the same text
 * is passed on with its original content type.
 */
package com.fenvatec.interdefend.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ElraNixInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String body = response.body().string();
        try {
            JSONObject jsonObj = new JSONObject(body);
            // getInt throws JSONException when code is missing or not numeric, which sends control
            // to the fallback that returns the body unchanged.
            if (jsonObj.getInt("code")!= Constants.SUCCESSFUL) {
                // org.json removes a key that is put with null, so a failed response reaches
                // callers with no data field at all.
                jsonObj.put("data", null);
            }

            return response.newBuilder()
                    .body(ResponseBody.create(jsonObj.toString(), MediaType.get("text/plain")))
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // the original body has been read already, so pass on a fresh copy
        return response.newBuilder()
                .body(ResponseBody.create(body, response.body().contentType()))
                .build();
    }
}
