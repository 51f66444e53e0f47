/*
 * Static dialog and navigation helpers. create builds an alert from title and message resource ids
 * with a single OK button that only dismisses it. showDetail starts HtmlDetail and passes the
 * file, chapter, caption and position as string-keyed extras.
 */
package com.telrano.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.telrano.core.Activities.HtmlDetail;

public final class DialogFactory
{
    public static Dialog create(Activity activity, int title, int message)
    {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(StringIds.ok, null)
                .create();
    }

    public static void showDetail(Activity activity, String htmlFile, String chapter, String caption, float position)
    {
        Intent intent = new Intent(activity, HtmlDetail.class);
        intent.putExtra("HTML_FILE", htmlFile);
        intent.putExtra("CHAPTER", chapter);
        intent.putExtra("CAPTION", caption);
        // position is stored as a float extra, so the receiver has to read it with getFloatExtra.
        intent.putExtra("POSITION", position);
        activity.startActivity(intent);
    }
}
