/*
 * Guides the driver through photographing an ID card front, an ID card back and a driving licence,
 * uploading each and passing the results on by event bus. Tapping an image sets currentImageType
 * and opens a camera dialog. The camera screen sends the picture back as a 1138 event, which is
 * rotated, cropped, saved and compressed, then sent to the PersonAuthRequest method that
 * currentImageType selects. The presenter's callbacks set the matching upload flag and keep the
 * returned data, and tv_next posts that data only once all three flags are set.
 */
package com.example.tianheng.driver.shenxing.register.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.IdCardBean;
import com.example.tianheng.driver.model.PersonBean;
import com.example.tianheng.driver.shenxing.mine.IDCardTakeActivity;
import com.example.tianheng.driver.shenxing.mine.fragment.request.PersonAuthRequest;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardCallbacks;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageUtils;
import com.example.tianheng.driver.util.Tuple;

import java.io.File;
import java.util.List;

/**
 * Collects three photos (ID front, ID back, driver's licence) and lets tv_next proceed only once
 * all three uploads have succeeded. Upload results arrive through the IdCardCallbacks.IdCardCallback
 * methods.
 */
public class DriverFragment extends BaseFragment<Object> implements IdCardCallbacks.IdCardCallback {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.image_idCode_positive)
    ImageView imageIdCodePositive;
    @BindView(R.id.image_idCode_side)
    ImageView imageIdCodeSide;
    @BindView(R.id.image_driver)
    ImageView imageDrive;
    @BindView(R.id.image_drive_demo)
    ImageView imageDriveDemo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idCode)
    TextView tvIdCode;
    @BindView(R.id.et_drive)
    EditText etDrive;
    @BindView(R.id.tv_next)
    TextImageView tvNext;

    /**
     * Each flag turns true only on a "200" reply in its callback and is never reset. Retaking a
     * photo after a success therefore leaves the flag set even if the new upload fails.
     */
    private boolean idFrontUploaded = false;
    private boolean idBackUploaded = false;
    private boolean driveUploaded = false;

    private ActivityHelper toastHelper10;
    /**
     * 0 is the ID front, 1 the ID back and 2 the driving licence. It is set on tap and read only
     * later in uploadByType, so it must still name the tapped image when compression finishes.
     */
    private int currentImageType=0;
    /**
     * Filled by onIdCardLoaded and posted as the 1144 event from tv_next.
     */
    private IdCardBean.DataBean idCardData;
    /**
     * Path from the licence reply, posted with both the 1148 and 1145 events.
     */
    private String drivePhotoPath;

    private PersonAuthRequest presenter;
    /**
     * Taken from the ID back reply and posted with the 1145 event.
     */
    private List<String> imageUris;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs getBaseActivity(), and must exist before any click or upload callback tries to
        // show a toast.
        toastHelper10 = new ActivityHelper(getBaseActivity());
    }

    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        switch (tuple.getType()) {
            case 1138: // raw image bytes from the ID card camera
                // The payload is cast to byte[] without a check, so any other payload sent under
                // 1138 throws ClassCastException here.
                cropPhoto((byte[]) tuple.getFirst());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout. Binding must follow it so the fields exist before
        // any click. The presenter reports back through this fragment's IdCardCallback methods.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter=new PersonAuthRequest(this);
        return view;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @OnClick({R.id.image_idCode_positive, R.id.image_idCode_side, R.id.image_driver, R.id.tv_next})
    public void onViewClicked(View view) {
        // An image tap only records which slot is being filled and opens the dialog; nothing is
        // uploaded until a photo comes back.
        switch (view.getId()) {
            case R.id.image_idCode_positive:
                currentImageType = 0;
                configureWindow();
                break;
            case R.id.image_idCode_side:
                currentImageType = 1;
                configureWindow();
                break;
            case R.id.image_driver:
                currentImageType = 2;
                configureWindow();

                break;
            case R.id.tv_next:
                // Checks run in the fixed order front, back, licence, so the toast names only the
                // first missing upload.
                if(!idFrontUploaded){
                    toastHelper10.showToast("身份证正面未上传");
                }else if(!idBackUploaded){
                    toastHelper10.showToast("身份证反面未上传");
                }else if(!driveUploaded){
                    toastHelper10.showToast("驾驶证未上传");
                }else {
                    // Reached only with all three flags true; the four events are posted in this
                    // order.
                    EventBusUtils.post(new Tuple(1110));
                    EventBusUtils.post(new Tuple(1148,drivePhotoPath));
                    EventBusUtils.post(new Tuple(1144,idCardData));
                    EventBusUtils.post(new Tuple(1145,imageUris,drivePhotoPath));
                }

                break;
        }
    }

    private void configureWindow() {
        // A new dialog is built on each tap. The camera choice dismisses it before leaving for the
        // camera screen.
        Dialogs.CameraDialog photoDialog = new Dialogs.CameraDialog(getBaseActivity());
        photoDialog.setOnDialogClickListener(new Dialogs.CameraDialog.CameraListener() {
            @Override
            public void onCameraClick() {
                photoDialog.dismiss();
                openIdCardCamera();
            }

            @Override
            public void onAlbumClick() {

            }
        });
        photoDialog.show();
    }

    /**
     * Turns the camera bytes into a centred, card-shaped crop. Example: a 1920x1080 decode rotates
     * to 1080x1920. newWidth = 1080*3/4 = 810 and newHeight = (int)(810/1.58) = 512. The crop
     * starts at x = (1080-810)/2 = 135 and y = (1920-512)/2 = 704, and is (945-135) = 810 by
     * (1216-704) = 512.
     */
    private void cropPhoto(byte[] data) {
        Bitmap bitmap = ImageUtils.decodeBitmap(data);
        Matrix m = new Matrix();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        m.setRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        w = bitmap.getWidth();
        h = bitmap.getHeight();
        int newHeight;
        int newWidth = w * 3 / 4;
        newHeight = (int) (newWidth / 1.58);
        bitmap = Bitmap.createBitmap(bitmap, (w - newWidth) / 2, (h - newHeight) / 2, (w + newWidth) / 2 - (w - newWidth) / 2, (h + newHeight) / 2 - (h - newHeight) / 2);

        // The cropped bitmap travels with the file through the presenter, so the success callback
        // can show it in the tapped ImageView.
        File file = ImageUtils.saveToTempFile(bitmap);
        compressAndUpload(file,bitmap);
    }

    private void openIdCardCamera() {
        // The photo does not come back as a return value; it arrives later as the 1138 event
        // handled in onMessageEvent.
        IDCardTakeActivity.start(getBaseActivity(), "DriverFragment");
    }

    public void compressAndUpload(File file, final Bitmap bitmap) {
        //压缩图片并返回
        ImageCompressUtils.compressImage(getBaseActivity(), file, new FileCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public File convert(File file) {
                uploadByType(file,bitmap);
                return file;
            }

        });
    }

    private void uploadByType(File file, Bitmap bitmap) {
        ((AuthenticationActivity) getActivity()).showLoading();
        switch (currentImageType) {
            case 0: // Positive side of ID card
                presenter.recognizeIdCard(file,bitmap);
                break;
            case 1: // Side of ID card
                presenter.uploadAdPicture(file,bitmap);
                break;
            case 2: // Driver's license
                presenter.recognizeDriverLicense(file,bitmap);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; a second unbind on the same binder throws, so this
        // must run once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPersonLoaded(PersonBean bean) {

    }

    @Override
    public void onIdCardLoaded(IdCardBean bean, Bitmap bitmap) {
        ((AuthenticationActivity) getActivity()).hideLoading();
        if(bean!=null){
            String code=bean.getCode();
            String message=bean.getMsg();
            if(code.equals("200")){
                idFrontUploaded=true;
                idCardData=bean.getData();
                tvName.setText(idCardData.getName());
                String temp=idCardData.getId();
                // Keeps the first three characters and those from index 14 on, with eleven
                // asterisks between. An 18-character id becomes 3 + 11 + 4 = 18 characters. The id
                // must be at least 14 characters long, or substring throws.
                temp=temp.substring(0,3)+"***********"+temp.substring(14);
                tvIdCode.setText(temp);
                imageIdCodePositive.setImageBitmap(bitmap);
            }else {
                toastHelper10.showToast(message);
            }
        }
    }

    @Override
    public void onIdCardBackLoaded(IdCardBean bean, Bitmap bitmap) {
        ((AuthenticationActivity) getActivity()).hideLoading();
        if(bean!=null){
            String code=bean.getCode();
            String message=bean.getMsg();
            if(code.equals("200")){
                // Replaced on each successful back-side upload and only read when tv_next posts
                // it.
                imageUris=bean.getUris();
                idBackUploaded=true;
                imageIdCodeSide.setImageBitmap(bitmap);
            }else {
                toastHelper10.showToast(message);
            }
        }
    }

    @Override
    public void onIdCardFaceLoaded(IdCardBean bean, Bitmap bitmap) {
        ((AuthenticationActivity) getActivity()).hideLoading();
        if(bean!=null){
            String code=bean.getCode();
            String message=bean.getMsg();
            if(code.equals("200")){
                drivePhotoPath=bean.getData().getPath();
                driveUploaded=true;
                imageDrive.setImageBitmap(bitmap);
            }else {
                toastHelper10.showToast(message);
            }
        }
    }

    @Override
    public void onIdCardHeadLoaded(IdCardBean bean, Bitmap bitmap) {

    }
}
