/*
 * Runs the app on the desktop under Robolectric, to be driven by typed commands. main starts the
 * StubServer on the port taken from tianheng.server, runs Session as a one-test JUnit run, and
 * exits with 1 if that run failed. Session acts as the system: it keeps its own stack of activity
 * controllers, and after every command settle runs the main looper in real time, draws the windows
 * on screen, creates shown surfaces, fires due alarms, starts queued services and activities, and
 * pops finished screens, passing their results down. Commands find views by resource entry name or
 * by shown text among the visible views of the top screen and its dialog. print then lists those
 * views with their text, state and row counts.
 */
package com.example.tianheng.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/**
 * The host's part, since no phone is here: starts the server stand-in, boots the app from its
 * manifest under Robolectric (the application, then the launcher activity), and reads commands on
 * standard input, one a line, printing the screen after each:
 * tap ID-or-TEXT, type ID TEXT, item ID N, back, wait MS, photo FILE, quit.
 */
public class Launcher {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The property is written back, so later readers of tianheng.server get the same URL,
        // default included.
        String host = System.getProperty("tianheng.server", "http://127.0.0.1:" + StubServer.DEFAULT_PORT);
        System.setProperty("tianheng.server", host);
        StubServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        // The session runs in this process as an ordinary JUnit run, and its failures are printed
        // with their traces.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) {
            System.out.println("! the app stopped: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The device's camera: a shot is the newest picture put on the device with `photo FILE`. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The Camera this shadow belongs to; it is passed to the jpeg callback together with the
         * shot.
         */
        @RealObject
        private Camera camera;

        /**
         * The static entry points delegate to ShadowCamera, so the cameras added with
         * ShadowCamera.addCameraInfo are the ones opened and counted.
         */
        @Implementation
        protected static Camera open() {
            return ShadowCamera.open();
        }

        @Implementation
        protected static Camera open(int id) {
            return ShadowCamera.open(id);
        }

        @Implementation
        protected static int getNumberOfCameras() {
            return ShadowCamera.getNumberOfCameras();
        }

        @Implementation
        protected static void getCameraInfo(int id, Camera.CameraInfo info) {
            ShadowCamera.getCameraInfo(id, info);
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shot is the newest file in the photo folder by modification time; an empty or
            // missing folder, or an unreadable file, gives an empty byte array.
            File[] photos = photoDir().listFiles();
            byte[] shot = new byte[0];
            if (photos != null && photos.length > 0) {
                Arrays.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                try {
                    shot = Files.readAllBytes(photos[0].toPath());
                } catch (IOException e) {
                    System.out.println("! can't read " + photos[0]);
                }
            }
            // The callbacks run at once, on the calling thread: shutter first, then jpeg; the raw
            // callback is never called.
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(shot, camera);
            }
        }
    }

    /** The device's web view: every page it is given finishes loading. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        public DeviceWebView() {
            // Set in the constructor, so every WebView made under this shadow reports its pages as
            // loaded.
            performSuccessfulPageLoadClientCallbacks();
        }
    }

    static File photoDir() {
        // The photo command copies into this folder and takePicture reads from it; tianheng.photos
        // overrides the default, tianheng-photos under the temp dir.
        return new File(System.getProperty("tianheng.photos", System.getProperty("java.io.tmpdir") + "/tianheng-photos"));
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = {DeviceCamera.class, DeviceWebView.class})
    public static class Session {

        // The head is the foreground screen; push, peek and pop all work on the head.
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        // One Service per class, created on its first start and reused for every later start.
        private final Map<Class<?>, Service> services = new HashMap<>();
        // The intent each screen was started with, handed back as the request when that screen
        // finishes.
        private final Map<Activity, Intent> requests = new HashMap<>();
        // The toast count at the last print, so only a newer toast gets reported.
        private int toasts;
        // The dialog shown at the last print, so its closing can be reported once.
        private Dialog lastDialog;
        // SurfaceViews whose callbacks have already run; add returns false for a repeat, so each
        // surface is created only once.
        private final java.util.Set<View> loaded = new java.util.HashSet<>();

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // A back camera with its recording profile, as a phone has.
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, back);
            // Camera 0 gets a high-quality recording profile, so code asking for one finds it.
            ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                    ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_HIGH, 2, 2, 12000000, 30,
                            1920, 1080, 3, 96000, 44100, 1));
            // The user allows what the app asks for, as on a phone set up for it.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher intent goes through the same start path as any other; 300 ms of real
            // time lets the first server answers arrive before the screen is printed.
            start(launch);
            settle(300);
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            // Reads until end of input or quit; blank lines are skipped, and each command is
            // echoed before it runs.
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                if (line.equals("quit")) {
                    break;
                }
                try {
                    command(line);
                } catch (RuntimeException | LinkageError e) {
                    System.out.println("! " + e);
                    e.printStackTrace(System.out);
                }
                settle(300);
                print();
            }
        }

        private void command(String line) throws Exception {
            // A limit of 3 keeps the rest of the line whole, spaces included, as the text that
            // type enters.
            String[] w = line.split(" ", 3);
            switch (w[0]) {
                case "tap":
                    // Everything after "tap " is the key, so shown text with spaces can be tapped.
                    View v = find(line.substring(4).trim());
                    System.out.println(v == null ? "! nothing shown as " + line.substring(4).trim() : "");
                    if (v != null && !v.isEnabled()) {
                        System.out.println("! " + line.substring(4).trim() + " is disabled");
                    } else if (v != null && !v.isClickable()) {
                        // A view that takes touches rather than clicks (a star bar) gets a finger
                        // at its middle.
                        long now = SystemClock.uptimeMillis();
                        // The coordinates are in the view's own space; the up event comes 50 ms
                        // after the down event.
                        float x = v.getWidth() / 2f;
                        float y = v.getHeight() / 2f;
                        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    } else if (v != null) {
                        v.performClick();
                    }
                    break;
                case "type":
                    View e = find(w[1]);
                    if (e instanceof EditText) {
                        ((EditText) e).setText(w.length > 2 ? w[2] : "");
                    } else {
                        System.out.println("! no text field " + w[1]);
                    }
                    break;
                case "item":
                    item(find(w[1]), Integer.parseInt(w[2]));
                    break;
                case "back":
                    // A dialog over the top screen is cancelled first; otherwise the top screen
                    // handles back, and if it finishes, follow pops it.
                    Dialog d = topDialog();
                    if (d != null) {
                        d.cancel();
                    } else if (!stack.isEmpty()) {
                        stack.peek().get().onBackPressed();
                    }
                    break;
                case "wait":
                    long ms = Long.parseLong(w[1]);
                    // Virtual time moves in steps of at most 100 ms, so "wait 250" idles 100, 100,
                    // then 50. follow runs after each step, and the 20 ms real sleep gives
                    // background threads time to deliver.
                    for (long done = 0; done < ms; done += 100) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
                        follow();
                        Thread.sleep(20);
                    }
                    break;
                case "photo":
                    File dir = photoDir();
                    dir.mkdirs();
                    File src = new File(line.substring(6).trim());
                    // Attributes aren't copied, so the copy's modification time is the time of
                    // copying, and takePicture picks it as the newest photo.
                    Files.copy(src.toPath(), Paths.get(dir.getPath(), src.getName()), StandardCopyOption.REPLACE_EXISTING);
                    System.out.println("photo stored in " + dir);
                    break;
                default:
                    System.out.println("! commands: tap ID-or-TEXT, type ID TEXT, item ID N, back, wait MS, photo FILE, quit");
            }
        }

        private void item(View list, int n) {
            if (list instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) list;
                // An AdapterView's children cover only the rows on screen, so the child index is n
                // minus the first visible position.
                View row = a.getChildAt(n - a.getFirstVisiblePosition());
                a.performItemClick(row, n, a.getItemIdAtPosition(n));
            } else if (list instanceof RecyclerView) {
                RecyclerView r = (RecyclerView) list;
                r.scrollToPosition(n);
                // settle(0) makes one pass of idle, draw and follow, which lays the list out so
                // the scrolled-to row has a holder.
                settle(0);
                RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(n);
                if (h == null) {
                    System.out.println("! no row " + n);
                } else {
                    h.itemView.performClick();
                }
            } else {
                System.out.println("! not a list");
            }
        }

        /** Runs the looper for a while of real time, so answers from the server come in. */
        private void settle(int realMs) {
            // Passes come every 50 ms of real time, both ends included, so settle(300) makes 7
            // passes and settle(0) makes one.
            for (int done = 0; done <= realMs; done += 50) {
                shadowOf(Looper.getMainLooper()).idle();
                // Drawing runs what waits on a frame, such as a pager's scroll to a tab.
                for (View root : roots()) {
                    List<View> shown = new ArrayList<>();
                    collect(root, shown);
                    for (View v : shown) {
                        // A shown surface is made, as the system's compositor does.
                        if (v instanceof SurfaceView && loaded.add(v)) {
                            SurfaceHolder holder = ((SurfaceView) v).getHolder();
                            // The callbacks are iterated over a copy, so a callback can change the
                            // holder's list without breaking the loop.
                            for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks())) {
                                cb.surfaceCreated(holder);
                                cb.surfaceChanged(holder, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
                            }
                        }
                    }
                    // Bitmap.createBitmap rejects a zero width or height, so roots not yet laid
                    // out aren't drawn.
                    if (root.getWidth() > 0 && root.getHeight() > 0) {
                        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                    }
                }
                follow();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /** Does what the system would: starts what was started, finishes what finished. */
        private void follow() {
            Application app = RuntimeEnvironment.getApplication();
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            // Fires every alarm already due: RTC and RTC_WAKEUP alarms are compared with the wall
            // clock, elapsed-time alarms with elapsedRealtime.
            for (ShadowAlarmManager.ScheduledAlarm a = alarms.peekNextScheduledAlarm(); a != null
                    && a.getTriggerAtMs() <= (a.getType() <= AlarmManager.RTC ? System.currentTimeMillis()
                    : SystemClock.elapsedRealtime()); a = alarms.peekNextScheduledAlarm()) {
                alarms.fireAlarm(a);
            }
            boolean moved = true;
            // Repeats until a pass neither starts nor finishes a screen, since a new screen may
            // start or finish another while it is created.
            while (moved) {
                moved = false;
                Intent svc = shadowOf(app).getNextStartedService();
                // Every queued service is started before the next activity.
                while (svc != null) {
                    startService(svc);
                    svc = shadowOf(app).getNextStartedService();
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    start(next);
                    moved = true;
                }
                ActivityController<? extends Activity> top = stack.peek();
                // Only the top screen is checked, so a finishing screen below it waits until it
                // reaches the top.
                if (top != null && top.get().isFinishing()) {
                    Activity done = top.get();
                    stack.pop();
                    destroy(top);
                    ActivityController<? extends Activity> below = stack.peek();
                    if (below != null) {
                        try {
                            // requests.remove hands back the intent the finished screen was
                            // started with; when that screen wasn't started for a result,
                            // receiveResult throws, and the exception is ignored.
                            shadowOf(below.get()).receiveResult(requests.remove(done),
                                    shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // it was not started for a result
                        }
                        // The screen below had been stopped when the other one started, so it is
                        // restarted before it resumes.
                        below.restart().resume();
                    }
                    moved = true;
                }
                // Idling runs the work that these lifecycle calls posted, before the next pass
                // checks the queues again.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        /** Destroys a screen; as on a phone, the receivers it left registered are unregistered. */
        private void destroy(ActivityController<? extends Activity> screen) {
            // Receivers are matched by the screen's base context and unregistered after its
            // destroy.
            screen.pause().stop().destroy();
            for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (w.context == screen.get().getBaseContext()) {
                    screen.get().unregisterReceiver(w.broadcastReceiver);
                }
            }
        }

        @SuppressWarnings("unchecked")
        private void start(Intent started) {
            // A chooser with one app to offer opens it, as the system's does.
            Intent target = Intent.ACTION_CHOOSER.equals(started.getAction())
                    ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
            // The new screen gets its own copy of the extras, as across processes.
            Parcel parcel = Parcel.obtain();
            target.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent intent = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // An intent with no component is resolved through the package manager; when nothing
            // answers it, a message is printed and nothing starts.
            if (intent.getComponent() == null) {
                ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (app == null) {
                    System.out.println("! no app here for " + intent);
                    return;
                }
                intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // FLAG_ACTIVITY_CLEAR_TASK destroys every screen on the stack before the new one
                // is built.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        destroy(stack.pop());
                    }
                }
                // The screen below is paused before the new one is set up and stopped after it,
                // the same order as on a phone.
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null) {
                    below.pause();
                }
                stack.push(Robolectric.buildActivity(cls, intent));
                // The intent as given, even a chooser, is kept as the request; it is recorded
                // before setup, so a screen that finishes during onCreate already has an entry.
                requests.put(stack.peek().get(), started);
                stack.peek().setup();
                if (below != null) {
                    below.stop();
                }
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("! can't start " + intent + ": " + e);
                e.printStackTrace(System.out);
            }
        }

        @SuppressWarnings("unchecked")
        private void startService(Intent intent) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Service s = services.get(cls);
                if (s == null) {
                    s = Robolectric.buildService(cls, intent).create().get();
                    services.put(cls, s);
                }
                // An existing instance only receives onStartCommand again; it isn't created a
                // second time.
                s.onStartCommand(intent, 0, services.size());
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("! can't start service " + intent + ": " + e);
            }
        }

        /** The latest dialog when it is showing over the foreground screen. */
        private Dialog topDialog() {
            // Only the latest dialog is considered, and only while it shows over the top screen.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing() || stack.isEmpty()) {
                return null;
            }
            Context c = d.getContext();
            // Unwraps wrappers such as theme wrappers until an Activity or a plain context is
            // reached.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            return c == stack.peek().get() ? d : null;
        }

        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            Dialog d = topDialog();
            if (d != null && d.getWindow() != null) {
                // The dialog's root comes first, so find prefers views in the dialog over views in
                // the screen beneath it.
                roots.add(d.getWindow().getDecorView());
            }
            if (!stack.isEmpty()) {
                roots.add(stack.peek().get().getWindow().getDecorView());
            }
            return roots;
        }

        // Within each root, resource names are tried before shown text; "#123" matches a view
        // whose id has no resource name.
        private View find(String key) {
            for (View root : roots()) {
                List<View> shown = new ArrayList<>();
                collect(root, shown);
                for (View v : shown) {
                    if (key.equals(idName(v))) {
                        return v;
                    }
                }
                for (View v : shown) {
                    if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) {
                        // A text match climbs to the nearest clickable ancestor, so tapping a
                        // row's label clicks the row.
                        return clickable(v);
                    }
                }
            }
            return null;
        }

        private View clickable(View v) {
            View at = v;
            while (at != null && !at.isClickable() && at.getParent() instanceof View) {
                at = (View) at.getParent();
            }
            // When no ancestor is clickable, the text view itself is returned.
            return at != null && at.isClickable() ? at : v;
        }

        private void collect(View v, List<View> out) {
            // Views that are invisible or gone are skipped together with their subtrees.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            out.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View c = g.getChildAt(i);
                    // Pager pages that have been laid out but are off screen are skipped, so only
                    // the shown tab counts.
                    if (g instanceof ViewPager && c.getWidth() > 0 && !c.getGlobalVisibleRect(new Rect())) {
                        continue;
                    }
                    collect(c, out);
                }
            }
        }

        private static String idName(View v) {
            if (v.getId() == View.NO_ID) {
                return "";
            }
            // An id whose top byte is 0 isn't a resource id, such as one from View.generateViewId,
            // so it is shown as "#" plus its number; a failed name lookup is shown the same way.
            if ((v.getId() >>> 24) == 0) {
                return "#" + v.getId();
            }
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return "#" + v.getId();
            }
        }

        private void print() {
            StringBuilder sb = new StringBuilder();
            Activity top = stack.isEmpty() ? null : stack.peek().get();
            sb.append("== screen: ").append(top == null ? "(none)" : top.getClass().getSimpleName()).append('\n');
            Dialog d = topDialog();
            if (d != null) {
                sb.append("== dialog: ").append(d.getClass().getSimpleName()).append('\n');
            } else if (lastDialog != null) {
                // "dialog closed" is printed once: lastDialog is cleared by this same print.
                sb.append("== dialog closed\n");
            }
            lastDialog = d;
            for (View root : roots()) {
                List<View> shown = new ArrayList<>();
                collect(root, shown);
                for (View v : shown) {
                    String line = describe(v);
                    if (line != null) {
                        sb.append("  ").append(line).append('\n');
                    }
                }
            }
            // Only a toast shown since the last print is reported, and only the latest one.
            if (ShadowToast.shownToastCount() > toasts) {
                sb.append("== toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            toasts = ShadowToast.shownToastCount();
            System.out.print(sb);
            System.out.flush();
        }

        // Returns null for a view with nothing to show that has no id, or that is a non-clickable
        // plain container. For example, a Button with id ok and text "OK" prints as: ok Button
        // "OK".
        private static String describe(View v) {
            String id = idName(v);
            StringBuilder sb = new StringBuilder();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (t.getText().length() > 0) {
                    sb.append(" \"").append(t.getText().toString().replace('\n', ' ')).append('"');
                } else if (t.getHint() != null) {
                    sb.append(" hint \"").append(t.getHint()).append('"');
                }
            }
            if (v instanceof WebView) {
                ShadowWebView w = shadowOf((WebView) v);
                // The page is the last loadDataWithBaseURL data, else the last loadData data, else
                // the last URL; tags are stripped, whitespace is collapsed, and the text is cut at
                // 200 characters.
                String page = w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data
                        : w.getLastLoadData() != null ? w.getLastLoadData().data : w.getLastLoadedUrl();
                if (page != null) {
                    page = page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                    sb.append(" \"").append(page.length() > 200 ? page.substring(0, 200) + "..." : page).append('"');
                }
            }
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                sb.append(" checked");
            }
            if (v instanceof AdapterView) {
                sb.append(" rows ").append(((AdapterView<?>) v).getCount());
            }
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                sb.append(" rows ").append(((RecyclerView) v).getAdapter().getItemCount());
            }
            if (!v.isEnabled()) {
                sb.append(" disabled");
            }
            boolean container = v instanceof ViewGroup && !(v instanceof AdapterView)
                    && !(v instanceof RecyclerView) && !v.isClickable();
            if (sb.length() == 0 && (id.isEmpty() || container)) {
                return null;
            }
            return (id.isEmpty() ? "-" : id) + " " + v.getClass().getSimpleName() + sb;
        }
    }
}
