// Stand-in for the me.himanshusoni quantityview library's QuantityView (not served): a minus button, the quantity and a plus button; changes go to the OnQuantityChangeListener.
package me.himanshusoni.quantityview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuantityView extends LinearLayout {

    public interface OnQuantityChangeListener {

        void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically);

        void onLimitReached();
    }

    private static final int MIN_QUANTITY = 1;

    private int quantity = MIN_QUANTITY;
    private TextView textQuantity;
    private OnQuantityChangeListener listener;

    /**
     * Unlike the library's QuantityView, which takes its quantity limits from XML attributes, this
     * stub reads no custom attributes and fixes the minimum at 1.
     */
    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button buttonMinus = new Button(getContext());
        buttonMinus.setText("-");
        buttonMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeQuantity(quantity - 1, false);
            }
        });

        textQuantity = new TextView(getContext());
        textQuantity.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textQuantity.setPadding(padding, 0, padding, 0);
        textQuantity.setText(String.valueOf(quantity));

        Button buttonPlus = new Button(getContext());
        buttonPlus.setText("+");
        buttonPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stub checks no maximum, so plus always raises the quantity; the library
                // also stops at a maximum and reports onLimitReached.
                changeQuantity(quantity + 1, false);
            }
        });

        addView(buttonMinus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textQuantity, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(buttonPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setQuantity(int newQuantity) {
        changeQuantity(newQuantity, true);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    public void setQuantityClickListener(OnClickListener clickListener) {
        textQuantity.setOnClickListener(clickListener);
    }

    private void changeQuantity(int newQuantity, boolean programmatically) {
        if (newQuantity < MIN_QUANTITY && !programmatically) {
            if (listener != null) {
                listener.onLimitReached();
            }
            return;
        }
        int oldQuantity = quantity;
        quantity = newQuantity;
        textQuantity.setText(String.valueOf(quantity));
        if (oldQuantity != newQuantity && listener != null) {
            listener.onQuantityChanged(oldQuantity, newQuantity, programmatically);
        }
    }
}
