/*
 * Callbacks HomePresenter uses to deliver its two independent results: the banner bean and the
 * excellent-goods ReleaseBean, each parsed from the JSON response.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.BannerBean;
import com.example.tianheng.driver.model.ReleaseBean;

public class HomeContract {
    public interface HomeView extends BaseView<Object> {
        void showBanners(BannerBean bannerBean);
        void showExcellentGoods(ReleaseBean releaseBean);
    }
}
