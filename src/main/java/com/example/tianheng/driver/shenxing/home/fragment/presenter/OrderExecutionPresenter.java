/*
 * Drives an order-execution screen through DriveLeftContract.DriveLeftView. It loads execution
 * data and renders photo lists into a LinearLayout in add/delete or read-only form. It also offers
 * a cancel-reason picker and submits an execution step after uploading its photos. submitOrder
 * resets shared state, then starts one upload (type 0) or two in parallel (types 1 and 2). Each
 * finished upload writes comma-joined uris into paths1 or paths2, counts itself in pedding and
 * calls submitExecution. submitExecution posts only when pedding reaches 2 and then resets it.
 * Every server result or error goes back to the view.
 */
package com.example.tianheng.driver.shenxing.home.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.http.HttpClient;
import com.example.tianheng.driver.model.DriveLeftBean;
import com.example.tianheng.driver.model.DriveLeftNextBean;
import com.example.tianheng.driver.model.IconPathBean;
import com.example.tianheng.driver.model.api;
import com.example.tianheng.driver.shenxing.home.RequestParamsBuilder;
import com.example.tianheng.driver.shenxing.home.fragment.contract.DriveLeftContract;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.JsonUtils;
import com.example.tianheng.driver.util.LogUtils;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.view.ListSelectionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rajesh.zlbum.ui.AlbumActivity;

import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：照片处理(显示照片,添加照片,删除照片)
 */
public class OrderExecutionPresenter {
    private DriveLeftContract.DriveLeftView view;
    /**
     * Counts finished uploads for the current submission; submitExecution posts only at 2.
     */
    private int pedding ;//信号量判断运单情况
    /**
     * paths1 and paths2 hold comma-joined uploaded uris for the main and extra photos. Each
     * submission starts them empty, so a step never carries an earlier step's uris.
     */
    private String paths1;
    private String paths2;


    public OrderExecutionPresenter(DriveLeftContract.DriveLeftView view){
        this.pedding = 0;
        this.view = view;
    }


