/*
 * Caches a chapter row's label and icon views, so recycled rows skip the view lookups.
 */
package com.telrano.core.Activities;

import android.widget.ImageView;
import android.widget.TextView;

final class ContentViewHolder {

    TextView label;
    ImageView icon;
    final ContentAdapter adapter;

    ContentViewHolder(ContentAdapter ContentAdapter) {
        super();
        adapter = ContentAdapter;
    }
}
