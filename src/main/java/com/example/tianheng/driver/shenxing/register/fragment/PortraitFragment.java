/*
 * Turns a face captured by the liveness screen into a cropped portrait and hands it to the upload
 * presenter. Tapping the face image fills the face SDK config from the static SxApp.livenessTypes
 * list and opens FaceLivenessExpActivity. A Tuple event of type 1143 brings back the face as a
 * Base64 string. The fragment decodes it, rotates and crops it, saves it to a temp file, runs it
 * through ImageCompressUtils and passes it to PersonAuthRequest. The presenter is built with this
 * fragment as its IdCardCallback. Of those callbacks, only onIdCardHeadLoaded acts: on code "200"
 * it posts follow-up events, otherwise it shows the message.
 */
package com.example.tianheng.driver.shenxing.register.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardCallbacks;
import com.example.tianheng.driver.shenxing.mine.fragment.request.PersonAuthRequest;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageUtils;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.EventBusUtils;

import java.io.File;
import java.util.List;

public class PortraitFragment extends BaseFragment<Object> implements IdCardCallbacks.IdCardCallback {
    @BindView(R.id.image_face)
    ImageView imageFace;
    /**
     * Set in onCreateView and released in onDestroyView; it clears imageFace and its click
     * listener.
     */
    Unbinder unbinder;
    private ActivityHelper toastHelper11;
    private PersonAuthRequest presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_protrait;
    }

    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Both are rebuilt with each new view, so toasts and uploads need onCreateView to have run
        // first.
        toastHelper11 = new ActivityHelper(getBaseActivity());
        presenter = new PersonAuthRequest(this);
        // The list must be filled before a tap can reach configureFaceConfig, which copies it into
        // the SDK config.
        initLivenessTypes();

        initFaceSdk();
        return view;
    }

    private void initFaceSdk() {
        // Runs each time the view is created, with the license values held in contacts.
        FaceSDKManager.getInstance().initialize(getBaseActivity(), contacts.licenseID, contacts.licenseFileName);
    }

    private void initLivenessTypes() {
        // SxApp.livenessTypes is static and shared, so it is cleared first; otherwise each view
        // re-creation would append Eye, Mouth and HeadLeftOrRight again.
        SxApp.livenessTypes.clear();
        SxApp.livenessTypes.add(LivenessTypeEnum.Eye);
        SxApp.livenessTypes.add(LivenessTypeEnum.Mouth);
        SxApp.livenessTypes.add(LivenessTypeEnum.HeadLeftOrRight);
    }

    private void configureFaceConfig() {
        // The SDK's config is read, changed and written back before every launch, so it always
        // carries the current list.
        FaceSDKManager manager = FaceSDKManager.getInstance();
        FaceConfig faceConfig = manager.getFaceConfig();
        faceConfig.setLivenessTypeList(SxApp.livenessTypes);
        // The random flag is taken from SxApp.faceSdkReady as it stands.
        faceConfig.setLivenessRandom(SxApp.faceSdkReady);
        faceConfig.setBlurnessValue(0.5f);
        faceConfig.setBrightnessValue(40f);
        faceConfig.setCropFaceValue(400);
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6f);
        faceConfig.setOcclusionValue(0.5f);
        faceConfig.setCheckFaceQuality(true);
        faceConfig.setFaceDecodeNumberOfThreads(2);
        manager.setFaceConfig(faceConfig);
    }

    private void startLivenessActivity(Class clMain) {
        // The config is applied right before the Intent, so changes to the shared list made after
        // onCreateView are still picked up.
        configureFaceConfig();
        Intent intent = new Intent(getBaseActivity(), clMain);
        startActivity(intent);
    }

    @Override
    public void onMessageEvent(Tuple firstGaugeDown) {
        super.onMessageEvent(firstGaugeDown);
        switch (firstGaugeDown.getType()) {
            case 1143:
                // Only type 1143 is handled here; its first value is cast to String and decoded as
                // Base64 without line wrapping. Other types go only to the base class.
                byte[] dataFace = Base64Utils.decode((String) firstGaugeDown.getFirst(), Base64.NO_WRAP);
                cropPortrait(dataFace);
                break;
        }
    }

    // Rotates the captured face by 90 degrees and crops a centred area of ID-card proportions (1.58:1).
    private void cropPortrait(byte[] dataFace) {
        Bitmap faceBitmap = ImageUtils.decodeBitmap(dataFace);
        Matrix matrix = new Matrix();
        // The size is read before rotating because createBitmap takes the source rectangle in the
        // unrotated bitmap's coordinates.
        int width = faceBitmap.getWidth();
        int height = faceBitmap.getHeight();
        matrix.setRotate(90);
        faceBitmap = Bitmap.createBitmap(faceBitmap, 0, 0, width, height, matrix, true);
        int width1 = faceBitmap.getWidth();
        int height1 = faceBitmap.getHeight();
        // Width is cut to three quarters and height follows from it. Example: a 640x480 capture
        // rotates to 480x640, giving width2 = 360, height2 ≈ 227.8 and top = 227. That yields
        // startX 60, startY 206, endX 420, endY 433, so the crop is 360x227.
        int width2 = width1 * 3 / 4;
        double height2 = width2 / 1.58;
        int top = (int) (height2);
        int startX = (width1 - width2) / 2;
        int startY = (height1 - top) / 2;
        int endX = (width1 + width2) / 2;
        int endY = (height1 + top) / 2;
        faceBitmap = Bitmap.createBitmap(faceBitmap, startX, startY, endX - startX, endY - startY);
        // The cropped bitmap goes both to a temp file and along with it to the upload.
        File file = ImageUtils.saveToTempFile(faceBitmap);
        saveFile(file, faceBitmap);
    }

    private void saveFile(File file, Bitmap portraitListed1) {
        // The upload runs inside convert, using the file that callback receives, and the same file
        // is returned. onComplete does nothing.
        ImageCompressUtils.compressImage(getBaseActivity(), file, new FileCallback() {
            @Override
            public File convert(File file) {
                saveBitmap(file, portraitListed1);
                return file;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void saveBitmap(File file, Bitmap portraitListed1) {
        presenter.uploadAdPictureBack(file, portraitListed1);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @OnClick(R.id.image_face)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_face:
                // Only this view id is bound to the handler, so the switch has a single case.
                startLivenessActivity(FaceLivenessExpActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the binding's target is null, so a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Left empty, along with the other non-head callbacks: this fragment acts only on head
     * results.
     */
    @Override
    public void onIdCardLoaded(IdCardBean idCardBean, Bitmap idCardNumBitmap) {

    }

    @Override
    public void onPersonLoaded(PersonBean person) {

    }

    @Override
    public void onIdCardHeadLoaded(IdCardBean idCardBean, Bitmap idCardHeadBitmap) {
        // A null bean is ignored without any message.
        if (idCardBean != null) {
            String code = idCardBean.getCode();
            String msg = idCardBean.getMsg();

            // On success, 1114 is posted first and then 1146 with the bean's uri list. Any other
            // code shows the server's msg as a toast.
            if (code.equals("200")) {
                EventBusUtils.post(new Tuple(1114));
                List uris = idCardBean.getUris();
                EventBusUtils.post(new Tuple(1146, uris));
            } else {
                toastHelper11.showToast(msg);
            }
        }
    }

    @Override
    public void onIdCardBackLoaded(IdCardBean idCardBean, Bitmap bitMap) {
    }

    @Override
    public void onIdCardFaceLoaded(IdCardBean idCardBean, Bitmap bitMap) {
    }
}