    /**
     * Posts the driver and order ids, parses the reply into DriveLeftBean and passes it to
     * showDriveLeft; transport failures go to showError.
     */
    public void loadOrderExecution(String driverId, String orderId) {
        Map<String, String> params = RequestParamsBuilder.getInstance()
                .buildAccountOrderParams(driverId, orderId);

        HttpClient.postForm(api.IP_ADDRESS + "/driver/queryorderexecution", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e:" + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.error("result" + result);

                    DriveLeftBean data = JsonUtils.fromJson(result, DriveLeftBean.class);
                view.showDriveLeft(data);
            }
        });
    }

    /**
     * 显示可添加照片
     */

    public void showAddableImages(Context context,List<String> uriList, LinearLayout linearLayout) {
        // Type 0 is only carried through to the add button's callbacks, where it tells the
        // receiver which photo container asked.
        renderImages(context, uriList, linearLayout ,0);
    }

    /**
     * 显示生成好的照片
     */
    public void showPreviewImages(Context context,List<String> uriList, LinearLayout linearLayout) {
        renderPreviewImages(context, uriList, linearLayout);
    }

    /**
     * 显示可编辑照片
     */
    public void showEditableImages(Context context,List<String> uriList, LinearLayout linearLayout) {
        // Same rendering as showAddableImages, but the add button reports type 1.
        renderImages(context, uriList, linearLayout , 1);
    }

    /**
     * 显示只读照片
     */
    public void showReadonlyImages(Context context,List<String> uriList, LinearLayout linearLayout) {
        // Identical to showPreviewImages; both show server images without delete or add controls.
        renderPreviewImages(context, uriList, linearLayout);
    }

    /**
     * 容器展示图片(添加,删除)
     * @param type 容器类型
     */
    public void renderImages(Context context,List<String> uriList, LinearLayout linearLayout , int type) {

        // Every call rebuilds the container from uriList, which is how a delete refreshes the
        // view.
        linearLayout.removeAllViews();

        ArrayList<String> imageUris = new ArrayList<>();

        if(uriList == null || uriList.size() == 0){

            // With no photos, only the add button is shown, and the null or empty list is passed
            // on unchanged.
            addAddButton(context, uriList,linearLayout,type);

        }else {
            LayoutInflater inflater = LayoutInflater.from(context);
            for(int i = 0; i < uriList.size(); i++) {
                View view = inflater.inflate(R.layout.item_addimage, null);
                SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.iv);
                RelativeLayout relDetele = (RelativeLayout) view.findViewById(R.id.rel_delete);
                relDetele.setVisibility(View.VISIBLE);
                ivImage.setImageURI("file://" + uriList.get(i));
                // imageUris collects every row's URI so the album viewer can page through all
                // photos starting at the tapped index.
                imageUris.add("file://" + uriList.get(i));
                // A per-iteration copy of i, captured by both listeners.
                int index = i;

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AlbumActivity.class);
                        intent.putExtra("extra_image", imageUris);
                        intent.putExtra("extra_index", index);
                        context.startActivity(intent);
                    }
                });

                relDetele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry from the caller's own list, then re-renders so the
                        // remaining rows get fresh indices. Deleting index 1 of 3 leaves 2 rows
                        // indexed 0 and 1.
                        uriList.remove(index);
                        imageUris.remove(index);
                        renderImages(context, uriList, linearLayout, type);
                    }
                });

                linearLayout.addView(view);
            }

            // The add button appears only below 4 photos; 3 photos show 3 rows plus add, 4 show
            // none.
            if(uriList.size() < 4){
                addAddButton(context, uriList,linearLayout,type);

            }
        }
    }


    /**
     * 容器展示图片(查看,不可删除)
     */
    public void renderPreviewImages(Context context,List<String> uriList, LinearLayout linearLayout) {

        // Cleared first, so an empty or null list leaves the container blank.
        linearLayout.removeAllViews();

        if(uriList == null ||uriList.size() == 0){

            return;
        }else {
            ArrayList<String> imageUris = new ArrayList<>();


            LayoutInflater inflater = LayoutInflater.from(context);
            // Shows at most the first 4 entries; with 6 uris, only 4 appear and the viewer can
            // page through only those 4.
            for(int i = 0; i < uriList.size() && i<4; i++) {
                View view = inflater.inflate(R.layout.item_addimage, null);
                SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.iv);
                // Entries are server paths, prefixed with api.IP_ADDRESS_ICON to form the full
                // URL.
                ivImage.setImageURI(api.IP_ADDRESS_ICON+uriList.get(i));
                imageUris.add(api.IP_ADDRESS_ICON+uriList.get(i));
                int index = i;

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AlbumActivity.class);
                        intent.putExtra("extra_image", imageUris);
                        intent.putExtra("extra_index", index);
                        context.startActivity(intent);
                    }
                });

                linearLayout.addView(view);
            }

        }
    }




    /**
     * 添加添加图片入口
     * @param type 容器类型
     */
    public void addAddButton(Context context,List<String> uriList, LinearLayout linearLayout ,int type){


            LayoutInflater inflater = LayoutInflater.from(context);
            // This local named view shadows the presenter's view field, hence the qualified access
            // in the listener below.
            View view = inflater.inflate(R.layout.item_addimage, null);
            SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.iv);
            RelativeLayout relDetele = (RelativeLayout) view.findViewById(R.id.rel_delete);
            // The add tile never shows the delete badge.
            relDetele.setVisibility(View.GONE);

            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes two ways: it tells the view through showList, and posts Tuple
                    // 1141 on EventBus with the same list and type.
                    OrderExecutionPresenter.this.view.showList(type , uriList);
                    EventBusUtils.post(new Tuple(1141, uriList, type));
                }
            });

            ivImage.setActualImageResource(R.mipmap.add_image);
            linearLayout.addView(view);

    }

    /**
     * 展示取消原因
     */
    public void showCancelReasons(Context context) {
        // The five fixed reasons in display order; the dialog's position indexes this list.
        List<String> reasons = new ArrayList<>();
        reasons.add("未放行");
        reasons.add("联系不上");
        reasons.add("车辆变更");
        reasons.add("联系变更");
        reasons.add("其他");

        ListSelectionDialog listSelectionDialog = new ListSelectionDialog(context);
        listSelectionDialog.setCancle("请选择取消货源原因");
        listSelectionDialog.setList(reasons);
        listSelectionDialog.setOnClikItem(new ListSelectionDialog.OnClikItem() {
            @Override
            public void onClickItem(int position) {
                // The chosen reason text is handed to the view through its showError(String)
                // overload.
                view.showError(reasons.get(position));

            }
        });

        listSelectionDialog.show();
    }


    /**
     * 1.判断是否含有额外图片
     * 2.异步上传所有图片
     * 3.信号量提交
     */
    public void submitOrder(String orderId,String driverId,  String status, List<File> picFiles , String remark , String longitude , List<File> extraPicFiles, String latitude, String address,String time ) {
        // Clears the previous submission's uris and counter so they cannot leak into this one.
        paths1 = paths2 = null;
        pedding = 0;
        // Without extra photos there is a single upload of type 0; otherwise types 1 and 2 upload
        // in parallel and must both finish before posting.
        if(extraPicFiles == null || extraPicFiles.size() == 0){
            uploadImages(0,picFiles, orderId, driverId,   status,  remark,  longitude ,latitude,  address,time );
        }else {
            uploadImages(1,picFiles, orderId, driverId,   status,  remark, longitude , latitude,address,time);
            uploadImages(2,extraPicFiles, orderId, driverId,   status,  remark, longitude ,latitude,  address,time );
        }

    }

    /**
     * 1。判断上传图片地址
     * 2.异步上传图片
     */
    public void uploadImages(int type, List<File> picFiles , String orderId, String driverId,  String status,  String remark, String longitude , String latitude, String address,String time) {
        // An empty list counts as done: as one of a pair (type 1) it adds 1 to pedding, otherwise
        // pedding is forced to 2, and submission proceeds with whatever this submission's uploads
        // have put in paths1 and paths2.
        if (picFiles == null || picFiles.size() == 0){
            pedding = type == 1 ? pedding + 1 : 2;
            submitExecution(orderId, driverId,   status, paths1, remark,  longitude ,latitude,paths2 , address,time );
            return;
        }

        //上传运单的图片
        HttpClient.uploadFiles(api.IP_ADDRESS +
                api.function.AD_PIC, picFiles, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request call, IOException e) {
                LogUtils.error("IOException e " + e);
                view.showError(e);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                LogUtils.debug("result " + result);

                // Counts this upload as finished before its uris are parsed.
                pedding++;
                IconPathBean data = JsonUtils.fromJson(result, IconPathBean.class);

                // Types 0 and 1 fill paths1 and type 2 fills paths2, joining uris with commas;
                // ["a","b"] becomes "a,b". An empty uri list leaves the path null.
                if (type == 0 || type == 1) {
                    if (data.getUris() != null && data.getUris().size() > 0) {
                        for (int i = 0; i < data.getUris().size(); i++) {
                            if (i == 0) {
                                paths1 =  data.getUris().get(i);
                            } else {
                                paths1 = paths1 + "," + data.getUris().get(i);
                            }
                        }
                    }
                }else{
                    if (data.getUris() != null && data.getUris().size() > 0) {
                        for (int i = 0; i < data.getUris().size(); i++) {
                            if (i == 0) {
                                paths2 =  data.getUris().get(i);
                            } else {
                                paths2 = paths2 + "," + data.getUris().get(i);
                            }
                        }
                    }
                }

                // Type 0 is the only upload, so it forces pedding to 2 to post at once. For types
                // 1 and 2, the first to finish leaves pedding at 1 and its submitExecution call
                // does nothing. The second raises it to 2 and posts both paths.
                if(type == 0){
                    pedding = 2;
                    submitExecution(orderId, driverId,   status, paths1, remark,  longitude ,latitude,paths2 , address,time  );
                }else {
                    submitExecution(orderId, driverId,   status, paths1, remark,  longitude ,latitude,paths2, address,time  );
                }

            }
        });
    }

    private void submitExecution(String orderId, String driverId, String status,  String paths1, String remark, String longitude , String latitude , String paths2, String address,String time) {
        // Reset to 0 immediately, so a later callback in the same submission cannot post a second
        // time.
        if(pedding == 2){
            pedding = 0;
            Map<String, String> params = RequestParamsBuilder.getInstance()
                    .buildExceptionReportParams(orderId, driverId,  status,  paths1, remark,  longitude , paths2 , latitude, address,time );

            HttpClient.postForm(api.IP_ADDRESS + "/driver/orderexecution", params, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(Request call, IOException e) {
                    LogUtils.error("IOException e:" + e);
                    view.showError(e);
                }

                @Override
                public void onSuccess(String result) throws Exception {
                    LogUtils.error("result" + result);

                    // The reply is parsed into DriveLeftNextBean and handed to showDriveLeftNext;
                    // transport failures go to showError.
                    DriveLeftNextBean data = JsonUtils.fromJson(result, DriveLeftNextBean.class);
                    view.showDriveLeftNext(data);
                }
            });
        }
    }
}
