/*
 * A lazily created shared instance of display formatters for freight fields: lengths, vehicle
 * types, tonnage and volume ranges, percentages, labelled values, routes, driver names and load
 * modes. Most string inputs treat null as empty. Length and type strings are split by StringUtil
 * and rejoined with '/'. loadImage converts a non-empty URL through StringUtil.toUri into a Fresco
 * view.
 */
package com.example.tianheng.driver.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FormatUtil {

    public static FormatUtil instance;

    /**
     * Created on the first call and then returned on every later call.
     */
    public static FormatUtil getInstance() {
        if (instance == null) {
            instance = new FormatUtil();
        }

        return instance;
    }

    public String formatLength(String length) {
        String str = length;
        if (str == null)
            str = "";
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        // The unlimited-length sentinel is returned without a unit. If the split yields pieces
        // such as 9.6 and 13, the result is "9.6/13m"; a single piece just gets "m" appended.
        if (!str.equals("不限车长")) {
            List<String> list = StringUtil.split(str);
            if (list.size() > 1)
                str = StringUtil.join(list, '/') + "m";
            else {
                str = str + "m";
            }
        }

        return str;
    }

    public String formatType(String type) {
        String str = type;
        if (str == null)
            str = "";
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        if (!str.equals("不限车型")) {
            List<String> list = StringUtil.split(str);
            // Same splitting as lengths but with no unit; a single piece keeps the original
            // string.
            if (list.size() > 1)
                str = StringUtil.join(list, '/');
        }

        return str;
    }

    public String formatTonnage(double min, double max) {
        // Both values non-positive give a dash. Equal values print once, and doubles print via
        // Double.toString, so 5 gives "5.0吨" and 5 to 10 gives "5.0-10.0吨". min 5 with max 0 gives
        // "5.0-0.0吨".
        if (min <= 0 && max <= 0) {
            return "-吨";
        } else if (min == max) {
            return min + "吨";
        } else {
            return min + "-" + max + "吨";
        }
    }

    public String formatVolume(double min, double max) {
        // Same rules as formatTonnage, with the volume unit.
        if (min <= 0 && max <= 0) {
            return "-方";
        } else if (min == max) {
            return min + "方";
        } else {
            return min + "-" + max + "方";
        }
    }

    public String formatPercent(String rate) {
        String str = rate;
        if (str == null)
            str = "";
        // Empty becomes "0.0%", "12" becomes "12%", and any string already containing % is
        // unchanged.
        if (TextUtils.isEmpty(str)) {
            str = "0.0%";
        } else if (!str.contains("%")) {
            str += "%";
        }
        return str;
    }


    public String formatLabelValue(String label, String value) {
        // A null or empty value is replaced by a placeholder, giving "label: value".
        if (value == null || TextUtils.isEmpty(value)) {
            value = "没有相关信息";
        }
        return label + ": " + value;
    }

    public String pickDisplayValue(String startForm, String endForm, String startPlace, String endPlace) {
        String str = endPlace;
        // If either form is null, endPlace is returned as is. Different forms are concatenated;
        // equal forms give the start form followed by startPlace.
        if (startForm == null || endForm == null) {
            return str;
        }
        if (!startForm.equals(endForm)) {
            str = startForm + endForm;
        } else {
            str = startForm + startPlace;
        }

        return str;
    }

    public void loadImage(SimpleDraweeView imageView, String imgUrl) {
        String str = imgUrl;
        if (str == null)
            str = "";
        if (!TextUtils.isEmpty(str)) {
            // Empty or null URLs leave the view's current image untouched.
            Uri uri = StringUtil.toUri(str);
            imageView.setImageURI(uri);

        }
    }

    public String formatDriverName(String userName, String realName) {
        if (userName == null)
            userName = "";
        if (realName == null)
            realName = "";
        String driverName = realName;
        // Both names empty give an unknown-user placeholder. A non-empty userName wins: its first
        // character plus a fixed suffix. Otherwise realName is returned.
        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(realName)) {
            driverName = "未知用户";
        } else {
            if (!TextUtils.isEmpty(userName)) {
                driverName = userName.substring(0, 1) + "先生";
            }
        }
        return driverName;
    }

    public String formatLoadMode(int mode) {
        String loadMode = "";

        // Codes 1 and 2 map to the same label, and any unknown code falls back to the code-0
        // label.
        switch (mode) {
            case 0:
                loadMode = "一装一卸";
                break;
            case 1:
                loadMode = "一装二卸";
                break;
            case 2:
                loadMode = "一装二卸";
                break;
            case 3:
                loadMode = "二装一卸";
                break;
            case 4:
                loadMode = "二装二卸";
                break;
            case 5:
                loadMode = "多装多卸";
                break;
            default:
                loadMode = "一装一卸";
        }

        return loadMode;
    }
}
