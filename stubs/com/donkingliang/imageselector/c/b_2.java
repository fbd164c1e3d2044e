// Stand-in for the donkingliang ImageSelector's builder (shrunk name com.donkingliang.imageselector
// .c.b_2; the library is not served): a() makes one, d(camera entry), b(crop to a square, which picks
// one), c(preview: no separate preview here), a(boolean single), a(preselected paths), a(max count),
// and a(activity, requestCode) opens ImageSelectorActivity for a result.
package com.donkingliang.imageselector.c;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class b_2 {

    private boolean useCamera;
    private boolean crop;
    private boolean single;
    private ArrayList<String> selected;
    private int maxCount;

    public static b_2 a() {
        return new b_2();
    }

    public b_2 d(boolean useCamera) {
        this.useCamera = useCamera;
        return this;
    }

    public b_2 b(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** Preview of a picture before picking: the list here has none, so this changes nothing. */
    public b_2 c(boolean canPreview) {
        return this;
    }

    public b_2 a(boolean single) {
        this.single = single;
        return this;
    }

    public b_2 a(ArrayList<String> selected) {
        this.selected = selected;
        return this;
    }

    public b_2 a(int maxSelectCount) {
        this.maxCount = maxSelectCount;
        return this;
    }

    public void a(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CAMERA, useCamera);
        intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single || crop);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX, maxCount);
        if (selected != null) {
            intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, selected);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
