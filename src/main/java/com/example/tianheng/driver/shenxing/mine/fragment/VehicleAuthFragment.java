/*
 * Runs a vehicle-licence authentication form. The user photographs a licence, and the photo is
 * rotated, cropped, compressed and sent to VehicleAuthRequest for recognition. The recognised
 * fields then fill the form. On commit, the form values are gathered, checked and submitted
 * together with identity, face and image data that arrived earlier. Event-bus tuples handled in
 * onMessageEvent supply the photo bytes, the chosen vehicle category, the length and model lists,
 * an existing licence record and the identity data, and each is stored in a field that the commit
 * reads later. Results come back through the two IdCardPreviewCallback methods. The host activity
 * must be a MineAuthActivity, because several methods cast getActivity() to it to show or hide
 * loading.
 */
package com.example.tianheng.driver.shenxing.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.example.tianheng.driver.model.PersonBean;
import com.example.tianheng.driver.shenxing.mine.IDCardTakeActivity;
import com.example.tianheng.driver.shenxing.mine.MineAuthActivity;
import com.example.tianheng.driver.shenxing.mine.fragment.request.VehicleAuthRequest;
import com.example.tianheng.driver.shenxing.mine.fragment.callback.IdCardPreviewCallbacks;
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
import com.example.tianheng.driver.util.StringUtil;
import com.example.tianheng.driver.util.TimePickerDialog;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The bound view fields are filled by ButterKnife in onCreateView and released in onDestroyView,
 * so they must not be touched outside that span.
 */
public class VehicleAuthFragment extends BaseFragment<Object> implements IdCardPreviewCallbacks.IdCardPreviewCallback {


