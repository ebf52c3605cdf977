// Stand-in for the OkGo HTTP library (not served by any registry): a POST, form-urlencoded, or
// multipart when a file is added or isMultipart(true) is set.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private final Map<String, File> files = new LinkedHashMap<>();
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    /** A file part; a null key or file is left out. */
    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) files.put(key, file);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : files.entrySet()) {
            File f = e.getValue();
            String type = URLConnection.guessContentTypeFromName(f.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            body.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, mediaType));
        }
        // an empty multipart body is not allowed by OkHttp
        if (params.isEmpty() && files.isEmpty()) return new FormBody.Builder().build();
        return body.build();
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody body) {
        return newBuilder().post(body).build();
    }
}
