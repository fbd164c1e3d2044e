/*
 * Holds the banner list. Each DataBean gives the image to show and, through bannerType, whether
 * bannerAddress is opened and how.
 */
package com.example.tianheng.driver.model;

import java.util.List;

/**
 * Reply of /system/banner: the banners shown on the home screen.
 */
public class BannerBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String bannerTitle;
        private String bannerImg;
        /** 1 web page with token, 2 plain web page, 3 no action. */
        private int bannerType;
        /**
         * Read together with bannerType; its value matters only when the type opens a page.
         */
        private String bannerAddress;

        public String getBannerTitle() {
            return bannerTitle;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public int getBannerType() {
            return bannerType;
        }

        public String getBannerAddress() {
            return bannerAddress;
        }
    }
}
