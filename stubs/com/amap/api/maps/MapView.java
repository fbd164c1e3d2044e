// Stand-in for AMap's com.amap.api.maps.MapView (the 3dmap jar can't work on this host): an empty
// view holding one AMap. Its lifecycle calls turn the my-location layer off and on, a drag pans the
// camera, a tap (or performClick, at the centre) clicks a marker or the map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_CAMERA = "amap_camera";

    private final AMap map = new AMap(this);
    private final int touchSlop;
    private boolean loaded;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState != null ? savedInstanceState.getDoubleArray(STATE_CAMERA) : null;
        if (saved != null && saved.length == 3) {
            map.restoreCamera(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0, 0));
        }
    }

    public void onResume() {
        map.updateLocationLayer(true);
    }

    public void onPause() {
        map.updateLocationLayer(false);
    }

    public void onDestroy() {
        // Only the location source is released here; there is no renderer to free.
        map.updateLocationLayer(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.camera();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Loaded fires as soon as the view first has a size, since there are no tiles to wait for
        // as in the SDK.
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.loaded();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        // Only one finger is followed; extra pointers fall to the default case, so there is no
        // pinch zoom or rotation as on the SDK's map.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY, true);
                } else {
                    map.clickAt(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.panBy(0, 0, true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        map.clickAt(width / 2f, height / 2f);
        return true;
    }
}
