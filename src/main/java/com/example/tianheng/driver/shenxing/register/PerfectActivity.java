/*
 * Collects a nickname and an optional avatar for the user whose id arrives in the starting Intent,
 * then sends both to RegisterPresenter. Tapping the avatar opens a camera or album dialog, and
 * either choice first goes through a permission request. The captured or picked image then passes
 * through ClpImageActivity, and the returned uri is shown and kept in imageUri. The next button
 * checks the nickname, shows loading and calls uploadNicknameAndAvatar. onRegisterResult hides
 * loading and, on code "200", opens AuthenticationActivity, saves the nickname and closes the
 * screen. Request codes 101, 102 and 103 route album, crop and camera results to onActivityResult.
 */
package com.example.tianheng.driver.shenxing.register;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.constant.PermissionConstants;
import com.example.tianheng.driver.clipview.ClpImageActivity;
import com.example.tianheng.driver.model.RegisterBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.shenxing.register.presenter.RegisterPresenter;
import com.example.tianheng.driver.shenxing.register.presenter.contract.RegisterContract;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.FileUriUtils;
import com.example.tianheng.driver.util.PermissionManager;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.Calendar;

/***
 * 完善信息
 */
public class PerfectActivity extends BaseActivity<Object> implements RegisterContract.RegisterView {


    @BindView(R.id.sdv_header_image)
    SimpleDraweeView sdvHeaderImage;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_next_perfect)
    TextImageView tvNextPerfect;

    private RegisterPresenter presenter;
    /**
     * Set when next is tapped, so onRegisterResult can save the same text after a successful
     * upload.
     */
    private String nickname;
    /**
     * Null until an image is picked or captured, and passed to the upload as it is, so skipping
     * the avatar uploads with a null uri. After the crop step it holds the uri returned by
     * ClpImageActivity.
     */
    private Uri imageUri;
    private String userId;
    private ActivityHelper activityHelper;
    /**
     * Kept from takePhoto until the 103 result, because the camera writes into this file and the
     * result intent's data is not used.
     */
    private File photoFile;

    /**
     * userId travels in the extras bundle. onCreate reads it back through getExtras, which is null
     * if the screen is launched without this method.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent();
        starter.setClass(context, PerfectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.laypou_perfect_info);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("完善信息");
        title.setIconVisible(false);
        StatusBarUtils2.setStatusBar(this);
        activityHelper = new ActivityHelper(this);
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("userId");
        presenter = new RegisterPresenter(this, this);
    }

    @Override
    public void onSmsCodeResult(RegisterBean bean) {

    }

    @Override
    public void onRegisterResult(RegisterBean bean) {
        // Loading is hidden before anything else, so the spinner goes away on every outcome,
        // including a null bean, which otherwise does nothing.
        hideLoading();
        if (bean != null) {
            String code = bean.getCode();
            String msg = bean.getmsg();
            // Only "200" counts as success; any other code shows the server's msg and keeps the
            // screen open for another try.
            if (code.equals("200")) {
                activityHelper.showToast(msg);
                AuthenticationActivity.start(this,"PerfectActivity");
                // The nickname is stored under "nickname" only after a successful upload.
                SpUtils.putString(this, "nickname", nickname);
                finish();
            } else {
                activityHelper.showToast(msg);
            }
        }

    }

    @OnClick({R.id.toolbar_left, R.id.sdv_header_image, R.id.tv_next_perfect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.sdv_header_image:
                setTranslucentWindow();
                break;
            case R.id.tv_next_perfect:
                // Read fresh on every tap; the avatar is optional, and only an empty nickname
                // stops the upload.
                nickname = etNickname.getText().toString();
                if (StringUtil.isEmpty((CharSequence) nickname)) {
                    activityHelper.showToast("请输入昵称");
                } else {
                    showLoading();
                    presenter.uploadNicknameAndAvatar(nickname, imageUri, userId);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:   //从相册中选择图片
                if (resultCode == RESULT_OK) {
                    // The album result carries the image uri in data. It is stored and handed to
                    // the crop screen, while a cancelled pick keeps the previous imageUri.
                    imageUri = data.getData();
                    startCrop(imageUri);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // The uri returned by ClpImageActivity replaces the source uri and is shown in
                    // the avatar view; this is what the upload sends.
                    imageUri = data.getData();
                    sdvHeaderImage.setImageURI(imageUri);
                }
                break;
            case 103:
                if (Activity.RESULT_OK == resultCode) {
                    // The camera wrote into photoFile through EXTRA_OUTPUT, so the uri is rebuilt
                    // from that file instead of read from data.
                    imageUri = FileUriUtils.getUriForFile(this, photoFile);
                    startCrop(imageUri);
                }
                break;
        }
    }

    public void startCrop(Uri uri) {
        // Returns without launching anything when there is no uri, for example when the album
        // result carried none.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClpImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }

    private void setTranslucentWindow() {
        // Each choice runs its action and dismisses the dialog from inside the Runnable passed to
        // PermissionManager.request, so the dialog stays open until that Runnable runs.
        final Dialogs.CameraDialog dialog = new Dialogs.CameraDialog(this);
        dialog.showAlbumEntry();
        dialog.setOnDialogClickListener(new Dialogs.CameraDialog.CameraListener() {
            @Override
            public void onCameraClick() {
                PermissionManager.request(PerfectActivity.this, PermissionConstants.CAMERA, new Runnable() {
                    @Override
                    public void run() {
                        takePhoto();
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAlbumClick() {
                PermissionManager.request(PerfectActivity.this, PermissionConstants.ALBUM, new Runnable() {
                    @Override
                    public void run() {
                        pickFromGallery();
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();

    }


    private void pickFromGallery() {
        // Picks from the external image store inside a chooser, and the result comes back under
        // 101.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, 101);
    }

    private void takePhoto() {
        Log.d("PerfectActivity", "*****************打开相机********************");

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // The name is the current time in milliseconds, e.g. a time of 123456 ms gives
            // 123456.jpg in the public DCIM folder.
            photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), Calendar.getInstance().getTimeInMillis() + ".jpg");

            if (photoFile != null) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                // The file path is registered with MediaStore, and the content uri it returns is
                // the output the camera is told to write to.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(takePictureIntent, 103);
            } else {
                activityHelper.showToast("打开照相机失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
