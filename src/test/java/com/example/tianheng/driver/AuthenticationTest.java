/*
 * Robolectric tests that take AuthenticationActivity through its driver, portrait and vehicle
 * pages as a signed-in user and check what reaches Store. A photo is supplied by tapping a
 * picture, choosing the camera entry in the dialog that opens, and posting the shot on the event
 * bus. Server answers are awaited with idleUntil. Screens opened along the way are started through
 * follow and destroyed after each test.
 */
package com.example.tianheng.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.shenxing.mine.FaceLivenessExpActivity;
import com.example.tianheng.driver.shenxing.mine.IDCardTakeActivity;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.shenxing.register.CompleteActivity;
import com.example.tianheng.driver.util.CustomScrollViewPager;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.Tuple;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** B6: the driver, portrait and vehicle steps of AuthenticationActivity, then CompleteActivity. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    static final String PHONE = "13800138001";

    @BeforeClass
    public static void server() {
        // Starts the server before any test loads the app's api class, which needs the address
        // already set.
        AppTestSupport.startServer();
    }

    @Before
    public void signedIn() {
        // Resets Store for every test; the server is already running.
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
        // Signs in after the reset, so the token comes from the fresh Store.
        AccountSteps.signIn(PHONE);
    }

    /**
     * Every controller started in a test, so closeScreens can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Their pages stay subscribed to the event bus until destroyed.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private AuthenticationActivity open() {
        Intent intent = new Intent(SxApp.getInstance(), AuthenticationActivity.class).putExtra("type", "PerfectActivity");
        // setup() runs the activity through create, start and resume, so its views are ready to
        // tap.
        ActivityController<AuthenticationActivity> c = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void tap(View v) {
        // Idling afterwards runs whatever the click posted to the main looper.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picture, takes the dialog's camera entry and answers with the card camera's shot. */
    private static void shoot(AuthenticationActivity auth, int pictureId) {
        tap(auth.findViewById(pictureId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dlg_camera_take));
        // Only checks that the card camera was requested; that screen is never started, and the
        // post below supplies its result.
        Intent camera = shadowOf(auth).getNextStartedActivity();
        assertEquals(IDCardTakeActivity.class.getName(), camera.getComponent().getClassName());
        // Posts the JPEG bytes on the event bus in the tuple the activity handles as the camera's
        // shot.
        EventBusUtils.post(new Tuple(1138, AccountSteps.photo()));
    }

    private static void driverStep(AuthenticationActivity auth) {
        shoot(auth, R.id.image_idCode_positive);
        // The front of the card is recognised through the server, so the name field fills in
        // asynchronously; the ID number is then shown masked.
        AppTestSupport.idleUntil(() -> "李明".equals(((TextView) auth.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("120***********3456", ((TextView) auth.findViewById(R.id.tv_idCode)).getText().toString());
        shoot(auth, R.id.image_idCode_side);
        // The back and the licence photo only show up in their image views, so the wait is for a
        // drawable.
        AppTestSupport.idleUntil(() -> ((ImageView) auth.findViewById(R.id.image_idCode_side)).getDrawable() != null);
        shoot(auth, R.id.image_driver);
        AppTestSupport.idleUntil(() -> ((ImageView) auth.findViewById(R.id.image_driver)).getDrawable() != null);
        tap(auth.findViewById(R.id.tv_next));
    }

    /** Starts the activity the screen asked for, its extras copied across as the system does. */
    private Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A parcel round trip gives the new activity its own copy of the extras, so it shares no
        // objects with the screen that started it.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The target class comes from the component name in the intent.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(classOf(delivered), delivered).setup();
        opened.add(c);
        return c.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void driverStepNeedsAllThreePhotosThenPortraitIsRefusedByTheLicence() {
        AuthenticationActivity auth = open();
        // Tapping next with no photos stops at the first check and shows a toast.
        tap(auth.findViewById(R.id.tv_next));
        assertEquals("身份证正面未上传", ShadowToast.getTextOfLatestToast());

        driverStep(auth);
        // The pager moves to the portrait page only after all three photos.
        assertEquals(1, ((CustomScrollViewPager) auth.findViewById(R.id.viewpager)).getCurrentItem());

        tap(auth.findViewById(R.id.image_face));
        Activity face = follow(auth);
        assertTrue(face instanceof FaceLivenessExpActivity);
        // The liveness screen puts its message in the first child of its content view.
        TextView shown = (TextView) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("人脸识别授权未通过，无法进行活体检测", shown.getText().toString());
        face.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back leaves the pager on the portrait page.
        assertEquals(1, ((CustomScrollViewPager) auth.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void vehicleStepSubmitsEverythingAndOpensComplete() {
        AuthenticationActivity auth = open();
        driverStep(auth);
        // What PortraitFragment posts after an accepted face upload; here the licence refuses it.
        EventBusUtils.post(new Tuple(1114));
        // The portrait step's result, a list holding the face picture's name; after it, the pager
        // is on the vehicle page.
        EventBusUtils.post(new Tuple(1146, Collections.singletonList("face.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((CustomScrollViewPager) auth.findViewById(R.id.viewpager)).getCurrentItem());

        shoot(auth, R.id.image_license_positive);
        // The plate is filled in from recognition of the licence photo.
        AppTestSupport.idleUntil(() -> "京A23456".equals(((EditText) auth.findViewById(R.id.et_License_plate_code)).getText().toString()));

        tap(auth.findViewById(R.id.rel_car_type));
        Activity types = follow(auth);
        RecyclerView grid = types.findViewById(R.id.relc_car_type);
        // Taps the second cell of the type grid and confirms; the chosen name comes back into the
        // activity's type field.
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        tap(types.findViewById(R.id.tv_commit_type));
        assertEquals("重型厢式货车", ((TextView) auth.findViewById(R.id.tv_car_type)).getText().toString());

        tap(auth.findViewById(R.id.rel_car_model));
        Activity sizes = follow(auth);
        RecyclerView lengths = sizes.findViewById(R.id.relc_car_length);
        // The sixth length cell carries 9.6, which appears in the model field and later in the
        // stored vehicle's length type.
        tap(lengths.findViewHolderForAdapterPosition(5).itemView);
        tap(sizes.findViewById(R.id.tv_commit_car));
        assertTrue(((TextView) auth.findViewById(R.id.tv_car_model)).getText().toString().contains("9.6"));

        tap(auth.findViewById(R.id.tv_commit));
        // Waits for the submit to go through, which finishes the activity after it starts
        // CompleteActivity.
        AppTestSupport.idleUntil(auth::isFinishing);

        assertEquals(CompleteActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = Store.get().user(PHONE);
        // The stored user has state 1 and holds the driver name, face picture, vehicle licence and
        // card-front upload sent during the steps.
        assertEquals(1, user.get("state").getAsInt());
        assertEquals("李明", user.get("drivername").getAsString());
        assertEquals("face.jpg", user.get("faceurl").getAsString());
        JsonObject vehicle = user.getAsJsonObject("vehiclelicense");
        assertEquals("京A23456", vehicle.get("licensecode").getAsString());
        assertEquals("9.6", vehicle.get("lengthtype").getAsString());
        // The card-front URL must point at a file the server actually stored.
        assertNotNull(Store.get().file(user.get("idcardfronturl").getAsString()));
    }

    @Test
    public void vehicleStepKeepsTheRecognisedDateAndTheLastTypeTapped() {
        AuthenticationActivity auth = open();
        driverStep(auth);
        EventBusUtils.post(new Tuple(1114));
        EventBusUtils.post(new Tuple(1146, Collections.singletonList("face.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        shoot(auth, R.id.image_license_positive);
        TextView issueDate = auth.findViewById(R.id.tv_time);
        // The licence photo fills in the issue date from recognition.
        AppTestSupport.idleUntil(() -> "2018-05-20".equals(issueDate.getText().toString()));

        // Opening the date picker and cancelling it leaves the recognised date.
        tap(auth.findViewById(R.id.rel_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_picker_cancel));
        assertEquals("2018-05-20", issueDate.getText().toString());

        // A second tap in the same grid replaces the first pick.
        tap(auth.findViewById(R.id.rel_car_type));
        Activity types = follow(auth);
        RecyclerView grid = types.findViewById(R.id.relc_car_type);
        tap(grid.findViewHolderForAdapterPosition(2).itemView);
        // The cell at position 3, tapped second, is the one returned on commit.
        tap(grid.findViewHolderForAdapterPosition(3).itemView);
        tap(types.findViewById(R.id.tv_commit_type));
        assertEquals("重型平板货车", ((TextView) auth.findViewById(R.id.tv_car_type)).getText().toString());
    }
}
