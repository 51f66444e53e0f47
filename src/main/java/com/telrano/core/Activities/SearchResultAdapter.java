/*
 * Lists search hits as TocEntry rows with a title and a description. Rows for entries that are not
 * enabled are drawn in grey, and SearchResultClickListener refuses to open those entries.
 */
package com.telrano.core.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrano.core.ColorIds;
import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.TocEntry;

import java.util.List;

public final class SearchResultAdapter extends BaseAdapter
{

    final SearchableActivity activity;
    Context context;

    public SearchResultAdapter(SearchableActivity activity, Context context, List items)
    {
        super();
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
	public final int getCount()
    {
        return items.size();
    }

    private TocEntry getItemAt(int i)
    {
        return (TocEntry)items.get(i);
    }

    @Override
	public final Object getItem(int i)
    {
        return getItemAt(i);
    }

    @Override
	public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // Entries come straight from the list passed in and are not copied. A position outside
        // that list throws.
        TocEntry tocentry = getItemAt(i);
        if(view == null)
            view = inflater.inflate(LayoutIds.search_item, null);
        TextView captionView = (TextView)view.findViewById(ViewIds.captionTextView);
        TextView definitionView = (TextView)view.findViewById(ViewIds.definitionTextView);
        captionView.setText(tocentry.title);
        definitionView.setText(tocentry.description);
        // Both colours are set on every call, so a recycled row never keeps the previous entry's
        // enabled or disabled look.
        if(tocentry.isEnabled()) {
            captionView.setTextColor(activity.getResources().getColor(ColorIds.black));
            definitionView.setTextColor(activity.getResources().getColor(ColorIds.black));
        } else {
            captionView.setTextColor(activity.getResources().getColor(ColorIds.gray));
            definitionView.setTextColor(activity.getResources().getColor(ColorIds.gray));
        }
        return view;
    }

    private LayoutInflater inflater;
    private List items;
}
