/*
 * Lists chapters with a text label and an icon, using a view holder to reuse row views. Each row
 * takes its background from the chapter's colour and its text colour from its visibility: black
 * for visible chapters and a light grey for others. The icon is resolved at draw time from the
 * chapter's icon name within the app's package.
 */
package com.telrano.core.Activities;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrano.core.App;
import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.Chapter;

import java.util.List;

public final class ContentAdapter extends BaseAdapter {

    public ContentAdapter(Content content, Context context, List list) {
        super();
        this.content = content;
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    /**
     * The holder is created once per inflated view and read back from the tag on recycled views.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ContentViewHolder contentviewholder;
        if(view == null) {
            view = inflater.inflate(LayoutIds.text_image_list_item, null);
            contentviewholder = new ContentViewHolder(this);
            contentviewholder.label = (TextView)view.findViewById(ViewIds.text);
            contentviewholder.icon = (ImageView)view.findViewById(ViewIds.icon);
            view.setTag(contentviewholder);
        } else {
            contentviewholder = (ContentViewHolder)view.getTag();
        }
        // The app's data is loaded here, before any chapter field is read.
        App.getInstance().ensureLoaded();
        // A colour of 0 means none. The background is reset to transparent so a recycled view does
        // not keep a previous tint.
        if(((Chapter)items.get(i)).getColor() != 0)
            contentviewholder.label.setBackgroundColor(((Chapter)items.get(i)).getColor());
        else
            contentviewholder.label.setBackgroundColor(Color.TRANSPARENT);
        contentviewholder.label.setText(((Chapter)items.get(i)).getTitle());
        // Chapters that are not visible are drawn greyed out. ContentClickListener offers to buy
        // them instead of opening them.
        if(((Chapter)items.get(i)).isVisible())
            contentviewholder.label.setTextColor(Color.BLACK);
        else
            contentviewholder.label.setTextColor(0xffd2d0c9);
        // The icon is looked up by its drawable name
        i = context.getResources().getIdentifier((new StringBuilder()).append(App.getInstance().getPackageName()).append(":drawable/").append(((Chapter)items.get(i)).getIcon()).toString(), null, null);
        // getIdentifier returns 0 when no drawable has that name, and a resource of 0 clears the
        // background.
        contentviewholder.icon.setBackgroundResource(i);
        return view;
    }

    Context context;
    final Content content;
    private LayoutInflater inflater;
    private List items;
}
