/*
 * Runs the four-step execution screen for one order: loading, in transit, unloading and receipt.
 * On view creation it reads the order id from the arguments and a stored phone, starts location
 * updates and asks the presenter for the steps already recorded. showDriveLeft turns the size of
 * the returned list into stage, and updateStepView redraws icons, labels and photo strips from
 * that number. The next button submits step stage + 1 with the compressed photos, exception state,
 * remark and last known position, and a successful reply reloads so the screen advances. Tapping a
 * step header shows a recorded step read-only instead.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.DriveLeftBean;
import com.example.tianheng.driver.model.DriveLeftNextBean;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.shenxing.home.fragment.presenter.OrderExecutionPresenter;
import com.example.tianheng.driver.shenxing.home.fragment.contract.DriveLeftContract;
import com.example.tianheng.driver.util.Dialogs;
import com.example.tianheng.driver.util.FileCallback;
import com.example.tianheng.driver.util.ImageCompressUtils;
import com.example.tianheng.driver.util.ImageSelectorUtils;
import com.example.tianheng.driver.util.LocationHelper;
import com.example.tianheng.driver.util.SpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Description：待执行订单
 * <p>
 */
public class DriveTaskLeftFragment extends BaseFragment<Object> implements DriveLeftContract.DriveLeftView {

    /**
     * Caption naming the step whose photos are shown; updateStepView and switchStep set it to one
     * of the four step names.
     */
    @BindView(R.id.picTvDescrible)
    TextView picTvDescrible;
    /**
     * The four step indicators take one of the icon or background resources below, chosen from
     * stage and, after a header tap, from the tapped position.
     */
    @BindView(R.id.stepOne)
    ImageView stepOne;
    @BindView(R.id.stepTwo)
    ImageView stepTwo;
    @BindView(R.id.stepThree)
    ImageView stepThree;
    @BindView(R.id.stepFour)
    ImageView stepFour;
    /**
     * Free-text remark for the current submission; loadTask clears it and submitForm sends its
     * text.
     */
    @BindView(R.id.remark)
    EditText remark;
    /**
     * Submit button, shown while a step can be submitted; it is hidden at stage 4 and while a
     * recorded step is being viewed.
     */
    @BindView(R.id.next)
    TextView next;
    /**
     * Location and time line of a recorded step, filled by showAddressAndTime.
     */
    @BindView(R.id.addressAndTime)
    TextView addressAndTime;

    /**
     * Step photo strip: addable while the next step is edited, read-only when a recorded step is
     * viewed.
     */
    @BindView(R.id.returnPicLinear)
    LinearLayout returnPicLinear;
    /**
     * Editable exception photos attached to the current submission.
     */
    @BindView(R.id.exceptionPicLinear)
    LinearLayout exceptionPicLinear;
    /**
     * Read-only exception type of a recorded step; viewRemark below holds its remark.
     */
    @BindView(R.id.viewState)
    TextView viewState;
    @BindView(R.id.viewRemark)
    TextView viewRemark;
    /**
     * Holds the preview images of a recorded step's exception pictures; hidden when that step has
     * none.
     */
    @BindView(R.id.viewExPicLinear)
    LinearLayout viewExPicLinear;
    /**
     * Read-only exception block of a recorded step, the counterpart of editExceptionLinear.
     */
    @BindView(R.id.viewExceptionLinear)
    LinearLayout viewExceptionLinear;
    /**
     * ex1 to ex4 mark which recorded steps carry an exception type, one marker per step.
     */
    @BindView(R.id.ex1)
    ImageView ex1;
    @BindView(R.id.ex2)
    ImageView ex2;
    @BindView(R.id.ex3)
    ImageView ex3;
    @BindView(R.id.ex4)
    ImageView ex4;
    /**
     * Chosen exception state. submitForm sends its text, and the next button treats empty text as
     * no state chosen.
     */
    @BindView(R.id.state)
    TextView state;
    /**
     * Input area for exception state, remark and pictures; visible only while the next step can be
     * submitted.
     */
    @BindView(R.id.editExceptionLinear)
    LinearLayout editExceptionLinear;


