// Stand-in for com.freelib.multiitem's item click listener (shrunk name b.b_2; the library is not
// served).
package com.freelib.multiitem.b;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

public interface b_2 {
    void a(BaseViewHolder holder);
}
