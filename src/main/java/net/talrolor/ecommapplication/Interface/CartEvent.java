package net.talrolor.ecommapplication.Interface;

import android.view.View;

public interface CartEvent {
    void onClickQtyChange(int position, String slotValue);
    void onClickQty(int count, String pos);
    void onDeleteItem(View view, int position);
}
