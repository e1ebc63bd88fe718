/*
 * Shows the products of an order as read-only rows in a RecyclerView, built from the
 * order_product_list_item layout. onCreateViewHolder inflates a row and wraps it in MyHolder,
 * which looks up the row's views once. onBindViewHolder then fills those views from the
 * OrderProductlist at the given position. The list passed to the constructor is kept as the same
 * object, and its size is the row count, so changes to it show only after the adapter is notified.
 * No click listener is set on any view, and the review label is hidden in every row.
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

public class AdapterForFinalSummaryProductList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    OnClickEvent onClickEvent;
    ArrayList<OrderProductlist> data = new ArrayList<>();
    String from;
    String offerPercent;

    public AdapterForFinalSummaryProductList(Context context, ArrayList<OrderProductlist> data, OnClickEvent onClickEvent) {
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row that
        // onCreateViewHolder creates.
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.from = from;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the layout take its size parameters from
        // the RecyclerView, while RecyclerView itself decides when to add the row.
        View view = inflater.inflate(R.layout.order_product_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // Glide loads the product image asynchronously into the row's ImageView; when a recycled
        // row gets a new request, it replaces the request the row's last product started.
        Glide.with(context)
                .load(data.get(position).getImages())

                .into(myHolder.image_product);
        myHolder.textview_name.setText(data.get(position).getProductname());
        // The quantity is appended after a fixed label, e.g. a quantity of 3 shows "Quantity: 3".
        myHolder.textview_qty.setText("Quantity: " + data.get(position).getQuantity());
        // Colour, size and weight are each shown only when their name is non-empty, and set to
        // GONE otherwise so they take no space. Both branches set visibility because a recycled
        // row may still carry an earlier product's state. The names must not be null, since
        // equalsIgnoreCase is called on them.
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


        // Hiding the review label here makes every row in this list display only.
        myHolder.textview_productReview.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_name, textview_color, textview_size, textview_originalAmount, textview_offerAmount, textview_offer, textview_qty, textview_productReview, textview_weight;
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