    /**
     * Read from SpUtils under the key "phone" and sent with every load and submit request.
     */
    private String phone;
    /**
     * Taken from the "dataBean" argument in initData.
     */
    private String orderId;


    /**
     * Number of steps the server reports as recorded, 0 to 4 in updateStepView. The next
     * submission is step stage + 1: with three recorded steps stage is 3 and next sends "4".
     */
    private int stage = 0;
    /**
     * Recorded steps in server order; index i holds step i + 1, which is how updateStepView and
     * showStep index it.
     */
    private List<DriveLeftBean.DataBean> driveTasks;
    /**
     * Paths drawn in the step photo strip. The File list below is what is uploaded, and the next
     * button checks that list, not these paths.
     */
    private List<String> returnPicPaths;
    /**
     * Filled asynchronously by compressAndAddPics, so it can still be empty right after a
     * selection while compression runs.
     */
    private List<File> returnPicFiles;
    /**
     * Same pairing as the step photos, for the exception pictures: paths for display, compressed
     * files for upload.
     */
    private List<String> exceptionPicPaths;
    private List<File> exceptionPicFiles;

    /**
     * Resource ids are resolved once in initData so that every view-updating method draws from one
     * shared set of states.
     */
    private int stepDefaultIcon;//默认显示ICON
    private int stepDoneIcon;//已完成
    private int stepDoingIcon;//正在
    private int stepClickBg;//已置灰
    private int stepClickBlueBg;//已点击的步骤
    private int stepClickQingBg;//应该有动作的步骤

    /**
     * Created in initData with this fragment as its view; results come back through showDriveLeft,
     * showDriveLeftNext and the showError methods.
     */
    private OrderExecutionPresenter presenter;
    private Unbinder unbinder;
    /**
     * Shared LocationHelper instance; its callback is set in configureWindow and updates start in
     * loadTask.
     */
    private LocationHelper locationHelper;
    /**
     * Stay 0.0 until the first location callback, so a submission made before a fix sends "0.0"
     * for both coordinates.
     */
    private Double longitude = 0.0;
    private Double latitude = 0.0;
    /**
     * Null until the first fix; submitForm passes whatever value it holds at that moment.
     */
    private String address;

    /**
     * Order matters here: views must be bound and the lists created in initData before loadTask
     * clears the state and remark views and the lists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        requestLocation();
        loadTask();
        return rootView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driveleft;
    }

    /**
     * Replaces the step photo selection: it resets both lists, starts compression that fills
     * returnPicFiles and redraws the addable strip. It returns early once the views are unbound.
     */
    public void showReturnPics(ArrayList<String> paths) {
        if (returnPicLinear == null) return;
        returnPicPaths.clear();
        returnPicFiles.clear();
        returnPicPaths.addAll(paths);
        //取文件
        compressAndAddPics(0, paths);
        presenter.showAddableImages(getBaseActivity(), paths, returnPicLinear);
    }

    /**
     * Exception-picture counterpart of showReturnPics; it fills exceptionPicFiles and draws an
     * editable strip.
     */
    public void showExceptionPics(List<String> paths) {
        if (exceptionPicLinear == null) return;
        exceptionPicPaths.clear();
        exceptionPicFiles.clear();
        exceptionPicPaths.addAll(paths);
        //取文件
        compressAndAddPics(1, paths);
        presenter.showEditableImages(getBaseActivity(), paths, exceptionPicLinear);
    }

