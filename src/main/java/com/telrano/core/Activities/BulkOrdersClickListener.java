/*
 * Listens for item clicks in the bulk orders list and looks up the clicked entry in the activity's
 * orders list by position.
 */
package com.telrano.core.Activities;

import android.view.View;
import android.widget.AdapterView;

final class BulkOrdersClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final BulkOrders orders;

    BulkOrdersClickListener(BulkOrders bulkorders)
    {
        orders = bulkorders;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        orders.orders.get(i);
    }
}
