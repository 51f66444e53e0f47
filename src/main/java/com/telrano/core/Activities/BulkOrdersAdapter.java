/*
 * Adapter that lists the activity's bulk orders. Each row shows an order's title and description,
 * plus an icon whose visibility depends on the order's icon id. notifyDataSetChanged reloads the
 * order repository before the list redraws.
 */
package com.telrano.core.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;
import com.telrano.core.shop.order.BulkOrder;

final class BulkOrdersAdapter extends BaseAdapter
{

    final BulkOrders orders;

    BulkOrdersAdapter(BulkOrders bulkorders)
    {
        super();
        orders = bulkorders;
    }

    public final int getCount()
    {
        // The adapter reads the activity's orders list directly and keeps no copy, so it always
        // reflects that list's current size.
        return orders.orders.size();
    }

    private BulkOrder getItemAt(int i)
    {
        return (BulkOrder)orders.orders.get(i);
    }

    public final Object getItem(int i)
    {
        return getItemAt(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // Only a null view is inflated, and a recycled view is reused as it is. The inflated
        // layout must contain the caption, definition and detail image views looked up below.
        if(view == null)
            view = ((LayoutInflater)orders.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.law, null);
        BulkOrder order = getItemAt(i);
        TextView captionView = (TextView)view.findViewById(ViewIds.captionTextView);
        TextView definitionView = (TextView)view.findViewById(ViewIds.definitionTextView);
        ImageView imageview = (ImageView)view.findViewById(ViewIds.showDetailImageView);
        captionView.setText(order.getTitle());
        definitionView.setText(order.getDescription());
        // Any positive id counts as an icon. For zero or below, the image stays in the layout but
        // is hidden.
        if(order.getIconId() > 0)
            imageview.setVisibility(View.VISIBLE);
        else
            imageview.setVisibility(View.INVISIBLE);
        // The background is set even when the id is not positive, so a recycled view never keeps
        // the previous order's icon.
        imageview.setBackgroundResource(order.getIconId());
        return view;
    }

    public final void notifyDataSetChanged()
    {
        // The repository is reloaded before the base call, so the redraw already sees the reloaded
        // data.
        orders.orderRepository.reload();
        super.notifyDataSetChanged();
    }
}
