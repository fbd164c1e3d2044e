/*
 * Single callback through which MinePresenter delivers the user-info response parsed into a
 * MineBean.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.MineBean;

public class MineContract {
    public interface MineView extends BaseView<Object> {
        void showMine(MineBean mineBean);
    }
}