    @BindView(R.id.image_licenses)
    SimpleDraweeView imageLicense;
    @BindView(R.id.et_License_plate_code)
    TextView etvLicensePlateCode;
    @BindView(R.id.et_car_code)
    TextView etCarCode;
    @BindView(R.id.et_person)
    TextView etPerson;
    @BindView(R.id.et_Engine_code)
    TextView etEngineCode;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.rel_time_travel)
    RelativeLayout relTimeTravel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_travel)
    TextView tvTimeTravel;
    /**
     * Hidden when an existing licence record with an image path arrives, which makes the form
     * read-only.
     */
    @BindView(R.id.tv_vegicle_auth_commit)
    TextImageView tvVegicleAuthCommit;
    @BindView(R.id.rel_car_model)
    RelativeLayout relCarModel;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.et_car_load)
    EditText etCarLoad;
    @BindView(R.id.et_car_volume)
    EditText etCarVolume;
    @BindView(R.id.et_car_way)
    EditText etCarWay;
    @BindView(R.id.rel_car_type)
    RelativeLayout relCarType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_Insurance_code)
    EditText etInsuranceCode;
    @BindView(R.id.rel_Insurance_time)
    RelativeLayout relInsuranceTime;
    @BindView(R.id.tv_Insurance_time)
    TextView tvInsuranceTime;
    @BindView(R.id.et_business_code)
    EditText etBusinessCode;
    @BindView(R.id.rel_business_time)
    RelativeLayout relBusinessTime;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.et_mileage)
    EditText etMileage;
    @BindView(R.id.rel_maintain_time)
    RelativeLayout relMaintainTime;
    @BindView(R.id.tv_maintain_time)
    TextView tvMaintainTime;
    @BindView(R.id.rel_maintain_cycle)
    RelativeLayout relMaintainCycle;
    @BindView(R.id.tv_maintain_cycle)
    TextView tvMaintainCycle;
    /**
     * Container of the form rows; it is disabled recursively to lock the form for an
     * already-submitted licence.
     */
    @BindView(R.id.linear)
    LinearLayout linear;


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Each picker is rebuilt by its matching show…Picker method on every tap of its row, so it
     * stays null until that row is first tapped.
     */
    private TimePickerDialog timePicker;
    private TimePickerDialog travelTimePicker;
    private TimePickerDialog insuranceTimePicker;
    private TimePickerDialog businessTimePicker;
    private TimePickerDialog maintainTimePicker;

    /**
     * Replaced by the lists delivered with event 1116 and handed back to CarLengthAndModelActivity
     * when the car-model row is tapped again.
     */
    private List<DateBean> usageTypeBeans = new ArrayList<>();
    private List<DateBean> lengthBeans = new ArrayList<>();
    private List<DateBean> modelBeans = new ArrayList<>();


    private ActivityHelper toaster;
    /**
     * Created in configureWindow with this fragment as its callback target.
     */
    private VehicleAuthRequest presenter;


    /**
     * Read from SpUtils under the key "phone" when the view is created, and sent as the first
     * submit argument.
     */
    private String phone;
    /**
     * Identity fields are set only by event 1144 and are sent at commit without checks, so they
     * stay null if that event never arrived.
     */
    private String idCardPath;
    private String sex;
    private String address;
    private String birthday;
    private String idNumber;
    private String name;
    private String nation;
    private String vin;
    private String plateNum;
    private String engineNum;
    private String owner;
    private String issueDate;
    private String travelTime;
    private String carModelText;
    private String carLoad;
    private String carVolume;
    private String carWay;
    private String vehicleType;
    private String insuranceCode;
    private String insuranceTime;
    private String businessCode;
    private String businessTime;
    private String mileage;
    private String maintainTime;
    private String maintainCycle;
    private String carLength;
    private String carModel;
    /**
     * Set by event 1148; idCardImages comes from event 1145 and vehicleImages from event 1146, and
     * only their first elements are submitted.
     */
    private String faceImage;
    private List<String> idCardImages;
    private List<String> vehicleImages;
    private String categoryName;
    private String subCategoryName;
    private String subTypeName;
    /**
     * Path of the uploaded licence image from the last successful recognition; it is sent with the
     * commit.
     */
    private String licensePath;



    /**
     * Anything other than a non-null bean with code "200" shows a toast, using fixed text for a
     * null bean or the server message otherwise, and leaves the form unchanged. On success, the
     * recognised licence fields and the cropped bitmap replace what the form showed.
     */
    @Override
    public void onIdCardPhotoLoaded(IdCardBean bean, Bitmap photoBitmap) {
        ((MineAuthActivity) getActivity()).hideLoading();
        if (bean == null || !bean.getCode().equals("200")) {
            toaster.showToast(bean == null ? "识别失败" : bean.getMsg());
            return;
        } else {

            // On success, data is assumed non-null and its fields are written straight into the
            // views, even when they are empty.
            IdCardBean.DataBean data = bean.getData();
            String vin = data.getVin();//车辆识别代号
            String numberPlate = data.getPlateNum();//车牌号
            String engineNumber = data.getEngineNum();
            String ownerName = data.getOwner();
            String time = data.getIssueDate();
            String type = data.getVehicleType();
            licensePath = data.getPath();

            etCarCode.setText(vin);
            etvLicensePlateCode.setText(numberPlate);
            etEngineCode.setText(engineNumber);
            etPerson.setText(ownerName);
            tvTime.setText(time);
            tvCarType.setText(type);
            imageLicense.setImageBitmap(photoBitmap);

        }
    }

    /**
     * Code "200" opens CompleteActivity tagged "VehicleAuthFragment" and finishes the host
     * activity. Any other result shows a toast and keeps the form for another attempt.
     */
    @Override
    public void onIdCardReady(IdCardBean bean) {
        ((MineAuthActivity) getActivity()).hideLoading();
        if (bean != null && bean.getCode().equals("200")) {
            CompleteActivity.start(getBaseActivity(), "VehicleAuthFragment");
            getBaseActivity().finish();
        } else {
            toaster.showToast(bean == null ? "提交失败" : bean.getMsg());
            return;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before any bound field is used; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        configureWindow();
        return view;
    }

    /**
     * Creates the helpers that the click and callback paths depend on, so no click handler may run
     * before onCreateView.
     */
    private void configureWindow() {
        phone = SpUtils.getString(getBaseActivity(), "phone");
        toaster = new ActivityHelper(this);
        presenter = new VehicleAuthRequest(this);
    }


    /**
     * Dispatches on the tuple type with separate if checks. Each branch casts the payload to the
     * type it expects, so a payload of another type throws ClassCastException.
     */
    @Override
    public void onMessageEvent(Tuple tuple) {
        super.onMessageEvent(tuple);
        int type = tuple.getType();
        // The raw captured photo goes through rotation, cropping, compression and upload in
        // handlePhotoBytes.
        if (type == 1152) {
            byte[] data = (byte[]) tuple.getFirst();
            handlePhotoBytes(data);
        }
        if (type == 1115) {
            // The list alternates name and id, with 2, 4 or 6 entries for one, two or three
            // category levels. The ids are read but only the names are kept. Any other size leaves
            // all three names empty, so the text shows only the separators. For example, [A, 1, B,
            // 2] displays "A  B  ".
            List<String> list = (List<String>) tuple.getFirst();
            categoryName = "";
            subCategoryName = "";
            subTypeName = "";

            if (list.size() == 2) {
                categoryName = list.get(0);
                String id = list.get(1);


            } else if (list.size() == 4) {
                categoryName = list.get(0);
                String id = list.get(1);
                subCategoryName = list.get(2);
                String id2 = list.get(3);


            } else if (list.size() == 6) {
                categoryName = list.get(0);
                String id = list.get(1);

                subCategoryName = list.get(2);
                String id2 = list.get(3);

                subTypeName = list.get(4);
                String id3 = list.get(5);

            }
            tvCarType.setText(categoryName + "  " + subCategoryName + "  " + subTypeName);

        }
        // The previous lists are cleared and then replaced by the payload lists. ListFormatter
        // turns each list into text. carLength and carModel are kept for the submit call, while
        // the usage type is only displayed.
        if (type == 1116) {
            ViewUtils.fixInputMethodMemoryLeak(getBaseActivity());
            usageTypeBeans.clear();
            lengthBeans.clear();
            modelBeans.clear();
            usageTypeBeans = (List<DateBean>) tuple.getFirst();
            lengthBeans = (List<DateBean>) tuple.getSecond();
            modelBeans = (List<DateBean>) tuple.getThird();

            String usageType;
            usageType = ListFormatter.getInstance().format(usageTypeBeans);
            carLength = ListFormatter.getInstance().format(lengthBeans);
            carModel = ListFormatter.getInstance().format(modelBeans);

            tvCarModel.setText("车长:" + carLength + "  车型:" + carModel + "   用车类型:" + usageType);
        }
        // Fills the form from an existing licence record; a null record leaves it unchanged. If
        // the record has an image URL, the form is locked: every view under linear and the licence
        // image are disabled, the commit button is hidden and the stored image is loaded.
        if (type == 1113) {
            PersonBean.DataBean.VehiclelicenseBean vehicle = (PersonBean.DataBean.VehiclelicenseBean) tuple.getFirst();
            String path=null;
            if (vehicle != null) {
                path= vehicle.getVehiclelicenseurl();
                String vehiclecode = vehicle.getVehiclecode();//车辆识别代号
                String licensecode = vehicle.getLicensecode();//车牌号
                String enginecode = vehicle.getEnginecode();//引擎号码
                String ownerName = vehicle.getOwner();
                String issuingtime = vehicle.getIssuingtime();
                String vehicletype = vehicle.getVehicletype();

                etCarCode.setText(vehiclecode);
                etvLicensePlateCode.setText(licensecode);
                etEngineCode.setText(enginecode);
                etPerson.setText(ownerName);
                tvTime.setText(issuingtime);
                tvCarType.setText(vehicletype);

                if (path==null || TextUtils.isEmpty(path)){
                    tvVegicleAuthCommit.setVisibility(View.VISIBLE);
                }else {
                    ViewUtils.setViewEnabledRecursive(linear, false);
                    imageLicense.setEnabled(false);
                    tvVegicleAuthCommit.setVisibility(View.GONE);
                    imageLicense.setImageURI(StringUtil.toImageUrl(path));
                }

            }


        }
        // Copies the identity-card data delivered by the event into the fields that the commit
        // sends.
        if (type == 1144) {
            IdCardBean.DataBean idCardBean = (IdCardBean.DataBean) tuple.getFirst();
            idCardPath = idCardBean.getPath();
            sex = idCardBean.getSex();
            address = idCardBean.getAddress();
            birthday = idCardBean.getBirthday();
            idNumber = idCardBean.getId();
            name = idCardBean.getName();
            nation = idCardBean.getNation();
        }
        if (type == 1145) {
            idCardImages = (List<String>) tuple.getFirst();
        }
        if (type == 1148) {
            faceImage = (String) tuple.getFirst();

        }
        if (type == 1146) {
            vehicleImages = (List<String>) tuple.getFirst();

        }
    }


    @OnClick({R.id.tv_vegicle_auth_commit, R.id.image_licenses, R.id.rel_time, R.id.rel_time_travel, R.id.rel_car_model,
            R.id.rel_car_type, R.id.rel_Insurance_time, R.id.rel_business_time, R.id.rel_maintain_time, R.id.rel_maintain_cycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vegicle_auth_commit:
                // Must run first, because every check below reads the snapshot fields rather than
                // the views.
                collectFormValues();

                // The checks run in form order and stop at the first empty required field with a
                // toast. Load, volume, insurance, business and maintenance fields are not checked.
                if (TextUtils.isEmpty(vin)) {
                    toaster.showToast("车辆识别代码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(plateNum)) {
                    toaster.showToast("车辆号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(engineNum)) {
                    toaster.showToast("发动机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(owner)) {
                    toaster.showToast("所有人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(issueDate)) {
                    toaster.showToast("发证日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(vehicleType)) {
                    toaster.showToast("车辆类型不能为空");
                    return;
                }
                // Without both image lists the commit returns with no toast and no loading shown.
                // With them, only index 0 of each list is read.
                if (idCardImages == null || vehicleImages == null){
                    return;
                }
                ((MineAuthActivity) getActivity()).showLoading();
                // Most arguments are Strings, so the order must match submitVehicleAuthParams
                // exactly; a swapped pair would still compile. The two empty strings fill fixed
                // parameter slots.
                presenter.submitVehicleAuthParams(phone, idCardPath, idCardImages.get(0), faceImage
                        , name, idNumber, sex, nation, birthday, address, "", ""
                        , vehicleImages.get(0), licensePath, vin, plateNum, engineNum, owner, issueDate, travelTime
                        , carLength, carModel, carLoad, carVolume,
                        carWay, vehicleType, insuranceCode, insuranceTime, businessCode
                        , businessTime, mileage, maintainTime, maintainCycle);
                break;
            case R.id.image_licenses:
                showPhotoPicker();
                break;

            // Each date row first runs its show…Picker method, which fills an empty text with the
            // current time and builds the dialog. It then opens the dialog at the text's current
            // value. Reversing these two calls would dereference a null picker on the first tap.
            case R.id.rel_time:
                showCarTimePicker();
                timePicker.show(tvTime.getText().toString());
                break;
            case R.id.rel_time_travel:
                showTravelTimePicker();
                travelTimePicker.show(tvTimeTravel.getText().toString());
                break;
            case R.id.rel_car_model:
                CarLengthAndModelActivity.start(getBaseActivity(), usageTypeBeans, lengthBeans, modelBeans);
                break;
            case R.id.rel_car_type:
                toaster.startActivity(CarTypeActivity.class);
                break;

            case R.id.rel_Insurance_time:
                showInsuranceTimePicker();
                insuranceTimePicker.show(tvInsuranceTime.getText().toString());
                break;
            case R.id.rel_business_time:
                showBusinessTimePicker();
                businessTimePicker.show(tvBusinessTime.getText().toString());
                break;

            case R.id.rel_maintain_time:
                showMaintainTimePicker();
                maintainTimePicker.show(tvMaintainTime.getText().toString());
                break;
            case R.id.rel_maintain_cycle:
                // The chosen one of three fixed labels goes into tvMaintainCycle, and
                // collectFormValues reads it at commit.
                Dialogs.TimeSelectDialog timeSelectDialog = new Dialogs.TimeSelectDialog(getBaseActivity());
                timeSelectDialog.setOnDialogClickListener(new Dialogs.TimeSelectDialog.TimeSelectListener() {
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
                timeSelectDialog.show();
                break;
        }
    }

    /**
     * Snapshots every form view into fields for validation and submission. The car length and
     * model sent on commit come from event 1116, not from tvCarModel's text.
     */
    private void collectFormValues() {
        plateNum = etvLicensePlateCode.getText().toString();
        vin = etCarCode.getText().toString();
        owner = etPerson.getText().toString();
        engineNum = etEngineCode.getText().toString();
        issueDate = tvTime.getText().toString();
        travelTime = tvTimeTravel.getText().toString();

        carModelText = tvCarModel.getText().toString();
        carLoad = etCarLoad.getText().toString();
        carVolume = etCarVolume.getText().toString();
        carWay = etCarWay.getText().toString();
        vehicleType = tvCarType.getText().toString();

        insuranceCode = etInsuranceCode.getText().toString();
        insuranceTime = tvInsuranceTime.getText().toString();
        businessCode = etBusinessCode.getText().toString();
        businessTime = tvBusinessTime.getText().toString();
        mileage = etMileage.getText().toString();
        maintainTime = tvMaintainTime.getText().toString();
        maintainCycle = tvMaintainCycle.getText().toString();
    }

    private void showPhotoPicker() {

        // Choosing the camera dismisses the dialog before starting IDCardTakeActivity.
        Dialogs.CameraDialog dialog = new Dialogs.CameraDialog(getBaseActivity());
        dialog.setOnDialogClickListener(new Dialogs.CameraDialog.CameraListener() {
            @Override
            public void onCameraClick() {
                dialog.dismiss();
                openIdCardCapture();
            }

            @Override
            public void onAlbumClick() {

            }
        });
        dialog.show();
    }

    private void openIdCardCapture() {
        IDCardTakeActivity.start(getBaseActivity(), "VehicleAuthFragment");
    }

    // Rotates the captured photo by 90 degrees and crops the centred card area (aspect ratio 1.58).
    private void handlePhotoBytes(byte[] data) {
        // Rotating by 90 degrees swaps the dimensions, so a 1920x1080 capture becomes 1080x1920
        // before the crop below is computed.
        Bitmap orihinalBitmap = ImageUtils.decodeBitmap(data);
        Matrix matrix = new Matrix();
        int width = orihinalBitmap.getWidth();
        int height = orihinalBitmap.getHeight();
        matrix.setRotate(90f);
        orihinalBitmap = Bitmap.createBitmap(orihinalBitmap, 0, 0, width, height, matrix, true);

        int w = orihinalBitmap.getWidth();
        int h = orihinalBitmap.getHeight();

        // The crop width is three quarters of the rotated width, and the height is that width
        // divided by 1.58. For a 1080x1920 result: cropWidth=810, cropHeight=(int)512.66=512,
        // startX=135, startY=704, stopX=945, stopY=1216, giving an 810x512 crop.
        int cropWidth = 3 * w / 4;
        int cropHeight = (int) (cropWidth / 1.58d);

        // The rotated height must be at least cropHeight, about 0.47 w. Otherwise startY is
        // negative and createBitmap throws.
        int startX = (w - cropWidth) / 2;
        int startY = (h - cropHeight) / 2;

        int stopX = (w + cropWidth) / 2;
        int stopY = (h + cropHeight) / 2;

        Bitmap bitmap = Bitmap.createBitmap(orihinalBitmap, startX, startY, stopX - startX, stopY - startY);
        // The cropped bitmap is written to a temporary file for compression, and the same bitmap
        // is passed along so that the success callback can display it.
        compressAndUpload(ImageUtils.saveToTempFile(bitmap), bitmap);


    }


    /**
     * The upload starts inside convert with the compressed file, while onComplete does nothing.
     * Every file that passes through convert is therefore uploaded.
     */
    private void compressAndUpload(File file, final Bitmap bitmap) {
        ImageCompressUtils.compressImage(getBaseActivity(), file, new FileCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public File convert(File file) {
                uploadImage(file, bitmap);
                return file;
            }
        });
    }

    private void uploadImage(File file, Bitmap bitmap) {
        ((MineAuthActivity) getActivity()).showLoading();
        presenter.recognizeVehicleLicense(file, bitmap);
    }

    /**
     * Sets tvTime to the current time, formatted yyyy-MM-dd HH:mm, only when it is empty. The
     * dialog therefore opens at the current time the first time and at the last choice after that.
     * Selectable dates range from 2010-01-01 00:00 to 2030-01-01 00:00.
     */
    private void showCarTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        String result = tvTime.getText().toString();
        if (!StringUtil.isEmpty(result)) {
            tvTime.setText(result);
        } else {
            tvTime.setText(date);
        }
        timePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String val) {
                tvTime.setText(val);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        timePicker.setShowTime(false);
        timePicker.setLoop(false);
    }

    /**
     * Same steps as showCarTimePicker, applied to the travel-time row and travelTimePicker.
     */
    private void showTravelTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        String result = tvTimeTravel.getText().toString();
        if (!StringUtil.isEmpty(result)) {
            tvTimeTravel.setText(result);
        } else {
            tvTimeTravel.setText(date);
        }
        travelTimePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String val) {
                tvTimeTravel.setText(val);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        travelTimePicker.setShowTime(false);
        travelTimePicker.setLoop(false);
    }

    /**
     * Same steps as showCarTimePicker, applied to the insurance-time row and insuranceTimePicker.
     */
    private void showInsuranceTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        String result = tvInsuranceTime.getText().toString();
        if (!StringUtil.isEmpty(result)) {
            tvInsuranceTime.setText(result);
        } else {
            tvInsuranceTime.setText(date);
        }
        insuranceTimePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String val) {
                tvInsuranceTime.setText(val);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        insuranceTimePicker.setShowTime(false);
        insuranceTimePicker.setLoop(false);
    }

    /**
     * Same steps as showCarTimePicker, applied to the business-time row and businessTimePicker.
     */
    private void showBusinessTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        String result = tvBusinessTime.getText().toString();
        if (!StringUtil.isEmpty(result)) {
            tvBusinessTime.setText(result);
        } else {
            tvBusinessTime.setText(date);
        }
        businessTimePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String val) {
                tvBusinessTime.setText(val);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        businessTimePicker.setShowTime(false);
        businessTimePicker.setLoop(false);
    }

    /**
     * Same steps as showCarTimePicker, applied to the maintenance-time row and maintainTimePicker.
     */
    private void showMaintainTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String date = sdf.format(new Date());
        String result = tvMaintainTime.getText().toString();
        if (!StringUtil.isEmpty(result)) {
            tvMaintainTime.setText(result);
        } else {
            tvMaintainTime.setText(date);
        }
        maintainTimePicker = new TimePickerDialog(getBaseActivity(), new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String val) {
                tvMaintainTime.setText(val);
            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        maintainTimePicker.setShowTime(false);
        maintainTimePicker.setLoop(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The binding must be released exactly once per onCreateView,
        // since unbinding again throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public boolean usesEventBus() {
        // The fragment relies on onMessageEvent for photos, category choices, the existing licence
        // record and identity data, so this must stay true.
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vegicle_auth;
    }


}
