/*
 * A dialog with no title that lists the given filter names, marks one row as selected, and places
 * itself under an anchor view. setList fills the list and wires up row taps. The listener is read
 * when an event fires, so it may be set before or after setList. A row tap only reports its
 * position and does not close the dialog; a cancel reports onDismiss.
 */
package com.example.tianheng.driver.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the wallet details' time filters, shown below its anchor with the current one
 * marked. A tapped row is reported by position; closing it another way reports onDismiss.
 */
public class WalletDetailsPopwindowDialog extends Dialog {

    public interface OnItemClickListener {
        void onChooseItem(int position);

        void onDismiss();
    }

    private final Activity activity;
    private final List<String> names = new ArrayList<>();
    private final ListView listView;
    private int selected;
    private OnItemClickListener listener;

    public WalletDetailsPopwindowDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, because a window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_wallet_details);
        listView = (ListView) findViewById(R.id.wallet_filter_list);
        // Fires on a back press or an outside touch, not on a direct dismiss() call.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setList(int selected, List<String> list) {
        this.selected = selected;
        // The names are copied, so later changes to the caller's list do not reach the adapter;
        // every call installs a new adapter.
        names.clear();
        names.addAll(list);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_wallet_filter, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // The field is read on every bind, so the row at the index passed to setList gets
                // the selected state that selectors can style.
                view.setSelected(position == WalletDetailsPopwindowDialog.this.selected);
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onChooseItem(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the list right below the anchor, across the screen. */
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Window window = getWindow();
        // With top gravity, y counts down from the top of the screen: an anchor at y 300 that is
        // 120px tall puts the list's top at 420.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = location[1] + anchor.getHeight();
        // Full width; the height stays as the layout sets it.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        show();
    }
}
