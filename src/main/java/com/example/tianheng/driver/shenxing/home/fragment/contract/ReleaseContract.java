/*
 * Callbacks for delivering ReleaseBean results to a view, either as a whole result set or as one
 * tied to a list position.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.ReleaseBean;

public class ReleaseContract {
    public interface ReleaseView extends BaseView<Object> {
        void showReleases(ReleaseBean releaseBean);

        void showReleaseAt(ReleaseBean releaseBean, int position);
    }
}
