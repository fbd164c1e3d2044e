/*
 * Menu dialog that uses the same layout and window setup as ListSelectionDialog, with the title
 * always hidden. setMenu and setMenuListener should be called before the dialog is first shown,
 * because onCreate builds the adapter from the menu list at that point. A tap dismisses the menu
 * first and then reports the position.
 */
package com.example.tianheng.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.tianheng.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom pop-up menu: one row per entry and a cancel row. A tapped entry is reported by position
 * and closes the menu.
 */
public class PopMenuDialog extends Dialog {
    private final List<String> menu = new ArrayList<>();
    private MenuListener menuListener;

    public PopMenuDialog(Context context) {
        super(context);
    }

    /**
     * Replaces every entry, and null gives an empty menu; the caller's list is copied, and this
     * list is the one that backs the adapter.
     */
    public void setMenu(List<String> entries) {
        menu.clear();
        if (entries != null) {
            menu.addAll(entries);
        }
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_menu_list);
        ListSelectionDialog.placeAtBottom(getWindow());

        findViewById(R.id.menu_dialog_title).setVisibility(View.GONE);
        ListView listView = findViewById(R.id.menu_dialog_list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_menu_dialog, menu));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (menuListener != null) {
                    // position is the index in the list passed to setMenu, because the adapter
                    // shows the entries in that order.
                    menuListener.onItem(position);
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

    public interface MenuListener {
        void onItem(int position);
    }
}
