/*
 * Renders a product list from ProductList entries: name, image, price and a star rating. When an
 * offer applies, a row also shows the offer price, a struck-through original price and a discount
 * label. Each bind sets the price styling and the label visibility in both the offer and the
 * non-offer branch, so a recycled row does not keep the look of the product it showed before.
 * Tapping a whole row passes the view and the bind-time position to the OnClickEvent from the
 * constructor.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.ProductList;
import net.talrolor.ecommapplication.R;

public class AdapterForProductList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    OnClickEvent onClickEvent;
    List<ProductList> data = new ArrayList<>();
    String from;
    String offerPercent;

    public AdapterForProductList(Context context, List<ProductList> data, OnClickEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.from = from;
        this.onClickEvent = onClickEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.product_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.textview_title.setText(data.get(position).getProductName());
        Glide.with(context)
                .load(data.get(position).getImage())
                .into(myHolder.image_product);
        // The original price is prefixed with the rupee sign, e.g. 499 shows "₹499".
        myHolder.textview_original.setText("₹" + data.get(position).getProductPrice());
        // The rating arrives as a string; null shows no stars. A non-numeric string throws
        // NumberFormatException.
        if (data.get(position).getRating() != null) {
            myHolder.ratingbar.setRating(Float.parseFloat(data.get(position).getRating()));
        } else {
            myHolder.ratingbar.setRating(0);
        }
        Log.i("Provision Store", "price: "+data.get(position).getRating());
        // getIsOffer() chooses between two layouts: true shows both prices and the label, false
        // shows the original price alone at normal styling.
        if (data.get(position).getIsOffer()) {
            myHolder.textview_offerPrice.setVisibility(View.VISIBLE);
            myHolder.textview_offerPrice.setText("₹" + data.get(position).getOfferPrice());
            // Strike through the original price when an offer applies
            myHolder.textview_original.setPaintFlags(myHolder.textview_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The text size is set in dp in both branches, 11 here and 15 below, because a
            // recycled row keeps whatever size its last bind gave it.
            myHolder.textview_original.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            myHolder.textview_offerPercent.setVisibility(View.VISIBLE);
            // A percentage takes precedence and is shown as given. A flat value is prefixed with
            // ₹. When both are null, the label is hidden. The offerPercent field holds whichever
            // row was bound last.
            if (data.get(position).getOfferPercentage() != null) {
                offerPercent = data.get(position).getOfferPercentage();
                myHolder.textview_offerPercent.setText(offerPercent);
            } else if (data.get(position).getOfferValue() != null) {
                offerPercent = data.get(position).getOfferValue();
                myHolder.textview_offerPercent.setText("₹" + offerPercent);
            } else {
                myHolder.textview_offerPercent.setVisibility(View.GONE);
            }
        } else {
            myHolder.textview_offerPrice.setVisibility(View.GONE);
            // AND-ing with the inverted flag clears only the strike-through bit and keeps any
            // other paint flags, e.g. anti-aliasing, that the TextView already had.
            myHolder.textview_original.setPaintFlags(myHolder.textview_original.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            myHolder.textview_original.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            myHolder.textview_offerPercent.setVisibility(View.GONE);
            myHolder.textview_offerPercent.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind. It captures this row's position, which stays
        // correct only until the list changes without the adapter being notified.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickEvent.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the image, title, price, offer and rating views of a product row, so each bind only
     * sets values.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_title, textview_offerPercent, textview_offerPrice, textview_original;
        ImageView image_product;
        RatingBar ratingbar;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            image_product = itemView.findViewById(R.id.image_product);
            textview_title = itemView.findViewById(R.id.textview_title);
            textview_offerPrice = itemView.findViewById(R.id.textview_offerPrice);
            textview_original = itemView.findViewById(R.id.textview_original);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            textview_offerPercent = itemView.findViewById(R.id.textview_offerPercent);
        }
    }

}
