/*
 * Robolectric smoke tests of three smaller screens: the order form, which sends the typed name by
 * email through an app chooser, and the settings and calculator screens, which must build with
 * their controls present.
 */
package com.telrano.core.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Button;

import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    @Test
    public void orderFormSendsTypedTextThroughEmailChooser()
    {
        MatterOrderActivity activity = Robolectric.buildActivity(MatterOrderActivity.class).setup().get();
        activity.userNameEditText.setText("Ann Lee");
        activity.findViewById(ViewIds.orderButton).performClick();
        // The form does not start ACTION_SEND directly: it wraps it in a chooser whose title is
        // the choose-email string, with the send intent carried under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(StringIds.choice_email_programm), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(StringIds.order_matter_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body must be exactly the text typed into the name field.
        assertEquals("Ann Lee", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsAndCalcScreensOpen()
    {
        TestSettings settings = Robolectric.buildActivity(TestSettings.class).setup().get();
        assertTrue(settings.findViewById(ViewIds.isTrainingCheckBox) instanceof CheckBox);
        assertTrue(settings.findViewById(ViewIds.okButton) instanceof Button);
        // The calculator is only checked to get through create, start and resume without throwing.
        assertNotNull(Robolectric.buildActivity(CalcActivity.class).setup().get());
    }
}
