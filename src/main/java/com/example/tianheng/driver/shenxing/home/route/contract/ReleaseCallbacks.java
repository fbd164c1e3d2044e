/*
 * Listener contract for release data, with one hook for the ReleaseBean and two for icon paths,
 * given either as an IconPathBean or as a plain list of path strings.
 */
package com.example.tianheng.driver.shenxing.home.route.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.IconPathBean;
import com.example.tianheng.driver.model.ReleaseBean;

import java.util.List;

public class ReleaseCallbacks {

    public interface ReleaseListener extends BaseView<Object> {

        void onReleaseLoaded(ReleaseBean releaseBean);

        void onIconPathLoaded(IconPathBean iconPathBean);

        void onIconPathsLoaded(List<String> path);
    }
}
