/*
 * Static helpers that build OkHttp request bodies and image paths for API calls. A map of fields
 * or any object becomes a JSON body with a UTF-8 JSON media type. A local file path becomes a
 * one-element multipart list under the form field "image".
 */
package com.ixlevia.management.may.coco.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils2 {

    public static <T> RequestBody getRequestBody(Map<String,T> map) {
        JSONObject postBody = new JSONObject();
        // A key whose value JSONObject rejects is logged and left out, so the body is still sent
        // with the remaining fields.
        for (Map.Entry<String, T> product :map.entrySet()) {
            try {
                postBody.put(product.getKey(), product.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"),postBody.toString());
    }

    public static <T> RequestBody getRequestBodyFromJson(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);

        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }


    /**
     * Example: img "a.jpg" gives base URL + "/a.jpg"; a leading slash in img would give a double
     * slash.
     */
    public static String contactImg(String img){
        return ServerConstants.getBaseURL() + "/" + img;
    }

    public static List<MultipartBody.Part> imgBody(String url){//单地址
        List<MultipartBody.Part> result = new ArrayList<>();
        result.addAll(toRequestBodyOfImage(url));

        return result;
    }

    public static List<MultipartBody.Part> toRequestBodyOfImage(String image) {
        List<MultipartBody.Part> parts = new ArrayList<>();

        File file = new File(image);
        // The media type is always image/jpg, whatever the file's real format. Example:
        // "/sdcard/pics/p.png" is sent as "p.png" typed image/jpg.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/jpg"), file);
        parts.add(MultipartBody.Part.createFormData("image", file.getName(), requestBody1));
        return parts;
    }

    public static String imageJoinBaseUrl(String url) {
        // Null or empty yields ""; any other URL is returned unchanged, with no base URL prefixed.
        if (TextUtils.isEmpty(url)) return "";
        return url;
    }
}
