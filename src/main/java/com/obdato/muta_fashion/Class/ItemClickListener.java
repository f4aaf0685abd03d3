/*
 * Row-tap callback that holders invoke with the view, its position and a long-click flag.
 */
package com.obdato.muta_fashion.Class;

import android.view.View;

public interface ItemClickListener

{
    public void onClick(View view, int position, boolean isLongClick);
}
