/*
 * Drives the real-name verification screen: it loads the driver's saved profile, then lets the
 * user capture the ID card front and back and the driver's licence through IDCardTakeActivity, and
 * the portrait through FaceLivenessExpActivity. Image data arriving as events 1138 or 1143 is
 * rotated, cropped to card shape, saved, compressed and routed by pictureType to a
 * PersonAuthRequest call. Result callbacks show the image, set the matching uploaded flag and post
 * the result onward, so pictureType must still hold the value set when that capture was started.
 * The commit button checks all four flags before posting the events that move the flow on.
 */
package com.example.tianheng.driver.shenxing.mine.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.app.SxApp;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.IdCardBean;
import com.example.tianheng.driver.model.PersonBean;
import com.example.tianheng.driver.model.contacts;
import com.example.tianheng.driver.shenxing.mine.FaceLivenessExpActivity;
import com.example.tianheng.driver.shenxing.mine.IDCardTakeActivity;
import com.example.tianheng.driver.shenxing.mine.MineAuthActivity;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardCallbacks;
import com.example.tianheng.driver.shenxing.mine.fragment.request.PersonAuthRequest;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageUtils;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.StringUtils;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class RealNameFragment extends BaseFragment<Object> implements IdCardCallbacks.IdCardCallback {

    @BindView(R.id.image_idCode_positive)
    SimpleDraweeView imageIdCodePositive;
    @BindView(R.id.image_idCode_side)
    SimpleDraweeView imageIdCodeSide;
    @BindView(R.id.image_driver)
    SimpleDraweeView imageDriver;
    @BindView(R.id.image_portrait)
    SimpleDraweeView imagePortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idCard)
    TextView tvIdCard;
    @BindView(R.id.tv_real_name_commit)
    TextView tvRealNameCommit;
    @BindView(R.id.liner_real_name)
    LinearLayout linerRealName;
    //身份证正面 ：0 身份证反面：1 驾驶证：2 人像：3
    private int pictureType = 0;
    Unbinder unbinder;
    //未上传 false
    private boolean frontUploaded = false;
    /**
     * Each flag turns true from its result callback or from onPersonLoaded finding a stored URL;
     * commit requires all four.
     */
    private boolean backUploaded = false;
    private boolean driverUploaded = false;
    private boolean portraitUploaded = false;

    private ActivityHelper toaster;
    private PersonAuthRequest presenter;

    private long idCardSeqNo;
    /**
     * Filled only by a successful onPersonLoaded and forwarded with event 1113 on commit, so it is
     * null if the profile never loaded.
     */
    private PersonBean.DataBean.VehiclelicenseBean vehicleLicense;

    /**
     * ID-front result; the host must be a MineAuthActivity for the cast, and code must be
     * non-null. On "200" it shows the name and a masked id, uses the bitmap as preview and posts
     * the card data as event 1144.
     */
    @Override
    public void onIdCardLoaded(IdCardBean idCard, Bitmap bitmap) {
        ((MineAuthActivity) getActivity()).hideLoading();
        if (idCard != null) {
            String code = idCard.getCode();
            String msg = idCard.getMsg();
            if (code.equals("200")) {
                frontUploaded = true;
                IdCardBean.DataBean data = idCard.getData();
                tvName.setText(data.getName());
                String id = data.getId();
                // Masking keeps the first 3 characters and everything from index 14: an
                // 18-character id becomes 3 characters, 11 stars and the last 4, still 18 long;
                // ids shorter than 14 characters throw here.
                String a = id.substring(0, 3);
                String c = id.substring(14);
                String b = a + "***********" + c;
                tvIdCard.setText(b);
                imageIdCodePositive.setImageBitmap(bitmap);
                EventBusUtils.post(new Tuple(1144, data));
            } else {
                toaster.showToast(msg);
            }
        }
    }

    /**
     * ID-back result; on "200" marks the back as uploaded, shows the bitmap and posts the returned
     * uris as event 1145, otherwise toasts the server message.
     */
    @Override
    public void onIdCardBackLoaded(IdCardBean idCardBack, Bitmap bitmap) {
        ((MineAuthActivity) getActivity()).hideLoading();
        if (idCardBack != null) {
            String code = idCardBack.getCode();
            String msg = idCardBack.getMsg();
            if (code.equals("200")) {
                List uris = idCardBack.getUris();
                backUploaded = true;
                imageIdCodeSide.setImageBitmap(bitmap);
                EventBusUtils.post(new Tuple(1145, uris));
            } else {
                toaster.showToast(msg);
            }
        }
    }

    /**
     * On "200" sets driverUploaded, shows the bitmap in the licence slot and posts the returned
     * data path as event 1148.
     */
    @Override
    public void onIdCardFaceLoaded(IdCardBean idCardFace, Bitmap bitmap) {
        ((MineAuthActivity) getActivity()).hideLoading();
        if (idCardFace != null) {
            String code = idCardFace.getCode();
            String msg = idCardFace.getMsg();
            if (code.equals("200")) {
                String path = idCardFace.getData().getPath();
                driverUploaded = true;
                imageDriver.setImageBitmap(bitmap);
                EventBusUtils.post(new Tuple(1148, path));
            } else {
                toaster.showToast(msg);
            }
        }
    }

    /**
     * On "200" sets portraitUploaded, shows the bitmap in the portrait slot and posts the returned
     * uris as event 1146.
     */
    @Override
    public void onIdCardHeadLoaded(IdCardBean idCardHead, Bitmap bitmap) {
        ((MineAuthActivity) getActivity()).hideLoading();
        if (idCardHead != null) {
            String code = idCardHead.getCode();
            String msg = idCardHead.getMsg();
            if (code.equals("200")) {
                List uris = idCardHead.getUris();
                portraitUploaded = true;
                imagePortrait.setImageBitmap(bitmap);
                EventBusUtils.post(new Tuple(1146, uris));
            } else {
                toaster.showToast(msg);
            }
        }
    }

    /**
     * Restores a saved profile; a null bean or non-200 code changes nothing.
     */
    @Override
    public void onPersonLoaded(PersonBean personBean) {
        if (personBean != null && personBean.getCode() == 200) {
            PersonBean.DataBean data = personBean.getData();
            String faceurl = data.getFaceurl();
            String idcardfronturl = data.getIdcardfronturl();
            String idcardbackurl = data.getIdcardbackurl();
            String driverlicenseurl = data.getDriverlicenseurl();
            String drivername = data.getDrivername();
            tvName.setText(drivername);
            String id = data.getId();
            // Without both a name and an id the button reads as submit; with both, the whole form
            // is disabled and the button reads as next step.
            if (drivername == null || TextUtils.isEmpty(drivername) ||
                    id == null || TextUtils.isEmpty(id)) {
                tvRealNameCommit.setText("提交");
            } else {
                ViewUtils.setViewEnabledRecursive(linerRealName, false);
                tvRealNameCommit.setText("下一步");
            }
            // An id that already contains '*' is not written to tvIdCard, so only unmasked ids are
            // masked and shown.
            if (!TextUtils.isEmpty(id) && !id.contains("*")) {
                String a = id.substring(0, 3);
                String c = id.substring(14);
                String b = a + "***********" + c;

                tvIdCard.setText(b);
            }
            vehicleLicense = data.getVehiclelicense();
            // Each stored URL counts as already uploaded, so a returning user can commit without
            // capturing again.
            if (faceurl != null && !TextUtils.isEmpty(faceurl)) {
                portraitUploaded = true;
                imagePortrait.setImageURI(StringUtils.toImageUri(faceurl));
            }
            if (idcardfronturl != null && !TextUtils.isEmpty(idcardfronturl)) {
                frontUploaded = true;
                imageIdCodePositive.setImageURI(StringUtils.toImageUri(idcardfronturl));
            }
            if (idcardbackurl != null && !TextUtils.isEmpty(idcardbackurl)) {
                backUploaded = true;
                imageIdCodeSide.setImageURI(StringUtils.toImageUri(idcardbackurl));
            }
            if (driverlicenseurl != null && !TextUtils.isEmpty(driverlicenseurl)) {
                driverUploaded = true;
                imageDriver.setImageURI(StringUtils.toImageUri(driverlicenseurl));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bind before anything touches the view fields; the profile request below fills them when
        // it answers.
        unbinder = ButterKnife.bind(this, view);

        toaster = new ActivityHelper(getBaseActivity());
        // 获取userInfo
        idCardSeqNo = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll().get(0).getIdcardseqno();
        String phone = SpUtils.getString(getBaseActivity(), "phone");
        presenter = new PersonAuthRequest(this);
        // The profile is requested by the stored phone number; its answer arrives in
        // onPersonLoaded.
        presenter.loadUserInfo(phone, "1");
        initLivenessTypes();
        configureWindow();

        return view;
    }

    private void configureWindow() {
        FaceSDKManager.getInstance().initialize(getBaseActivity(), contacts.licenseID, contacts.licenseFileName);
    }

    private void initLivenessTypes() {
        // The list is static and shared, so it is cleared first to avoid repeating the three
        // actions each time the view is recreated.
        SxApp.livenessTypes.clear();
        //生死检测方式
        SxApp.livenessTypes.add(LivenessTypeEnum.Eye);
        SxApp.livenessTypes.add(LivenessTypeEnum.Mouth);
        SxApp.livenessTypes.add(LivenessTypeEnum.HeadLeftOrRight);

    }

    /**
     * Reads the shared FaceConfig, overwrites its quality thresholds and liveness settings, and
     * writes it back; the liveness list is the one built by initLivenessTypes.
     */
    private void configureFace() {
        /**
         * 单例模式，FaceConfig需要设置什么数据，在此处配置
         */
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 模糊度
        config.setBlurnessValue(0.5F);
        // 光照
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row三个角度的阀值
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 人脸置信度阀值
        config.setNotFaceValue(0.6F);
        // 遮挡阀值
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置人脸解码线程数
        config.setFaceDecodeNumberOfThreads(2);
        // 活体动作列表
        config.setLivenessTypeList(SxApp.livenessTypes);
        // 活体动作是否随机
        config.setLivenessRandom(SxApp.faceSdkReady);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * 启动人脸识别
     *
     * @param clazz
     */
    private void startFaceActivity(Class clazz) {
        // Applied before startActivity so the settings are already in the SDK manager when the
        // liveness screen starts.
        configureFace();
        startActivity(new Intent(getBaseActivity(), clazz));

    }

    @Override
    public void onMessageEvent(Tuple event) {
        super.onMessageEvent(event);
        int type = event.getType();
        // Both events reach cropIdCard, which uses the pictureType chosen at click time: 1138
        // carries raw bytes, 1143 a Base64 string that is decoded first.
        if (type == 1138) {
            byte[] data = (byte[]) event.getFirst();
            cropIdCard(data);
        }
        if (type == 1143) {
            String base64 = (String) event.getFirst();
            byte[] data = Base64Utils.decode(base64, 2);
            cropIdCard(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * pictureType is recorded here and read later by dispatchUpload, when the captured image comes
     * back.
     */
    @OnClick({R.id.image_idCode_positive, R.id.image_idCode_side, R.id.image_driver, R.id.tv_real_name_commit, R.id.image_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_idCode_positive:
                pictureType = 0;
                showPickDialog();
                break;
            case R.id.image_idCode_side:
                pictureType = 1;
                showPickDialog();
                break;
            case R.id.image_portrait:
                // The portrait goes through the liveness screen rather than the camera dialog.
                pictureType = 3;
                //人脸识别
                startFaceActivity(FaceLivenessExpActivity.class);
                break;
            case R.id.image_driver:
                //驾驶证
                pictureType = 2;
                showPickDialog();
                break;
            case R.id.tv_real_name_commit:
                // Checks run in the order front, back, licence, portrait; the first missing one is
                // toasted and nothing is posted.
                if (!frontUploaded) {
                    toaster.showToast("身份证正面未上传");
                    return;
                }
                if (!backUploaded) {
                    toaster.showToast("身份证反面未上传");
                    return;
                }
                if (!driverUploaded) {
                    toaster.showToast("驾驶证未上传");
                    return;
                }
                if (!portraitUploaded) {
                    toaster.showToast("人像未上传");
                    return;
                }
                // Event 1137 is posted before 1113, which carries vehicleLicense.
                EventBusUtils.post(new Tuple(1137));
                EventBusUtils.post(new Tuple(1113, vehicleLicense));
                break;
        }
    }

    private void showPickDialog() {
        // Only the camera choice acts: it dismisses the dialog, then opens the ID capture screen.
        Dialogs.CameraDialog dialog = new Dialogs.CameraDialog(getBaseActivity());
        dialog.setOnDialogClickListener(new Dialogs.CameraDialog.CameraListener() {
            @Override
            public void onAlbumClick() {
            }

            @Override
            public void onCameraClick() {
                dialog.dismiss();
                openIdCardCamera();
            }
        });
        dialog.show();
    }

    /**
     * Rotates the capture 90 degrees and cuts a centred card-shaped area. Example: a 1280x720
     * image rotates to 720x1280; cropWidth is 540, cropHeight (int)(540/1.58) = 341, x = 90, y =
     * 469, endX = 630, endY = 810, giving a 540x341 crop. The rotated height must be at least the
     * crop height, or createBitmap throws.
     */
    private void cropIdCard(byte[] data) {
        Bitmap srcBitmap = ImageUtils.decodeBitmap(data);
        Matrix matrix = new Matrix();
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        matrix.setRotate(90f);
        Bitmap rotateBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        int dstWidth = rotateBitmap.getWidth();
        int dstHeight = rotateBitmap.getHeight();
        //标准尺寸是86*54
        int cropWidth = dstWidth * 3 / 4;
        // 1.58 approximates the 86:54 card ratio noted above.
        int cropHeight = (int) (cropWidth / 1.58);
        int x = (dstWidth - cropWidth) / 2;
        int y = (dstHeight - cropHeight) / 2;
        int endX = (dstWidth + cropWidth) / 2;
        int endY = (dstHeight + cropHeight) / 2;
        Bitmap cropBitmap = Bitmap.createBitmap(rotateBitmap, x, y, endX - x, endY - y);
        // The crop is saved to a temporary file for upload and also kept as the preview bitmap.
        File file = ImageUtils.saveToTempFile(cropBitmap);
        uploadImage(file, cropBitmap);
    }


    /**
     * Compression passes its output file to convert, which starts the upload with that file and
     * the uncompressed crop bitmap for display; onComplete adds nothing.
     */
    private void uploadImage(File file, final Bitmap bitmap) {
        ImageCompressUtils.compressImage(getBaseActivity(), file, new FileCallback() {
            @Override
            public File convert(File file) {
                dispatchUpload(file, bitmap);
                return file;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the host's loading state before the request; each of the four result callbacks hides
     * it again.
     */
    private void dispatchUpload(File file, Bitmap bitmap) {
        ((MineAuthActivity) getActivity()).showLoading();
        //身份证正面 ：0 身份证反面：1 驾驶证：2 人像：3
        switch (pictureType) {
            case 0:
                presenter.recognizeIdCard(file, bitmap);
                break;
            case 1:
                presenter.uploadAdPicture(file, bitmap);
                break;
            case 2:
                presenter.recognizeDriverLicense(file, bitmap);
                break;
            case 3:
                presenter.uploadAdPictureBack(file, bitmap);
                break;
        }
    }

    //打开身份证拍照页面
    private void openIdCardCamera() {
        // The tag names this fragment as the caller of the capture screen.
        IDCardTakeActivity.start(getBaseActivity(), "RealNameFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }
}
