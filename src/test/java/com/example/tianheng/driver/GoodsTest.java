/*
 * Drives the driver app's goods screens under Robolectric against a server started by
 * AppTestSupport, and checks both what the screens show and the server-side records read through
 * GoodsRoutes. Each test signs in the same phone number in signIn and sets the stored user's state
 * to 2. Screens are opened through start, which round-trips the intent through a Parcel and
 * records the controller so close can tear every screen down. Navigation is followed by popping
 * the next started intent from the launching activity's shadow and starting the target by hand.
 * List helpers lay lists out at 1080 by 1920 so rows have view holders before they are read or
 * tapped.
 */
package com.example.tianheng.driver;

import static com.example.tianheng.driver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.driver.adapter.TabPagerAdapter;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.home.AddRouteActivity;
import com.example.tianheng.driver.shenxing.home.BondPayActivity;
import com.example.tianheng.driver.shenxing.home.GoodsActivity;
import com.example.tianheng.driver.shenxing.home.GoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.MineGoodsDetailActivity;
import com.example.tianheng.driver.shenxing.home.QueryGoodsActivity;
import com.example.tianheng.driver.shenxing.home.UserEvaluateActivity;
import com.example.tianheng.driver.shenxing.register.CarLengthAndModelActivity;
import com.example.tianheng.driver.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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

import server.GoodsRoutes;

