/*
 * Collects a feedback reason, text and at least one picture, then hands them to FeedbackPresenter
 * for upload and submission. initData creates two lists: imagePaths holds the selected picture
 * paths, which showImages renders into viewExPicLinear, and imageFiles holds the compressed files
 * filled by compressImages. onError writes its text into the state field, and post reads that
 * field as the reason. The image selector opens from setTranslucentWindow with request code 2101,
 * and its result replaces both lists. onOrder clears the form when the code is "200".
 */
package com.example.tianheng.driver.shenxing.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.greendao.UserInfoBeanDao;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.model.UserInfoBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.mine.account.FeedbackPresenter;
import com.example.tianheng.driver.shenxing.mine.presenter.view.OrderCallbacks;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageSelectorUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */

public class SuggestBackActivity extends BaseActivity<Object> implements OrderCallbacks.Callback{

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.suggest)
    EditText suggest;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.viewExPicLinear)
    LinearLayout viewExPicLinear;

    //控制器
    private FeedbackPresenter presenter;
    private ActivityHelper toast;

    //数据
    private List<String> imagePaths;
    /**
     * Entries arrive only through the compress callback. post requires at least one entry.
     */
    private List<File> imageFiles;
    /**
     * Loaded once in initData. post submits only when exactly one record exists, and it uses that
     * record's getIdcardseqno.
     */
    private List<UserInfoBean> userInfos;
    private UserInfoBeanDao userInfoDao;

    @Override
    public void onOrder(ReleaseBean data) {
        hideLoading();
        if (data == null) {
            toast.showToast("提交失败");
            return;
        }
        // String.valueOf lets the check work whatever type getCode returns. On success the reason,
        // text and both lists are reset and the image area is redrawn empty. The server message is
        // shown in either case.
        if (String.valueOf(data.getCode()).equals("200")) {
            state.setText("");
            suggest.setText("");
            imagePaths.clear();
            imageFiles.clear();
            presenter.showImages(this, imagePaths, viewExPicLinear);
        }
        toast.showToast(data.getMsg());
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
    }

    @Override
    public void onError(String errorMsg) {
        // The message is stored in state, which post treats as the selected reason.
        state.setText(errorMsg);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_suggestback);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarDarkMode(this);
        initData();

    }

    private void initData() {
        toast = new ActivityHelper(this);
        presenter = new FeedbackPresenter(this);
        imagePaths = new ArrayList<>();
        imageFiles = new ArrayList<>();
        title.setText("意见反馈");
        presenter.showImages(this, imagePaths, viewExPicLinear);
        userInfoDao = SxApp.getInstance().getDaoSession().getUserInfoBeanDao();
        // loadAll returns every stored user record.
        userInfos = userInfoDao.loadAll();
    }

    @OnClick({R.id.toolbar_left, R.id.post, R.id.stateLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                //返回
                finish();
                break;
            case R.id.stateLinear:
                //选择问题反馈类型
                presenter.showFeedbackTypeDialog(this);
                break;
            case R.id.post:
                //提交
                String stateStr = state.getText().toString();
                String suggestStr = suggest.getText().toString();
                if (TextUtils.isEmpty(stateStr)) {
                    toast.showToast("请选择原因");
                    return;
                }
                if (TextUtils.isEmpty(suggestStr)) {
                    toast.showToast("请填写反馈内容");
                    return;
                }
                if (imageFiles == null || imageFiles.size() == 0) {
                    toast.showToast("请至少选择一张图片");
                    return;
                }
                // With zero stored users, or with several, nothing is sent and no message appears.
                if (userInfos.size() == 1) {
                    showLoading();
                    // Concatenating with "" turns the value into a String whatever its type.
                    String idCardNumber = "" + userInfos.get(0).getIdcardseqno();
                    presenter.uploadImagesAndSubmit(idCardNumber, stateStr, suggestStr, imageFiles);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2101 matches the request code passed in setTranslucentWindow. When data is null, the
        // current selection is left as it is.
        if (requestCode == 2101 && data != null) {
            // imageFiles is cleared so that compressImages refills it from the new selection only.
            imagePaths.clear();
            imageFiles.clear();
            imagePaths = data.getStringArrayListExtra("select_result");
            compressImages(imagePaths);
            presenter.showImages(this, imagePaths, viewExPicLinear);
        }
    }

    @Override
    public void setTranslucentWindow() {
        // The current paths go in as the preselection. The cast holds because imagePaths is always
        // either the ArrayList made in initData or the one returned by getStringArrayListExtra.
        ImageSelectorUtils.openImageSelectorWithOptions(this,
                2101,
                false,
                true, (ArrayList<String>) imagePaths, 4);
    }

    public void compressImages(List<String> imagePaths) {
        // A null or empty list skips compression, so imageFiles stays empty.
        if (imagePaths != null && imagePaths.size() > 0) {
            ImageCompressUtils.compressImages(this, imagePaths, new FileCallback() {

                @Override
                public void onComplete() {

                }

                @Override
                public File convert(File outfile) {
                    // Each compressed file is appended to imageFiles and handed back to the
                    // utility unchanged.
                    imageFiles.add(outfile);
                    return outfile;
                }
            });
        }
    }
}
