/*
 * Collects the data for a vehicle authentication and submits it through VehicleAuthRequest. Values
 * reach the form in three ways: the user types into or picks dates for the bound views, EventBus
 * events from other screens deliver vehicle type, length and model lists, identity-card data,
 * plate colour, plate type and fuel codes, and a photo is rotated, cropped, compressed and sent
 * for recognition so the result can pre-fill the form. On submit, collectInputs copies the view
 * text into fields, required values are checked in order, and one request carries everything.
 * onIdCardReady then opens CompleteActivity on success. The host activity must be an
 * AuthenticationActivity, because the loading indicator is reached by casting to it.
 */
package com.example.tianheng.driver.shenxing.register.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.model.IdCardBean;
import com.example.tianheng.driver.shenxing.mine.IDCardTakeActivity;
import com.example.tianheng.driver.shenxing.mine.fragment.request.VehicleAuthRequest;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardPreviewCallbacks;
import com.example.tianheng.driver.shenxing.register.AuthenticationActivity;
import com.example.tianheng.driver.shenxing.register.CarLengthAndModelActivity;
import com.example.tianheng.driver.shenxing.register.CarTypeActivity;
import com.example.tianheng.driver.shenxing.register.CompleteActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageUtils;
import com.example.tianheng.driver.util.ListFormatter;
import com.example.tianheng.driver.util.SpUtils;
import com.example.tianheng.driver.util.TimePickerDialog;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements IdCardPreviewCallback so its own VehicleAuthRequest can hand back both the photo
 * recognition result and the submission result.
 */
public class CarFragment extends BaseFragment<Object> implements IdCardPreviewCallbacks.IdCardPreviewCallback{

    @BindView(R.id.et_License_plate_code)
    EditText etvLicensePlateCode;//车辆号
    @BindView(R.id.et_car_code)
    EditText etCarCode;//车辆识别代码
    @BindView(R.id.et_Engine_code)
    EditText etEngineCode;//发动机号
    @BindView(R.id.image_license_positive)
    ImageView imageLicensePositive;//行驶证图片
    @BindView(R.id.et_person)
    EditText etPerson;//所有人
    @BindView(R.id.tv_time)
    TextView tvTime;//发证日期
    @BindView(R.id.tv_time_travel)
    TextView tvTimeTravel;//有效期止
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;//车型
    @BindView(R.id.et_car_load)
    EditText etCarLoad;//核载
    @BindView(R.id.et_car_volume)
    EditText etCarVolume;
    @BindView(R.id.et_car_way)
    EditText etCarWay;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;//车辆类型
    @BindView(R.id.et_Insurance_code)
    EditText etInsuranceCode;//保险单编号
    @BindView(R.id.tv_Insurance_time)
    TextView tvInsuranceTime;//保险失效日期
    @BindView(R.id.et_business_code)
    EditText etBusinessCode;//商业保险编号
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;//商业保险失效日期
    @BindView(R.id.et_mileage)
    EditText etMileage;//上次维护里程数
    @BindView(R.id.tv_maintain_time)
    TextView tvMaintainTime;//上次维护时间
    @BindView(R.id.tv_maintain_cycle)
    TextView tvMaintainCycle;//维护周期

    @BindView(R.id.tv_commit)
    TextImageView tvCommit;//提交


    // 保险
    @BindView(R.id.rel_Insurance_time)
    RelativeLayout relInsuranceTime;
    @BindView(R.id.rel_business_time)
    RelativeLayout relBusinessTime;
    @BindView(R.id.rel_maintain_time)
    RelativeLayout relMaintainTime;
    @BindView(R.id.rel_maintain_cycle)
    RelativeLayout relMaintainCycle;


    @BindView(R.id.rel_car_model)
    RelativeLayout relCarModel;//车辆型号按钮
    @BindView(R.id.rel_car_type)
    RelativeLayout relCarType;//车辆类型按钮
    @BindView(R.id.rel_time)
    RelativeLayout relTime;//发证日期按钮
    @BindView(R.id.rel_time_travel)
    RelativeLayout relTimeTravel;//有效期止

