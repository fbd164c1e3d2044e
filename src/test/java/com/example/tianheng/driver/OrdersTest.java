/*
 * Robolectric tests that drive the driver app's order, follow, order-run and evaluation screens
 * against a local test server, checking both the UI and the server's stored state. Before each
 * test the server is started, permissions are granted and PHONE is signed in. Tests then seed
 * extra server state through post(), start activities with start(), and step the UI with click()
 * and idleUntil() polling. start() records every controller so close() can tear each activity down
 * after the test. row() forces a layout so a RecyclerView's rows exist as child views before they
 * are searched by text.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.shenxing.home.DriveTaskActivity;
import com.example.tianheng.driver.shenxing.home.EvaluateActivity;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.home.MineEvaluateActivity;
import com.example.tianheng.driver.shenxing.home.MyEvaluateActivity;
import com.example.tianheng.driver.shenxing.home.fragment.OrderFragment;
import com.example.tianheng.driver.shenxing.mine.ManagerEvaluateActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.GoodsRoutes;
import server.Store;

/** Area E: the driver's orders by status, followed orders, running an order, and evaluations. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The account every test signs in as; post() prefixes each form with it and the follow test
     * reads its concerns back from the server.
     */
    private static final String PHONE = "13800138000";
    /**
     * Filled only by start(); each controller is paused, stopped and destroyed in close(), so no
     * activity outlives its test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The server must be up before signing in, so the order of these three calls matters; it runs
     * before each test.
     */
    @Before
    public void signIn() {
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
        AccountSteps.signIn(PHONE);
    }

    @After
    public void close() {
        // Pause, stop, destroy walks back down the lifecycle that setup() brought each activity up
        // through.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void ordersListByStatusAndCancelMovesOne() throws Exception {
        // A grabbed order whose deposit is unpaid (WeChat answers unpaid here) is not among his orders.
        post("/driver/applyorder", "orderID=G1001&depositPayType=1");
        // Passing a null intent lets Robolectric build the default launch intent for the class.
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab_order));
        // Page 0 of the order pager is the running list and page 1 the finished one; both are
        // looked up before waiting so either can load first.
        RecyclerView running = orderPage(main, 0);
        RecyclerView finished = orderPage(main, 1);
        // Waits for the server's seeded data: two running orders and one finished.
        idleUntil(() -> rows(running) == 2 && rows(finished) == 1);

        // Cancel on T3001 opens a confirm dialog, and the cancel is only sent once its OK is
        // tapped.
        click(row(running, "T3001").findViewById(R.id.cancle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_ok));
        toast("运单已取消");
        assertEquals(1, rows(running));
        // The finished list does not reload by itself, so a pull-to-refresh is needed before it
        // shows the third order.
        pull(finished);
        idleUntil(() -> rows(finished) == 2);
        assertEquals("已取消", text(row(finished, "T3001"), R.id.orderState));
    }

    @Test
    public void followedOrdersListAndUnfollow() throws Exception {
        // Two orders are followed on the server before the screen starts, so the follow tab loads
        // them on its first fetch.
        post("/driver/listmyconcern", "orderId=G1002");
        post("/driver/listmyconcern", "orderId=G1003");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab_follow));
        // Fragment 2 in MainActivity's fragment manager is the follow tab.
        RecyclerView list = (RecyclerView) fragmentOf(main, 2).getView().findViewById(R.id.pullRecycleview);
        idleUntil(() -> rows(list) == 2);
        click(row(list, "G1002").findViewById(R.id.cancleFollow));
        toast("已取消关注");
        assertEquals(1, rows(list));
        // Confirms the unfollow reached the server, not just the adapter: only G1003 is left.
        assertEquals("[G1003]", GoodsRoutes.concernsOf(PHONE).toString());
    }

    @Test
    public void runningAnOrderStoresEachNodeWithItsPhotos() throws Exception {
        DriveTaskActivity drive = runT3001();
        TextView step = drive.findViewById(R.id.picTvDescrible);
        // The first step of a fresh order is 装货.
        idleUntil(() -> "装货".equals(step.getText().toString()));

        click(drive.findViewById(R.id.next));
        toast("至少选择一张装货图片");
        // Taken before the photo is picked, so the later files + 1 proves exactly one photo was
        // stored for this node.
        int files = Store.get().fileCount();
        // Tapping the first photo slot starts a picker for a result, read back on the next line.
        click(((ViewGroup) drive.findViewById(R.id.returnPicLinear)).getChildAt(0).findViewById(R.id.iv));
        Intent picker = shadowOf(drive).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("load.png"));
        // Returns the picked path under "select_result", the key the screen reads the picker's
        // answer from.
        shadowOf(drive).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The photo is compressed on a thread: next refuses until it is ready.
        idleUntil(() -> {
            // Cleared on every retry so each poll sees only the toast from its own tap; otherwise
            // the first refusal would match forever.
            ShadowToast.reset();
            click(drive.findViewById(R.id.next));
            return !ShadowToast.showedToast("至少选择一张装货图片");
        });
        toast("装货已提交");
        idleUntil(() -> "在途".equals(step.getText().toString()));
        assertEquals(files + 1, Store.get().fileCount());

        // Transit may be skipped after confirming.
        click(drive.findViewById(R.id.next));
        // Tapping next with no transit photo asks for confirmation before the node is skipped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_ok));
        toast("在途已提交");
        idleUntil(() -> "卸货".equals(step.getText().toString()));

        // stepOneLinear reselects the load node; photos now holds that node's stored photo, not an
        // empty slot.
        click(drive.findViewById(R.id.stepOneLinear));
        ViewGroup photos = drive.findViewById(R.id.returnPicLinear);
        assertEquals(1, photos.getChildCount());
        // Searched from the decor view since addressAndTime may sit outside the activity's content
        // layout.
        assertTrue(text(drive.getWindow().getDecorView(), R.id.addressAndTime).startsWith("位置: "));
        // A stored photo has no 删除 badge, and the skipped 在途 doesn't show 装货's photo.
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.rel_delete).getVisibility());
        click(photos.getChildAt(0));
        // Opening a photo starts a viewer carrying it as "extra_image"; kept to compare with the
        // transit node's.
        Object loaded = shadowOf(drive).getNextStartedActivity().getSerializableExtra("extra_image");
        click(drive.findViewById(R.id.stepTwoLinear));
        click(photos.getChildAt(0));
        org.junit.Assert.assertNotEquals(loaded, shadowOf(drive).getNextStartedActivity().getSerializableExtra("extra_image"));
    }

    @Test
    public void skippedTransitKeepsItsExceptionPhoto() throws Exception {
        // The load node is stored as done first, so the order opens on 在途.
        post("/driver/orderexecution", "orderId=T3001&nodeId=1&pictureUrl=load.png");
        DriveTaskActivity drive = runT3001();
        TextView step = drive.findViewById(R.id.picTvDescrible);
        idleUntil(() -> "在途".equals(step.getText().toString()));

        // An exception photo and state, but no transit photo: skipped after confirming.
        click(((ViewGroup) drive.findViewById(R.id.exceptionPicLinear)).getChildAt(0).findViewById(R.id.iv));
        Intent picker = shadowOf(drive).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("jam.png"));
        shadowOf(drive).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // stateLinear opens a menu dialog; performItemClick with a null view picks its first
        // entry, position 0.
        click(drive.findViewById(R.id.stateLinear));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_dialog_list)).performItemClick(null, 0, 0);
        int files = Store.get().fileCount();
        // Page 0 of the step pager keeps picked exception photos in a private list, read by
        // reflection to wait until compression has finished.
        Object left = ((TabPagerAdapter) ((ViewPager) drive.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        idleUntil(() -> ((List<?>) ReflectionHelpers.getField(left, "exceptionPicFiles")).size() == 1);
        click(drive.findViewById(R.id.next));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_ok));
        toast("在途已提交");
        idleUntil(() -> "卸货".equals(step.getText().toString()));
        // One file is stored, the exception photo, even though the transit node itself was
        // skipped.
        assertEquals(files + 1, Store.get().fileCount());

        click(drive.findViewById(R.id.stepTwoLinear));
        assertEquals(View.VISIBLE, drive.findViewById(R.id.viewExPicLinear).getVisibility());
    }

    @Test
    public void evaluatingAFinishedOrderRatesItsShipper() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab_order));
        RecyclerView running = orderPage(main, 0);
        idleUntil(() -> rows(running) == 2);
        // T3002 is a running order showing an evaluate button; the tap starts EvaluateActivity,
        // which next() checks and hands on.
        click(row(running, "T3002").findViewById(R.id.evaluate));
        EvaluateActivity evaluate = start(EvaluateActivity.class, next(main, EvaluateActivity.class));

        // Committing before choosing a grade is refused with a toast.
        click(evaluate.findViewById(R.id.tiv_evaluate_commit));
        toast("请选择交易评价");
        click(evaluate.findViewById(R.id.tiv_good_comment));
        rate(evaluate);
        RecyclerView tags = evaluate.findViewById(R.id.recl_evaluate);
        // Tapping a tag row writes its text into the remark box, as the next line checks.
        click(row(tags, "靠谱"));
        assertEquals("靠谱", text(evaluate.getWindow().getDecorView(), R.id.et_evaluate));
        click(evaluate.findViewById(R.id.tiv_evaluate_commit));
        // Waits for the success dialog; the loading dialog shown while the request runs would not
        // pass.
        idleUntil(OrdersTest::evaluatedDialogShown);

        JsonObject last = null;
        // Walks the shipper's evaluations to keep the last one, the newest; last stays null if the
        // array is empty.
        for (JsonElement e : GoodsRoutes.shipper("13900000001").getAsJsonArray("evaluations")) {
            last = e.getAsJsonObject();
        }
        assertEquals("好评", last.get("evaluate").getAsString());
        assertEquals("靠谱", last.get("remark").getAsString());
        // The shipper had rated the order already, so it is done now; the lists reload.
        RecyclerView finished = orderPage(main, 1);
        // Rating completes the order, so it moves from running (2 to 1) to finished (1 to 2) once
        // both lists reload.
        idleUntil(() -> rows(finished) == 2 && rows(running) == 1);
    }

    @Test
    public void myEvaluationsListBothWaysAndAMiddleOneTurnsGood() {
        MyEvaluateActivity mine = start(MyEvaluateActivity.class, null);
        View root = mine.getWindow().getDecorView();
        // Header shows the count of evaluations and a percentage, 50% for the seeded two.
        idleUntil(() -> "2条评价".equals(text(root, R.id.commentNumber)));
        assertEquals("50%", text(root, R.id.commentStar));

        // rightLinear switches to the evaluations the driver gave, a fragment added under tag "1".
        click(mine.findViewById(R.id.rightLinear));
        RecyclerView given = (RecyclerView) mine.getSupportFragmentManager().findFragmentByTag("1").getView()
                .findViewById(R.id.recycleview);
        idleUntil(() -> rows(given) == 1);
        // The row is found by the shipper name it shows; its grade and from address are checked.
        assertEquals("中评", text(row(given, "唐山钢联"), R.id.comment));
        assertEquals("唐山市路南区", text(row(given, "唐山钢联"), R.id.fromAddress));
        click(row(given, "唐山钢联").findViewById(R.id.watchStatus));
        // From the detail screen, tv_commit opens EvaluateActivity to change the given grade.
        MineEvaluateActivity one = start(MineEvaluateActivity.class, next(mine, MineEvaluateActivity.class));
        click(one.findViewById(R.id.tv_commit));
        EvaluateActivity edit = start(EvaluateActivity.class, next(one, EvaluateActivity.class));

        // A 中评 may only be raised to 好评; choosing negative is refused with this toast.
        click(edit.findViewById(R.id.tiv_Negative_comment));
        toast("当前评价只可修改为好评,感谢您的评价~!");
        click(edit.findViewById(R.id.tiv_good_comment));
        rate(edit);
        click(edit.findViewById(R.id.tiv_evaluate_commit));
        idleUntil(OrdersTest::evaluatedDialogShown);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_message_ok));
        // OK on the success dialog finishes both the edit screen and the detail screen beneath it.
        assertTrue(edit.isFinishing());
        assertTrue(one.isFinishing());
        // Back on the list, the same single row now reads 好评.
        idleUntil(() -> rows(given) == 1 && "好评".equals(text(row(given, "唐山钢联"), R.id.comment)));
    }

    @Test
    public void managerEvaluateListsOrdersToRateAndRated() {
        ManagerEvaluateActivity manager = start(ManagerEvaluateActivity.class, null);
        ViewPager pager = manager.findViewById(R.id.viewpager);
        // Manager pager page 0 lists orders waiting for a rating and page 1 those already rated.
        RecyclerView waiting = list(((TabPagerAdapter) pager.getAdapter()).getItem(0));
        RecyclerView rated = list(((TabPagerAdapter) pager.getAdapter()).getItem(1));
        idleUntil(() -> rows(waiting) == 1 && rows(rated) == 1);
        assertEquals("已评价", text(row(rated, "T3003"), R.id.status));
        click(row(waiting, "T3002").findViewById(R.id.waitEvaluate));
        // The waiting row opens EvaluateActivity with the order's id in the "orderId" extra.
        assertEquals("T3002", next(manager, EvaluateActivity.class).getExtras().getString("orderId"));
    }

    /** Opens the running order T3001's steps from the orders tab. */
    private DriveTaskActivity runT3001() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tab_order));
        RecyclerView running = orderPage(main, 0);
        idleUntil(() -> rows(running) == 2);
        // The done button on T3001's row starts DriveTaskActivity, which is then brought up with
        // that intent.
        click(row(running, "T3001").findViewById(R.id.done));
        return start(DriveTaskActivity.class, next(main, DriveTaskActivity.class));
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives create, start, resume and visible in one call.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** A tap; the looper then runs, as ButterKnife takes one tap per frame. */
    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted, so a second tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String expected) {
        // Polls until a toast with exactly this text has been shown since the last reset.
        idleUntil(() -> ShadowToast.showedToast(expected));
    }

    /** The 评价成功 dialog, not the loading one shown while the request runs. */
    private static boolean evaluatedDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the result dialog has a dlg_message_ok button, which tells it apart from the
        // loading dialog.
        return d != null && d.isShowing() && d.findViewById(R.id.dlg_message_ok) != null;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Pops the next started intent and fails unless it targets the expected class; the caller
        // starts that activity with it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Fragment fragmentOf(MainActivity main, int tab) {
        // Fragments come back in the order they were added to the manager, which is what the tab
        // index relies on.
        return main.getSupportFragmentManager().getFragments().get(tab);
    }

    private static RecyclerView orderPage(MainActivity main, int tab) {
        // The orders fragment is always index 1; tab picks the page inside its pager, not the main
        // tab.
        OrderFragment orders = (OrderFragment) fragmentOf(main, 1);
        ViewPager pager = orders.getView().findViewById(R.id.order_pager);
        return list(((TabPagerAdapter) pager.getAdapter()).getItem(tab));
    }

    private static RecyclerView list(Fragment page) {
        // Idling first lets the page create its view before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return page.getView().findViewById(R.id.pullRecycleview);
    }

    private static int rows(RecyclerView list) {
        // A missing adapter counts as zero rows so idleUntil can poll before any data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown row holding the text. */
    private static View row(RecyclerView list, String text) {
        // A RecyclerView adds row views only during layout; measuring and laying out at 1080 by
        // 6000 exactly makes every row fitting that height a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row containing the text wins, and contains() lets "T3001" match a longer
            // label.
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static boolean holds(View v, String text) {
        // Depth-first over the view tree: a TextView matches by contained text, a group if any
        // child matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The finger pulls the list down past the header and lets go. */
    private static void pull(RecyclerView list) {
        // Touches go to the list's parent, the pull layout that handles the drag.
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        // Each pair is {action, y}: down at 10, moves to 200 and 600, up at 600, a 590-pixel drag
        // at x = 100, all stamped with the same time.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent e = MotionEvent.obtain(now, now, step[0], 100, step[1], 0);
            layout.onTouchEvent(e);
            e.recycle();
        }
    }

    /** Five stars on each of the three bars, touched at their right end. */
    private static void rate(EvaluateActivity evaluate) {
        for (int id : new int[]{R.id.starBar_one, R.id.starBar_two, R.id.starBar_three}) {
            View bar = evaluate.findViewById(id);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // x = 1000 lands at or past the bar's right end, so the touch picks the highest
                // star; down then up counts as one tap.
                MotionEvent e = MotionEvent.obtain(now, now, action, 1000, 5, 0);
                bar.onTouchEvent(e);
                e.recycle();
            }
        }
    }

    /**
     * Writes a 40 by 30 PNG into the app's cache directory and returns its path for a picker
     * result.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** What the app's other screens send before: grabbing or following an order. */
    private static void post(String path, String form) throws Exception {
        // The server's base URL comes from the "tianheng.server" system property, with path
        // appended.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tianheng.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The body always starts with userAccount=PHONE, so "orderId=G1002" is sent as
            // userAccount=PHONE&orderId=G1002.
            out.write(("userAccount=" + PHONE + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; anything but 200 fails the test before the
        // UI is touched.
        assertEquals(200, c.getResponseCode());
    }
}
