/*
 * Callbacks for changing or tapping a row's quantity and deleting that row.
 */
package net.talrolor.ecommapplication.Interface;

import android.view.View;

public interface CartEvent {
    void onClickQtyChange(int position, String quantity);
    void onClickQty(int position, String quantity);
    void onDeleteItem(View view, int position);
}
