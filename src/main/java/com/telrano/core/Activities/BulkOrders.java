/*
 * Lists bulk orders taken from the module repository, with a back action and a click listener on
 * the list. It also builds two non-cancelable error dialogs: id 1 for a failed connection and id 2
 * for unsupported billing. Each has an OK button and a learn-more button that opens a help page
 * localized to the device locale.
 */
package com.telrano.core.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.telrano.core.ActionBarBackListener;
import com.telrano.core.App;
import com.telrano.core.LayoutIds;
import com.telrano.core.ModuleRepository;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.markupartist.android.widget.ActionBar;

import java.util.List;
import java.util.Locale;

public class BulkOrders extends BaseActivity
{

    private BulkOrdersAdapter adapter;
    private ListView ordersListView;
    private Handler handler;
    List orders;

    private ActionBar actionBar;
    ModuleRepository orderRepository;

    /**
     * Builds an alert whose negative button opens the help URL. The URL template may carry %lang%
     * and %region% placeholders, which are filled in before parsing.
     */
    private Dialog createErrorDialog(int title, int message)
    {
        final String helpUrl = getString(StringIds.help_url);
        String url = helpUrl;
        // Placeholders get the lowercased parts of the default locale. For example, a locale of
        // en_US turns .../%lang%/%region% into .../en/us, while a template with no placeholder is
        // parsed unchanged.
        if(url.contains("%lang%") || url.contains("%region%"))
        {
            Locale locale = Locale.getDefault();
            url = url
                    .replace("%lang%", locale.getLanguage().toLowerCase())
                    .replace("%region%", locale.getCountry().toLowerCase());
        }
        Uri helpUri = Uri.parse(url);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick a button; OK has no listener and only dismisses
        // the dialog.
        builder
                .setTitle(title)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(StringIds.learn_more, new BulkOrdersLinkClickListener(this, helpUri));
        return builder.create();
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Ids other than 1 and 2 yield null.
        Dialog dialog = null;

        switch(id)
        {
            case 1:
                dialog = createErrorDialog(StringIds.cannot_connect_title, StringIds.cannot_connect_message);
                break;
            case 2:
                dialog = createErrorDialog(StringIds.billing_not_supported_title, StringIds.billing_not_supported_message);
                break;
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bulk_orders_layout);
        orderRepository = App.getInstance().getRepository();
        // Orders are loaded into the field before the adapter is constructed from this activity.
        orders = orderRepository.getOrders();
        adapter = new BulkOrdersAdapter(this);
        handler = new Handler();
        actionBar = (ActionBar) findViewById(ViewIds.actionbar);
        actionBar.setTitle(getString(StringIds.BulkOrdersAct_BulkOrder));
        actionBar.setHomeAction(new ActionBarBackListener(this));

        ordersListView = (ListView) findViewById(ViewIds.BulkOrdersAct_OrdersListView);
        ordersListView.setAdapter(adapter);
        ordersListView.setOnItemClickListener(new BulkOrdersClickListener(this));
    }
}
