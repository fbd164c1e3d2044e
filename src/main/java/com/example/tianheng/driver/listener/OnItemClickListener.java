/*
 * Lets an adapter report row taps to its owner without knowing what the owner does with them.
 */
package com.example.tianheng.driver.listener;

import android.view.View;

/**
 * Click on a RecyclerView row: the row's view and its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
