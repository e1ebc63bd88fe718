/*
 * Lists saved delivery addresses as single-choice radio buttons with edit and delete icons. All
 * three controls report through one OnClickEvent, with the tapped view and the row position, so
 * the caller tells them apart by view id. Selection is kept only inside the adapter as
 * lastSelectedPosition, and a tap on an address redraws the list so that only that row is checked.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.DeliveryAddressList;
import net.talrolor.ecommapplication.R;

public class AdapterForDeliveryAddress extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DeliveryAddressList> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    Typeface typefaceRegular;
    /**
     * NO_POSITION means no address is selected until the user taps one.
     */
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    OnClickEvent onClickEvent;
    String userid, addressId, providerId;

    /**
     * The list is kept by reference; after the caller deletes or edits an address, it must notify
     * the adapter itself.
     */
    public AdapterForDeliveryAddress(Context context, List<DeliveryAddressList> data, OnClickEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onClickEvent = onClickEvent;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.delivery_address_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        // The whole address is packed into the radio label as "Name", "Address1", "Address2, City,
        // State - Pincode" and "Ph: ContactNo" on four lines; a null field appears as the text
        // "null".
        myHolder.radio_address.setText(data.get(position).getName() + "\n" + data.get(position).getAddress1() + "\n" + data.get(position).getAddress2() + ", " + data.get(position).getCity() + ", " + data.get(position).getState() + " - " + data.get(position).getPincode() + "\nPh: " + data.get(position).getContactNo());


        myHolder.radio_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller is notified before the local selection changes, so inside onClick the
                // previous address is still the checked one.
                onClickEvent.onClick(view, position);
                lastSelectedPosition = position;
                // A full redraw is needed because the row that was checked before must be
                // unchecked, and its position is not tracked anywhere else.
                notifyDataSetChanged();
            }
        });

        // Set on every bind, so a recycled holder does not keep the checked state of its previous
        // row.
        myHolder.radio_address.setChecked(lastSelectedPosition == position);

        myHolder.image_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit and delete use the same callback as selection; only the clicked view's id
                // tells them apart, and neither one changes lastSelectedPosition.
                onClickEvent.onClick(view, position);
            }
        });

        myHolder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickEvent.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView textview_name, textview_address1, textview_address2, textview_phoneNumber;
        RadioButton radio_address;
        RelativeLayout layout_address;
        ImageView image_edit, image_delete;
        View view1;

        public MyHolder(View itemView) {
            super(itemView);
            radio_address = itemView.findViewById(R.id.radio_address);
            textview_name = itemView.findViewById(R.id.textview_name);
            image_delete = itemView.findViewById(R.id.image_delete);
            image_edit = itemView.findViewById(R.id.image_edit);
            textview_address1 = itemView.findViewById(R.id.textview_address1);
            textview_address2 = itemView.findViewById(R.id.textview_address2);
            textview_phoneNumber = itemView.findViewById(R.id.textview_phoneNumber);
            view1 = itemView.findViewById(R.id.view1);
            layout_address = itemView.findViewById(R.id.layout_address);


        }
    }

}
