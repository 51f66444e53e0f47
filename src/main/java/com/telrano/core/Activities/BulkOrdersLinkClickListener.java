/*
 * Dialog button handler that opens the URI given at construction in an outside viewer, by starting
 * the activity from the bulk orders screen.
 */
package com.telrano.core.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class BulkOrdersLinkClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final BulkOrders orders;
    final Uri uri;

    BulkOrdersLinkClickListener(BulkOrders bulkorders, Uri uri)
    {
        orders = bulkorders;
        this.uri = uri;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // ACTION_VIEW lets the system pick an app that can show this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        orders.startActivity(intent);
    }
}
