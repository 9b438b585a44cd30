/* Stand-in for zhy okhttputils (com.zhy.http.okhttp): a POST form, multipart once a file is added. */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    /** Adds one file part: form field name, file name sent to the server, the file itself. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /** Adds one file part per entry, all under the field key; each map key is the sent file name. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                this.files.add(new FileInput(key, entry.getKey(), entry.getValue()));
            }
        }
        return this;
    }

    @Override
    public Request buildRequest() {
        Map<String, String> form = cleanParams();
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            body = formBuilder.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : form.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FileInput input : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(input.filename)), input.file);
                multipart.addFormDataPart(input.key, input.filename, fileBody);
            }
            body = multipart.build();
        }
        // Unlike okhttputils, which wraps the form or multipart body to report upload progress
        // through the callback's inProgress, this stub posts the body as is, so no upload progress
        // is reported.
        return baseRequest(url).post(body).build();
    }

    private static String guessMimeType(String filename) {
        String type = filename == null ? null : URLConnection.guessContentTypeFromName(filename);
        return type == null ? "application/octet-stream" : type;
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
