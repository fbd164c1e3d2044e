/*
 * Shows the signed-in driver's profile on the mine tab and sends taps on its rows to the matching
 * screens. Each time the tab becomes visible, loadMine takes the first user row from the local
 * database and asks MinePresenter for fresh details by that user's idcardseqno. The presenter
 * answers through showMine, which either fills the header or shows a toast with the failure. The
 * views, the presenter and the ActivityHelper are all created in onCreateView, so the later
 * callbacks rely on it having run first.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.MineBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.home.MyEvaluateActivity;
import com.example.tianheng.driver.shenxing.home.fragment.contract.MineContract;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.MinePresenter;
import com.example.tianheng.driver.shenxing.mine.AboutUsActivity;
import com.example.tianheng.driver.shenxing.mine.ManagerEvaluateActivity;
import com.example.tianheng.driver.shenxing.mine.MyBackCardActivity;
import com.example.tianheng.driver.shenxing.mine.PersonalActivity;
import com.example.tianheng.driver.shenxing.mine.PointActivity;
import com.example.tianheng.driver.shenxing.mine.RecommandFriendsActivity;
import com.example.tianheng.driver.shenxing.mine.SuggestBackActivity;
import com.example.tianheng.driver.shenxing.mine.WalletActivity;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.ImageLoader;
import com.example.tianheng.driver.util.StringUtils;

import java.util.List;

/**
 * The mine tab of MainActivity: the stored user's profile from /user/getUserInfo (loaded each time
 * the tab is shown) and the entries to the profile, wallet, points, cards, invite, evaluations,
 * feedback and about screens.
 */
public class MineFragment extends BaseFragment<Object> implements MineContract.MineView, View.OnClickListener {

    /**
     * Every id here gets this fragment as its click listener. Each id must exist in fragment_mine,
     * because the result of findViewById is used without a null check. A new entry also needs its
     * own branch in onClick, or taps on it do nothing.
     */
    private static final int[] ENTRIES = {R.id.mine_head, R.id.mine_wallet, R.id.mine_point, R.id.mine_card,
            R.id.mine_recommend, R.id.mine_evaluate, R.id.mine_manager_evaluate, R.id.mine_suggest,
            R.id.mine_about};

    private ImageView headImage;
    private TextView nickName;
    private TextView phone;
    private TextView authState;
    /**
     * Created in onCreateView before any load can be requested; it reports back through showMine.
     */
    private MinePresenter presenter;
    private ActivityHelper navigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        headImage = (ImageView) view.findViewById(R.id.mine_head_image);
        nickName = (TextView) view.findViewById(R.id.mine_nickname);
        phone = (TextView) view.findViewById(R.id.mine_phone);
        authState = (TextView) view.findViewById(R.id.mine_auth_state);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Used both for the failure toasts in showMine and for starting screens in onClick.
        navigator = new ActivityHelper(this);
        presenter = new MinePresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hidden check avoids a request when the fragment resumes while another tab is on top.
        // Fragments toggled with show and hide get onHiddenChanged rather than onResume, so both
        // paths call loadMine.
        if (!isHidden()) {
            loadMine();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadMine();
        }
    }

    /**
     * With no stored user nothing is requested and the header keeps what it showed before. Only
     * the first row is used, even if several exist. Appending "" turns idcardseqno into the string
     * the presenter takes.
     */
    private void loadMine() {
        List<UserInfoBean> users = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        if (users != null && users.size() > 0) {
            presenter.loadUserInfo(users.get(0).getIdcardseqno() + "");
        }
    }

    @Override
    public void showMine(MineBean mineBean) {
        // Three failures end here. A missing response gives the fixed 获取用户信息失败 toast, while a code
        // other than 200 or missing data shows the server's own msg.
        if (mineBean == null || mineBean.getCode() != 200 || mineBean.getData() == null) {
            navigator.showToast(mineBean == null ? "获取用户信息失败" : mineBean.getMsg());
            return;
        }
        MineBean.DataBean data = mineBean.getData();
        // An empty or null nickname shows 未设置昵称 instead of a blank line.
        nickName.setText(TextUtils.isEmpty(data.getNickname()) ? "未设置昵称" : data.getNickname());
        phone.setText(data.getUseraccount());
        // States 2 and 3 both count as verified; any other value, for example 0 or 1, shows 未认证.
        authState.setText(data.getState() == 2 || data.getState() == 3 ? "已认证" : "未认证");
        if (!TextUtils.isEmpty(data.getImageurl())) {
            // An empty url resets the header to the bundled header_url image, so an earlier
            // picture does not stay after a reload.
            ImageLoader.loadImage(getActivity(), StringUtils.formatUrl(data.getImageurl()), headImage);
        } else {
            headImage.setImageResource(R.mipmap.header_url);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one id in ENTRIES; a click from any other view falls through and
        // does nothing.
        int id = v.getId();
        if (id == R.id.mine_head) {
            navigator.startActivity(PersonalActivity.class);
        } else if (id == R.id.mine_wallet) {
            navigator.startActivity(WalletActivity.class);
        } else if (id == R.id.mine_point) {
            navigator.startActivity(PointActivity.class);
        } else if (id == R.id.mine_card) {
            navigator.startActivity(MyBackCardActivity.class);
        } else if (id == R.id.mine_recommend) {
            navigator.startActivity(RecommandFriendsActivity.class);
        } else if (id == R.id.mine_evaluate) {
            navigator.startActivity(MyEvaluateActivity.class);
        } else if (id == R.id.mine_manager_evaluate) {
            navigator.startActivity(ManagerEvaluateActivity.class);
        } else if (id == R.id.mine_suggest) {
            navigator.startActivity(SuggestBackActivity.class);
        } else if (id == R.id.mine_about) {
            navigator.startActivity(AboutUsActivity.class);
        }
    }
}
