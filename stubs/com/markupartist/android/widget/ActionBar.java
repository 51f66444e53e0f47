/*
 * Stand-in for the action-bar library com.markupartist.android.widget: not the library itself. The bar
 * is the app's layout "actionbar" (looked up by name, since a library cannot see the app's R): a home
 * button, a title and a row of action buttons. A button shows its action's image over a word made from
 * the image's name ("add bookmark" for ic_action_add_bookmark).
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout implements View.OnClickListener {
    private final Button home;
    private final TextView title;
    private final ViewGroup actions;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(resource("layout", "actionbar"), this);
        home = (Button) findViewById(resource("id", "actionbar_home_btn"));
        title = (TextView) findViewById(resource("id", "actionbar_title"));
        actions = (ViewGroup) findViewById(resource("id", "actionbar_actions"));
    }

    private int resource(String type, String name) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** Makes the home button run the action. */
    public void setHomeAction(Action action) {
        show(home, action);
        home.setTag(action);
        home.setOnClickListener(this);
    }

    /** Adds a button that runs the action, tagged with it. */
    public void addAction(Action action) {
        Button button = (Button) LayoutInflater.from(getContext())
                .inflate(resource("layout", "actionbar_item"), actions, false);
        show(button, action);
        button.setTag(action);
        button.setOnClickListener(this);
        actions.addView(button);
    }

    private void show(Button button, Action action) {
        button.setCompoundDrawablesWithIntrinsicBounds(0, action.getDrawable(), 0, 0);
        button.setText(getResources().getResourceEntryName(action.getDrawable()).replace("ic_action_", "").replace('_', ' '));
    }

    /**
     * This casts every tag; the library only runs tags that are actions, while here a view without
     * one throws.
     */
    @Override
    public void onClick(View view) {
        ((Action) view.getTag()).performAction(view);
    }

    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    public abstract static class AbstractAction implements Action {
        private final int drawable;

        public AbstractAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }

    /** Starts the intent. */
    public static class IntentAction extends AbstractAction {
        private final Context context;
        private final Intent intent;

        public IntentAction(Context context, Intent intent, int drawable) {
            super(drawable);
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void performAction(View view) {
            // Unlike the library, this does not catch ActivityNotFoundException and show a toast;
            // here the exception escapes.
            context.startActivity(intent);
        }
    }
}
