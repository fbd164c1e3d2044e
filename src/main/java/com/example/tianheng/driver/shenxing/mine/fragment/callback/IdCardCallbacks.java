/*
 * Declares the view contract for ID-card results: one method per image delivered with its
 * IdCardBean (whole card, face, back, head) and one for PersonBean data, built on
 * BaseView<Object>.
 */
package com.example.tianheng.driver.shenxing.mine.fragment.callback;

import android.graphics.Bitmap;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.IdCardBean;
import com.example.tianheng.driver.model.PersonBean;

public class IdCardCallbacks {

    public interface IdCardCallback extends BaseView<Object> {
        void onIdCardLoaded(IdCardBean idCard, Bitmap bitmap);

        void onIdCardFaceLoaded(IdCardBean idCard, Bitmap bitmap);

        void onIdCardBackLoaded(IdCardBean idCard, Bitmap bitmap);

        void onIdCardHeadLoaded(IdCardBean idCard, Bitmap bitmap);

        void onPersonLoaded(PersonBean person);
    }

}
