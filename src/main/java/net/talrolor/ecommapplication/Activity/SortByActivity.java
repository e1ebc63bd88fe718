/*
 * Shows three fixed sort options in a RecyclerView and returns the key of the tapped one to the
 * caller. Row text and icons come from arrayListSort, while the returned value comes from
 * sortValues at the same index, so the two must keep the same length and order. For example,
 * tapping the second row gives position 1 and returns "high".
 */
package net.talrolor.ecommapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.talrolor.ecommapplication.Adapter.AdapterForSortList;
import net.talrolor.ecommapplication.PojoClass.PojoForFilterList;
import net.talrolor.ecommapplication.R;

/**
 * Sort choices for the product list (request 4). The chosen one goes back as "sortValue" with
 * RESULT_OK; never result code 3, which would close the product list.
 */
public class SortByActivity extends AppCompatActivity {

    RecyclerView recyclerview_sort;
    ArrayList<PojoForFilterList> arrayListSort = new ArrayList<>();
    /**
     * Indexed by adapter position. A fourth row without a fourth value here would throw
     * ArrayIndexOutOfBoundsException on tap.
     */
    String[] sortValues = {"low", "high", "rate"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_by);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sort By");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerview_sort = findViewById(R.id.recyclerview_sort);

        arrayListSort.add(new PojoForFilterList("Price: Low to High", R.drawable.sort));
        arrayListSort.add(new PojoForFilterList("Price: High to Low", R.drawable.sort));
        arrayListSort.add(new PojoForFilterList("Rating", R.drawable.sort));

        recyclerview_sort.setAdapter(new AdapterForSortList(getApplicationContext(), arrayListSort));
        recyclerview_sort.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // AdapterForSortList sets no click on its rows, so each row gets one when it is attached.
        recyclerview_sort.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at attach time, so a
                        // recycled row reports its current item. NO_POSITION appears when the view
                        // is no longer bound, and such a tap is ignored.
                        int position = recyclerview_sort.getChildAdapterPosition(v);
                        if (position != RecyclerView.NO_POSITION) {
                            Intent intent = new Intent();
                            intent.putExtra("sortValue", sortValues[position]);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Cleared on detach; the next attach sets a fresh listener.
                view.setOnClickListener(null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
