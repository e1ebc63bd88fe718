/*
 * Shows product reviews, one review_rating_list_item row per ReviewRatingList entry, with a star
 * rating, the reviewer's name and the review text. The constructor takes no click callback and
 * binding attaches none, so the rows only display data. MyHolder looks up the row's three views
 * once, and each bind writes all of them, so recycled rows hold nothing over.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.ReviewRatingList;
import net.talrolor.ecommapplication.R;

public class AdapterForReviewraating extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    OnClickEvent onClickEvent;
    ArrayList<ReviewRatingList> data = new ArrayList<>();
    String from;
    String offerPercent;

    public AdapterForReviewraating(Context context, ArrayList<ReviewRatingList> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.from = from;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.review_rating_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // The rating arrives as a string and is parsed to a float, e.g. "4.5" sets the bar to 4.5.
        // Every entry must carry a numeric rating string, because null or non-numeric text makes
        // parseFloat throw.
        myHolder.ratingbar.setRating(Float.parseFloat(data.get(position).getRating()));
        myHolder.textview_userName.setText(data.get(position).getUserName());
        myHolder.textview_reviews.setText(data.get(position).getReview());
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed in, which is kept by reference.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_userName, textview_reviews;
        RatingBar ratingbar;

        public MyHolder(@NonNull View itemView) {

            super(itemView);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            textview_userName = itemView.findViewById(R.id.textview_userName);
            textview_reviews = itemView.findViewById(R.id.textview_reviews);
        }
    }

}