    /**
     * Each picker is rebuilt by its init method on every tap, so these fields hold only the most
     * recent dialog.
     */
    private TimePickerDialog issueDatePicker;//行驶证发证日期
    private TimePickerDialog travelDatePicker;//车辆有效期
    private TimePickerDialog insuranceDatePicker;//保险失效日期

    /*  ====================== 保险 ===================== */
    private TimePickerDialog businessDatePicker;//商业保险失效日期
    private TimePickerDialog maintainDatePicker;//上次维护时间

    /**
     * Filled from tvMaintainCycle in collectInputs, so it carries whichever label the cycle dialog
     * last wrote.
     */
    private  String maintainCycle;//维护周期
    private  String carLength;//车长
    private  String carModel;//车型
    /**
     * Set by event 1115 together with the displayed type name.
     */
    private  String vehicleTypeCode;//车辆类型Code
    private  String phone;//手机号
    /**
     * Set only by a successful recognition in onIdCardPhotoLoaded; if no photo was recognised it
     * is still null when it is passed to the submit request.
     */
    private  String licensePhotoPath;//行驶证照片路径

    /**
     * Null until event 1145 arrives; submitting needs it non-null and sends only its first
     * element.
     */
    private  List<String> plateColorCodes;//车牌颜色
    private  String plateTypeCode;//车牌类型
    /**
     * Null until event 1146 arrives; submitting needs it non-null and sends only its first
     * element.
     */
    private  List<String> fuelCodes;//车辆燃料

    /**
     * The identity fields below are filled together by event 1144 and passed on unchanged when the
     * form is submitted.
     */
    private  String address;//住址
    private  String birthday;//出生日期
    private  String idNumber;//身份证号
    private  String name;//姓名
    private  String nation;//民族
    private  String sex;//性别
    private  String idCardPhotoPath;//身份证照片路径






    private Bitmap bitmap;
    private VehicleAuthRequest vehicleAuthRequest;//请求


    /**
     * Replaced by the lists from event 1116 and handed back to CarLengthAndModelActivity when the
     * model row is tapped, so the earlier choices go along with the next launch.
     */
    private List<DateBean> carLengthList = new ArrayList<>();
    private List<DateBean> carModelList = new ArrayList<>();
    private List<DateBean> carUseTypeList = new ArrayList<>();
    /**
     * Created in configureWindow and used for toasts and for starting CarTypeActivity.
     */
    private ActivityHelper messageHelper;
    /**
     * Holds the ButterKnife binding until onDestroyView releases it.
     */
    Unbinder unbinder;

