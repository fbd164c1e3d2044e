/*
 * Drives the main screen and the screens it leads to under Robolectric with a server started by
 * AppTestSupport, checking views, started intents, toasts and records kept by HomeRoutes and
 * Store. signIn resets PushManager's static instance, puts the driver in the server's user map,
 * saves a token for him in the token preferences and inserts his user row, so screens find him as
 * after login. Screens are opened through start, which records the controller for close, and
 * navigation is followed by popping the next started intent. close also clears the
 * tianheng.location property that one test sets.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.jpush.PushManager;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.service.LocationService;
import com.example.tianheng.driver.shenxing.common.PermissionHelpActivity;
import com.example.tianheng.driver.shenxing.home.BannerAddressActivity;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.MainActivity;
import com.example.tianheng.driver.shenxing.home.MessageActivity;
import com.example.tianheng.driver.shenxing.home.MessageListActivity;
import com.example.tianheng.driver.shenxing.home.Shoppping.WelfarespikeActivity;
import com.example.tianheng.driver.shenxing.home.SwitchAddressActivity;
import com.example.tianheng.driver.shenxing.home.SystemMessageActivity;
import com.example.tianheng.driver.shenxing.mine.WebViewActivity;
import com.example.tianheng.driver.shenxing.network.NetworkTipsActivity;
import com.example.tianheng.driver.util.SpUtils;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.HomeRoutes;
import server.Store;

/** Area C: the main screen, home, city switch, messages, welfare, location report, push and chat. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Phone used as the account on the server, in the token and inside the IM user name.
     */
    private static final String PHONE = "13700000001";
    /**
     * Controllers opened through start or built by hand, destroyed in close.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** A signed-in driver, as login leaves it: the user on the server, the token and the user row. */
    @Before
    public void signIn() throws Exception {
        AppTestSupport.startServer();
        // PushManager keeps the application it first saw; each test has a new one.
        Field push = PushManager.class.getDeclaredField("instance");
        push.setAccessible(true);
        push.set(null, null);
        JsonObject user = new JsonObject();
        user.addProperty("useraccount", PHONE);
        // idcardseqno 7 is the value locationServiceReportsTheFix expects back in the location
        // report.
        user.addProperty("idcardseqno", 7);
        Store.get().users.put(PHONE, user);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
                .putString("x-auth-token", Store.get().newToken(PHONE)).commit();
        // The local row mirrors the server user, with the same idcardseqno and account, plus IM
        // credentials whose name embeds the phone.
        UserInfoBean row = new UserInfoBean();
        row.setIdcardseqno(7);
        row.setUseraccount(PHONE);
        row.setImUserName("sxbim_" + PHONE + "_1");
        row.setImUserPassword("im-secret");
        SxApp.getInstance().getDaoSession().getUserInfoBeanDao().insert(row);
    }

    @After
    public void close() {
        // Clearing the property keeps one test's location from reaching the next.
        System.clearProperty("tianheng.location");
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private MainActivity startMain(String city) {
        // The city is stored under city_name before the activity is created, so the home screen
        // starts with it.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "city_name", city);
        return start(MainActivity.class, null);
    }

    private static int count(Activity a, int listId) {
        View v = a.findViewById(listId);
        // Counts a RecyclerView or a ListView; any other view fails the ListView cast, and a
        // missing adapter counts as 0 so polling can start early.
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) v).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        ListView list = (ListView) v;
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Pops the oldest queued intent and checks that it targets the expected screen.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsCityGoodsBannersAndTabs() {
        MainActivity main = startMain("北京");
        idleUntil(() -> count(main, R.id.recl_goods) == 2);
        ListView goods = main.findViewById(R.id.recl_goods);
        // measure(0, 0) and a fixed layout create the list's child rows so the first can be read
        // and tapped.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1600);
        assertEquals("67%", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_type_item)).getText().toString());
        goods.getChildAt(0).findViewById(R.id.lin_parent_list).performClick();
        // The first row's click starts the detail screen with that load's order id.
        assertEquals("G1001", next(main, GoodsDetailActivity.class).getStringExtra("orderId"));

        // The first banner (type 2) opens its page with its title.
        idleUntil(() -> main.findViewById(R.id.banner).performClick() && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("平台公告", next(main, BannerAddressActivity.class).getStringExtra("title"));
        // The sign page gets the token, so it is fetched over HTTPS.
        main.findViewById(R.id.sign).performClick();
        assertTrue(next(main, WebViewActivity.class).getStringExtra("extra_url").startsWith("https://"));

        // Switching to the message tab selects it and swaps the shown container from home to chat.
        main.findViewById(R.id.tab_message).performClick();
        assertTrue(main.findViewById(R.id.tab_message).isSelected());
        assertTrue(main.findViewById(R.id.chatLinear).isShown());
        assertFalse(main.findViewById(R.id.homeLinear).isShown());
    }

    @Test
    public void recreatedMainScreenKeepsOneSetOfTabs() {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "city_name", "北京");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        // recreate destroys and rebuilds the activity from its saved state, the case where tabs
        // could be added a second time.
        c.recreate();
        MainActivity main = c.get();
        // The five tabs come back from the saved state, the conversation list inside the chat tab;
        // Glide's own request manager fragment is not the app's.
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> !(f instanceof SupportRequestManagerFragment)).count());
        assertTrue(main.findViewById(R.id.homeLinear).isShown());
        assertFalse(main.findViewById(R.id.chatLinear).isShown());
    }

    @Test
    public void switchCitySortsSearchesAndPicks() {
        MainActivity main = startMain("北京");
        idleUntil(() -> count(main, R.id.recl_goods) == 2);
        main.findViewById(R.id.lin_location_title).performClick();
        Intent pick = next(main, SwitchAddressActivity.class);
        // The current city's id travels to the picker as addressId.
        assertEquals("110100", pick.getStringExtra("addressId"));
        SwitchAddressActivity cities = start(SwitchAddressActivity.class, pick);

        RecyclerView rv = cities.findViewById(R.id.rv);
        // 36 rows is the full city list before any search.
        assertEquals(36, count(cities, R.id.rv));
        EditText search = cities.findViewById(R.id.et_search_title);
        // A search with no match empties the list; clearing it and typing hz narrows it to the one
        // row clicked below.
        search.setText("zzz");
        assertEquals(0, count(cities, R.id.rv));
        search.setText("");
        search.setText("hz");
        assertEquals(1, count(cities, R.id.rv));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1600);
        // The click finishes the picker and sets the main title, after which the home reloads to
        // the new city's single load.
        rv.getChildAt(0).performClick();

        assertTrue(cities.isFinishing());
        assertEquals("杭州", ((TextView) main.findViewById(R.id.title)).getText().toString());
        idleUntil(() -> count(main, R.id.recl_goods) == 1);
    }

    @Test
    public void citySearchWidensAgainWhenALetterIsDeleted() {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SwitchAddressActivity.class)
                .putExtra("addressName", "北京").putExtra("addressId", "110100");
        SwitchAddressActivity cities = start(SwitchAddressActivity.class, pick);
        EditText search = cities.findViewById(R.id.et_search_title);
        search.setText("h");
        // The count for h is measured instead of fixed, so the test does not depend on the whole
        // list; it must be above 1 for the widening to show.
        int startingWithH = count(cities, R.id.rv);
        search.setText("hz");
        assertEquals(1, count(cities, R.id.rv));
        search.setText("h");
        // Deleting back to h must restore the wider list rather than keep filtering the narrowed
        // one.
        assertEquals(startingWithH, count(cities, R.id.rv));
        assertTrue(startingWithH > 1);
    }

    @Test
    public void systemMessagesShowNewestAndOpenMarksRead() {
        SystemMessageActivity center = start(SystemMessageActivity.class, null);
        TextView system = center.findViewById(R.id.tv_content_system_message);
        // Polls until the newest system message text is shown.
        idleUntil(() -> system.getText().toString().startsWith("系统将于今晚"));
        assertEquals(View.VISIBLE, center.findViewById(R.id.icon_system).getVisibility());

        // Opening the system row hides the unread icon and opens the list with messageType 0.
        center.findViewById(R.id.systemRel).performClick();
        idleUntil(() -> shadowOf(center).peekNextStartedActivity() != null);
        assertEquals(View.GONE, center.findViewById(R.id.icon_system).getVisibility());
        Intent list = next(center, MessageListActivity.class);
        assertEquals(0, list.getIntExtra("messageType", -1));

        MessageListActivity messages = start(MessageListActivity.class, list);
        idleUntil(() -> count(messages, R.id.recyclerview_system) == 2);
    }

    @Test
    public void messagesNeedASignedInUser() {
        // With the token cleared and the server's users removed, the message screen must show the
        // failure toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE).edit().clear().commit();
        Store.get().users.clear();
        start(SystemMessageActivity.class, null);
        idleUntil(() -> "消息获取失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void welfareListOpensOnlyOpenPlatforms() {
        WelfarespikeActivity welfare = start(WelfarespikeActivity.class, null);
        idleUntil(() -> count(welfare, R.id.RecyclerView) == 3);
        RecyclerView rv = welfare.findViewById(R.id.RecyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1600);
        // The third row shows a failure toast, while the first row opens a WebViewActivity.
        rv.getChildAt(2).findViewById(R.id.ll_item).performClick();
        assertEquals("打开失败", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(0).findViewById(R.id.ll_item).performClick();
        next(welfare, WebViewActivity.class);
    }

    @Test
    public void locationServiceReportsTheFix() {
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        // A device's first fix comes long after the service's looper thread has made its handler.
        idleUntil(() -> ReflectionHelpers.getField(service.get(), "handler") != null);
        // startCommand is sent only after the handler field, read by reflection, is set.
        service.startCommand(0, 1);
        idleUntil(() -> !HomeRoutes.locationReports().isEmpty());
        JsonObject report = HomeRoutes.locationReports().get(0);
        // The report carries the user row's idcardseqno and a latitude other than 0.
        assertEquals("7", report.get("idcardseqno").getAsString());
        assertTrue(report.get("latitude").getAsDouble() != 0);
    }

    @Test
    public void mainScreenSetsThePushAlias() {
        // The deviceid stored before the main screen starts must turn up as the alias in the
        // cn.jpush.android.stub preferences.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "deviceid", "device-42");
        startMain("北京");
        idleUntil(() -> "device-42".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("cn.jpush.android.stub", Context.MODE_PRIVATE).getString("alias", null)));
    }

    @Test
    public void chatSendsAMessageThatTheListShows() {
        MainActivity main = startMain("北京");
        main.findViewById(R.id.tab_message).performClick();
        // Waits for the status view to go GONE before the chat is opened.
        idleUntil(() -> main.findViewById(R.id.status).getVisibility() == View.GONE);

        Intent open = new Intent(main, MessageActivity.class).putExtra("userId", "sxbim_13900000001_2");
        MessageActivity chat = start(MessageActivity.class, open);
        // An empty send only shows a prompt toast; after text is entered, one send adds exactly
        // one row.
        chat.findViewById(R.id.btn_chat_send).performClick();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("明早八点装货");
        chat.findViewById(R.id.btn_chat_send).performClick();
        assertEquals(1, count(chat, R.id.lv_chat));

        // Leaving and reopening the message tab makes the conversation list load again.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_message).performClick();
        // The row names the shipper by his nickname, once the user cache holds him.
        idleUntil(() -> {
            // The conversation list is found by walking the container, and its row is built fresh
            // with getView to read text1.
            ListView conversations = findList(main.findViewById(R.id.container));
            return conversations != null && conversations.getAdapter().getCount() == 1 && "王总物流".equals(((TextView)
                    conversations.getAdapter().getView(0, null, conversations).findViewById(android.R.id.text1)).getText().toString());
        });

        // The status view is forced visible so its click, which opens the network tips screen, can
        // be checked.
        main.findViewById(R.id.status).setVisibility(View.VISIBLE);
        main.findViewById(R.id.status).performClick();
        next(main, NetworkTipsActivity.class);
    }

    @Test
    public void locationIsAskedThroughPermissionHelp() {
        // Sets the tianheng.location property before the main screen starts; this is the city the
        // home screen names once permission is granted.
        System.setProperty("tianheng.location", "30.27,120.13,杭州市");
        MainActivity main = start(MainActivity.class, null);
        // On start the main screen asks for location through PermissionHelpActivity, whose intent
        // carries the request code and permissions reused below.
        Intent ask = next(main, PermissionHelpActivity.class);

        // A refused second request (the city picker's relocate) only tells so.
        Intent pick = new Intent(main, SwitchAddressActivity.class).putExtra("addressName", "北京").putExtra("addressId", "110100");
        SwitchAddressActivity cities = start(SwitchAddressActivity.class, pick);
        cities.findViewById(R.id.rel_refresh_loc).performClick();
        Intent ask2 = next(cities, PermissionHelpActivity.class);
        PermissionHelpActivity refused = start(PermissionHelpActivity.class, ask2);
        // The result is delivered by hand with the intent's request code and permissions and a
        // single DENIED entry; the screen toasts and finishes.
        refused.onRequestPermissionsResult(ask2.getIntExtra("requestCode", 0), ask2.getStringArrayExtra("permissions"),
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝,无法使用该功能", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        // Granted, the home screen's fix names the city and loads its goods.
        String[] permissions = ask.getStringArrayExtra("permissions");
        // Permissions are granted on the application's shadow first, and the zeroed array reports
        // every entry as PERMISSION_GRANTED, whose value is 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        PermissionHelpActivity granted = start(PermissionHelpActivity.class, ask);
        int[] ok = new int[permissions.length];
        granted.onRequestPermissionsResult(ask.getIntExtra("requestCode", 0), permissions, ok);
        idleUntil(() -> "杭州".equals(((TextView) main.findViewById(R.id.title)).getText().toString()));
        idleUntil(() -> count(main, R.id.recl_goods) == 1);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none,
     * so idleUntil keeps polling until the list exists.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
