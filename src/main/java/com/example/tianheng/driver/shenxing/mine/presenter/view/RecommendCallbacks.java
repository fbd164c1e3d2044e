/*
 * Declares a listener whose three methods, onRecommend, onRecommendUpdate and onRecommendList, all
 * receive a RecommandBean. Implementers tell the results apart by which method is called.
 */
package com.example.tianheng.driver.shenxing.mine.presenter.view;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.RecommandBean;

public class RecommendCallbacks {
    public interface Callback extends BaseView<Object> {
        void onRecommend(RecommandBean releaseBean);

        void onRecommendUpdate(RecommandBean recommandBean);
        void onRecommendList(RecommandBean recommandBean);
    }
}