    /**
     * Expects a ReleaseBean.DataBean under "dataBean" in the fragment arguments, because the order
     * id is read from it.
     */
    private void initData() {
        ReleaseBean.DataBean dataBean = (ReleaseBean.DataBean) getArguments().getSerializable("dataBean");
        orderId = dataBean.getOrderId();
        phone = SpUtils.getString(getBaseActivity(), "phone");

        returnPicPaths = new ArrayList<>();
        returnPicFiles = new ArrayList<>();
        exceptionPicPaths = new ArrayList<>();
        exceptionPicFiles = new ArrayList<>();
        driveTasks = new ArrayList<>();

        stepDefaultIcon = R.mipmap.circle_stepdefault;
        stepDoingIcon = R.mipmap.circle_stepdoing;
        stepDoneIcon = R.mipmap.circle_stepdone;
        stepClickBg = R.drawable.bg_transorder_click;
        stepClickBlueBg = R.drawable.bg_transorder_click_blue;
        stepClickQingBg = R.drawable.bg_transorder_click_qing;

        presenter = new OrderExecutionPresenter(this);

        locationHelper = LocationHelper.getInstance();
    }

    /**
     * configureWindow runs only from the Runnable that LocationHelper.runWithPermission is given,
     * so the callback is registered only through that helper.
     */
    private void requestLocation() {
        LocationHelper.runWithPermission(getActivity(), new Runnable() {
            @Override
            public void run() {
                configureWindow();
            }
        });
    }

