/*
 * Shows the products of one order as rows from order_product_list_item, with image, name, quantity
 * and any colour, size or weight. Unlike the summary list, it makes the review label active. The
 * label is visible only for products whose getReviews() value is 0. Tapping it hands the view and
 * the bind-time position to the OnClickEvent from the constructor. The caller can use that
 * position to look up the OrderProductlist in the list it passed in, since the adapter keeps that
 * list by reference.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.OrderProductlist;
import net.talrolor.ecommapplication.R;

public class AdapterForOrderProductList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    OnClickEvent onClickEvent;
    ArrayList<OrderProductlist> data = new ArrayList<>();
    String from;
    String offerPercent;

    public AdapterForOrderProductList(Context context, ArrayList<OrderProductlist> data, OnClickEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.from = from;
        this.onClickEvent = onClickEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.order_product_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // Glide fetches the image asynchronously, and a new request on a recycled row replaces the
        // request it had before.
        Glide.with(context)
                .load(data.get(position).getImages())

                .into(myHolder.image_product);
        myHolder.textview_name.setText(data.get(position).getProductname());
        // For example, a quantity of 2 shows "Quantity: 2".
        myHolder.textview_qty.setText("Quantity: " + data.get(position).getQuantity());
        // Each optional attribute is shown only when its name is non-empty and set to GONE
        // otherwise. Setting both states clears whatever a recycled row showed before. A null name
        // would throw, so empty strings must stand for missing attributes.
        if (!data.get(position).getColorName().equalsIgnoreCase("")) {
            myHolder.textview_color.setVisibility(View.VISIBLE);
            myHolder.textview_color.setText(data.get(position).getColorName());
        } else {
            myHolder.textview_color.setVisibility(View.GONE);
        }
        if (!data.get(position).getSizeName().equalsIgnoreCase("")) {
            myHolder.textview_size.setVisibility(View.VISIBLE);
            myHolder.textview_size.setText(data.get(position).getSizeName());
        } else {
            myHolder.textview_size.setVisibility(View.GONE);
        }

        if (!data.get(position).getWeightname().equalsIgnoreCase("")) {
            myHolder.textview_weight.setVisibility(View.VISIBLE);
            myHolder.textview_weight.setText(data.get(position).getWeightname());
        } else {
            myHolder.textview_weight.setVisibility(View.GONE);
        }

        // Only the review label reacts to taps; the row itself has no listener. Each bind sets a
        // fresh listener, replacing the recycled row's one, so the reported position is this
        // row's.
        myHolder.textview_productReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEvent.onClick(v, position);
            }
        });

        // Only offer a review for products that have not been reviewed yet
        if (data.get(position).getReviews()==0) {
            // Both visibility states are set because a recycled row may come from a product with a
            // different review count.
            myHolder.textview_productReview.setVisibility(View.VISIBLE);
        } else {
            myHolder.textview_productReview.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // One row per product in the shared list.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_name, textview_color, textview_size, textview_originalAmount, textview_offerAmount, textview_offer,textview_qty, textview_productReview,textview_weight;
        ImageView image_product;

        public MyHolder(@NonNull View itemView) {

            super(itemView);
            textview_name = itemView.findViewById(R.id.textview_name);
            textview_color = itemView.findViewById(R.id.textview_color);
            textview_size = itemView.findViewById(R.id.textview_size);
            textview_originalAmount = itemView.findViewById(R.id.textview_originalAmount);
            textview_offerAmount = itemView.findViewById(R.id.textview_offerAmount);
            textview_offer = itemView.findViewById(R.id.textview_offer);
            image_product = itemView.findViewById(R.id.image_product);
            textview_qty = itemView.findViewById(R.id.textview_qty);
            textview_productReview = itemView.findViewById(R.id.textview_productReview);
            textview_weight = itemView.findViewById(R.id.textview_weight);
        }
    }

}
