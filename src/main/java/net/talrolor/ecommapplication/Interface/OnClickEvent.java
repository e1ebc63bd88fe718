/*
 * Single click callback reporting the tapped view and its list position.
 */
package net.talrolor.ecommapplication.Interface;

import android.view.View;

public interface OnClickEvent {
    void onClick(View view, int position);
}
