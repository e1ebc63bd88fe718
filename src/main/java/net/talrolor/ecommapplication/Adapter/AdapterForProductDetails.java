/*
 * Inflates a product_list_item row for each ProductList entry in the list given to it, and caches
 * the row's views in MyHolder. The row count is read from the list's size each time RecyclerView
 * asks, so the list is kept by reference rather than copied.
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

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.ProductList;
import net.talrolor.ecommapplication.R;

public class AdapterForProductDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    OnClickEvent onClickEvent;
    List<ProductList> data = new ArrayList<>();
    String from;
    String offerPercent;

    /**
     * The list is stored as given. Items added to it later count as rows once the adapter is
     * notified.
     */
    public AdapterForProductDetails(Context context, List<ProductList> data, OnClickEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.from = from;
        this.onClickEvent = onClickEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.product_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's name, colour, size, price, quantity, review and image views once per
     * inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_name, textview_color, textview_size, textview_originalAmount,textview_qty, textview_productReview;
        ImageView image_product;

        public MyHolder(@NonNull View itemView) {

            super(itemView);
            textview_name = itemView.findViewById(R.id.textview_name);
            textview_color = itemView.findViewById(R.id.textview_color);
            textview_size = itemView.findViewById(R.id.textview_size);
            textview_originalAmount = itemView.findViewById(R.id.textview_originalAmount);
            image_product = itemView.findViewById(R.id.image_product);
            textview_qty = itemView.findViewById(R.id.textview_qty);
            textview_productReview = itemView.findViewById(R.id.textview_productReview);
        }
    }

}