    // 声明 View 并设置参数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. The bound fields are usable only after the bind call
        // below and until onDestroyView unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(CarFragment.this, view);
        configureWindow();
        return view;
    }
    //初始化
    private void configureWindow() {

        // Both helpers receive this fragment. VehicleAuthRequest gets the instance that implements
        // the callbacks further down.
        messageHelper = new ActivityHelper(CarFragment.this);
        vehicleAuthRequest=new VehicleAuthRequest(CarFragment.this);
    }


    /**
     * EventBus传递的值
     */
    @Override
    public void onMessageEvent(Tuple event) {
        // Each type number is tested on its own. The type decides how getFirst, getSecond and
        // getThird are cast, so a sender using one of these numbers must put exactly these payload
        // types in those slots, or a ClassCastException follows.
        super.onMessageEvent(event);
        int type = event.getType();
        if (type == 1138) {
            byte[] zipImage = (byte[]) event.getFirst();
            cropIdCardImage(zipImage);
        }
        if (type==1115) {
            // The list needs at least two entries: the display name at index 0 and the code at
            // index 1.
            List<String> list = (List<String>) event.getFirst();
            // 车辆类型
            String vehicleName = list.get(0);
            // 车辆类型编号
            vehicleTypeCode = list.get(1);
            tvCarType.setText(vehicleName);
        }

        //车长和车型
        if (type==1116) {
            ViewUtils.hideSoftInput(getBaseActivity());
            // The old lists are cleared and then the references are replaced by the event's own
            // lists; the new contents are not copied into the old lists.
            carLengthList.clear();
            carModelList.clear();
            carUseTypeList.clear();
            carLengthList= (List<DateBean>) event.getFirst();
            carModelList= (List<DateBean>) event.getSecond();
            carUseTypeList= (List<DateBean>) event.getThird();


            // The first list's text is only displayed, under 用车类型. The second and third become
            // carLength and carModel, and those two fields are what the submit request sends.
            String cartype=ListFormatter.getInstance().format(carLengthList);
            carLength=ListFormatter.getInstance().format(carModelList);
            carModel=ListFormatter.getInstance().format(carUseTypeList);

            tvCarModel.setText("车长:"+carLength+"  车型:"+carModel+"   用车类型:"+cartype);
        }

        //传回身份证证件信息
            if (type == 1144) {
                // Only stores the values; nothing is shown in the form, and the values leave only
                // with the submit request.
                IdCardBean.DataBean bean= (IdCardBean.DataBean) event.getFirst();
                //身份证路径
                idCardPhotoPath=bean.getPath();
                //性别
                sex = bean.getSex();
                //身份证地址
                address = bean.getAddress();
                //出生日期
                birthday = bean.getBirthday();
                //身份证号码
                idNumber = bean.getId();
                //姓名
                name = bean.getName();
                //民族
                nation = bean.getNation();

            }

            // 车牌颜色
            if (type==1145) {
                plateColorCodes= (List<String>) event.getFirst();

            }


        // 车牌类型
        if (type==1148) {
            plateTypeCode= (String) event.getFirst();

        }


        //车辆燃料
        if (type==1146) {
            fuelCodes= (List<String>) event.getFirst();

        }

    }

    // 旋转并裁剪拍摄的证件图片
    private void cropIdCardImage(byte[] bitmapData) {
        // Rotates the image by 90 degrees, then keeps a centred box 3/4 of the rotated width wide
        // with a width-to-height ratio of 1.58. Example: a 4000x3000 image becomes 3000x4000,
        // tempWidth = 2250, tempHeight = (int)(2250/1.58) = 1424, and the crop starts at (375,
        // 1288) with size 2250x1424.
        Bitmap bm = ImageUtils.decodeBitmap(bitmapData);
        Matrix matrix = new Matrix();
        int width = bm.getWidth();
        int height = bm.getHeight();
        matrix.setRotate(90);
        Bitmap rotateBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        int width_bitmap = rotateBitmap.getWidth();
        int height_bitmap = rotateBitmap.getHeight();
        int tempWidth = width_bitmap * 3 / 4;
        double ratio = 1.58;
        int tempHeight = (int) (tempWidth / ratio);
        int startWidth = (width_bitmap - tempWidth) / 2;
        int startHeight = (height_bitmap - tempHeight) / 2;
        int endWidth = (width_bitmap + tempWidth) / 2;
        int endHeight = (height_bitmap + tempHeight) / 2;
        Bitmap bitmap = Bitmap.createBitmap(rotateBitmap, startWidth, startHeight, endWidth - startWidth, endHeight - startHeight);
        // The cropped bitmap goes on alongside the saved file, so the later recognition callback
        // can show it as the preview.
        File file = ImageUtils.saveToTempFile(bitmap);
        uploadImage(file,bitmap);
    }

    private void uploadImage(File file,Bitmap bitmap) {
        // 对指定路径的图片进行压缩
        ImageCompressUtils.compressImage(getBaseActivity(), file, new FileCallback() {

            // Recognition starts from inside convert, once for each compressed file; onComplete
            // does nothing.
            @Override
            public File convert(File compressedFile) {
                //压缩成功后，调用该方法，传入压缩后的图片文件进一步处理
                onImageReady(compressedFile,bitmap);
                return compressedFile;
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * 图片已就绪，包含压缩后的图片文件
     *
     * @param compressedFile
     */
    private void onImageReady(File compressedFile,Bitmap bitmap) {
        ((AuthenticationActivity)getActivity()).showLoading();
        // Shows the loading state first; onIdCardPhotoLoaded hides it again when the result comes
        // back.
        vehicleAuthRequest.recognizeVehicleLicense(compressedFile,bitmap);
    }

    // 收集输入内容
    private void collectInputs() {
        // Reads every view at submit time, so edits made after a recognition result replace the
        // recognised values. The phone number comes from SpUtils under the key "phone".
        phone = SpUtils.getString(getBaseActivity(), "phone");
        plateNumber = etvLicensePlateCode.getText().toString();
        carCode = etCarCode.getText().toString();
        owner = etPerson.getText().toString();
        engineCode = etEngineCode.getText().toString();
        issueDate =tvTime.getText().toString();
        travelDate = tvTimeTravel.getText().toString();
        carModelText = tvCarModel.getText().toString();
        carLoad = etCarLoad.getText().toString();
        carVolume = etCarVolume.getText().toString();
        carWay = etCarWay.getText().toString();
        carTypeText = tvCarType.getText().toString();

        // 保险信息
        insuranceCode = etInsuranceCode.getText().toString();
        insuranceDate = tvInsuranceTime.getText().toString();
        businessCode = etBusinessCode.getText().toString();
        businessDate = tvBusinessTime.getText().toString();
        mileage =etMileage.getText().toString();
        maintainDate = tvMaintainTime.getText().toString();
        // 维护周期
        maintainCycle= tvMaintainCycle.getText().toString();

    }

    @OnClick({  R.id.image_license_positive,//拍照
            R.id.rel_time,//发证日期
            R.id.rel_time_travel,//有效期止
            R.id.rel_car_model,//车型
            R.id.rel_car_type,//车辆类型
            R.id.rel_Insurance_time,
            R.id.rel_business_time,
            R.id.rel_maintain_time,
            R.id.rel_maintain_cycle,
            R.id.tv_commit})//提交

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:// 提交
                // The checks run in this order and stop at the first empty value with a toast.
                // Travel date, load, volume, route, insurance and maintenance values are not
                // required.
                collectInputs();
                if (TextUtils.isEmpty(carCode)) {
                    messageHelper.showToast("车辆识别代码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(plateNumber)) {
                    messageHelper.showToast("车辆号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(engineCode)) {
                    messageHelper.showToast("发动机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(owner)) {
                    messageHelper.showToast("所有人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(issueDate)) {
                    messageHelper.showToast("发证日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(carTypeText)) {
                    messageHelper.showToast("车辆类型不能为空");
                    return;
                }
                // If either the plate-colour list or the fuel list has not arrived, the tap ends
                // with no toast and no request.
                if (plateColorCodes!=null){
                        if (fuelCodes!=null){
                        ((AuthenticationActivity)getActivity()).showLoading();
                        // carLength and carModel come from event 1116 rather than from the
                        // tvCarModel text. The identity values come from event 1144,
                        // licensePhotoPath from recognition, and the rest from collectInputs.
                        vehicleAuthRequest.submitVehicleAuthParams( phone, idCardPhotoPath, plateColorCodes.get(0), plateTypeCode, name, idNumber,sex, nation,  birthday, address, "", "", fuelCodes.get(0),  licensePhotoPath, carCode, plateNumber,  engineCode, owner, issueDate, travelDate, carLength, carModel, carLoad, carVolume,
                                carWay, carTypeText, insuranceCode, insuranceDate, businessCode,  businessDate,  mileage,  maintainDate,  maintainCycle);


                    }
                }




                break;
            case R.id.image_license_positive:
                showPhotoDialog();
                break;
            case R.id.rel_time://发证日期
                initIssueDatePicker();
                // Each tap rebuilds the picker; its init fills today only when the text is empty,
                // so show() receives an earlier pick or recognised date when there is one.
                issueDatePicker.show(tvTime.getText().toString());
                break;
            case R.id.rel_time_travel:// 有效期止
                initTravelDatePicker();
                travelDatePicker.show(tvTimeTravel.getText().toString());
                break;

            case R.id.rel_car_model:// 车型
                // Hands over the current lists so the previous length, model and use-type choices
                // go along with the launch.
                CarLengthAndModelActivity.start(getBaseActivity(), carLengthList, carModelList,carUseTypeList);
                break;
            case R.id.rel_car_type://车辆类型
                // tvCarType and vehicleTypeCode change only through event 1115 or through a
                // recognition result.
                messageHelper.startActivity(CarTypeActivity.class);
                break;
            case R.id.rel_Insurance_time://保险失效日期
                initInsuranceDatePicker();
                insuranceDatePicker.show(tvInsuranceTime.getText().toString());
                break;
            case R.id.rel_business_time://商业保险失效日期
                initBusinessDatePicker();
                businessDatePicker.show(tvBusinessTime.getText().toString());
                break;
            case R.id.rel_maintain_time://上次维护时间
                initMaintainDatePicker();
                maintainDatePicker.show(tvMaintainTime.getText().toString());
                break;
            case R.id.rel_maintain_cycle://维护周期
               // The three options write three fixed labels into tvMaintainCycle. The text itself,
               // not an index, is what gets submitted.
               final Dialogs.TimeSelectDialog  timeDialog=new Dialogs.TimeSelectDialog(getBaseActivity());
                timeDialog.setOnDialogClickListener(new Dialogs.TimeSelectDialog.TimeSelectListener() {
                    @Override
                    public void onTypeOne() {
                        tvMaintainCycle.setText("三个月");
                    }

                    @Override
                    public void onTypeTwo() {
                        tvMaintainCycle.setText("半年");
                    }

                    @Override
                    public void onTypeThree() {
                        tvMaintainCycle.setText("一年");
                    }
                });
                timeDialog.show();

                break;


            default:
                break;
        }
    }

    /**
     * 拍照
     */
    private void showPhotoDialog() {
        // Only the camera option acts: it dismisses the dialog before starting capture.
        final Dialogs.CameraDialog dialog = new Dialogs.CameraDialog(getBaseActivity());
        dialog.setOnDialogClickListener(new Dialogs.CameraDialog.CameraListener() {
            @Override
            public void onCameraClick() {
                dialog.dismiss();
                openIdCardCamera();
            }

            @Override
            public void onAlbumClick() {

            }
        });
        dialog.show();
    }

    private void openIdCardCamera() {
        IDCardTakeActivity.start(getBaseActivity(), "CarFragment");
    }


    private void initIssueDatePicker() {
        // The pattern includes the time, but only the text before the first space is kept, so the
        // view shows yyyy-MM-dd. The picker's result is cut the same way before it is displayed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        //未选择时设置为系统当前时间
        if (TextUtils.isEmpty(tvTime.getText())) {
            tvTime.setText(sdf.format(new Date()).split(" ")[0]);
        }
        issueDatePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {

            @Override
            public void onTimeSelected(String time) {
                tvTime.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        issueDatePicker.setCyclic(false);
        issueDatePicker.setCancelable(false);


    }

    /**
     * Same scheme as initIssueDatePicker, for the date in tvTimeTravel.
     */
    private void initTravelDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(tvTimeTravel.getText())) {
            tvTimeTravel.setText(sdf.format(new Date()).split(" ")[0]);
        }
        travelDatePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tvTimeTravel.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        travelDatePicker.setCyclic(false);
        travelDatePicker.setCancelable(false);
    }


    // 保险
    private void initInsuranceDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(tvInsuranceTime.getText())) {
            tvInsuranceTime.setText(sdf.format(new Date()).split(" ")[0]);
        }
        insuranceDatePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tvInsuranceTime.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        insuranceDatePicker.setCyclic(false);
        insuranceDatePicker.setCancelable(false);
    }

    /**
     * Same scheme as initIssueDatePicker, for the commercial insurance date in tvBusinessTime.
     */
    private void initBusinessDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(tvBusinessTime.getText())) {
            tvBusinessTime.setText(sdf.format(new Date()).split(" ")[0]);
        }
        businessDatePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tvBusinessTime.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        businessDatePicker.setCyclic(false);
        businessDatePicker.setCancelable(false);
    }


    /**
     * Same scheme as initIssueDatePicker, for the last maintenance date in tvMaintainTime.
     */
    private void initMaintainDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(tvMaintainTime.getText())) {
            tvMaintainTime.setText(sdf.format(new Date()).split(" ")[0]);
        }
        maintainDatePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tvMaintainTime.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        maintainDatePicker.setCyclic(false);
        maintainDatePicker.setCancelable(false);
    }

    /**
     * These fields are written only by collectInputs, just before validation and submit.
     */
    private  String carCode;
    private  String plateNumber;
    private  String engineCode;
    private  String owner;
    private  String issueDate;
    private  String travelDate;
    private  String carModelText;
    private  String carLoad;
    private  String carVolume;
    private  String carWay;
    private  String carTypeText;

    // 保险
    private  String insuranceCode;//保险单号
    private  String insuranceDate;//保险失效
    private  String businessCode;//商业保险编号
    private  String businessDate;//商业失效时间
    private  String mileage;//上次维护里程数
    private  String maintainDate;//上次维护时间



    @Override
    public void onIdCardPhotoLoaded(IdCardBean result, Bitmap bitmapId) {
        ((AuthenticationActivity)getActivity()).hideLoading();

        // A null result or a code other than "200" leaves the form untouched. A message is shown
        // only when a result object exists, so a null result fails silently apart from hiding the
        // loading state.
        if (result == null || !result.getCode().equals("200")) {
            if (result != null) {
                messageHelper.showToast(result.getMsg());
            }


        }else {
            IdCardBean.DataBean dataBean = result.getData();
            // The locals owner and issueDate shadow the fields of the same name; those fields are
            // changed only by collectInputs.
            String vin=dataBean.getVin();
            String plateNum=dataBean.getPlateNum();
            String engineNum=dataBean.getEngineNum();
            String owner=dataBean.getOwner();
            String issueDate=dataBean.getIssueDate();
            String VehicleType=dataBean.getVehicleType();

            //行驶证照片路径
            licensePhotoPath=dataBean.getPath();


            etCarCode.setText(vin);
            etvLicensePlateCode.setText(plateNum);
            etEngineCode.setText(engineNum);
            etPerson.setText(owner);
            // The recognised issue date is written exactly as returned, without the space-split
            // applied to values from the picker.
            tvTime.setText(issueDate);
            tvCarType.setText(VehicleType);

            // Shows the cropped bitmap handed to recognizeVehicleLicense as the photo preview.
            imageLicensePositive.setImageBitmap(bitmapId);

        }
    }

    @Override
    public void onIdCardReady(IdCardBean result) {
        ((AuthenticationActivity)getActivity()).hideLoading();
        // Same success rule as recognition: only code "200" counts as success, and a failure shows
        // the server message when one exists.
        if (result == null || !result.getCode().equals("200")) {
            if (result != null) {
                messageHelper.showToast(result.getMsg());
            }
        }else {
            // 提交成功
            CompleteActivity.start(getBaseActivity(), "CarFragment");
            getBaseActivity().finish();
        }
    }

    @Override
    public boolean usesEventBus() {
        // Returning true lets the base class deliver EventBus events, and every value-passing path
        // through onMessageEvent depends on that.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here so the bound views are no longer referenced once the view is gone.
        unbinder.unbind();
        // Recycles only when the bitmap field has been set.
        if (bitmap != null) {
            bitmap.recycle();
            System.gc();
        }
    }



}
