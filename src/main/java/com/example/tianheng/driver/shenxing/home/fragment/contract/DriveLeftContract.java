/*
 * Declares the view callbacks a screen implements to receive results: on top of BaseView, it takes
 * an error message, two result beans, and a list of strings with its starting index.
 */
package com.example.tianheng.driver.shenxing.home.fragment.contract;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.DriveLeftBean;
import com.example.tianheng.driver.model.DriveLeftNextBean;

import java.util.List;

public class DriveLeftContract {
    public interface DriveLeftView extends BaseView<Object> {
        void showError(String content);

        void showDriveLeft(DriveLeftBean driveLeftBean);
        void showDriveLeftNext(DriveLeftNextBean driveLeftNextBean);
        void showList(int fromIndex, List<String> level);
    }
}
