/*
 * Shows one order's details, read from a serialized ReleaseBean.DataBean stored in the fragment
 * arguments under "dataBean". onCreateView takes the view from BaseFragment, binds the fields with
 * Butter Knife and then runs configureWindow, which maps the status code to a label and builds
 * each line of text through the FormatUtil singleton. onDestroyView releases the bindings.
 * configureWindow must run after binding, because it writes into the bound TextViews.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.base.BaseFragment;
import com.example.tianheng.driver.model.ReleaseBean;
import com.example.tianheng.driver.util.FormatUtil;

public class DriveTaskRightFragment extends BaseFragment {


    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderState)
    TextView orderState;
    @BindView(R.id.fromAddress)
    TextView fromAddress;
    @BindView(R.id.toAddress)
    TextView toAddress;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    /**
     * The order being shown; it is set once from the arguments in configureWindow.
     */
    private ReleaseBean.DataBean dataBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the view exists and before configureWindow, since all the
        // @BindView fields are null until this call.
        unbinder = ButterKnife.bind(this, view);
        configureWindow();
        return view;
    }

    private void configureWindow() {
        Bundle bundle = getArguments();
        // The caller has to put the order into the arguments as a Serializable under the key
        // "dataBean"; the cast assumes exactly that type.
        dataBean = (ReleaseBean.DataBean) bundle.getSerializable("dataBean");
        orderNumber.setText("运单编号：" + dataBean.getOrderId());
        // Maps status codes 0 through 5 to fixed labels, for example 3 shows "待评价"; any other code
        // clears the label to an empty string.
        switch (dataBean.getStatus()) {
            case 0:
                orderState.setText("初始");
                break;
            case 1:
                orderState.setText("发布中");
                break;
            case 2:
                orderState.setText("进行中");
                break;
            case 3:
                orderState.setText("待评价");
                break;
            case 4:
                orderState.setText("已完成");
                break;
            case 5:
                orderState.setText("已取消");
                break;
            default:
                orderState.setText("");
                break;
        }
        // The try covers all remaining text. An exception from any getter or formatter stops
        // filling at that point, leaves the views set so far with their new text, and only prints
        // the stack trace.
        try {
            FormatUtil formatUtil = FormatUtil.getInstance();
            // pickDisplayValue gets province, city, district and full address in that order; which
            // of them is shown is decided inside FormatUtil, for loading and unloading alike.
            String from = formatUtil.pickDisplayValue(dataBean.getLoadingAddressProvince(),
                    dataBean.getLoadingAddressCity(),
                    dataBean.getLoadingAddressDistrict(),
                    dataBean.getLoadingAddress());
            String to = formatUtil.pickDisplayValue(dataBean.getUnloadingAddressProvince(),
                    dataBean.getUnloadingAddressCity(),
                    dataBean.getUnloadingAddressDistrict(),
                    dataBean.getUnloadingAddress());
            fromAddress.setText(from);
            toAddress.setText(to);

            String length = formatUtil.formatLength(dataBean.getVehicleLengthId());
            String vehicleType = formatUtil.formatType(dataBean.getVehicleTypeId());
            // Vehicle type comes before length, with three spaces between them.
            tv1.setText(vehicleType + "   " + length);

            String goodNaem = dataBean.getGoodsName() == null ? "" : dataBean.getGoodsName();
            String weight = formatUtil.formatTonnage(dataBean.getWeight(), dataBean.getWeight1());
            String volume = formatUtil.formatVolume(dataBean.getVolume(), dataBean.getVolume1());
            tv2.setText(goodNaem + "  " + weight + "  " + volume);

            // A null or empty loading time becomes "", so the line starts with the load mode's
            // separator instead of the text "null".
            String startTime = (dataBean.getLoadingTime() == null || dataBean.getLoadingTime().equals("")) ? "" : dataBean.getLoadingTime();
            String loadMode = formatUtil.formatLoadMode(dataBean.getLoadingType());
            String loadAddress = formatUtil.formatLabelValue("装货", dataBean.getLoadingAddressDetail());
            String unloadAddress = formatUtil.formatLabelValue("卸货", dataBean.getUnloadingAddressDetail());
            String returnAddress = formatUtil.formatLabelValue("回单", dataBean.getReturnAddressDetail());
            // tv3 is four lines: time and load mode, then the loading, unloading and
            // return-receipt addresses, each with its label.
            tv3.setText(startTime + "  " + loadMode + "\n" + loadAddress + "\n" + unloadAddress + "\n" + returnAddress);

            String payType = dataBean.getFinancialType() == null ? "" : dataBean.getFinancialType();
            tv4.setText(dataBean.getPrice() + "  " + payType);
            // Concatenating with "" makes the deposit a String, so the CharSequence overload of
            // setText is used and the number is never read as a resource id.
            tv5.setText(dataBean.getDeposit() + "");

            String driver = formatUtil.formatDriverName(dataBean.getConsignorName(), dataBean.getNickName());
            tv6.setText(driver);
            String driverMobile = dataBean.getConsignorMobile();
            tv7.setText(driverMobile);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields, so the fragment does not hold
        // the old views while it waits for a new view.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driveright;
    }
}
