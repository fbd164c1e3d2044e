/*
 * Callers set the prompt, the items and the listener before the dialog is first shown; onCreate
 * reads them once to fill the title and build the adapter. A row tap dismisses the dialog and then
 * reports the row position, and the cancel row only dismisses. placeAtBottom holds the window
 * setup that PopMenuDialog and ShareDialog reuse.
 */
package com.example.tianheng.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with a prompt, a list of choices and a cancel row. Choosing a row reports its
 * index and closes the dialog.
 */
public class ListSelectionDialog extends Dialog {
    private String prompt;
    /**
     * The caller's entries are copied into this list, so later changes to the caller's list do not
     * reach the dialog; this same instance backs the adapter.
     */
    private final List<String> items = new ArrayList<>();
    private OnClikItem onClikItem;

    public ListSelectionDialog(Context context) {
        super(context);
    }

    /**
     * Sets the title text; a null or empty prompt makes onCreate hide the title view.
     */
    public void setCancle(String prompt) {
        this.prompt = prompt;
    }

    public void setList(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setOnClikItem(OnClikItem onClikItem) {
        this.onClikItem = onClikItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_menu_list);
        placeAtBottom(getWindow());

        TextView titleView = findViewById(R.id.menu_dialog_title);
        if (prompt == null || prompt.isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(prompt);
        }
        ListView listView = findViewById(R.id.menu_dialog_list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_menu_dialog, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismiss comes before the callback, so the dialog is already closing even if the
                // listener throws.
                dismiss();
                if (onClikItem != null) {
                    onClikItem.onClickItem(position);
                }
            }
        });
        findViewById(R.id.menu_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Window setup shared by the bottom dialogs: bottom gravity, full width, height taken from the
     * content, and a transparent window background so only the layout's own background shows.
     */
    static void placeAtBottom(Window window) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface OnClikItem {
        void onClickItem(int index);
    }
}
