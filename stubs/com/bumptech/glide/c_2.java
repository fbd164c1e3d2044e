// Stand-in for Glide's entry point (shrunk name com.bumptech.glide.c_2; Glide under these names is
// not served): b(context).a(model).a(options).a(imageView) loads a file path, file:// or http(s)
// address, or File into the view. Bytes are read and decoded on worker threads and the bitmap is set
// on the main thread, unless the view has been given another load since.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.e.e_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class c_2 {

    private static final int MAX_SIDE = 2048;
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);
    /** The load each view waits for; touched on the main thread only. */
    private static final Map<ImageView, Request> PENDING = new WeakHashMap<>();

    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 b(Context context) {
        return new c_2(context);
    }

    public Request a(String model) {
        return new Request(model);
    }

    public Request a(File file) {
        return new Request(file == null ? null : file.getPath());
    }

    /** Forgets any load the view waits for, so a late result does not replace what is set now. */
    public static void clear(ImageView view) {
        PENDING.remove(view);
    }

    public class Request {
        private final String model;
        private e_2 options = new e_2();

        Request(String model) {
            this.model = model;
        }

        public Request a(e_2 requestOptions) {
            options = requestOptions != null ? requestOptions : new e_2();
            return this;
        }

        public void a(final ImageView view) {
            if (options.centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (model == null || model.trim().isEmpty()) {
                PENDING.remove(view);
                showResource(view, options.error != 0 ? options.error : options.placeholder);
                return;
            }
            final boolean cache = options.strategy != null && options.strategy.cache;
            Bitmap cached = cache ? CACHE.get(model) : null;
            if (cached != null) {
                PENDING.remove(view);
                view.setImageBitmap(cached);
                return;
            }
            PENDING.put(view, this);
            showResource(view, options.placeholder);
            WORKERS.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        bitmap = decode(read(model));
                    } catch (IOException | RuntimeException e) {
                        // Falls through to the error picture.
                    }
                    final Bitmap result = bitmap;
                    if (result != null && cache) {
                        CACHE.put(model, result);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (PENDING.get(view) != Request.this) {
                                return;
                            }
                            PENDING.remove(view);
                            if (result != null) {
                                view.setImageBitmap(result);
                            } else {
                                showResource(view, options.error);
                            }
                        }
                    });
                }
            });
        }

        private void showResource(ImageView view, int resId) {
            if (resId != 0) {
                view.setImageResource(resId);
            } else {
                view.setImageDrawable(null);
            }
        }
    }

    private static byte[] read(String model) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (model.startsWith("http://") || model.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(model).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + model);
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(model.startsWith("file://") ? model.substring("file://".length()) : model);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Bitmap decode(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
