/*
 * Wraps one shared OkHttpClient so the rest of the app can send a GET, form, JSON or multipart
 * request with a single static call. Every public method only builds a Request.Builder and hands
 * it to enqueue. enqueue adds the stored token, sends the call on OkHttp's own threads and turns
 * the outcome into one onSuccess or onFailure posted through mainHandler. Because callbacks arrive
 * on the main thread, they may touch views directly but should not block. The instance is created
 * on first use and then reused, so every call shares its timeouts and connection pool.
 */
package com.example.tianheng.driver.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.tianheng.driver.util.ConfigInitializer;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP calls: each one runs asynchronously on OkHttp, carries the signed-in user's token
 * as header "x-auth-token", and hands its answer (or failure) to the callback on the main thread.
 */
public class HttpClient {

    private static final String TAG = "HttpClient";
    /**
     * Content type for postBody; the charset part declares the JSON text as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used as the type of every uploaded file part, whatever the file actually holds.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static HttpClient instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    /** A call's outcome, delivered on the main thread. */
    public interface ResponseCallback {
        void onFailure(Request request, IOException e);

        void onSuccess(String result) throws Exception;
    }

    private HttpClient() {
        // Connecting may take up to 15 seconds, and each read or write then gets up to 30.
        // Exceeding either fails the call with an IOException, which reaches onFailure.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so both fail and the success path in enqueue deliver results
        // on the UI thread, whichever OkHttp thread finished the call.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that two threads making their first request at the same time still share one
     * instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public static void get(String url, ResponseCallback callback) {
        get(url, null, callback);
    }

    public static void get(String url, Map<String, ?> params, ResponseCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        // An unparsable URL never reaches OkHttp, but the caller still gets onFailure on the main
        // thread, with an IOException naming the bad URL.
        if (parsed == null) {
            getInstance().fail(new Request.Builder().url("http://invalid/").build(), new IOException("bad url " + url), callback);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        getInstance().enqueue(new Request.Builder().url(builder.build()).get(), callback);
    }

    /** Sends the parameters as a query string (GET). */
    public static void sendRequest(String url, Map<String, ?> params, ResponseCallback callback) {
        get(url, params, callback);
    }

    /**
     * Sends a form body with no fields, the same result as passing an empty map.
     */
    public static void post(String url, ResponseCallback callback) {
        postForm(url, null, callback);
    }

    public static void post(String url, Map<String, ?> params, ResponseCallback callback) {
        postForm(url, params, callback);
    }

    /** Posts the parameters as form fields. */
    public static void postForm(String url, Map<String, ?> params, ResponseCallback callback) {
        // A key mapped to null is left out entirely rather than sent as an empty field.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        getInstance().enqueue(new Request.Builder().url(url).post(form.build()), callback);
    }

    /** Posts the parameters as a JSON object. */
    public static void postJson(String url, Map<String, ?> params, ResponseCallback callback) {
        // Gson turns the whole map into one JSON object in which values keep their JSON types,
        // e.g. an Integer 3 becomes {"id":3}.
        postBody(url, new Gson().toJson(params), callback);
    }

    /** Posts a ready-made JSON text. */
    public static void postBody(String url, String json, ResponseCallback callback) {
        getInstance().enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)), callback);
    }

    public static void uploadFile(String url, String field, File file, String fileName, ResponseCallback callback) {
        uploadFile(url, field, file, fileName, null, callback);
    }

    /** Multipart upload of one file under the given field, with the parameters as text parts. */
    public static void uploadFile(String url, String field, File file, String fileName,
                                  Map<String, ?> params, ResponseCallback callback) {
        // FORM makes the body multipart/form-data. The text parts come first, in map iteration
        // order, and the file part comes last.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // The server sees fileName as the file's name, and field is the part name it must expect.
        body.addFormDataPart(field, fileName, RequestBody.create(IMAGE, file));
        getInstance().enqueue(new Request.Builder().url(url).post(body.build()), callback);
    }

    /** Multipart upload of several files, each under the field "files". */
    public static void uploadFiles(String url, List<File> files, ResponseCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // Each part carries its file's own name, and all parts share one part name, so the
            // server receives a repeated field in list order.
            body.addFormDataPart("files", file.getName(), RequestBody.create(IMAGE, file));
        }
        getInstance().enqueue(new Request.Builder().url(url).post(body.build()), callback);
    }

    /**
     * Common path of every request: it adds the token header, starts the call without blocking the
     * caller, and turns OkHttp's outcome into one callback on the main thread.
     */
    private void enqueue(Request.Builder builder, final ResponseCallback callback) {
        String token = token();
        // A null or empty token means the request goes out without the header.
        if (token != null && !token.isEmpty()) {
            // header replaces any earlier value under this name, so at most one token is sent.
            builder.header("x-auth-token", token);
        }
        final Request request = builder.build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // Every non-2xx status becomes an IOException here. Server errors therefore
                    // reach callers through onFailure, with the status code and URL in the
                    // message, and never through onSuccess.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    // The body is read in full on OkHttp's thread because it cannot be read after
                    // close; a missing body yields an empty string.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(request, e, callback);
                    return;
                } finally {
                    // Runs on every path, including the failure paths, so the response is always
                    // closed.
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the String crosses to the main thread; by this point the
                            // Response has already been closed.
                            callback.onSuccess(body);
                        } catch (Exception e) {
                            // An exception thrown by the caller's handler is logged and caught
                            // here, so it does not propagate into the main looper.
                            Log.e(TAG, "handling the answer of " + request.url() + " failed", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Logs the error and posts onFailure to the main thread. It serves both network errors and the
     * checks in get and enqueue.
     */
    private void fail(final Request request, final IOException e, final ResponseCallback callback) {
        Log.e(TAG, "request " + request.url() + " failed: " + e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }

    /**
     * Reads the token saved under key "x-auth-token" in preferences file "token". It returns null
     * when ConfigInitializer gives no context and an empty string when nothing is saved; enqueue
     * treats both as no token.
     */
    private static String token() {
        Context context = ConfigInitializer.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        return preferences.getString("x-auth-token", "");
    }
}
