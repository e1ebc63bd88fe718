/*
 * Click callback carrying the view, a position, a RelativeLayout and pos.
 */
package net.talrolor.ecommapplication.Interface;

import android.view.View;
import android.widget.RelativeLayout;

public interface OnClickEventColor {
    void onClick(View view, int position, RelativeLayout relativeLayout, int pos);
}
