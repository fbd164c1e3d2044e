/*
 * Reads the picture once in onCreate, cuts the square and shows it. The OK button writes that
 * square as a JPEG into the app cache and returns it. A picture that can't be read ends the screen
 * at once with a toast and RESULT_CANCELED, so a uri comes back only with RESULT_OK.
 */
package com.example.tianheng.driver.clipview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.util.FileUriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picture in the intent's data to the centred square and answers RESULT_OK with a uri
 * of the cropped picture (FileUriUtils) as data; back or cancel answers RESULT_CANCELED.
 */
public class ClpImageActivity extends Activity {

    private Bitmap source;
    private Bitmap clipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clp_image);
        source = decode(getIntent().getData());
        if (source == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The side is the shorter edge, and the offsets centre it. A 400×300 picture gives side
        // 300, an x offset of (400−300)/2 = 50 and a y offset of 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        clipped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        ((ImageView) findViewById(R.id.clip_image)).setImageBitmap(clipped);
        findViewById(R.id.clip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.clip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and decodeStream returns null for data that isn't a
            // picture. Both cases lead to the failure path in onCreate.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void save() {
        // The current time in the name gives each save its own file in the cache directory.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes at quality 90 of 100, and writes the cropped square, not the full source
            // picture.
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.setData(FileUriUtils.getUriForFile(this, file));
        setResult(RESULT_OK, data);
        finish();
    }
}
