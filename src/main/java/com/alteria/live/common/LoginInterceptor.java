/*
 * OkHttp interceptor that passes each response on with the same content while logging its URL,
 * status code, protocol, message and content type. It also watches readable bodies for a result
 * value that calls for a login notice. When the JSON field named by the builder's result key
 * equals a key of the login tips map, the matching tip is posted on the default EventBus as a
 * loginTips event. Configuration lives in the nested Builder, which build validates before handing
 * itself to the constructor. The interceptor keeps that builder and reads its fields on each
 * response.
 */
package com.alteria.live.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alteria.live.bean.PostResult;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import vip.devkit.library.Logcat;

public class LoginInterceptor implements Interceptor{

    /**
     * The builder is kept by reference, not copied, so the result key and tips map read here are
     * whatever the builder holds at response time.
     */
    private Builder builder;

    private String tag = "Live_Log_LoginInterceptor";

    public LoginInterceptor(Builder builder){
        this.builder = builder;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return logResponse(chain.proceed(chain.request()));
    }

    /**
     * Reads a readable body in full and returns a new response whose body is rebuilt from the same
     * text. Unreadable, untyped or absent bodies leave the response as given.
     */
    private Response logResponse(Response response) throws IOException {
        try {
            Log.e(tag, "========login response'log=======");
            // This copy shares the original body, so reading it below consumes the body of the
            // response that is passed on.
            Response clone = response.newBuilder().build();
            Log.e(tag, "url : " + clone.request().url());
            Log.e(tag, "code : " + clone.code());
            Log.e(tag, "protocol : " + clone.protocol());
            if (!TextUtils.isEmpty(clone.message()))
                Log.e(tag, "message : " + clone.message());
            ResponseBody body = clone.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    Log.e(tag, "responseBody's contentType : " + mediaType.toString());
                    if (isReadableBody(mediaType)) {

                        // string() reads the whole body into one String and closes it, so the full
                        // response is held in memory here.
                        String resp = body.string();

                        // the body has been read, so it has to be handed on even if it is no json
                        try {
                            JSONObject json = new JSONObject(resp);
                            // getString throws JSONException when the key is absent, which the
                            // catch below turns into no event. A numeric value is coerced, so 401
                            // becomes "401".
                            String result = json.getString(builder.resultKey);
                            // Map keys are distinct, so at most one tip matches and at most one
                            // event is posted per response. Example: tips {"401": "please log
                            // in"}, result key code and a body {"code":401} post a loginTips event
                            // carrying "please log in".
                            Iterator<String> keys = builder.loginTips.keySet().iterator();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                if(!TextUtils.isEmpty(result) && result.equals(key)){

                                    String value = "";
                                    value = builder.loginTips.get(key);
                                    Log.e(tag, key + "/" + value);
                                    EventBus.getDefault().post(new PostResult("loginTips", "" + value));
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                        // the original body was consumed above, so a new one is built
                        body = ResponseBody.create(mediaType, resp);
                        return response.newBuilder().body(body).build();
                    } else {
                        Log.e(tag, "responseBody's content :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }
            Log.e(tag, "======== login response'log=======end");
        } catch (IOException e) {
            // the body could not be read: the caller gets the IOException
            throw e;
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Accepts when type() is "text" or subtype() is json, xml, html or webviewhtml. Anything else counts as
     * unreadable.
     */
    private boolean isReadableBody(MediaType contentType) {
        if (contentType.type() != null && contentType.type().equals("text")) {
            return true;
        }
        // The subtype is compared whole, so application/vnd.api+json has subtype vnd.api+json and
        // is treated as unreadable.
        if (contentType.subtype() != null) {
            return contentType.subtype().equals("json") ||
                    contentType.subtype().equals("xml") ||
                    contentType.subtype().equals("html") ||
                    contentType.subtype().equals("webviewhtml")
                    ;
        }

        return false;
    }

    /**
     * Collects settings for the interceptor. requireLogin and loginActivity are only checked in
     * build, while the interceptor itself reads just the result key and tips map.
     */
    public static class Builder {
        private Map<String,String> loginTips = new HashMap<>();
        private Context context;


        private boolean requireLogin;
        private Class loginActivity;
        private String resultKey;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResultKey(String resultKey){
            this.resultKey = resultKey;
            return this;
        }

        /**
         * Replaces the default empty map with the caller's raw map object itself, so edits the
         * caller makes to that map later show up in the interceptor.
         */
        public Builder setLoginTips(Map loginTips){
            this.loginTips = loginTips;
            return this;
        }

        public Builder setLoginRequirement(boolean requireLogin, Class loginActivity) {
            this.requireLogin = requireLogin;
            this.loginActivity = loginActivity;
            return this;
        }

        /**
         * Returns null instead of throwing when the context is missing, or when a login is
         * required without a login activity, so the caller receives null in those cases.
         */
        public LoginInterceptor build() {
            if(context == null){
                Logcat.e("context null");
                return null;
            }

            if(requireLogin && loginActivity == null){
                Logcat.e("loginActivity null");
                return null;
            }

            return new LoginInterceptor(this);
        }
    }
}
