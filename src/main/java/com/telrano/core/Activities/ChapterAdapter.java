/*
 * ArrayAdapter for the pages of a chapter. Each row shows a page's title and description, tints
 * the caption with the page's colour, and shows the detail icon only for pages that have a file.
 * The same file check decides whether the click listeners open a page.
 */
package com.telrano.core.Activities;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.Page;

import common.ContextHolder;

import java.util.List;

public final class ChapterAdapter extends ArrayAdapter {

    public ChapterAdapter(ChapterDetail chapterdetail, Context context, int i, List list) {
        super(context, i, list);
        detail = chapterdetail;
        items = list;
        if(contextHolder == null) {
            contextHolder = new ContextHolder(context);
        }
    }

    /**
     * A recycled row is reused as it is. Every property that differs per page is set below, so
     * nothing from the previous page remains.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View row = view;
        if(row == null) {
            row = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.law, null);
        }
        Page page = (Page)items.get(i);
        TextView captionView = (TextView)row.findViewById(ViewIds.captionTextView);
        TextView definitionView = (TextView)row.findViewById(ViewIds.definitionTextView);
        // A colour of 0 counts as no colour. It is reset to transparent explicitly, so a recycled
        // row does not keep the old tint.
        if(page.getColor() != 0) {
            captionView.setBackgroundColor(page.getColor());
        } else {
            captionView.setBackgroundColor(Color.TRANSPARENT);
        }
        ImageView imageview = (ImageView)row.findViewById(ViewIds.showDetailImageView);
        captionView.setText(page.getTitle());
        definitionView.setText(page.getDescription());
        // A null or empty file hides the icon. INVISIBLE keeps its space, so the row layout does
        // not shift.
        if(page.getFile() != null && page.getFile().length() > 0) {
            imageview.setVisibility(View.VISIBLE);
        } else {
            imageview.setVisibility(View.INVISIBLE);
        }
        return row;
    }

    final ChapterDetail detail;
    private List items;
    public ContextHolder contextHolder;
}
