/*
 * Creates the five tab fragments with the activity, then in onCreate reuses any the fragment
 * manager restored under the tag "tab" plus index and adds the rest, so a rebuilt activity does
 * not stack a second copy. Switching tabs is one hide/show transaction plus the selected state of
 * two tab views, and current is the only state the methods share. Order matters: onCreate commits
 * the fragments, onPostCreate starts IM sign-in on the chat fragment, and choosing the chat tab
 * asks it to refresh.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.jpush.PushManager;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.fragment.ChatFragment;
import com.example.tianheng.driver.shenxing.home.fragment.FollowFragment;
import com.example.tianheng.driver.shenxing.home.fragment.HomeFragment;
import com.example.tianheng.driver.shenxing.home.fragment.MineFragment;
import com.example.tianheng.driver.shenxing.home.fragment.OrderFragment;
import com.example.tianheng.driver.util.SpUtils;

/**
 * Main screen: a bottom bar of five tabs (home, orders, followed orders, messages, mine). All five
 * fragments are added at start and then shown or hidden, so they see onHiddenChanged when the
 * user switches back to them; the messages tab signs in to IM at once.
 */
public class MainActivity extends BaseActivity<Object> implements View.OnClickListener {

    /**
     * Index of ChatFragment in fragments and of its view in tabs; both arrays must keep the same
     * order, since index i pairs tab view i with fragment i.
     */
    private static final int TAB_CHAT = 3;

    /**
     * Fresh instances; when restored ones exist, onCreate puts them in their slots and the fresh
     * ones are dropped unused.
     */
    private final Fragment[] fragments = new Fragment[]{
            new HomeFragment(),
            new OrderFragment(),
            new FollowFragment(),
            new ChatFragment(),
            // The mine page (MinePresenter, area G).
            new MineFragment()};
    private TextView[] tabs;
    /**
     * Index of the shown tab; starts at 0 (home) and is not saved, so a rebuilt activity shows
     * home again.
     */
    private int current;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tab_home),
                (TextView) findViewById(R.id.tab_order),
                (TextView) findViewById(R.id.tab_follow),
                (TextView) findViewById(R.id.tab_message),
                (TextView) findViewById(R.id.tab_mine)};
        // One transaction adds, hides and shows all five, so the screen never shows two tabs at
        // once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setOnClickListener(this);
            // After a rebuild the manager already holds the fragments under these tags; adding
            // fresh ones as well would put a second copy on top.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.main_content, fragments[i], "tab" + i);
            }
            // Hides every tab but current; hidden fragments keep their views and state for when
            // they are shown again.
            if (i != current) {
                transaction.hide(fragments[i]);
            } else {
                transaction.show(fragments[i]);
            }
        }
        // commitNow runs the transaction before returning, so the fragments are attached before
        // onPostCreate reaches ChatFragment.
        transaction.commitNow();
        tabs[current].setSelected(true);
        // The push alias is the device id LoginActivity stored; PushManager retries with the same.
        PushManager.getInstance().setAlias(SpUtils.getStringOrDefault(this, "deviceid", ""));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragments' views exist only once the activity has started. Signs in to IM with the
        // stored user's account; the conversation list fills once signed in.
        ((ChatFragment) fragments[TAB_CHAT]).configureWindow();
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view against the tab views by identity; index i then picks fragment
        // i.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int index) {
        // Clicking the tab already shown does nothing, so no transaction or chat refresh runs.
        if (index == current) {
            return;
        }
        // commitNow finishes the switch before the selection and current change; hide must use the
        // old value of current, so current is updated only after.
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[current])
                .show(fragments[index])
                .commitNow();
        tabs[current].setSelected(false);
        tabs[index].setSelected(true);
        current = index;
        // The chat list refreshes each time that tab becomes the shown one, not on repeat clicks.
        if (index == TAB_CHAT) {
            ((ChatFragment) fragments[TAB_CHAT]).refreshConversations();
        }
    }
}
