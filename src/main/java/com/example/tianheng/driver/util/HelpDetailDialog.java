/*
 * A bottom-anchored, full-width dialog showing a content text, an address and a horizontal row of
 * icons. Tapping the container or any icon calls the single OnDialogClickListener, which must be
 * set before the user can tap, or the click dereferences null. Icon URLs arrive as one string, are
 * split by StringUtil, and are each converted to a URI and loaded by ImageLoader.
 */
package com.example.tianheng.driver.util;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.CommonRecyclerAdapter;
import com.example.tianheng.driver.listener.OnItemClickListener;

import java.util.List;

public class HelpDetailDialog extends Dialog {

    private Context context;
    private RecycleAdapter adapter;

    private final TextView contentView, addressView;
    private final RecyclerView recyclerView;
    private OnDialogClickListener dialogListener;

    public HelpDetailDialog(Context context) {
        super(context, R.style.Dialog_Camera);
        this.context = context;
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help_dialog);

        // These lookups depend on the layout set just above.
        recyclerView = findViewById(R.id.action_holder);
        contentView = findViewById(R.id.tvContent);
        addressView = findViewById(R.id.tvAddress);
        LinearLayout linearLayout=findViewById(R.id.linear);

        Window win = this.getWindow();
        // Bottom gravity combined with MATCH_PARENT width below makes the dialog span the bottom
        // edge.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited params apply only once they are set back on the window.
        win.setAttributes(lp);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onClick();
            }
        });


        // Needs recyclerView and context, which are both assigned earlier in the constructor.
        initRecycler();
    }

    private void initRecycler() {
        adapter = new RecycleAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position is ignored: every icon triggers the same dialog callback.
                dialogListener.onClick();
            }
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setAddress(String address) {
        addressView.setText(address);
    }

    /**
     * A null or empty string leaves the previous icon list; otherwise the split pieces replace it.
     */
    public void setIconList(String iconStr) {
        if (iconStr == null)
            iconStr = "";

        if (!TextUtils.isEmpty(iconStr)) {
            List<String> data = StringUtil.split(iconStr);
            adapter.setList(data);
        }

    }

    public void setOnDialogClickListener(OnDialogClickListener onClick) {
        this.dialogListener = onClick;

    }

    public interface OnDialogClickListener {
        void onClick();
    }

    /**
     * An inner class that relies on mInflater, mList and mContext from CommonRecyclerAdapter.
     */
    public class RecycleAdapter extends CommonRecyclerAdapter<String> {

        public RecycleAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new IconViewHolder(mInflater.inflate(R.layout.adapter_icon, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof IconViewHolder) {
                String str = mList.get(position);
                Uri uri = StringUtil.toUri(str);
                // Each entry goes through StringUtil.toUri and back to a string before loading.
                ImageLoader.loadImage(mContext, uri.toString(), ((IconViewHolder) holder).icon);
            }
        }

        private class IconViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;

            public IconViewHolder(View itemView) {
                super(itemView);
                // Expects an ImageView with id image in adapter_icon.
                icon = itemView.findViewById(R.id.image);
            }
        }
    }


}
