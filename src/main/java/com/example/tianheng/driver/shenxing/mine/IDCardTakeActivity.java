/*
 * Full-screen camera screen that previews the back camera on a SurfaceView and takes one picture.
 * It posts the JPEG bytes over the event bus in a Tuple with code 1152 when started with type
 * "VehicleAuthFragment" and 1138 otherwise, then closes. startPreview opens and configures the
 * camera; it runs from surfaceCreated or, when permission arrives later, from
 * onRequestPermissionsResult, and surfaceDestroyed releases the camera. The capture button and
 * tap-to-focus both do nothing until the preview has run for 1000 ms. Capture also clears
 * previewing, so only one picture is taken.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.util.CameraSizeUtils;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.ImageUtils;
import com.example.tianheng.driver.util.Tuple;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IDCardTakeActivity extends Activity implements Camera.AutoFocusCallback,SurfaceHolder.Callback {
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.btn_take_photo)
    Button mBtnTakePhoto;
    /**
     * Set by startPreview to the chosen preview size in landscape order, with width not smaller
     * than height; zero before that.
     */
    private int previewWidth;
    private int previewHeight;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private CamcorderProfile camcorderProfile;
    /**
     * True once startPreview has started the preview. It is cleared when a capture starts, so
     * further taps on the button are ignored.
     */
    private boolean previewing;
    private Camera.Size videoSize;
    /**
     * Time in ms when the preview started. Zero means it never started, which blocks both capture
     * and focus.
     */
    private long previewStartTime;
    private int displayOrientation = 90; //旋转角度
    private String sourceType;


    /**
     * Launches this screen. After the picture is taken, type is compared with
     * "VehicleAuthFragment" to choose between codes 1152 and 1138.
     */
    public static void start(Context context,String type){
        Intent intent = new Intent(context,IDCardTakeActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_idcard_take);
        ButterKnife.bind(this);

        // Request code 10002 is matched in onRequestPermissionsResult, which starts the preview
        // once the grant arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10002);
        }

        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setFixedSize(previewWidth, previewHeight);
        // 设置Surface不需要维护自己的缓冲区
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        sourceType = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.btn_take_photo, R.id.iv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_take_photo:
                if(previewStartTime == 0){
                    return;
                }
                // Requires an active preview at least 1000 ms old. Taps earlier than that are
                // dropped, not queued. previewing is cleared before the call, so a second tap
                // during capture does nothing.
                if (previewing && System.currentTimeMillis() - previewStartTime >= 1000L) {
                    previewing = false;
                    // Only the JPEG callback is given, so data holds the compressed image bytes.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            ImageUtils.decodeBitmap(data);
                            if(sourceType.equals("VehicleAuthFragment")){
                                EventBusUtils.post(new Tuple(1152, data));
                            }else {
                                EventBusUtils.post(new Tuple(1138, data));
                            }

                            // Closing destroys the surface, and surfaceDestroyed then releases the
                            // camera.
                            finish();
                        }
                    });
                }
                break;
            case R.id.iv_exit:
                finish();
                break;
        }
    }



    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        focusOnTouch(event);
        return super.onTouchEvent(event);
    }

    public void focusOnTouch(MotionEvent event) {
        if (previewStartTime == 0) {
            return;
        }
        if (!previewing || (System.currentTimeMillis() - previewStartTime) < 1000L) {
            return;
        }
        if (camera != null) {
            // The focus area is 300 units square and the metering area 1.5 times that, 450, both
            // centred on the touch.
            Rect focusRect = calculateFocusRect(event.getRawX(), event.getRawY(), 1f);
            Rect meterRect = calculateFocusRect(event.getRawX(), event.getRawY(), 1.5f);
            Camera.Parameters params = camera.getParameters();
            // Switches from the continuous video mode chosen in startPreview to one-shot auto
            // focus, which the autoFocus call below then triggers.
            params.setFocusMode("auto");
            // Areas are set only when the device reports support for at least one. The weight 1000
            // is the largest allowed.
            if (params.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(focusRect, 1000));
                params.setFocusAreas(focusAreas);
            }
            if (params.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(meterRect, 1000));
                params.setMeteringAreas(meteringAreas);
            }
            camera.setParameters(params);
            camera.autoFocus(IDCardTakeActivity.this);
        }
    }

    /**
     * Maps a touch given in raw screen coordinates to the camera area space, -1000 to 1000 on each
     * axis, by dividing by the surface size. For a 1080-wide surface, x 540 gives centerX 0, so
     * with size 300 left is -150 and right 150. At x 1080, centerX is 1000, left is 850 and right
     * clamps to 1000, so rects at the edge shrink rather than shift.
     */
    private Rect calculateFocusRect(float rawX, float rawY, float coefficient) {
        final int defaultFocusAreaSize = 300;
        int areaSize = Float.valueOf(defaultFocusAreaSize * coefficient).intValue();
        int centerX = (int) (rawX / mSurfaceView.getWidth() * 2000 - 1000);
        int centerY = (int) (rawY / mSurfaceView.getHeight() * 2000 - 1000);
        final int left = clamp(centerX - areaSize / 2, -1000, 1000);
        final int right = clamp(left + areaSize, -1000, 1000);
        final int top = clamp(centerY - areaSize / 2, -1000, 1000);
        final int bottom = clamp(top + areaSize, -1000, 1000);
        Log.e("hyq", left +"  "+top+"  "+right+"  "+bottom);
        return new Rect(left, top, right, bottom);
    }

    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10002:
                // An empty grantResults, which comes back when the request is interrupted, counts
                // as a denial.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "请打开手机相机访问权限，否侧无法拍摄照片", Toast.LENGTH_SHORT).show();
                } else if (camera == null && surfaceHolder != null && surfaceHolder.getSurface().isValid()) {
                    startPreview(surfaceHolder);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the holder is updated; the preview is not restarted on size or format changes.
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            releaseCamera();
        }
    }
    public void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            Log.d("Recorder", "release Camera");
        }
    }

    /**
     * Compares widths only. It returns true when some supported preview size and some supported
     * picture size share the given width, whatever their heights, so 1280x720 matches a 1280x960
     * entry in each list.
     */
    private boolean hasMatchingSizes(Camera.Size videoSize, Camera cameraTest) {
        List<Camera.Size> previewList = cameraTest.getParameters().getSupportedPreviewSizes();
        List<Camera.Size> rawList = cameraTest.getParameters().getSupportedPictureSizes();
        boolean containsPreviewSize = false;
        for (Camera.Size s : previewList) {
            if (videoSize.width == s.width) {
                containsPreviewSize = true;
                break;
            }
        }
        boolean containsRawSize = false;
        for (Camera.Size s : rawList) {
            if (videoSize.width == s.width) {
                containsRawSize = true;
                break;
            }
        }
        return containsPreviewSize && containsRawSize;
    }

    private boolean containsSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return false;
        }
        for (Camera.Size s : sizes) {
            if (s.width == width && s.height == height) {
                return true;
            }
        }
        return false;
    }
    /**
     * Opens the camera if needed, attaches it to holder, and configures sizes and focus before
     * starting the preview. If Camera.open throws, camera stays null and nothing else runs. Only
     * the IOException from setPreviewDisplay is caught, so runtime errors from setParameters
     * propagate.
     */
    public void startPreview(SurfaceHolder holder) {
        // 获取摄像头
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 开始预览
        if (camera != null) {
            try {

                camera.stopPreview(); // 停掉原来摄像头的预览

                camera.setPreviewDisplay(holder);
                // 横屏改竖屏
                camera.setDisplayOrientation(displayOrientation);
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
                List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
                Camera.Size previewSize = CameraSizeUtils.getOptimalSize(videoSizes, previewSizes, mSurfaceView.getWidth(), mSurfaceView.getHeight());
                CameraSizeUtils.logSupportedSizes(IDCardTakeActivity.this, camera);
                videoSize = previewSize;

                // whether the chosen preview size is also a supported preview and picture size
                boolean sizesSupported;
                boolean noMatchingVideoSize;

                // On device models whose name contains "GIONEE", the first picture size that is
                // 1280 wide becomes both sizes; if there is none, both keep the optimal size.
                // sizesSupported is true here, so the else branch below sets videoSize to
                // previewSize.
                if(Build.MODEL.indexOf("GIONEE")>=0){

                    List<Camera.Size> rawList = parameters.getSupportedPictureSizes();
                    for(Camera.Size size:rawList){
                        if(size.width==1280){
                            videoSize = size;
                            previewSize = size;
                            break;
                        }
                    }
                    sizesSupported = true;
                    noMatchingVideoSize = true;
                }else if (videoSizes != null && videoSizes.size() > 0) {

                    List<Integer> diffList = new ArrayList<>();
                    for (Camera.Size s : videoSizes) {
                        // Finds the smallest distance of any video width from 960. The loop below
                        // does not stop at the first hit, so it takes the last size at that
                        // distance. For widths 640, 1024 and 1280 the distances are 320, 64 and
                        // 320, so 1024 is chosen. At least one size always matches, so
                        // noMatchingVideoSize ends false.
                        diffList.add(Math.abs(s.width - 960));
                    }
                    Collections.sort(diffList);
                    noMatchingVideoSize = true;
                    for (Camera.Size s : videoSizes) {
                        if (Math.abs(s.width - 960) == diffList.get(0)) {
                            videoSize = s;
                            noMatchingVideoSize = false;
                        }
                    }
                    sizesSupported = hasMatchingSizes(previewSize, camera);

                } else {
                    sizesSupported = false;
                    noMatchingVideoSize = true;
                }

                // When the optimal size fails the width check, previewSize becomes the last
                // preview size whose width is nearest 960. The video size follows it only if none
                // was picked above. Otherwise, including when the preview list is empty, videoSize
                // is overwritten with previewSize.
                if (!sizesSupported && previewSizes != null && previewSizes.size() > 0) {
                    List<Integer> diffList = new ArrayList<>();
                    for (Camera.Size s : previewSizes) {
                        diffList.add(Math.abs(s.width - 960));
                    }
                    Collections.sort(diffList);
                    for (Camera.Size s : previewSizes) {
                        if (Math.abs(s.width - 960) == diffList.get(0)) {
                            if (noMatchingVideoSize) {
                                videoSize = s;
                            }
                            previewSize = s;
                        }
                    }
                } else {
                    videoSize = previewSize;
                }

                Log.d("hyq", "width:" + previewSize.width + "   height:" + previewSize.height);
                Log.d("hyq", "videSizewidth:" + videoSize.width + "   videSizeheight:" + videoSize.height);
                // Camera sizes are set in landscape order, so 720x1280 becomes 1280x720 here.
                if (previewSize.height > previewSize.width) {
                    previewWidth = previewSize.height;
                    previewHeight = previewSize.width;
                } else {
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                }


                parameters.setPreviewSize(previewWidth, previewHeight);
                // The picture uses the preview dimensions when the picture list has that exact
                // size; otherwise the default picture size stays.
                if (containsSize(parameters.getSupportedPictureSizes(), previewWidth, previewHeight)) {
                    parameters.setPictureSize(previewWidth, previewHeight);
                }
                // The profile takes the final video size, with bit rate 2 x width x height;
                // 1280x720 gives 1843200.
                camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                camcorderProfile.videoFrameWidth = videoSize.width;
                camcorderProfile.videoFrameHeight = videoSize.height;
                camcorderProfile.videoBitRate = 2 * videoSize.width * videoSize.height;

                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                if (supportedFocusModes != null) {
                    for (String focusModel : supportedFocusModes) {
                        // contains also matches the exact mode string, so the mode is set whenever
                        // the device lists it.
                        if (focusModel.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        }
                    }
                }

                camera.setParameters(parameters); // 将Camera.Parameters设置予Camera
                camera.startPreview();
                previewing = true;
                previewStartTime = System.currentTimeMillis();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
