/*
 * Tests roadside help: the help map and its address search, publishing a help with photos, the
 * driver's own posts page by page, and a post's detail with comments and closing. Each test signs
 * in through AccountSteps. Helps are read from or added straight to the list HelpRoutes.helps()
 * keeps, and every activity started through start is recorded so @After can take it down. Some
 * checks read private activity fields by reflection, such as helpList and imageFiles, because
 * their values are not shown as text on the screen.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.shenxing.home.DetailAddressActivity;
import com.example.tianheng.driver.shenxing.home.MineReleaseActivity;
import com.example.tianheng.driver.shenxing.home.ReleaseActivity;
import com.example.tianheng.driver.shenxing.home.ReleaseHelpDetailActivity;
import com.example.tianheng.driver.shenxing.home.ReleaseTypeActivity;
import com.example.tianheng.driver.shenxing.home.RescueActivity;
import com.example.tianheng.driver.util.HelpDetailDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.HelpRoutes;
import server.Store;

/** Area F: the help map, publishing a help, the driver's own posts, and a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class RoadHelpTest {

    private static final String PHONE = "13800138000";
    /**
     * Every activity started in a test. After the test, close pauses, stops and destroys each one,
     * so no screen from one test lives on into the next.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() {
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
        AccountSteps.signIn(PHONE);
        // A click in an earlier test may have left ButterKnife's debounce shut with its reopening
        // dropped from the reset looper.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ShadowToast.reset();
    }

    @After
    public void close() {
        for (ActivityController<?> c : started) {
            // The calls run in lifecycle order, because a controller must pass through pause and
            // stop before destroy.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        // Unlike a plain setup call, the controller is kept in started so the activity is taken
        // down in close.
        return c.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks as a finger would, then runs what the click posted (ButterKnife's debounce reopening). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean toasted(String text) {
        // True if this text has been shown as a toast since the last ShadowToast reset, which
        // signIn performs.
        return ShadowToast.showedToast(text);
    }

    /** A help of the signed-in driver, stored as a post would store it. */
    private static JsonObject ownHelp(String remark) {
        JsonObject h = new JsonObject();
        // The id grows with the list size, so each added help gets an id the others do not have.
        // Type 1 and status 1 are fixed here, unlike the type 2 that publishing stores.
        h.addProperty("id", 100 + HelpRoutes.helps().size());
        h.addProperty("userAccount", PHONE);
        h.addProperty("type", 1);
        h.addProperty("status", 1);
        h.addProperty("tLatitude", 39.92);
        h.addProperty("tLongtitude", 116.45);
        h.addProperty("remark", remark);
        h.addProperty("address", "朝阳区");
        h.addProperty("picUrl", "");
        h.addProperty("createTime", "2025-06-01 08:00:00");
        // The help is added directly to the route's list, not sent through a request, so the
        // screens see it on their next load.
        HelpRoutes.helps().add(h);
        return h;
    }

    @Test
    public void helpMapListsHelpsAroundThePlaceSearchedAndOpensOne() {
        RescueActivity rescue = start(RescueActivity.class, null);
        // A non-null list means the first load around the starting location has been answered.
        idleUntil(() -> ReflectionHelpers.getField(rescue, "helpList") != null);

        click(rescue, R.id.lin_search_title);
        Intent search = shadowOf(rescue).getNextStartedActivity();
        DetailAddressActivity address = start(DetailAddressActivity.class, search);
        ((EditText) address.findViewById(R.id.et_search_title)).setText("国贸");
        ListView tips = address.findViewById(R.id.lv_detail_address);
        // Address tips arrive after the search text changes. The first tip is picked once there is
        // at least one.
        idleUntil(() -> tips.getCount() > 0);
        tips.performItemClick(null, 0, 0);
        // Picking a tip closes the search screen straight away, before the map reloads.
        assertTrue(address.isFinishing());

        // The map now centres on 国贸: the help there is listed, the one in 天津 is out of range.
        idleUntil(() -> {
            List<HelpBean.DataBean> list = ReflectionHelpers.getField(rescue, "helpList");
            return list.size() > 0 && list.get(0).getRemark().startsWith("国贸桥");
        });
        List<HelpBean.DataBean> list = ReflectionHelpers.getField(rescue, "helpList");
        for (HelpBean.DataBean h : list) {
            assertFalse(h.getAddress().startsWith("天津"));
        }

        // The test expects a click on the map view to open the detail dialog of the listed help,
        // with that help's remark as its content.
        click(rescue, R.id.mapView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HelpDetailDialog && dialog.isShowing());
        assertEquals("国贸桥下两车追尾，占用最右侧车道", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.linear).performClick();
        Intent detail = shadowOf(rescue).getNextStartedActivity();
        assertEquals(ReleaseHelpDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent is tagged with the screen it came from, here RescueActivity.
        assertEquals("RescueActivity", detail.getStringExtra("type"));
    }

    @Test
    public void publishingAHelpUploadsItsPhotosAndStoresIt() throws Exception {
        ReleaseTypeActivity types = start(ReleaseTypeActivity.class, null);
        click(types, R.id.askHelp);
        ReleaseActivity release = start(ReleaseActivity.class, shadowOf(types).getNextStartedActivity());
        assertEquals("寻求帮助", text(release, R.id.name));
        // The address is filled in once the location is known. Before that, publishing has no
        // position.
        idleUntil(() -> text(release, R.id.address).length() > 0);

        // No description: refused before anything is sent.
        click(release, R.id.tv_release);
        assertTrue(toasted("请输入交通事故描述"));

        ((EditText) release.findViewById(R.id.et_accident)).setText("爆胎了，求助换胎");
        click(release, R.id.tv_release);
        // The description check comes first, then the photo check. Each refusal is a toast and
        // nothing is sent.
        assertTrue(toasted("请上传事故图片"));

        // The add tile opens the picker; it answers two pictures.
        android.view.ViewGroup row = release.findViewById(R.id.Linear);
        // The add tile sits at index 0 of the photo row and opens the picker for a result.
        row.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(release, "a.jpg"));
        paths.add(photo(release, "b.jpg"));
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", paths).putExtra("is_camera_image", false));
        // Two pictures plus the add tile give three children.
        assertEquals(3, row.getChildCount());
        // Both pictures are compressed in the background. Publishing is tapped only when both
        // compressed files are there.
        idleUntil(() -> ((List<?>) ReflectionHelpers.getField(release, "imageFiles")).size() == 2);

        int files = Store.get().fileCount();
        // The list size before posting gives the index the new help will take.
        int helps = HelpRoutes.helps().size();
        click(release, R.id.tv_release);
        idleUntil(release::isFinishing);
        assertTrue(toasted("发布成功"));
        assertEquals(files + 2, Store.get().fileCount());
        JsonObject posted = HelpRoutes.helps().get(helps);
        assertEquals(PHONE, posted.get("userAccount").getAsString());
        // The help posted from the ask-help entry is stored with type 2.
        assertEquals(2, posted.get("type").getAsInt());
        assertEquals("爆胎了，求助换胎", posted.get("remark").getAsString());
        // Both uploaded pictures are stored in picUrl, separated by a comma.
        assertEquals(2, posted.get("picUrl").getAsString().split(",").length);
        assertTrue(posted.get("tLatitude").getAsDouble() > 0);
    }

    @Test
    public void draggingThePublishMapTakesTheNewCentresAddress() {
        ReleaseTypeActivity types = start(ReleaseTypeActivity.class, null);
        click(types, R.id.askHelp);
        ReleaseActivity release = start(ReleaseActivity.class, shadowOf(types).getNextStartedActivity());
        idleUntil(() -> text(release, R.id.address).length() > 0);

        // The driver drags the map to a spot the geocoder stand-in names 天津市.
        System.setProperty("tianheng.location", "39.13,117.20,天津市");
        try {
            android.view.View map = release.findViewById(R.id.mapView);
            long now = android.os.SystemClock.uptimeMillis();
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 300, 300, 0));
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 200, 200, 0));
            // Down, move and up make a drag of 200 pixels on each axis, which is meant to move the
            // map centre and start a new address lookup.
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
            idleUntil(() -> text(release, R.id.address).equals("天津市"));
        } finally {
            System.clearProperty("tianheng.location");
        }
    }

    @Test
    public void mapScreensPausedBeforeTheirFirstFixStillLocate() {
        // Each screen is covered before its first fix arrives, then shown again.
        ActivityController<RescueActivity> rescue = Robolectric.buildActivity(RescueActivity.class).create().start().resume();
        started.add(rescue);
        rescue.pause().resume().visible();
        // The wait ends only if locating still completes after the pause and resume.
        idleUntil(() -> "北京市".equals(ReflectionHelpers.getField(rescue.get(), "city")));

        ReleaseTypeActivity types = start(ReleaseTypeActivity.class, null);
        click(types, R.id.askHelp);
        ActivityController<ReleaseActivity> release = Robolectric.buildActivity(ReleaseActivity.class,
                shadowOf(types).getNextStartedActivity()).create().start().resume();
        started.add(release);
        release.pause().resume().visible();
        // The publish screen is checked the same way. Its address has to be filled in after the
        // pause.
        idleUntil(() -> text(release.get(), R.id.address).length() > 0);
    }

    private static String photo(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes come from AccountSteps.photo, so each file is a real image the compression
            // step can read.
            out.write(AccountSteps.photo());
        }
        return f.getPath();
    }

    @Test
    public void myPostsComePageByPageNewestFirst() {
        // Twelve own posts are added, added from the first to the twelfth.
        for (int i = 1; i <= 12; i++) {
            ownHelp("第" + i + "条");
        }
        MineReleaseActivity mine = start(MineReleaseActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // The first page shows ten rows. Loading more adds the other two.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        mine.onBGARefreshLayoutBeginLoadingMore(mine.findViewById(R.id.bgaRefreshLayout));
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        List<HelpBean.DataBean> rows = ReflectionHelpers.getField(mine, "dataList");
        assertEquals("第12条", rows.get(0).getRemark());
        // Newest first means the twelfth post added comes first and the first comes last.
        assertEquals("第1条", rows.get(11).getRemark());

        // A page past the end keeps the rows and shows no empty notice over them.
        boolean[] answered = {false};
        // The observer records when the adapter is told its data changed. That is the sign the
        // extra page has been answered.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        mine.onBGARefreshLayoutBeginLoadingMore(mine.findViewById(R.id.bgaRefreshLayout));
        idleUntil(() -> answered[0]);
        assertEquals(android.view.View.GONE, mine.findViewById(R.id.noMessLinear).getVisibility());
        // The empty page leaves the twelve rows in place, and the no-data notice stays hidden.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void commentingOnAHelpListsTheComment() {
        JsonObject seeded = HelpRoutes.helps().get(0);
        // The seeded help is converted to the bean with Gson and passed as an extra, as the list
        // screens do when they open a detail.
        Intent open = new Intent().putExtra("dataBean", new Gson().fromJson(seeded, HelpBean.DataBean.class))
                .putExtra("type", "RescueActivity");
        ReleaseHelpDetailActivity detail = start(ReleaseHelpDetailActivity.class,
                open.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseHelpDetailActivity.class));
        idleUntil(() -> text(detail, R.id.AccidentContent).equals(seeded.get("remark").getAsString()));
        // The detail screen shows this label for the seeded help.
        assertEquals("交通事故", text(detail, R.id.AccidentName));

        click(detail, R.id.lin_send);
        // An empty comment is refused before anything is sent.
        assertTrue(toasted("请输入评论内容"));

        ((EditText) detail.findViewById(R.id.et_comment)).setText("前方注意减速");
        click(detail, R.id.lin_send);
        ListView comments = detail.findViewById(R.id.listView);
        idleUntil(() -> comments.getCount() == 1);
        assertTrue(toasted("评论成功"));
        // One comment sizes the list, declared 0dp high, to its row.
        assertTrue(comments.getLayoutParams().height > 0);
        // After a comment is sent, the input box is emptied.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
        TextView name = comments.getAdapter().getView(0, null, comments).findViewById(R.id.tv_name_comment);
        // The comment row is expected to show the signed-in driver's nickname.
        assertEquals("老王", name.getText().toString());
    }

    @Test
    public void closingMyPostHidesItsCloseButtonAndCommentBox() {
        JsonObject mineHelp = ownHelp("车坏在路边");
        HelpBean.DataBean bean = new Gson().fromJson(mineHelp, HelpBean.DataBean.class);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseHelpDetailActivity.class)
                .putExtra("dataBean", bean).putExtra("type", "MineReleaseActivity");
        ReleaseHelpDetailActivity detail = start(ReleaseHelpDetailActivity.class, open);
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_delete).getVisibility());
        // The screen was opened from the driver's own posts, so it shows the close button and
        // hides the comment box.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.lin_send).getVisibility());

        click(detail, R.id.tv_delete);
        // Closing brings up a dialog. The test waits until one is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Opened again from my posts, the closed post shows neither the close button nor the comment box.
        MineReleaseActivity mine = start(MineReleaseActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Row 0 is tapped. The detail intent it starts is then taken with getNextStartedActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ReleaseHelpDetailActivity closed = start(ReleaseHelpDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        idleUntil(() -> text(closed, R.id.AccidentContent).equals("车坏在路边"));
        assertEquals(android.view.View.GONE, closed.findViewById(R.id.tv_delete).getVisibility());
        // Once closed, the post hides both the close button and the comment box, even when opened
        // from the driver's own posts.
        assertEquals(android.view.View.GONE, closed.findViewById(R.id.lin_send).getVisibility());
    }
}