    /**
     * Each fix overwrites the stored coordinates and address, so a submission uses the most recent
     * fix received.
     */
    public void configureWindow() {
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(AMapLocation location) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                address = location.getAddress();
            }
        });
    }

    /**
     * Resets the form inputs and photo lists, then requests the recorded steps; the answer arrives
     * in showDriveLeft. It runs on view creation and again after each successful submission.
     */
    private void loadTask() {
        locationHelper.startLocation();
        showLoading();
        state.setText("");
        remark.setText("");
        returnPicPaths.clear();
        returnPicFiles.clear();
        exceptionPicPaths.clear();
        exceptionPicFiles.clear();
        presenter.loadOrderExecution(phone, orderId);
    }

    /**
     * On code 200 it replaces driveTasks with the returned steps and sets stage to their count.
     * Any other code sets stage 0 and shows a toast, and both paths redraw through updateStepView.
     */
    @Override
    public void showDriveLeft(DriveLeftBean driveLeftBean) {
        hideLoading();
        if (driveLeftBean.getCode() == 200) {//查看未执行完成过的任务
            exceptionPicPaths.clear();
            returnPicPaths.clear();
            driveTasks.clear();
            driveTasks.addAll(driveLeftBean.getData());
            viewState.setText("");
            viewRemark.setText("");
            // For example, two returned steps give stage 2, which makes step three the next one to
            // submit.
            stage = driveTasks == null ? 0 : driveTasks.size();
        } else {
            stage = 0;
            Toast.makeText(getBaseActivity(), "查询失败！", Toast.LENGTH_SHORT).show();
        }
        updateStepView();

    }

    //更新步骤显示
    public void updateStepView() {
        switch (stage) {
            case 0:
                //全置灰，不显示异常
                ex1.setVisibility(View.INVISIBLE);
                ex2.setVisibility(View.INVISIBLE);
                ex3.setVisibility(View.INVISIBLE);
                ex4.setVisibility(View.INVISIBLE);
                stepOne.setImageResource(stepDefaultIcon);
                stepTwo.setImageResource(stepDefaultIcon);
                stepThree.setImageResource(stepDefaultIcon);
                stepFour.setImageResource(stepDefaultIcon);
                picTvDescrible.setText("装货");
                next.setVisibility(View.VISIBLE);
                editExceptionLinear.setVisibility(View.VISIBLE);
                viewExceptionLinear.setVisibility(View.GONE);
                addressAndTime.setVisibility(View.GONE);
                // The lists were cleared in loadTask, so these redraws start the form with empty
                // strips.
                presenter.showAddableImages(getBaseActivity(), returnPicPaths, returnPicLinear);
                presenter.showEditableImages(getBaseActivity(), exceptionPicPaths, exceptionPicLinear);
                break;
            case 1:
                setExceptionVisibility(ex1, driveTasks.get(0).getExceptionType());
                ex2.setVisibility(View.INVISIBLE);
                ex3.setVisibility(View.INVISIBLE);
                ex4.setVisibility(View.INVISIBLE);
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepClickQingBg);
                stepThree.setImageResource(stepDefaultIcon);
                stepFour.setImageResource(stepDefaultIcon);
                picTvDescrible.setText("在途");
                next.setVisibility(View.VISIBLE);
                editExceptionLinear.setVisibility(View.VISIBLE);
                viewExceptionLinear.setVisibility(View.GONE);
                addressAndTime.setVisibility(View.GONE);
                presenter.showAddableImages(getBaseActivity(), returnPicPaths, returnPicLinear);
                presenter.showEditableImages(getBaseActivity(), exceptionPicPaths, exceptionPicLinear);
                break;
            case 2:
                setExceptionVisibility(ex1, driveTasks.get(0).getExceptionType());
                setExceptionVisibility(ex2, driveTasks.get(1).getExceptionType());
                ex3.setVisibility(View.INVISIBLE);
                ex4.setVisibility(View.INVISIBLE);
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoneIcon);
                stepThree.setImageResource(stepClickQingBg);
                stepFour.setImageResource(stepDefaultIcon);
                picTvDescrible.setText("卸货");
                next.setVisibility(View.VISIBLE);
                editExceptionLinear.setVisibility(View.VISIBLE);
                viewExceptionLinear.setVisibility(View.GONE);
                addressAndTime.setVisibility(View.GONE);
                presenter.showAddableImages(getBaseActivity(), returnPicPaths, returnPicLinear);
                presenter.showEditableImages(getBaseActivity(), exceptionPicPaths, exceptionPicLinear);
                break;
            case 3:
                setExceptionVisibility(ex1, driveTasks.get(0).getExceptionType());
                setExceptionVisibility(ex2, driveTasks.get(1).getExceptionType());
                setExceptionVisibility(ex3, driveTasks.get(2).getExceptionType());
                ex4.setVisibility(View.INVISIBLE);
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoneIcon);
                stepThree.setImageResource(stepDoneIcon);
                stepFour.setImageResource(stepClickQingBg);
                picTvDescrible.setText("回单");
                // Only this case sets the button text; the other cases leave it as it was.
                next.setText("完成任务");
                next.setVisibility(View.VISIBLE);
                editExceptionLinear.setVisibility(View.VISIBLE);
                viewExceptionLinear.setVisibility(View.GONE);
                addressAndTime.setVisibility(View.GONE);
                presenter.showAddableImages(getBaseActivity(), returnPicPaths, returnPicLinear);
                presenter.showEditableImages(getBaseActivity(), exceptionPicPaths, exceptionPicLinear);
                break;
            case 4:
                setExceptionVisibility(ex1, driveTasks.get(0).getExceptionType());
                setExceptionVisibility(ex2, driveTasks.get(1).getExceptionType());
                setExceptionVisibility(ex3, driveTasks.get(2).getExceptionType());
                setExceptionVisibility(ex4, driveTasks.get(3).getExceptionType());
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoneIcon);
                stepThree.setImageResource(stepDoneIcon);
                stepFour.setImageResource(stepClickBlueBg);
                picTvDescrible.setText("回单");
                next.setVisibility(View.GONE);
                editExceptionLinear.setVisibility(View.GONE);
                addressAndTime.setVisibility(View.VISIBLE);
                // The photos of step four come from its comma-separated picUrl and are shown
                // read-only in the step strip.
                presenter.showReadonlyImages(getBaseActivity(), splitPicPaths(driveTasks.get(3).getPicUrl()), returnPicLinear);

                // Here the exception block depends on the exception remark; showStep decides on
                // the exception type instead.
                if (TextUtils.isEmpty(driveTasks.get(3).getExceptionMark())) {
                    viewExceptionLinear.setVisibility(View.GONE);
                } else {
                    viewExceptionLinear.setVisibility(View.VISIBLE);
                    viewState.setText(driveTasks.get(3).getExceptionType());
                    viewRemark.setText(driveTasks.get(3).getExceptionMark() == null ? "" : driveTasks.get(3).getExceptionMark());
                    if (TextUtils.isEmpty(driveTasks.get(3).getExceptionPic())) {
                        viewExPicLinear.setVisibility(View.GONE);
                    } else {
                        viewExPicLinear.setVisibility(View.VISIBLE);
                        presenter.showPreviewImages(getBaseActivity(), splitPicPaths(driveTasks.get(3).getExceptionPic()), viewExPicLinear);
                    }
                }
                // A null node address is shown with a placeholder label in its place.
                showAddressAndTime(driveTasks.get(3).getNodeAddress() == null ? "未知位置" : driveTasks.get(3).getNodeAddress(), driveTasks.get(3).getCreateTimeMilli());
                break;
        }
    }

    /**
     * The state row opens the cancel-reason choice through the presenter, the four headers view
     * recorded steps, and next validates the form before submitting.
     */
    @OnClick({R.id.stateLinear, R.id.stepOneLinear, R.id.stepTwoLinear, R.id.stepThreeLinear, R.id.stepFourLinear, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stateLinear:
                presenter.showCancelReasons(getBaseActivity());
                break;
            case R.id.stepOneLinear:
                switchStep(1);
                break;
            case R.id.stepTwoLinear:
                switchStep(2);
                break;
            case R.id.stepThreeLinear:
                switchStep(3);
                break;
            case R.id.stepFourLinear:
                switchStep(4);
                break;
            case R.id.next:
                // With no compressed step photo only stage 1, in transit, may go on, after the
                // driver confirms skipping. The other stages show a toast naming the step, so
                // stage 2 asks for at least one unloading photo.
                if (returnPicFiles == null || returnPicFiles.size() == 0) {
                    if (stage == 1) {
                        Dialogs.ConfirmDialog confirmDialog = new Dialogs.ConfirmDialog(getActivity());
                        confirmDialog.setContentText("是否跳过在途？");
                        confirmDialog.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                submitForm();
                            }
                        });
                        confirmDialog.show();
                    } else {
                        String content = stage == 0 ? "至少选择一张装货图片" : stage == 1 ? "至少选择一张在途图片" : stage == 2 ? "至少选择一张卸货图片" : "至少选择一张回单图片";
                        Toast.makeText(getBaseActivity(), content, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // If exception pictures or a remark were entered but no state was chosen, a
                    // dialog warns that they will not be uploaded before submitting. Otherwise it
                    // submits directly.
                    if (exceptionPicFiles != null & exceptionPicFiles.size() > 0 || !TextUtils.isEmpty(remark.getText().toString())) {
                        if (TextUtils.isEmpty( state.getText().toString())) {
                            Dialogs.ConfirmDialog confirmDialog1 = new Dialogs.ConfirmDialog(getActivity());
                            confirmDialog1.setContentText("未选择异常状态，图片或留言将不会上传，是否继续？");
                            confirmDialog1.setOnDialogClickListener(new Dialogs.ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    confirmDialog1.dismiss();
                                    submitForm();
                                }
                            });
                            confirmDialog1.show();
                        } else {
                            submitForm();
                        }
                    } else {
                        submitForm();
                    }
                }
                break;
        }
    }

    /**
     * The step number is sent as text: stage 0 sends "1". The loading indicator shown here is
     * hidden by showDriveLeftNext or showError(Throwable).
     */
    private void submitForm() {
        showLoading();
        presenter.submitOrder(phone, orderId, stage + 1 + "", returnPicFiles, state.getText().toString(), remark.getText().toString(), exceptionPicFiles, longitude + "", latitude + "", address);

    }

    /**
     * Tapping a step that is not yet recorded redraws the current form through updateStepView. For
     * example, with two recorded steps, tapping step three brings back the editable form for step
     * three.
     */
    private void switchStep(int position) {
        if (driveTasks.size() < position) {
            updateStepView();
            return;
        }
        // A recorded step is view-only, so the submit controls are hidden before its data is
        // shown.
        next.setVisibility(View.GONE);
        editExceptionLinear.setVisibility(View.GONE);
        addressAndTime.setVisibility(View.VISIBLE);
        String content = "";
        switch (position) {
            case 1:
                content = "装货";
                break;
            case 2:
                content = "在途";
                break;
            case 3:
                content = "卸货";
                break;
            case 4:
                content = "回单";
                break;
        }
        picTvDescrible.setText(content);
        showStep(position);
    }

    /**
     * position is 1-based and switchStep only calls this when driveTasks has at least position
     * entries, so index position - 1 is present.
     */
    private void showStep(int position) {
        updateStepIcons(position);
        presenter.showReadonlyImages(getBaseActivity(), splitPicPaths(driveTasks.get(position - 1).getPicUrl()), returnPicLinear);
        if (TextUtils.isEmpty(driveTasks.get(position - 1).getExceptionType())) {
            viewExceptionLinear.setVisibility(View.GONE);
        } else {
            viewExceptionLinear.setVisibility(View.VISIBLE);
            viewState.setText(driveTasks.get(position - 1).getExceptionType());
            String remark = driveTasks.get(position - 1).getExceptionMark() == null ? "" : driveTasks.get(position - 1).getExceptionMark();
            viewRemark.setText(remark);
            if (TextUtils.isEmpty(driveTasks.get(position - 1).getExceptionPic())) {
                viewExPicLinear.setVisibility(View.GONE);
            } else {
                viewExPicLinear.setVisibility(View.VISIBLE);
                presenter.showPreviewImages(getBaseActivity(), splitPicPaths(driveTasks.get(position - 1).getExceptionPic()), viewExPicLinear);
            }
        }
        String address = driveTasks.get(position - 1).getNodeAddress() == null ? "未知位置" : driveTasks.get(position - 1).getNodeAddress();
        showAddressAndTime(address, driveTasks.get(position - 1).getCreateTimeMilli());
    }

    //更新步骤图标
    private void updateStepIcons(int position) {
        switch (stage) {
            case 0://未开始
                stepOne.setImageResource(stepDefaultIcon);
                stepTwo.setImageResource(stepDefaultIcon);
                stepThree.setImageResource(stepDefaultIcon);
                stepFour.setImageResource(stepDefaultIcon);
                break;
            case 1://完成装货
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoingIcon);
                stepThree.setImageResource(stepDefaultIcon);
                stepFour.setImageResource(stepDefaultIcon);
                switch (position) {
                    case 1:
                        stepOne.setImageResource(stepClickBlueBg);
                        break;
                    case 2:
                        stepTwo.setImageResource(stepClickQingBg);
                        break;
                    case 3:
                        stepThree.setImageResource(stepClickBg);
                        break;
                    case 4:
                        stepFour.setImageResource(stepClickBg);
                        break;
                }
                break;
            case 2://完成在途
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoneIcon);
                stepThree.setImageResource(stepDoingIcon);
                stepFour.setImageResource(stepDefaultIcon);
                switch (position) {
                    case 1:
                        stepOne.setImageResource(stepClickBlueBg);
                        break;
                    case 2:
                        stepTwo.setImageResource(stepClickBlueBg);
                        break;
                    case 3:
                        stepThree.setImageResource(stepClickQingBg);
                        break;
                    case 4:
                        stepFour.setImageResource(stepClickBg);
                        break;
                }
                break;
            case 3://完成卸货
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoneIcon);
                stepThree.setImageResource(stepDoneIcon);
                stepFour.setImageResource(stepDoingIcon);
                switch (position) {
                    case 1:
                        stepOne.setImageResource(stepClickBlueBg);
                        break;
                    case 2:
                        stepTwo.setImageResource(stepClickBlueBg);
                        break;
                    case 3:
                        stepThree.setImageResource(stepClickBlueBg);
                        break;
                    case 4:
                        stepFour.setImageResource(stepClickQingBg);
                        break;
                }
                break;
            case 4://完成全部
                stepOne.setImageResource(stepDoneIcon);
                stepTwo.setImageResource(stepDoneIcon);
                stepThree.setImageResource(stepDoneIcon);
                stepFour.setImageResource(stepDoneIcon);
                switch (position) {
                    case 1:
                        stepOne.setImageResource(stepClickBlueBg);
                        break;
                    case 2:
                        stepTwo.setImageResource(stepClickBlueBg);
                        break;
                    case 3:
                        stepThree.setImageResource(stepClickBlueBg);
                        break;
                    case 4:
                        stepFour.setImageResource(stepClickBlueBg);
                        break;
                }
                break;

        }
    }

    /**
     * Any exception while formatting or setting the text hides the line instead of showing partial
     * data.
     */
    private void showAddressAndTime(String address, long createTimeMilli) {
        try {
            addressAndTime.setVisibility(View.VISIBLE);
            String showTimeString = formatTime(createTimeMilli, "yyyy-MM-dd HH:mm:ss");
            addressAndTime.setText("位置: " + address + "\n时间: " + showTimeString);
        } catch (Exception e) {
            addressAndTime.setVisibility(View.GONE);
        }
    }

    /**
     * SimpleDateFormat built this way uses the device's default locale and time zone. A new
     * formatter is created on each call.
     */
    public static String formatTime(long milli, String partten) {
        Date date = new Date(milli);
        SimpleDateFormat sdf = new SimpleDateFormat(partten);
        return sdf.format(date);
    }

    /**
     * INVISIBLE keeps the marker's layout space, so the four markers stay aligned with their
     * steps.
     */
    private void setExceptionVisibility(ImageView ex, String exceptionType) {
        if (TextUtils.isEmpty(exceptionType)) {
            ex.setVisibility(View.INVISIBLE);
        } else {
            ex.setVisibility(View.VISIBLE);
        }
    }

    //分割图片路径
    private List<String> splitPicPaths(String url) {
        return Arrays.asList(url.split(","));
    }


    /**
     * Always shows the server message, and reloads only on code 200. The reload re-reads the steps
     * and so moves stage forward.
     */
    @Override
    public void showDriveLeftNext(DriveLeftNextBean driveLeftNextBean) {
        hideLoading();
        Toast.makeText(getBaseActivity(), driveLeftNextBean.getMsg(), Toast.LENGTH_SHORT).show();
        if (driveLeftNextBean.getCode() == 200) {
            loadTask();
        }
    }

    /**
     * Hides the loading indicator after the base handling of a failed request.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideLoading();
    }

    /**
     * Writes the given text into the state field, the same text submitForm sends as the exception
     * state.
     */
    @Override
    public void showError(String content) {
        state.setText(content);
    }


    /**
     * Type 0 appends each compressed file to returnPicFiles, any other type to exceptionPicFiles,
     * as convert is called per file. A null or empty list starts nothing, and onComplete does
     * nothing.
     */
    public void compressAndAddPics(int type, List<String> paths) {
        if (paths != null && paths.size() > 0) {
            ImageCompressUtils.compressImages(getActivity(), paths, new FileCallback() {
                @Override
                public File convert(File file) {
                    if (type == 0) {
                        returnPicFiles.add(file);
                    } else {
                        exceptionPicFiles.add(file);
                    }
                    return file;
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }


    /**
     * Request code 2101 marks step photos and 2102 exception photos, so the selection result can
     * be routed to the matching list. paths must be an ArrayList for the cast.
     */
    @Override
    public void showList(int type, List<String> paths) {
        if (type == 0) {
            ImageSelectorUtils.openImageSelectorWithOptions(getBaseActivity(), 2101, false, true, (ArrayList<String>) paths, 4);
        } else {
            ImageSelectorUtils.openImageSelectorWithOptions(getBaseActivity(), 2102, false, true, (ArrayList<String>) paths, 4);
        }
    }

    /**
     * After unbind the bound view fields are cleared, which the null checks in showReturnPics and
     * showExceptionPics test for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
