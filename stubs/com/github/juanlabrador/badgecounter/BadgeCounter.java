// Stand-in for the com.github.juanlabrador badgecounter library's BadgeCounter (not served): an icon with a count badge as a menu item's action view.
package com.github.juanlabrador.badgecounter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BadgeCounter {

    public static void update(final Activity activity, final MenuItem menuItem, int iconRes, Integer color, Integer count) {
        if (menuItem == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;

        FrameLayout layout = new FrameLayout(activity);
        int padding = (int) (8 * density);
        layout.setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        int iconSize = (int) (24 * density);
        layout.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));

        TextView badge = new TextView(activity);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(color != null ? color : Color.RED);
        badge.setBackground(background);
        if (count != null) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
        layout.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onOptionsItemSelected(menuItem);
            }
        });
        menuItem.setActionView(layout);
    }
}