/** Area D: the goods hall, the driver's routes, goods detail with its shipper, and grabbing an order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Account used for sign-in and for every server-side lookup: routesOf, concernsOf and the
     * userAccount of a grab application.
     */
    private static final String PHONE = "13800138000";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // ButterKnife's click debounce re-enables clicks from a task on the main looper; a test that
        // ended before that task ran would leave clicks off for the next one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, hence the null receiver; it is reset before anything else so the
        // first tap of this test is not swallowed.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The server must be up before AccountSteps.signIn talks to it, and setState reads the
        // user row that sign-in leaves behind, so these calls keep this order.
        AppTestSupport.startServer();
        AppTestSupport.grantPermissions();
        AccountSteps.signIn(PHONE);
        // State 2 is the default here; unauthenticatedDriverIsAskedToAuthenticate lowers it to 0
        // to reach the authentication dialog.
        setState(2);
    }

    @After
    public void close() {
        for (ActivityController<?> c : started) {
            // Pause, stop and destroy release what the screens registered;
            // detailFollowsAndOpensShipperAndEvaluations relies on this to check that the
            // call-message receiver is gone.
            c.pause().stop().destroy();
        }
    }

    private static void setState(int state) {
        // Takes the first row of the app's user table, so exactly one signed-in user is expected;
        // an empty table makes get(0) throw IndexOutOfBoundsException.
        UserInfoBean row = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll().get(0);
        row.setState(state);
        // update persists the changed state so screens that load the row afterwards see it.
        SxApp.getInstance().getDaoSession().getUserInfoBeanDao().update(row);
    }

    /** Starts the screen with its intent as the system hands it over: a copy, extras included. */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent != null) {
            // The round trip hands the screen a separate Intent, so extras that cannot be
            // parcelled fail here as well, and later changes to the caller's intent do not reach
            // the screen.
            Parcel p = Parcel.obtain();
            intent.writeToParcel(p, 0);
            // Rewinds the parcel so createFromParcel reads from the start.
            p.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(p);
            p.recycle();
        }
        // setup runs create, start, post-create, resume and visible, so views exist on return; a
        // null intent gets Robolectric's default launch intent.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Pops the oldest queued intent, so each navigation can be consumed only once; the
        // component class name must equal the expected screen.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        // The id may name a plain RecyclerView or a PullToRefreshRecyclerView that wraps one.
        RecyclerView rv = v instanceof RecyclerView ? (RecyclerView) v
                : ((com.example.tianheng.driver.view.PullToRefreshRecyclerView) v).getRefreshableView();
        // Without a measure and layout the list binds no view holders, and
        // findViewHolderForAdapterPosition and getChildAt would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter a = list(root, id).getAdapter();
        // A list with no adapter yet counts as 0, so idleUntil can poll before the first response
        // arrives.
        return a == null ? 0 : a.getItemCount();
    }

    /** Clicks as a finger would; the looper then runs, as it does between real taps (ButterKnife's debounce waits for it). */
    private static void tap(View v) {
        // performClick returns false when no click listener ran, so a view that ignores the tap
        // fails the test here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(View root, int id, int n) {
        // Row n must lie inside the 1920-pixel viewport; a row below it has no view holder and
        // this throws NullPointerException.
        tap(list(root, id).findViewHolderForAdapterPosition(n).itemView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Posts a form to the server stand-in, as another phone of the same driver would. */
    private static void post(String path, String form) throws Exception {
        // The base URL comes from the tianheng.server system property, so the server must already
        // be started; setDoOutput makes the request a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tianheng.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply; any status other than 200
        // fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /** The view of the goods hall's page at the tab. */
    private static View page(GoodsActivity hall, int tab) {
        ((TabLayout) hall.findViewById(R.id.tab_goods)).getTabAt(tab).select();
        // Idling after the tab select lets the change reach the ViewPager and the page's fragment
        // before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = hall.findViewById(R.id.viewpager_goods);
        // The page view is taken from the fragment that TabPagerAdapter returns for the tab index.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static List<String> orderIds(View page) {
        List<String> ids = new ArrayList<>();
        RecyclerView rv = list(page, R.id.recl_configure);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Only rows inside the viewport have view holders, so each row is scrolled into view
            // and the list laid out again before it is read.
            rv.scrollToPosition(i);
            rv.layout(0, 0, 1080, 1920);
            // The label prefix with its two spaces is stripped, so "运单编号:  G1001" becomes "G1001".
            ids.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.orderNumber).replace("运单编号:  ", ""));
        }
        return ids;
    }

    @Test
    public void goodsHallFiltersByAreaVehicleAndSorts() {
        GoodsActivity hall = start(GoodsActivity.class, null);
        // Tab index 1 is the page whose list, area filter, sort and vehicle filter this test
        // drives.
        View page = page(hall, 1);
        // The first fix loads the goods of the located city; the city in the title asks for them again.
        idleUntil(() -> count(page, R.id.recl_configure) == 2);
        tap(hall.findViewById(R.id.tv_city_title));
        // Waits again because tapping the city title reloads the list, and the count stays at 2.
        idleUntil(() -> count(page, R.id.recl_configure) == 2);
        assertEquals("北京", text(page, R.id.tiv_up_address));
        assertEquals(Arrays.asList("G1001", "G1002"), orderIds(page));

        // Nearby (200 km from the fix in Beijing) adds Tianjin and Tangshan.
        tap(page.findViewById(R.id.rel_up_select_configure));
        // The area picker is a fragment tagged "0"; it is polled until the row being tapped
        // exists, because it may not be there right after the tap.
        idleUntil(() -> hall.getSupportFragmentManager().findFragmentByTag("0") != null
                && hall.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.rel_distance_four) != null);
        tap(hall.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.rel_distance_four));
        idleUntil(() -> count(page, R.id.recl_configure) == 5);
        assertEquals("附近", text(page, R.id.tiv_up_address));

        // Sort by distance puts the two Beijing loads first.
        tap(page.findViewById(R.id.rel_default_sort_configure));
        // The sort options appear in a dialog, and getLatestDialog picks the one just shown.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_sort_distance));
        // Waiting on both the sort label and the count makes the order be read from the sorted
        // result rather than the previous one.
        idleUntil(() -> "距离排序".equals(text(page, R.id.tiv_default_sort_address)) && count(page, R.id.recl_configure) == 5);
        assertEquals(Arrays.asList("G1001", "G1002"), orderIds(page).subList(0, 2));

        // The vehicle filter: 整车, 13 m, any type leaves the Tangshan and Tianjin trucks.
        tap(page.findViewById(R.id.rel_select_configure));
        // The filter screen is started from the intent the hall fired, then row 6 of the length
        // list is picked and committed.
        CarLengthAndModelActivity car = start(CarLengthAndModelActivity.class, next(hall, CarLengthAndModelActivity.class));
        View carPage = car.getWindow().getDecorView();
        clickRow(carPage, R.id.relc_car_length, 6);
        tap(car.findViewById(R.id.tv_commit_car));
        idleUntil(() -> count(page, R.id.recl_configure) == 2);
        assertEquals(Arrays.asList("G1007", "G1006"), orderIds(page));
    }

    @Test
    public void routeIsAddedListedOpenedAndDeleted() {
        GoodsActivity hall = start(GoodsActivity.class, null);
        // The root view of the add-line button is the hall's whole window, so lookups through mine
        // reach the route list wherever it sits.
        View mine = hall.findViewById(R.id.rel_add_line).getRootView();
        // The empty-state view inside sf_mine_goods marks that the route list has loaded with no
        // routes.
        idleUntil(() -> hall.findViewById(R.id.sf_mine_goods).findViewById(R.id.state_empty_text) != null);

        tap(hall.findViewById(R.id.rel_add_line));
        AddRouteActivity add = start(AddRouteActivity.class, next(hall, AddRouteActivity.class));
        // Confirming before any start or end is chosen must not create a route on the server.
        tap(add.findViewById(R.id.tv_confirm_route));
        assertTrue(GoodsRoutes.routesOf(PHONE).isEmpty());

        tap(add.findViewById(R.id.rel_up_select));
        // Province row 0 shows the choice label; district row 1 then sets the start, stored on the
        // server as 110105 below.
        clickRow(add.getWindow().getDecorView(), R.id.recl_province_address, 0);
        assertEquals("选择: 北京", text(add.getWindow().getDecorView(), R.id.tv_address_select));
        clickRow(add.getWindow().getDecorView(), R.id.recl_distric_address, 1);
        tap(add.findViewById(R.id.rel_down_select));
        // For the end, province row 1 and then district row 0 give the unloading code 120000.
        clickRow(add.getWindow().getDecorView(), R.id.recl_province_address, 1);
        clickRow(add.getWindow().getDecorView(), R.id.recl_distric_address, 0);
        tap(add.findViewById(R.id.tv_confirm_route));
        // The add screen finishes once the route is accepted, so the toast is read only after
        // that.
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject route = GoodsRoutes.routesOf(PHONE).get(0);
        assertEquals("110105", route.get("loadingAddressIDA").getAsString());
        assertEquals("120000", route.get("unloadingAddressIDA").getAsString());

        // The hall reloads its routes after the add; the single row shows the start district and 1
        // in its distance field.
        idleUntil(() -> count(mine, R.id.pull_to_mine_goods) == 1);
        RecyclerView routes = list(mine, R.id.pull_to_mine_goods);
        assertEquals("朝阳", text(routes.getChildAt(0), R.id.tv_up_address));
        assertEquals("1", text(routes.getChildAt(0), R.id.tv_distance_item));
        tap(routes.getChildAt(0));
        MineGoodsDetailActivity detail = start(MineGoodsDetailActivity.class, next(hall, MineGoodsDetailActivity.class));
        // Opening the route lists the goods that match it; exactly one is expected.
        idleUntil(() -> count(detail.getWindow().getDecorView(), R.id.pull_to_mine_goods_detail) == 1);

        // Edit mode is toggled from the hall, whose label switches to the cancel text and whose
        // rows then show the delete card.
        tap(hall.findViewById(R.id.rel_edit_mine_goods));
        assertEquals("取消编辑", text(mine, R.id.tv_edit_mine_goods));
        routes = list(mine, R.id.pull_to_mine_goods);
        tap(routes.getChildAt(0).findViewById(R.id.card_delete));
        // After the delete toast the server holds no routes for the phone and the list is empty
        // again.
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(GoodsRoutes.routesOf(PHONE).isEmpty());
        assertEquals(0, count(mine, R.id.pull_to_mine_goods));
    }

    @Test
    public void hallPausedBeforeTheFirstFixStillLoadsTheCitysGoods() {
        // Built by hand instead of through start so the pause can come between resume and visible,
        // before the first location fix.
        ActivityController<GoodsActivity> c = Robolectric.buildActivity(GoodsActivity.class).create().start().resume();
        started.add(c);
        // Another screen comes up before the fix arrives, then the hall is back.
        c.pause().resume().visible();
        View page = page(c.get(), 1);
        idleUntil(() -> count(page, R.id.recl_configure) == 2);
        assertEquals(Arrays.asList("G1001", "G1002"), orderIds(page));
    }

    @Test
    public void routeShowsItsTransferTypeAndItsGoodsKeepItsFilters() throws Exception {
        // The route is created on the server before the hall starts, with two unloading areas and
        // transferType 2, so the hall's first load already shows it.
        post("/driver/addoffenline", "userAccount=" + PHONE + "&loadingAddressIDA=110000&unloadingAddressIDA=120000"
                + "&unloadingAddressIDB=130000&transferType=2");
        GoodsActivity hall = start(GoodsActivity.class, null);
        View mine = hall.findViewById(R.id.rel_add_line).getRootView();
        idleUntil(() -> count(mine, R.id.pull_to_mine_goods) == 1);
        RecyclerView routes = list(mine, R.id.pull_to_mine_goods);
        // The row's vehicle label and distance field are read straight after that first load.
        assertEquals("整车/", text(routes.getChildAt(0), R.id.tv_car_lengthAndModel));
        assertEquals("1", text(routes.getChildAt(0), R.id.tv_distance_item));

        tap(routes.getChildAt(0));
        MineGoodsDetailActivity detail = start(MineGoodsDetailActivity.class, next(hall, MineGoodsDetailActivity.class));
        View page = detail.getWindow().getDecorView();
        idleUntil(() -> count(page, R.id.pull_to_mine_goods_detail) > 0);
        // Waiting for any row and then asserting exactly one turns extra goods that ignore the
        // route's filters into a count above 1 instead of a timeout.
        assertEquals(1, count(page, R.id.pull_to_mine_goods_detail));
        RecyclerView goods = list(page, R.id.pull_to_mine_goods_detail);
        assertEquals("运单编号:  G1002", text(goods.getChildAt(0), R.id.orderNumber));
    }

    @Test
    public void backFromAMunicipalitysDistrictsShowsTheProvinces() {
        // Started with no intent; this path of the address picker needs no extras.
        AddRouteActivity add = start(AddRouteActivity.class, null);
        View page = add.getWindow().getDecorView();
        tap(add.findViewById(R.id.rel_up_select));
        clickRow(page, R.id.recl_province_address, 0);
        assertEquals("选择: 北京", text(page, R.id.tv_address_select));
        tap(add.findViewById(R.id.tv_back));
        // After back from the districts of province row 0, the province list shows again and the
        // city list stays hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.recl_province_address).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recl_city_address).getVisibility());
    }

    @Test
    public void eleventhRouteIsRefused() throws Exception {
        // Ten routes are posted up front, reaching the limit, so the add button must refuse the
        // next one.
        for (int i = 0; i < 10; i++) {
            post("/driver/addoffenline", "userAccount=" + PHONE + "&loadingAddressIDA=440100&unloadingAddressIDA=440300");
        }
        GoodsActivity hall = start(GoodsActivity.class, null);
        View mine = hall.findViewById(R.id.rel_add_line).getRootView();
        idleUntil(() -> count(mine, R.id.pull_to_mine_goods) == 10);
        tap(hall.findViewById(R.id.rel_add_line));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Refusal shows a dialog and starts no screen, which assertNull checks on the hall's queue
        // of started intents.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(hall).getNextStartedActivity());
    }

    @Test
    public void detailFollowsAndOpensShipperAndEvaluations() {
        // The order id is the only extra the detail screen gets.
        Intent open = new Intent(SxApp.getInstance(), GoodsDetailActivity.class).putExtra("orderId", "G1001");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, open);
        // The deposit text is polled as the sign that the detail response has been bound.
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_bond_info).equals("100.0元"));
        assertEquals("北京朝阳", text(detail.getWindow().getDecorView(), R.id.tv_up_goods));
        assertEquals("王先生", text(detail.getWindow().getDecorView(), R.id.tv_name_goods));

        // Following twice checks both directions against the server's list of followed orders for
        // the phone.
        tap(detail.findViewById(R.id.tv_attention));
        idleUntil(() -> "已关注".equals(text(detail.getWindow().getDecorView(), R.id.tv_attention)));
        assertTrue(GoodsRoutes.concernsOf(PHONE).contains("G1001"));
        tap(detail.findViewById(R.id.tv_attention));
        idleUntil(() -> "关注".equals(text(detail.getWindow().getDecorView(), R.id.tv_attention)));
        assertFalse(GoodsRoutes.concernsOf(PHONE).contains("G1001"));

        tap(detail.findViewById(R.id.tiv_query_goods));
        QueryGoodsActivity shipper = start(QueryGoodsActivity.class, next(detail, QueryGoodsActivity.class));
        View page = shipper.getWindow().getDecorView();
        // The shipper screen lists two rows in recl_query_goods, while its count text reads three;
        // all three are on the next screen.
        idleUntil(() -> count(page, R.id.recl_query_goods) == 2);
        assertEquals("3条评价", text(page, R.id.tv_evaluate_num));
        assertEquals("北京华运物流有限公司", text(page, R.id.tv_company_name));

        tap(shipper.findViewById(R.id.rel_evaluate_more));
        UserEvaluateActivity evaluations = start(UserEvaluateActivity.class, next(shipper, UserEvaluateActivity.class));
        idleUntil(() -> count(evaluations.getWindow().getDecorView(), R.id.recl_user_evaluate) == 3);
        assertEquals("66.7%", text(evaluations.getWindow().getDecorView(), R.id.tv_comment));

        // Closed, the shipper's screen no longer listens for call messages.
        close();
        started.clear();
        // No receiver may still match an intent with action callActivity.
        assertTrue(shadowOf(SxApp.getInstance()).getReceiversForIntent(new Intent("callActivity")).isEmpty());
    }

    @Test
    public void grabbingStoresTheApplicationAndTheDepositStaysUnpaid() {
        Intent open = new Intent(SxApp.getInstance(), GoodsDetailActivity.class).putExtra("orderId", "G1002");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, open);
        // The pay button only becomes visible once the detail has loaded, so it is polled.
        idleUntil(() -> detail.findViewById(R.id.tv_pay_goods).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.tv_pay_goods));
        Intent pay = next(detail, BondPayActivity.class);
        // The deposit travels as a string extra with one decimal, which the pay screen shows with
        // its unit.
        assertEquals("200.0", pay.getStringExtra("deposit"));

        BondPayActivity bond = start(BondPayActivity.class, pay);
        assertEquals("200.0 元", text(bond.getWindow().getDecorView(), R.id.tv_online_price));
        tap(bond.findViewById(R.id.tv_online_pay));
        // The online-pay tap records a grab application on the server, carrying the order id and
        // the phone.
        idleUntil(() -> !GoodsRoutes.applications().isEmpty());
        JsonObject application = GoodsRoutes.applications().get(0);
        assertEquals("G1002", application.get("orderId").getAsString());
        assertEquals(PHONE, application.get("userAccount").getAsString());

        // WeChat's answer reaches the app through WXPayEntryActivity; the server still has it unpaid.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        // 0 is the WeChat SDK's success code, yet the server still reports the order unpaid, so
        // the toast says so and the bond screen stays open.
        resp.errCode = 0;
        entry.onResp(resp);
        idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bond.isFinishing());
    }

    @Test
    public void unauthenticatedDriverIsAskedToAuthenticate() {
        // State 0 is set before the screen loads, so the pay tap shows a dialog instead of
        // starting a screen, and no application reaches the server.
        setState(0);
        Intent open = new Intent(SxApp.getInstance(), GoodsDetailActivity.class).putExtra("orderId", "G1002");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, open);
        idleUntil(() -> detail.findViewById(R.id.tv_pay_goods).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.tv_pay_goods));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(GoodsRoutes.applications().isEmpty());
    }
}
