/*
 * Shows one mutual-help post: it reads the post bean and an entry type from the launching Intent,
 * puts a marker for the post's coordinates on an AMap map, and asks RiverHelpApi for the post's
 * details and its comments. RiverHelpApi is built with this activity, and the listener callbacks
 * below do the rest. onWalletLoaded fills the detail text, onHelpDeleted refills the comment list,
 * onHelpSaved finishes a comment post, and onHelpListLoaded finishes closing the post. The entry
 * type decides whether the comment bar or the close button shows. MapView lifecycle calls are
 * forwarded from the activity's own lifecycle methods.
 */
package com.example.tianheng.driver.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SimpleListAdapter;
import com.example.tianheng.driver.model.HelpBean;
import com.example.tianheng.driver.model.WalletBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.route.RiverHelpApi;
import com.example.tianheng.driver.shenxing.home.route.contract.WalletCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:互助详情
 */
public class ReleaseHelpDetailActivity extends BaseActivity<Object> implements WalletCallbacks.WalletListener {

    /**
     * Views injected by ButterKnife.bind in onCreate from ids in layout_release_help_detail; they
     * are null until that call.
     */
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.lin_send)
    LinearLayout linSend;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.AccidentName)
    TextView AccidentName;
    @BindView(R.id.AccidentTime)
    TextView AccidentTime;
    @BindView(R.id.AccidentContent)
    TextView AccidentContent;
    @BindView(R.id.AccidentAddress)
    TextView AccidentAddress;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ActivityHelper toaster;
    /**
     * Built in initData; every request to load the details, load or post comments, or close the
     * post goes through it.
     */
    private RiverHelpApi presenter;
    /**
     * Taken with findViewById rather than ButterKnife; the lifecycle overrides at the end forward
     * to it, so it must be set in onCreate before onResume runs.
     */
    private MapView mapView;
    private AMap aMap;
    private int helpId;//互助id
    private int status;//互助状态
    /**
     * Backing list for the comment rows; created at the start of initData, before setupCommentList
     * reads its size, and refilled only in onHelpDeleted.
     */
    private List<HelpBean.DataBean> comments;
    private CommentAdapter commentAdapter;
    private String type;//区分打开入口

    /**
     * Sets the status bar and inflates the layout whose ids ButterKnife.bind and findViewById
     * resolve in onCreate.
     */
    @Override
    protected void initView() {
        StatusBarUtils2.setStatusBar(this);
        setContentView(R.layout.layout_release_help_detail);
    }

    /**
     * The bean goes in as a Serializable extra under "dataBean" and the entry type under "type";
     * initData reads both back and needs both present, since it dereferences the bean and switches
     * on the type.
     */
    public static void start(Context context, HelpBean.DataBean bean, String type) {
        Intent intent = new Intent(context, ReleaseHelpDetailActivity.class);
        intent.putExtra("dataBean", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initData, which writes to title, tvDelete, linSend and listView.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    /**
     * Creates the adapter once, then caps the list height by the first row's measured height. With
     * 3 or more comments the list is two rows tall; with 1 or 2 it is one row tall, so a 60 px row
     * gives 120 px or 60 px. With no comments the layout's height stays.
     */
    private void setupCommentList() {
        //适配器设置
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this);
            listView.setAdapter(commentAdapter);
        }
        if (!comments.isEmpty() && comments.size() > 0) {//当没有评论的时候不调整列表高度
            // Row 0 is built only to be measured; it is never added to the list.
            View v = commentAdapter.getView(0, null, listView);
            // A MeasureSpec of 0 is UNSPECIFIED with no size, so the row reports its natural
            // height.
            v.measure(0, 0);
            int listItemHeight = v.getMeasuredHeight();
            if (comments.size() > 2) {
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = 2 * listItemHeight;
                listView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = listItemHeight;
                listView.setLayoutParams(params);
            }
        }
    }

    /**
     * Uses helpId, which initData sets, so this must not run before initData. It runs at the end
     * of initData and again after a successful comment post.
     */
    private void loadComments() {
        presenter.loadHelpComments(helpId, 1);
    }

    /**
     * Order matters: comments must exist before setupCommentList, the map must exist before the
     * marker and camera calls, and helpId must be read from the bean before the two presenter
     * requests that use it.
     */
    private void initData(Bundle savedInstanceState) {
        comments = new ArrayList<>();
        //初始化标题
        title.setText("互助详情");
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.mMapView);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap = mapView.getMap();
        // Hands the saved state to the MapView, as the AMap SDK expects from the activity's
        // onCreate. The zoom of 14 set next is kept when the camera later moves to the marker.
        mapView.onCreate(savedInstanceState);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        //Toaster
        toaster = new ActivityHelper(this);
        //P层引用
        presenter = new RiverHelpApi(this);
        type = getIntent().getStringExtra("type");//入口类型
        HelpBean.DataBean bean = (HelpBean.DataBean) getIntent().getSerializableExtra("dataBean");
        int status = bean.getStatus();//状态 0时不显示关闭按钮
        //适配器数据设置
        setupCommentList();
        // A switch on a null String throws. Any other value leaves both controls as the layout
        // declares them.
        switch (type) {
            // Opened from the rescue screen: the comment bar shows and the close button is hidden.
            case "RescueActivity":
                tvDelete.setVisibility(View.GONE);
                linSend.setVisibility(View.VISIBLE);
                break;
            // The comment bar is always hidden here, and the close button shows unless status is
            // 0.
            case "MineReleaseActivity"://发布入口
                if (status == 0) {
                    tvDelete.setVisibility(View.GONE);
                    linSend.setVisibility(View.GONE);
                } else {
                    tvDelete.setVisibility(View.VISIBLE);
                    linSend.setVisibility(View.GONE);
                }
                break;
        }
        //接收数据
        helpId = bean.getId();
        this.status = bean.getStatus();
        double latitude = bean.getTLatitude();
        double longtitude = bean.getTLongtitude();
        //互助详情
        presenter.loadHelpInfo(helpId);
        //显示地图
        //中心点标记
        LatLng latLng = new LatLng(latitude, longtitude);
        // The marker uses the loc_blue icon; changeLatLng then recenters on it without changing
        // the zoom.
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.loc_blue)));
        //移动到中心点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // 加载评论数据
        loadComments();
    }

    /**
     * Called by the binding class's debounced listeners for the back icon, the send bar and the
     * close button.
     */
    @OnClick({R.id.toolbar_left, R.id.lin_send, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.lin_send://发送评论
                // Empty input only shows a toast. The text is cleared in onHelpSaved on success,
                // so a failed post keeps what was typed.
                String commentContent = etComment.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    toaster.showToast("请输入评论内容");
                    return;
                }
                presenter.pushHelpComment(commentContent, helpId);
                break;
            case R.id.tv_delete://关闭互助
                // The loading indicator shown here is hidden only in onHelpListLoaded.
                showLoading();
                presenter.delOrUpdateHelp(helpId, 0);
                break;
        }
    }

    /**
     * Fills the four detail fields when the code is 200; any other code or a null bean leaves them
     * as they were. Types 1, 2 and 3 match the codes ReleaseTypeActivity passes on and map to
     * accident, request for help and abnormal road. Any other type leaves the name blank, and null
     * strings show as empty.
     */
    @Override
    public void onWalletLoaded(WalletBean dataBean) {
        if (dataBean != null && 200 == dataBean.getCode()) {
            WalletBean.DataBean data = dataBean.getData();
            String address = data.getAddress();
            String remark = data.getRemark();
            String createTime = data.getCreateTime();
            int type = data.getType();
            String typeName = "";
            switch (type) {
                case 1:
                    typeName = "交通事故";
                    break;
                case 2:
                    typeName = "寻求帮助";
                    break;
                case 3:
                    typeName = "路况异常";
                    break;
                default:
                    break;
            }
            AccidentName.setText(typeName);
            AccidentTime.setText(createTime == null ? "" : createTime);
            AccidentContent.setText(remark == null ? "" : remark);
            AccidentAddress.setText(address == null ? "" : address);
        }
    }

    /**
     * Hides the loading indicator first, so it goes away on both paths. On code 200 it posts
     * Tuple(1151) through EventBusUtils for other subscribers, then shows the dialog that finishes
     * this screen; otherwise it toasts the server message.
     */
    @Override
    public void onHelpListLoaded(HelpBean dataBean) {
        hideLoading();
        if (dataBean != null && 200 == dataBean.getCode()) {
            // 发送更新消息
            EventBusUtils.post(new Tuple(1151));
            // 提示关闭成功，确认后结束当前页面
            showCloseDialog();
        } else {
            toaster.showToast("" + dataBean.getMsg());
        }
    }

    /**
     * On code 200 it clears the input, reloads the comments and hides the keyboard. On failure it
     * toasts the message, or an empty toast when the bean is null.
     */
    @Override
    public void onHelpSaved(HelpBean dataBean) {
        if (dataBean != null && 200 == dataBean.getCode()) {
            toaster.showToast("评论成功");
            etComment.getText().clear();
            loadComments();
            ViewUtils.hideSoftInput(this);
        } else {
            toaster.showToast("" + (dataBean == null ? "" : dataBean.getMsg()));
        }
    }

    /**
     * Fills the comments from the bean's data list. The list is cleared first, so it ends empty on
     * failure or when the data is empty. Only non-empty data reaches the adapter and triggers the
     * height recalculation.
     */
    @Override
    public void onHelpDeleted(HelpBean dataBean) {
        comments.clear();
        if (dataBean != null && 200 == dataBean.getCode()) {
            List<HelpBean.DataBean> data = dataBean.getData();
            if (!data.isEmpty()) {
                comments.addAll(data);
                commentAdapter.setItems(comments);
                setupCommentList();
            }
        } else {
            toaster.showToast("" + (dataBean == null ? "" : dataBean.getMsg()));
        }
    }

    //信息关闭对话框
    private void showCloseDialog() {
        // Tapping outside does not dismiss the dialog; its confirm button dismisses it and
        // finishes the activity.
        Dialogs.SuccessDialog dialog = new Dialogs.SuccessDialog(this);
        dialog.setMessageText("关闭成功");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new Dialogs.SuccessDialog.SuccessListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 适配器
     */
    private class CommentAdapter extends SimpleListAdapter<HelpBean.DataBean> {
        public CommentAdapter(Context context) {
            super(context);
        }

        /**
         * Each call inflates a fresh adapter_comment row and stores its holder as the tag, using
         * the inflater and items from SimpleListAdapter. The name shows the nickname, and falls
         * back to drivername when the nickname is null or empty: a null nickname and drivername
         * "A" shows A. A null time or null content shows as empty.
         */
        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            // 创建新ViewHolder
            ReleaseHelpDetailActivity.CommentViewHolder holder = new ReleaseHelpDetailActivity.CommentViewHolder();
            // 创建新convertView
            convertView = inflater.inflate(R.layout.adapter_comment, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name_comment);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content_comment);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time_comment);
            // 保存ViewHolder
            convertView.setTag(holder);
            String nickname = items.get(position).getNickname() == null ? "" : items.get(position).getNickname();
            String userNameView = items.get(position).getDrivername() == null ? "" : items.get(position).getDrivername();
            if (TextUtils.isEmpty(nickname)) {
                holder.nameView.setText(userNameView);
            } else {
                holder.nameView.setText(nickname);
            }
            holder.timeView.setText(items.get(position).getCreateTime() == null ? "" : items.get(position).getCreateTime());
            holder.contentView.setText(items.get(position).getCommentContent() == null ? "" : items.get(position).getCommentContent());
            return convertView;
        }
    }

    /**
     * ViewHolder
     */
    private class CommentViewHolder {
        /**
         * The row's name, comment text and time views, saved as the row tag in createItemView.
         */
        private TextView nameView;
        private TextView contentView;
        private TextView timeView;
    }

    /**
     * Each lifecycle override calls super, then the MapView method of the same name, because the
     * AMap MapView needs these calls to manage its rendering and resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state saved here comes back through mapView.onCreate in initData.
        mapView.onSaveInstanceState(outState);
    }
}
