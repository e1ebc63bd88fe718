/*
 * Renders wishlist products as cards with a name, an image that Glide loads, a price, an optional
 * offer price with a label, and a star rating. Offer items show the original price in small text
 * over a strike-line background next to the offer price. Other items hide the offer views and show
 * the price in larger text over an empty strike background. Taps on the delete icon and on the
 * card go to the same OnClickEvent with the row index, so the caller tells them apart by the
 * clicked view.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.Wishlist;
import net.talrolor.ecommapplication.R;

public class AdapterForWishlist extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    OnClickEvent onClickEvent;
    ArrayList<Wishlist> data= new ArrayList<>();

    public AdapterForWishlist(Context context, ArrayList<Wishlist> data, OnClickEvent onClickEvent) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
        this.onClickEvent=onClickEvent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.wishlist_list_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder itemHolder= (MyHolder) holders;
        itemHolder.textview_name.setText(data.get(position).getProductName());
        Glide.with(context).load(data.get(position).getImage()).into(itemHolder.image_product);
        // The price text is a currency sign followed by the product price exactly as returned; no
        // formatting or rounding happens here.
        itemHolder.textview_originalAmount.setText("\u20B9"+data.get(position).getProductPrice());

        // Visibility, background and text size are set in both branches, since a recycled card may
        // still carry the other state.
        if (data.get(position).getIsOffer()){
            itemHolder.textview_offerAmount.setVisibility(View.VISIBLE);
            itemHolder.textview_offer.setVisibility(View.VISIBLE);
            itemHolder.textview_offerAmount.setText("\u20B9"+data.get(position).getOfferPrice());
            itemHolder.textview_originalAmount.setBackground(context.getResources().getDrawable(R.drawable.strike_line));
            // Here the struck original price drops to 11dp, against 15dp when there is no offer,
            // so the offer price stands out.
            itemHolder.textview_originalAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11f);

            // The percentage is used in preference to the flat value when both are present. If
            // both are null, the label's text is not set here.
            if (data.get(position).getOfferPercentage()!=null){
                itemHolder.textview_offer.setText(data.get(position).getOfferPercentage());

            }else if (data.get(position).getOfferValue()!=null){
                itemHolder.textview_offer.setText(data.get(position).getOfferValue());
            }
        }else{
            itemHolder.textview_offerAmount.setVisibility(View.GONE);
            itemHolder.textview_offer.setVisibility(View.GONE);
            itemHolder.textview_originalAmount.setBackground(context.getResources().getDrawable(R.drawable.empty_strike_line));
            itemHolder.textview_originalAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f);
        }

        // The delete icon and the card both send v and position, so the receiver can tell removal
        // from opening only by v.
        itemHolder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEvent.onClick(v,position);
            }
        });

        itemHolder.cardView_layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEvent.onClick(v,position);
            }
        });

        // The rating arrives as a string and is parsed to a float; a null rating shows zero.
        // Example: "3.5" becomes 3.5f.
        if (data.get(position).getRating()!=null){
            itemHolder.ratingbar.setRating(Float.parseFloat(data.get(position).getRating()));
        }else {
            itemHolder.ratingbar.setRating(0);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder resolves the card's views once, so each bind only updates their content.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image_delete,image_product;
        TextView textview_name,textview_originalAmount,textview_offerAmount,textview_offer,textview_movetocart,textview_delete;
        CardView cardView_layoutMain;
        RatingBar ratingbar;

        public MyHolder(View itemView) {
            super(itemView);
            image_product=itemView.findViewById(R.id.image_product);
            textview_name=itemView.findViewById(R.id.textview_name);
            ratingbar=itemView.findViewById(R.id.ratingbar);
            textview_originalAmount=itemView.findViewById(R.id.textview_originalAmount);
            textview_offerAmount=itemView.findViewById(R.id.textview_offerAmount);
            textview_offer=itemView.findViewById(R.id.textview_offer);
            image_delete=itemView.findViewById(R.id.image_delete);
            cardView_layoutMain=itemView.findViewById(R.id.cardView_layoutMain);
        }
    }

}
