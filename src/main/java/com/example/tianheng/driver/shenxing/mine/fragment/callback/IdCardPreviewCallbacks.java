/*
 * Holds a view contract for ID-card previews: the card data alone once it is ready, and the card
 * together with a loaded photo bitmap.
 */
package com.example.tianheng.driver.shenxing.mine.fragment.callback;

import android.graphics.Bitmap;

import com.example.tianheng.driver.base.BaseView;
import com.example.tianheng.driver.model.IdCardBean;

public class IdCardPreviewCallbacks {

    public interface IdCardPreviewCallback extends BaseView<Object> {
        void onIdCardReady(IdCardBean idCard);
        void onIdCardPhotoLoaded(IdCardBean idCard, Bitmap bitmap);
    }

}
