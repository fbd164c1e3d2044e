/*
 * Personal-information screen built from the first user row stored in the local greenDAO table.
 * initData fills the avatar, name, nickname, review state and bound account from that row.
 * Changing the avatar is a chain of steps: the image selector, then compression, then uploadFile
 * to the picture endpoint, then updateAvatarUrl posting the new URI, and finally writing it back
 * to the stored row. The nickname is edited in WriteMessageActivity and returned through
 * onActivityResult. Logging out goes through the chat client first and then clearSessionAndExit
 * wipes local session data and opens the login screen.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.jpush.PushManager;
import com.example.tianheng.driver.model.IconPathBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.login.LoginActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageLoader;
import com.example.tianheng.driver.util.ImageSelectorUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity {
    /**
     * The two request codes let onActivityResult tell the avatar selector result from the nickname
     * editor result.
     */
    private static final int REQUEST_CODE_AVATAR = 2101;
    private static final int REQUEST_CODE_NICK = 2103;

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.headImage)
    CircleTextImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.checkStatus)
    TextView checkStatus;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.bindPhone)
    TextView bindPhone;
    @BindView(R.id.modifyPass)
    TextView modifyPass;

    private UserInfoBeanDao userInfoDao;
    private ActivityHelper navigator;
    /**
     * Rows from the local user table. Only index 0 is read, both here for display and later in
     * updateAvatarUrl, which updates that same object and writes it back.
     */
    private List<UserInfoBean> userInfos;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_person);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils2.setStatusBarDarkMode(this);

        initData();
    }

    private void initData() {

        navigator = new ActivityHelper(this);
        title.setText("个人信息");

        userInfos = new ArrayList<UserInfoBean>();
        userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
        // loadAll replaces the empty list made just above.
        userInfos = userInfoDao.loadAll();

        // With no stored user, nothing is filled in and every field keeps its layout text.
        if (userInfos != null && userInfos.size() > 0) {
            // A non-empty image URL is formatted and loaded. Otherwise the bundled default header
            // image is shown.
            if (!TextUtils.isEmpty(userInfos.get(0).getImageurl())) {
                ImageLoader.loadImage(this, StringUtils.formatUrl(userInfos.get(0).getImageurl()), headImage);
            } else {
                headImage.setImageResource(R.mipmap.header_url);
            }
            // The display name falls back to the nickname when the consignor name is null or
            // empty.
            if (!TextUtils.isEmpty(userInfos.get(0).getConsignorname()) && !"".equals(userInfos.get(0).getConsignorname())) {
                name.setText(userInfos.get(0).getConsignorname());
            } else {
                name.setText(userInfos.get(0).getNickname());
            }

            nickName.setText(userInfos.get(0).getNickname());
            age.setText("");

            String checkState = "";
            // State codes 0 to 5 map to labels running from not registered to paused. Any other
            // code leaves checkState empty, so the label is cleared.
            switch (userInfos.get(0).getState()) {
                case 0:
                    //未注册
                    checkState = "未注册";
                    break;
                case 1:
                    //已注册
                    checkState = "已注册";
                    break;
                case 2:
                    //已认证
                    checkState = "已认证";
                    break;
                case 3:
                    //已审核
                    checkState = "已审核";
                    break;
                case 4:
                    //已失效
                    checkState = "已失效";
                    break;
                case 5:
                    //已暂停
                    checkState = "已暂停";
                    break;
            }
            checkStatus.setText(checkState);

            // Only a null account shows the "not bound" text. An empty string is shown as it is.
            String userAccount = userInfos.get(0).getUseraccount() == null ? "未绑定" : userInfos.get(0).getUseraccount();
            // This text is later forwarded to BindPhoneActivity, so that screen may receive the
            // "not bound" label instead of a number.
            bindPhone.setText(userAccount);

        }
    }

    @OnClick({R.id.toolbar_left, R.id.headImage, R.id.loginOut, R.id.modifyPassLinear, R.id.nickLinear
            , R.id.bindPhoneLinear, R.id.personLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.headImage://点击头像
                // Both dialog entries open the same image selector under REQUEST_CODE_AVATAR, so
                // either choice ends in onActivityResult.
                Dialogs.CameraDialog cameraDialog = new Dialogs.CameraDialog(this);
                cameraDialog.showAlbumEntry();
                cameraDialog.setOnDialogClickListener(new Dialogs.CameraDialog.CameraListener() {
                    @Override
                    public void onCameraClick() {
                        cameraDialog.dismiss();
                        ImageSelectorUtils.openImageSelector(PersonalActivity.this, REQUEST_CODE_AVATAR);
                    }

                    @Override
                    public void onAlbumClick() {
                        cameraDialog.dismiss();
                        ImageSelectorUtils.openImageSelector(PersonalActivity.this, REQUEST_CODE_AVATAR);
                    }
                });
                cameraDialog.show();
                break;
            case R.id.loginOut:

                Dialogs.ConfirmDialog confirmDialog = new Dialogs.ConfirmDialog(this);
                confirmDialog.setTitleText("您是否确定退出登录?");
                confirmDialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        // setTranslucentWindow performs the logout and is called only after the
                        // user confirms.
                        setTranslucentWindow();
                    }
                });
                confirmDialog.show();

                break;
            case R.id.personLinear://个人认证
                navigator.startActivity(MineAuthActivity.class);
                break;
            case R.id.nickLinear://修改昵称(写入信息)
                Intent intent = new Intent(this, WriteMessageActivity.class);
                // Index 0 together with the current nickname text is sent to the editor. The
                // edited value comes back under REQUEST_CODE_NICK.
                intent.putExtra("index",0);
                intent.putExtra("nickname", nickName.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_NICK);
                break;
            case R.id.bindPhoneLinear://绑定手机
                Intent intent1 = new Intent(this, BindPhoneActivity.class);
                intent1.putExtra("phone",bindPhone.getText().toString());
                startActivity(intent1);
                break;
            case R.id.modifyPassLinear://修改密码
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
        }
    }

    /**
     * Logs out of the Hyphenate chat client first. Both onSuccess and onError go on to
     * clearSessionAndExit, so local data is cleared whether or not the chat logout succeeds.
     */
    public void setTranslucentWindow() {
        //环信退出
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                clearSessionAndExit();
            }

            @Override
            public void onError(int i, String s) {
                clearSessionAndExit();
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Clears local session state in order. It signs the analytics profile off, deletes every
     * stored user row, clears the "token" preferences and the SpUtils store, stops push, and then
     * opens the login screen.
     */
    private void clearSessionAndExit() {
        //友盟退出
        MobclickAgent.onProfileSignOff();
        userInfoDao.deleteAll();

        SharedPreferences preferences = SxApp.getInstance().getContext().getSharedPreferences("token", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        // commit writes the cleared preferences synchronously, so they are already empty when the
        // login screen starts.
        edit.commit();

        //sp中清除信息
        SpUtils.clear(this);

        //清空推送
        PushManager.getInstance().stopPush();
        LoginActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择头像
        if (requestCode==REQUEST_CODE_AVATAR&&data!=null){
            ArrayList<String> imagePath = data.getStringArrayListExtra("select_result");
            if (imagePath.size() == 1) {
                uploadAvatar(imagePath.get(0));
            }
        }
        //选择昵称
        else if (requestCode==REQUEST_CODE_NICK&&data!=null){
            // Whatever nickname the editor returns replaces the shown text. Only the label changes
            // here, and the stored user row is not touched.
            String nicknames = data.getStringExtra("nickname");
            nickName.setText(nicknames);
        }
    }

    /**
     * Shows the loading indicator, then compresses the chosen file. The compressed file goes to
     * uploadFile from inside convert, and onComplete hides the indicator.
     */
    public void uploadAvatar(String imagePath) {
        showLoading();

        ImageCompressUtils.compressImage(
                PersonalActivity.this,
                new File(imagePath),
                new FileCallback() {
                    @Override
                    public File convert(File input) {
                        uploadFile(input);
                        // The input file is returned unchanged. The upload is only triggered from
                        // this hook.
                        return input;
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void uploadFile(File imageFile) {
        List<File> fileList = new ArrayList<>();
        fileList.add(imageFile);
        // Uploads the single file to the picture endpoint. A valid response carries the stored
        // path in its URI list.
        HttpClient.uploadFiles(api.IP_ADDRESS + api.function.AD_PIC, fileList, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(okhttp3.Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                hideLoading();
            }

            @Override
            public void onSuccess(String data) throws Exception {
                LogUtils.debug("result " + data);
                IconPathBean iconPathBean = JsonUtils.fromJson(data, IconPathBean.class);
                // The upload counts as successful only when the code string is "200" and exactly
                // one URI comes back. That URI is then handed on to updateAvatarUrl.
                if (iconPathBean.getCode().equals("200") && iconPathBean.getUris().size() == 1) {
                    updateAvatarUrl(iconPathBean.getUris().get(0));
                } else {
                    hideLoading();
                    navigator.showToast("图片上传失败");
                }
            }
        });
    }

    /**
     * Sends the account of the first stored user together with the new image path to
     * /user/modifyImage. With no stored user no request is sent.
     */
    public void updateAvatarUrl(String imagePath) {
        if (userInfos != null && userInfos.size() > 0) {
            Map<String, String> requestMap = RequestParamsBuilder.getInstance().buildAvatarParams(userInfos.get(0).getUseraccount(), imagePath);
            HttpClient.postForm(api.IP_ADDRESS + "/user/modifyImage", requestMap, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(okhttp3.Request call, IOException e) {
                    LogUtils.error("IOException e:" + e);
                    hideLoading();
                    navigator.showToast("图片上传失败");
                }

                @Override
                public void onSuccess(String data) throws Exception {
                    LogUtils.error("result:" + data);
                    hideLoading();
                    IconPathBean iconPathBean = JsonUtils.fromJson(data, IconPathBean.class);
                    // On "200" the new path is written into the first user object, saved with the
                    // DAO and loaded into the header view. A later initData therefore shows it
                    // too.
                    if (iconPathBean.getCode().equals("200")) {
                        navigator.showToast("更新头像成功");
                        userInfos.get(0).setImageurl(imagePath);
                        userInfoDao.update(userInfos.get(0));
                        ImageLoader.loadImage(PersonalActivity.this, StringUtils.formatUrl(imagePath), headImage);
                    } else {
                        hideLoading();
                        navigator.showToast("更新头像失败");
                    }
                }
            });
        }
    }
}
