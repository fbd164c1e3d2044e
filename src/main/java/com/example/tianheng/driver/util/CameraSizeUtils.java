/*
 * Chooses a camera size for a view and logs what a camera supports. getOptimalSize matches sizes
 * to the view first by aspect ratio and then by short side. When nothing fits it drops the ratio,
 * and after that it switches to the preview list. logSupportedSizes prints the preview, picture
 * and video lists as WxH text.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

public class CameraSizeUtils {

    /**
     * Largest allowed gap between two long/short ratios. 16:9 is about 1.78 and 4:3 about 1.33, so
     * those two never match each other.
     */
    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * Picks, from the video sizes (the preview sizes when the camera lists none), the size whose
     * aspect ratio is within 0.1 of the view's and whose height is nearest the view's; sizes that
     * are not also preview sizes are passed over. Without such a size the ratio is ignored, and
     * when no video size is a preview size the pick is made from the preview sizes instead.
     * Width and height are compared orientation-free (long side / short side).
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> videoSizes, List<Camera.Size> previewSizes, int w, int h) {
        List<Camera.Size> candidates = videoSizes != null ? videoSizes : previewSizes;
        if (candidates == null || candidates.isEmpty()) {
            return null;
        }
        int targetLong = Math.max(w, h);
        int targetShort = Math.min(w, h);
        // A zero side gives a target ratio of 0. No size ratio, which is always at least 1, is
        // within 0.1 of that, so the pick goes straight to the ratio-free pass.
        double targetRatio = targetShort == 0 ? 0 : (double) targetLong / targetShort;

        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : candidates) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE || !contains(previewSizes, size)) {
                continue;
            }
            // Worked case: a 1080x1920 view has short side 1080 and ratio about 1.78. A 1280x720
            // size passes the ratio with diff 360, while 1920x1080 passes with diff 0 and wins. On
            // a tie the earlier size stays, because only a strictly smaller diff replaces it.
            double diff = Math.abs(Math.min(size.width, size.height) - targetShort);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        if (best == null) {
            // bestDiff is still Double.MAX_VALUE here, because best stayed null, so this pass
            // starts fresh.
            for (Camera.Size size : candidates) {
                double diff = Math.abs(Math.min(size.width, size.height) - targetShort);
                if (diff < bestDiff && contains(previewSizes, size)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        if (best == null && candidates != previewSizes) {
            // The recursive call takes the preview sizes as candidates, and every one of them
            // passes contains, so the recursion goes at most one level deep.
            return getOptimalSize(null, previewSizes, w, h);
        }
        return best;
    }

    private static boolean contains(List<Camera.Size> sizes, Camera.Size size) {
        if (sizes == null) {
            // A null list means no restriction, so every size counts as contained.
            return true;
        }
        for (Camera.Size s : sizes) {
            if (s.width == size.width && s.height == size.height) {
                return true;
            }
        }
        return false;
    }

    public static void logSupportedSizes(Context context, Camera camera) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        LogUtils.debug("preview sizes: " + describe(parameters.getSupportedPreviewSizes()));
        LogUtils.debug("picture sizes: " + describe(parameters.getSupportedPictureSizes()));
        LogUtils.debug("video sizes: " + describe(parameters.getSupportedVideoSizes()));
    }

    private static String describe(List<Camera.Size> sizes) {
        if (sizes == null) {
            return "none";
        }
        StringBuilder sb = new StringBuilder();
        for (Camera.Size size : sizes) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(size.width).append('x').append(size.height);
        }
        return sb.toString();
    }
}
