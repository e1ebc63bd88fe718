/*
 * Renders cart lines with name, image, price, offer, variant labels and a quantity stepper, and
 * turns user actions into CartEvent calls. Stepper changes go to onClickQty, quantities typed in
 * the dialog go to onClickQtyChange, and the delete label goes to onDeleteItem, each with the
 * bound position. The caller owns the list and decides how each event updates the cart.
 */
package net.talrolor.ecommapplication.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.himanshusoni.quantityview.QuantityView;

import net.talrolor.ecommapplication.Interface.CartEvent;
import net.talrolor.ecommapplication.PojoClass.CartProductList;
import net.talrolor.ecommapplication.R;

public class AdapterForCart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<CartProductList> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    CartEvent onClickEvent;
    /**
     * A scratch value reused across binds; it only carries the current row's offer text to its
     * label.
     */
    private String offerPercent;
    Activity activity;

    public AdapterForCart(Context context, List<CartProductList> data,Activity activity, CartEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The activity argument is not stored, and dialogs take their context from the clicked
        // view instead.
        this.data = data;
        this.onClickEvent = onClickEvent;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cart_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        myHolder.textview_name.setText(data.get(position).getProductName());

        Glide.with(context).load(data.get(position).getImage()).into(myHolder.image_product);

        // The stepper's listener is set later in this method, so on a recycled holder the previous
        // row's listener is still attached here; its !programmatically check keeps this set from
        // being reported as a user change.
        myHolder.quantityView.setQuantity(data.get(position).getProductCount());

        Log.i("Provision Store","qty: "+data.get(position).getProductCount());

        // Both branches set the strike-through flag, the text size and the visibility of every
        // price view, because a recycled holder keeps whatever the previous row set. For example,
        // an offer row that is reused for a plain row must lose its strike-through and go back to
        // 15dip.
        if (data.get(position).getIsOffer()) {
            myHolder.textview_offerAmount.setVisibility(View.VISIBLE);
            // With an offer, the offer price is the main amount and the original price stays
            // visible but struck through at 11dip.
            myHolder.textview_offerAmount.setText("\u20B9" + data.get(position).getOfferPrice());
            myHolder.textview_originalAmount.setText("\u20B9" + data.get(position).getProductPrice());


            myHolder.textview_originalAmount.setPaintFlags(myHolder.textview_originalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            myHolder.textview_originalAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            myHolder.textview_offer.setVisibility(View.VISIBLE);

            // A percentage takes priority over a flat amount; only the flat amount gets the rupee
            // sign, and the badge is hidden when neither is present.
            if(data.get(position).getOfferPercentage() != null) {
                offerPercent=data.get(position).getOfferPercentage();
                myHolder.textview_offer.setText(offerPercent);
            }
            else if(data.get(position).getOfferValue() != null) {
                offerPercent=data.get(position).getOfferValue();
                myHolder.textview_offer.setText("\u20B9" + offerPercent);
            }
            else {
                myHolder.textview_offer.setVisibility(View.GONE);
            }

        } else {
            myHolder.textview_offerAmount.setVisibility(View.GONE);
            myHolder.textview_originalAmount.setText("\u20B9" + data.get(position).getProductPrice());
            myHolder.textview_originalAmount.setPaintFlags(myHolder.textview_originalAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            myHolder.textview_originalAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            myHolder.textview_offer.setVisibility(View.GONE);
        }

        // The colour, size and weight getters must not return null; an empty string hides that
        // label, and any other value is shown as it is.
        if (!data.get(position).getColorname().equalsIgnoreCase("")) {
            myHolder.textview_color.setVisibility(View.VISIBLE);
            myHolder.textview_color.setText(data.get(position).getColorname());
        } else {
            myHolder.textview_color.setVisibility(View.GONE);
        }

        if (!data.get(position).getSizeName().equalsIgnoreCase("")) {
            myHolder.textview_size.setVisibility(View.VISIBLE);
            myHolder.textview_size.setText(data.get(position).getSizeName());
        } else {
            myHolder.textview_size.setVisibility(View.GONE);
        }

        if (!data.get(position).getWeightName().equalsIgnoreCase("")) {
            myHolder.textview_weight.setVisibility(View.VISIBLE);
            myHolder.textview_weight.setText(data.get(position).getWeightName());
        } else {
            myHolder.textview_weight.setVisibility(View.GONE);
        }

        myHolder.quantityView.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically) {
                Log.i("Provision Store","new qty: "+newQuantity);
                // Only changes the user makes with the stepper are sent; values set while binding
                // are not reported.
                if (!programmatically) {
                    onClickEvent.onClickQty(position,String.valueOf(newQuantity));
                }
            }

            @Override
            public void onLimitReached() {

            }
        });

        myHolder.quantityView.setQuantityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog takes the root view's context rather than the stored one, because an
                // AlertDialog needs a themed context, normally the activity's.
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                builder.setTitle("Change Quantity");

                LayoutInflater inflater = LayoutInflater.from(context);
                View alertLayout = inflater.inflate(R.layout.custom_dialog_change_quantity, null, false);

                final EditText et = alertLayout.findViewById(R.id.et_qty);

                builder.setView(alertLayout);

                builder.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        String qty = et.getText().toString();

                        // An empty field closes the dialog without an event, because the positive
                        // button dismisses it in every case.
                        if (TextUtils.isEmpty(qty)) {
                            return;
                        }

                        // Round-tripping through int normalises the text, e.g. "007" becomes "7".
                        // Non-digit or out-of-range input such as "99999999999" closes the dialog
                        // as an empty entry does.
                        int qtyInt;
                        try {
                            qtyInt = Integer.parseInt(qty);
                        } catch (NumberFormatException e) {
                            return;
                        }

                        // The normalised number goes to the caller as a String; it may be zero or
                        // negative, since no range is checked here.
                        onClickEvent.onClickQtyChange(position,String.valueOf(qtyInt));

                    }
                }).setNegativeButton("Cancel", null);

                builder.show();
            }
        });

        myHolder.textview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete passes the tapped view and the position captured at bind time.
                onClickEvent.onDeleteItem(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView image_product;
        TextView textview_name,  textview_offerAmount, textview_delete,textview_soldout, textview_size,
                textview_color,textview_weight,textview_offer;
        TextView textview_originalAmount;
        QuantityView quantityView;

        public MyHolder(View itemView) {
            super(itemView);
            image_product = itemView.findViewById(R.id.image_product);
            textview_name = itemView.findViewById(R.id.textview_name);
            textview_originalAmount = itemView.findViewById(R.id.textview_originalAmount);
            textview_offerAmount = itemView.findViewById(R.id.textview_offerAmount);
            textview_offer = itemView.findViewById(R.id.textview_offer);
            textview_color = itemView.findViewById(R.id.textview_color);
            textview_size = itemView.findViewById(R.id.textview_size);
            quantityView = itemView.findViewById(R.id.quantityView);
            textview_soldout = itemView.findViewById(R.id.textview_soldout);
            textview_delete = itemView.findViewById(R.id.textview_delete);
            textview_weight = itemView.findViewById(R.id.textview_weight);
        }
    }
}
