/*
 * Robolectric tests that follow module "physen" from the launcher through download and unpacking
 * to reading: the choice of storage place, the progress dialog surviving recreation of the
 * activity, error results, chapter lists leading to decrypted HTML pages, locked chapters,
 * bookmarks and search. Most tests begin with download(), which pins the module, taps it, answers
 * the storage dialog, waits for the next screen and builds Content from the intent that was
 * queued. The download and page loading run off the test thread, so until() polls, draining the
 * main looper between checks, while next() and tap() drain it once after each step.
 * ThreadShadowWebView, installed by a Config annotation, records in a static field which thread
 * hands a page to the WebView.
 */
package com.telrano.core.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrano.core.App;
import com.telrano.core.DialogFactory;
import com.telrano.core.StringIds;
import com.telrano.core.ViewIds;
import com.telrano.core.model.ContentInfo;
import com.telrano.core.model.Module;
import com.telrano.core.task.LoadTask;
import com.telrano.core.widget.ActionBarBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest
{
    static Module module()
    {
        // Looked up again on every call, so pinning it changes the repository's own module, which
        // the screens read.
        return App.getInstance().getRepository().findModule("physen");
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper, for up to ten seconds, until the background work is `done`
    static void until(BooleanSupplier done) throws InterruptedException
    {
        // 1000 rounds of idle plus a 10 ms sleep; it returns early once done holds, and on timeout
        // it returns without failing, leaving the failure to the assertion that follows.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
        {
            idle();
            Thread.sleep(10);
        }
    }

    static void tap(AdapterView<?> list, int position)
    {
        // No row view is passed and the id equals the position; idle() then runs whatever the item
        // handler posted.
        list.performItemClick(null, position, position);
        idle();
    }

    // Creates the activity that `from` started
    static <T extends Activity> T next(Activity from, Class<T> type)
    {
        // Consumes the queued intent, checks that it targets the expected class, then runs create,
        // start and resume with that intent and drains the looper so posted setup work has run.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static String items(AdapterView<?> list)
    {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            items.add(list.getAdapter().getItem(i));
        // List.toString() gives "[a, b]" built from each item's toString(), the form every list
        // assertion compares against; an empty adapter gives "[]".
        return items.toString();
    }

    static View action(Activity activity, Class<?> type)
    {
        // Returns the first action-bar button whose tag is an instance of type (the ActionBar stub
        // tags each button with its Action), or null when there is none, which makes the caller's
        // click throw NullPointerException.
        ViewGroup actions = activity.findViewById(ViewIds.actionbar_actions);
        for (int i = 0; i < actions.getChildCount(); i++)
            if (type.isInstance(actions.getChildAt(i).getTag()))
                return actions.getChildAt(i);
        return null;
    }

    // Launcher → pin → tap the module → store it at `choice` (0 SD, 1 memory) → Content, then bought or not
    static Content download(int choice, boolean pinned) throws Exception
    {
        MattersActivity matters = (MattersActivity) AppStart.launch();
        module().setPinned(true);
        tap(matters.pageGrid, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the storage row in the dialog's list before confirming, so the chosen place is set
        // when the positive button starts the download.
        ask.getListView().performItemClick(null, choice, choice);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Peeks rather than takes, leaving the intent queued for next() to consume.
        until(() -> shadowOf(matters).peekNextStartedActivity() != null);
        // The module had to be pinned for the tap to offer a download; it is set to the wanted
        // state only afterwards, so Content opens either bought or not.
        module().setPinned(pinned);
        return next(matters, Content.class);
    }

    // The last progress dialog shown
    static ProgressDialog progress()
    {
        ProgressDialog progress = null;
        // Scans every dialog shown so far and keeps the last ProgressDialog, returning null if
        // none was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof ProgressDialog)
                progress = (ProgressDialog) dialog;
        return progress;
    }

    // Waits for the page that the loader thread hands to the WebView
    static String loaded(HtmlDetail page) throws InterruptedException
    {
        ShadowWebView web = shadowOf(page.webView);
        // Waits for loadDataWithBaseURL specifically; a page passed through any other load call
        // would never satisfy this wait.
        until(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    // Records the thread that hands a page to the WebView
    @Implements(WebView.class)
    public static class ThreadShadowWebView extends ShadowWebView
    {
        /**
         * Static, so it is shared by all WebViews and keeps its value from one test to the next.
         */
        static Thread loader;

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl)
        {
            // Recorded before delegating, so the parent shadow still stores the data that loaded()
            // reads.
            loader = Thread.currentThread();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Test
    public void downloadUnpacksWhereChosenAndOpensContent() throws Exception
    {
        // a folder without a finished download does not count as downloaded: the tap asks to download
        new File(Environment.getExternalStorageDirectory(), "Android/data/com.telrano.core/files/physen").mkdirs();
        // without a card the SD choice only warns: no download task starts
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MattersActivity matters = (MattersActivity) AppStart.launch();
        module().setPinned(true);
        tap(matters.pageGrid, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(matters.getString(StringIds.sd_error), ShadowToast.getTextOfLatestToast());
        assertNull(matters.progressDialog.detach());
        for (int choice = 0; choice < 2; choice++)
        {
            // memory needs no card
            ShadowEnvironment.setExternalStorageState(choice == 0 ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
            Content content = download(choice, true);
            File folder = new File(module().getFolderPath());
            assertTrue(new File(folder, "velocity.html").isFile());
            // The unpacked folder must hold exactly twelve entries.
            assertEquals(12, folder.list().length);
            // Choice 0 must unpack under external storage and choice 1 somewhere else.
            assertEquals(choice == 0, folder.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
            assertEquals("[Mechanics, Optics, Electricity]", items(content.contentList));
            assertFalse(progress().isShowing());
            // Files go first because File.delete() fails on a folder that still has entries.
            for (File file : folder.listFiles())
                file.delete();
            folder.delete(); // the next launch finds the module not downloaded
        }
    }

    @Test
    public void recreatingDuringALoadMovesItsProgressToTheNewScreen() throws Exception
    {
        // Built directly rather than through AppStart, so the controller can recreate this very
        // activity.
        ActivityController<MattersActivity> controller = Robolectric.buildActivity(MattersActivity.class).setup();
        controller.get().progressDialog.start(new LoadTask(controller.get().getResources())); // ten one-second steps
        // Waits until a progress dialog exists and has advanced at least one step, so the
        // recreation happens in the middle of the task.
        until(() -> progress() != null && progress().getProgress() > 0); // till the first step shows
        ProgressDialog before = progress();
        controller.recreate();
        ProgressDialog after = progress();
        assertFalse(before.isShowing());
        // The old dialog must be closed and a different one showing, which means the progress was
        // handed to the new activity rather than lost.
        assertTrue(after != before && after.isShowing());
        assertEquals(10, after.getMax()); // the last step's, not the task's first message
        // Cancelling the moved dialog must stop the task and report it with the cancellation
        // toast.
        after.cancel();
        idle();
        assertEquals(controller.get().getString(StringIds.task_cancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadResultShowsTheError() throws Exception
    {
        MattersActivity matters = (MattersActivity) AppStart.launch();
        Thread.currentThread().interrupt(); // get() of the unfinished task throws
        matters.onResult(new LoadTask(matters.getResources()));
        assertEquals(matters.getString(StringIds.error_ocurred), ShadowToast.getTextOfLatestToast());
        // A failed result must not open the content screen.
        assertNull(shadowOf(matters).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ThreadShadowWebView.class)
    public void chaptersLeadToTheDecryptedPage() throws Exception
    {
        // Memory storage with the module bought, so every chapter is open.
        Content content = download(1, true);
        // A tap on a top-level chapter refills the same list with its sub-chapters and sets the
        // title; only the second-level tap starts ChapterDetail.
        tap(content.contentList, 0);
        assertEquals("[Kinematics, Dynamics]", items(content.contentList));
        assertEquals("Mechanics", content.titleView.getText().toString());
        tap(content.contentList, 0);
        ChapterDetail chapter = next(content, ChapterDetail.class);
        assertEquals("[Velocity, Acceleration]", items(chapter.lawsList));
        assertEquals("[Equations of motion]", items(chapter.formulasList));
        tap(chapter.formulasList, 0);
        // Taking this intent clears it from the queue, so the next one read belongs to the law
        // tap.
        assertEquals("motion_equations.html", shadowOf(chapter).getNextStartedActivity().getStringExtra("HTML_FILE"));
        tap(chapter.lawsList, 0);
        Intent intent = shadowOf(chapter).peekNextStartedActivity();
        assertEquals("velocity.html", intent.getStringExtra("HTML_FILE"));
        assertEquals("Velocity", intent.getStringExtra("CAPTION"));
        assertEquals("Kinematics", intent.getStringExtra("CHAPTER"));
        String data = loaded(next(chapter, HtmlDetail.class));
        // The page is read off the main thread but must be handed to the WebView on the main
        // looper's thread.
        assertSame(Looper.getMainLooper().getThread(), ThreadShadowWebView.loader);
        // Passing data as the message shows the received page when the check fails.
        assertTrue(data, data.contains("<h1>Velocity</h1>") && data.contains("moveWindow"));
        // a page gone from the folder shows the error
        new File(module().getFolderPath(), "velocity.html").delete();
        tap(chapter.lawsList, 0);
        // Here loaded() only waits for the failed load to finish; it still needs some data handed
        // to the WebView, or reading .data throws NullPointerException.
        loaded(next(chapter, HtmlDetail.class));
        assertEquals(chapter.getString(StringIds.error_ocurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedChapterIsGreyAndAsksToBuy() throws Exception
    {
        Content content = download(1, false);
        ListView list = content.contentList;
        TextView mechanics = list.getAdapter().getView(0, null, list).findViewById(ViewIds.text);
        TextView optics = list.getAdapter().getView(1, null, list).findViewById(ViewIds.text);
        // Bought or not, the first row keeps the normal colour, while the second shows the colour
        // used for locked chapters.
        assertEquals(0xff000000, mechanics.getCurrentTextColor());
        assertEquals(0xffd2d0c9, optics.getCurrentTextColor());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // A tap on a locked chapter must open a new buy dialog, start no screen and leave the list
        // as it was.
        tap(list, 2);
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, buy);
        assertEquals(content.getString(StringIds.billing_not_supported_message), shadowOf(buy).getMessage().toString());
        assertNull(shadowOf(content).getNextStartedActivity());
        assertEquals("[Mechanics, Optics, Electricity]", items(list));
    }

    @Test
    public void bookmarksAreListedReopenedAndDeleted() throws Exception
    {
        Content content = download(1, true);
        DialogFactory.showDetail(content, "velocity.html", "Kinematics", "Velocity", 0);
        HtmlDetail page = next(content, HtmlDetail.class);
        // Reports a page height of 1000, so a bookmark position is the scroll offset divided by
        // 1000: 250 gives 0.25 and 500 gives 0.5.
        new HtmlSizeJSInterface(page).setHtmlSize("320", "1000"); // as the page's script reports
        for (int y = 250; y <= 500; y += 250)
        {
            page.webView.scrollTo(0, y);
            // Two bookmarks are added, at scroll offsets 250 and 500.
            action(page, HtmlDetailBookmarkAction.class).performClick();
        }
        assertEquals("velocity.html", ((ContentInfo) App.getInstance().getBookmarks().get(0)).getFile());
        // The action-bar intent action opens the bookmark list.
        action(page, com.markupartist.android.widget.ActionBar.IntentAction.class).performClick();
        BookmarkActivity marks = next(page, BookmarkActivity.class);
        ListView rows = marks.findViewById(ViewIds.bookmarkListView);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Velocity", ((TextView) row.findViewById(ViewIds.captionTextView)).getText().toString());
        tap(rows, 0);
        Intent reopen = shadowOf(marks).getNextStartedActivity();
        assertEquals("velocity.html", reopen.getStringExtra("HTML_FILE"));
        // Reopening the first bookmark carries its stored position, 250 / 1000 = 0.25.
        assertEquals(0.25f, reopen.getFloatExtra("POSITION", 0), 0.001f);
        // The delete button is the action tagged with an ActionBarBinder; it stays disabled until
        // a row is checked.
        View delete = action(marks, ActionBarBinder.class);
        assertFalse(delete.isEnabled());
        row.findViewById(ViewIds.bookmarkCheckBox).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        assertEquals(1, rows.getAdapter().getCount());
        // Deleting the checked first bookmark leaves only the second, at 500 / 1000 = 0.5, and the
        // button turns disabled again.
        assertEquals(0.5f, ((ContentInfo) App.getInstance().getBookmarks().get(0)).getPosition(), 0.001f);
        assertFalse(delete.isEnabled());
    }

    static SearchableActivity search(String query)
    {
        // Built like a search coming from the system search box: ACTION_SEARCH with the text under
        // SearchManager.QUERY.
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        return Robolectric.buildActivity(SearchableActivity.class, intent).setup().get();
    }

    @Test
    public void searchOpensUnlockedEntriesOnly() throws Exception
    {
        download(1, true);
        SearchableActivity search = search("law");
        // "law" matches two entries; the second, in the Electricity chapter, opens HtmlDetail at
        // its page with an anchor inside it.
        assertEquals("[Newton's laws, Ohm's law]", items(search.resultsList));
        tap(search.resultsList, 1);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(HtmlDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("ohm_law.html", open.getStringExtra("HTML_FILE"));
        assertEquals("ohm_law", open.getStringExtra("ANCHOR"));
        // Unpinning locks Electricity, so a fresh search shows the same results, but tapping Ohm's
        // law starts nothing and shows the buy toast.
        module().setPinned(false);
        search = search("law");
        tap(search.resultsList, 1); // Ohm's law, in the locked Electricity
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(StringIds.SearchableAct_BuyMatter), ShadowToast.getTextOfLatestToast());
        // A query with no match leaves the list empty and shows the no-results toast.
        assertEquals("[]", items(search("zzz").resultsList));
        assertEquals(search.getString(StringIds.search_no_results), ShadowToast.getTextOfLatestToast());
    }
}
