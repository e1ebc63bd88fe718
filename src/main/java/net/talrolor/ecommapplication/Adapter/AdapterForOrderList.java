/*
 * Lists past orders, one row per OrderList entry, showing the transaction number, item count,
 * amount and a reformatted booking date. onBindViewHolder fills a MyHolder and attaches a click
 * listener. The listener passes the tapped view and its bind-time position to the OnClickEvent
 * given to the constructor, so the caller decides what a tap opens. The list is kept by reference,
 * and its size gives the row count.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.OrderList;
import net.talrolor.ecommapplication.R;

public class AdapterForOrderList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    OnClickEvent onClickEvent;
    ArrayList<OrderList> data = new ArrayList<>();

    public AdapterForOrderList(Context context, ArrayList<OrderList> data, OnClickEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onClickEvent = onClickEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.order_history_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.tetxview_orderId.setText(data.get(position).getTransactionNo());
        // The item count gets a suffix, e.g. 4 becomes "4 Items".
        myHolder.textview_totaltems.setText(data.get(position).getBookingCount() + " Items");
        // The amount is prefixed with the rupee sign, e.g. 250 shows "₹250".
        myHolder.tetxview_price.setText("₹" + data.get(position).getBookingAmount());

        // The pattern expects year, month name and day joined by hyphens. Text in any other form
        // makes parse throw; the stack trace is printed and date stays null, so the fallback below
        // is used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        Date date = null;

        try {
            date = simpleDateFormat.parse(data.get(position).getBookingDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Output is weekday, day, full month name and year, with names in the device's default
        // locale, because no locale is passed.
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy");
        // Fall back to the raw booking date when it could not be parsed
        String deliveryDate = date != null ? displayDateFormat.format(date) : data.get(position).getBookingDate();
        myHolder.textview_deliveryDate.setText(deliveryDate);


        // The listener captures the position when the row is bound. After items are inserted or
        // removed, the adapter must be notified for taps to report the right index.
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
     * Caches the four TextViews of an order row so each bind only sets text.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_deliveryDate, tetxview_orderId, tetxview_price, textview_totaltems;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textview_deliveryDate = itemView.findViewById(R.id.textview_deliveryDate);
            tetxview_orderId = itemView.findViewById(R.id.tetxview_orderId);
            tetxview_price = itemView.findViewById(R.id.tetxview_price);
            textview_totaltems = itemView.findViewById(R.id.textview_totaltems);
        }
    }

}
