/*
 * Describes one downloadable content module: its chapter tree, its table-of-contents entries,
 * where its files live and whether it has been downloaded. setChapters copies the top-level
 * chapters, sets their visibility and rebuilds a map from each note or figure file to its chapter.
 * getEntries loads the entries once and uses that map to enable or disable each one before
 * sorting. Download state and the folder path are kept in the "telrano-prefs" shared preferences
 * under keys prefixed with moduleId.
 */
package com.telrano.core.model;

import util.Util;

import android.content.Context;
import android.os.Environment;

import com.telrano.core.App;
import com.telrano.core.IntentExtras;
import com.telrano.en.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public class Module
{
    public String fileName;
    public int iconRes;
    public int inactiveIcon;
    public int rawRes;
    public String moduleId;
    public String label;
    public int chapterCount;
    public Chapter currentChapter;
    public Chapter rootChapter;
    /**
     * Number of leading top-level chapters that stay visible even when the module is not
     * available.
     */
    protected int visibleCount;
    private List chapters;
    private List entries;
    /**
     * Maps a note or figure file name to the chapter that lists it; rebuilt by setChapters.
     */
    private HashMap chapterIndex;
    /**
     * Size in bytes; compared with the installed size in isDownloaded and saved under the Version
     * key in markDownloaded.
     */
    private int size;
    private boolean pinned;
    private boolean hidden;
    private boolean cancelled;
    private boolean ready;
    private String folderPath;

    public Module(String fileName)
    {
        this.pinned = false;
        this.hidden = false;
        this.cancelled = false;
        this.ready = true;
        this.chapters = new ArrayList();
        this.entries = new ArrayList();
        this.chapterIndex = new HashMap();
        this.visibleCount = 1;
        this.fileName = fileName;
        this.iconRes = R.drawable.phys_y;
        this.rawRes = R.raw.physen;
    }

    /**
     * Recurses into sub-chapters before recording this chapter's own notes and figures, so a file
     * listed both here and in a descendant ends up mapped to this chapter, because the later put
     * wins.
     */
    private void indexChapter(Chapter chapter)
    {
        for (Object obj : chapter.getPages())
            indexChapter((Chapter)obj);

        for (Object obj1 : chapter.getNotes())
            chapterIndex.put(((Page)obj1).getFile(), chapter);

        for (Object obj2 : chapter.getFigures())
            chapterIndex.put(((Page)obj2).getFile(), chapter);
    }

    // Bundled assets first, then the module folder, then the default external storage folder
    private String resolvePath(String path)
    {
        if (Util.assetExists(App.getInstance(), (new StringBuilder("file:///android_asset/")).append(path).toString()))
            path = (new StringBuilder("file:///android_asset/")).append(path).toString();
        else
        if (!Util.isEmpty(this.getFolderPath()))
            path = (new StringBuilder(String.valueOf(this.getFolderPath()))).append("/").append(path).toString();
        else
            path = (new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/Android/data/").append(App.getInstance().getClass().getPackage().getName()).append("/files/").append(moduleId).append("/").append(path).toString();
        return path;
    }

    /**
     * An entry is enabled only when its file is indexed under a visible chapter, and files missing
     * from the index are disabled. The sort then puts enabled entries first, each group ordered by
     * title ignoring case.
     */
    private void applyEnabled()
    {
        for (final Object entry : entries)
        {
            Chapter chapter = (Chapter)chapterIndex.get(((TocEntry)entry).file);
            if (chapter != null)
                ((TocEntry)entry).setEnabled(chapter.isVisible());
            else
                ((TocEntry)entry).setEnabled(false);
        }
        Collections.sort(entries);
    }

    private void applyVisibility()
    {
        for (int i = 0; i < chapters.size(); i++)
        {
            Chapter chapter = (Chapter)chapters.get(i);
            // With visibleCount 1, chapter 0 is always visible and the rest follow isAvailable.
            if (i < visibleCount || isAvailable())
                chapter.setVisible(true);
            else
                chapter.setVisible(false);
        }
    }

    /**
     * Decrypts the resolved file into a string; any of the caught errors is printed and leaves the
     * result as the empty string.
     */
    public String readEncrypted(String path)
    {
        path = resolvePath(path);
        String s = "";
        try {
            s = Util.decrypt(new FileInputStream(path), "YOUR_CONTENT_KEY", "YOUR_CONTENT_IV_");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Copies the given chapters into the module's own list, so later changes to the argument do
     * not affect it, then applies visibility before indexing.
     */
    public final void setChapters(List chapterList)
    {
        chapters.clear();
        Iterator iterator = chapterList.iterator();
        Object obj;
        while (iterator.hasNext())
        {
            obj = iterator.next();
            chapters.add((Chapter)obj);
        }
        applyVisibility();
        // Cleared first so files of replaced chapters no longer resolve to a chapter.
        chapterIndex.clear();
        iterator = chapters.iterator();
        while (iterator.hasNext())
        {
            obj = iterator.next();
            indexChapter((Chapter)obj);
        }
    }

    public final void setPinned(boolean pinned)
    {
        this.pinned = pinned;
        applyVisibility();
    }

    /**
     * True when the module has no id, is hidden or is pinned; setHidden and setPinned reapply
     * visibility because they change this result.
     */
    public final boolean isAvailable()
    {
        boolean f1;
        if (Util.isEmpty(moduleId) || hidden || pinned)
            f1 = true;
        else
            f1 = false;
        return f1;
    }

    public String fileUri(String file) {
        return (new StringBuilder("file://")).append(getFolderPath()).append(File.separator).append(file).toString();
    }

    public final void setHidden(boolean hidden)
    {
        this.hidden = hidden;
        applyVisibility();
    }

    /**
     * Starts from the stored download flag, drops it when a nonzero installed size differs from
     * size, and finally requires the parent folder of a resolved placeholder file to exist.
     */
    public boolean isDownloaded() {
        boolean downloaded = App.getInstance().getSharedPreferences("telrano-prefs", Context.MODE_PRIVATE).getBoolean(moduleId + "Downloaded", false);
        if (IntentExtras.getInstalledSize(App.getInstance(), this) > 0 && IntentExtras.getInstalledSize(App.getInstance(), this) != size)
            downloaded = false;
        if (downloaded)
            downloaded = new File(resolvePath("anyFile.tmp")).getParentFile().exists();
        return downloaded;
    }

    public final void markDownloaded()
    {
        // Each key is written with its own commit, one synchronous write apiece.
        App.getInstance().getSharedPreferences("telrano-prefs", Context.MODE_PRIVATE).edit().putBoolean(moduleId + "Downloaded", true).commit();
        App.getInstance().getSharedPreferences("telrano-prefs", Context.MODE_PRIVATE).edit().putInt(moduleId + "Version", size).commit();
        App.getInstance().getSharedPreferences("telrano-prefs", Context.MODE_PRIVATE).edit().putString(moduleId + "FolderPath", folderPath).commit();
    }

    /**
     * Chooses the folder but does not store it; markDownloaded later saves folderPath under the
     * FolderPath key.
     */
    public final void setExternalStorage(boolean flag)
    {
        if (flag)
            folderPath = (new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/Android/data/").append(App.getInstance().getClass().getPackage().getName()).append("/files/").append(moduleId).toString();
        else
        {
            File file = App.getInstance().getDir(moduleId, Context.MODE_PRIVATE);
            // getDir returns a directory whose name starts with app_; this builds a sibling folder
            // named just moduleId and creates it.
            file = new File(file.getParent() + File.separator + moduleId);
            file.mkdir();
            folderPath = file.getAbsolutePath();
        }
    }

    public final int getSize()
    {
        return size;
    }

    /**
     * Size is in bytes: 512000 gives 500 KB and prints "500Kb"; 2621440 gives 2560 KB, which is at
     * least 1000, so 25600/1024 rounds to 25 and prints "2.5Mb".
     */
    public final String getSizeText()
    {
        float size1 = (float)size / 1024.0F;
        String sizeText;
        if (size1 < 1000F)
            sizeText = (new StringBuilder(String.valueOf(Math.round(size1)))).append("Kb").toString();
        else
            sizeText = (new StringBuilder(String.valueOf((float)Math.round((size1 * 10F) / 1024F) / 10F))).append("Mb").toString();
        return sizeText;
    }

    /**
     * An empty stored value leaves folderPath empty, so preferences are read again on each call
     * until a path is set.
     */
    public final String getFolderPath()
    {
        if (Util.isEmpty(folderPath))
            folderPath = App.getInstance().getSharedPreferences("telrano-prefs", Context.MODE_PRIVATE).getString(moduleId + "FolderPath", "");
        return folderPath;
    }

    public final boolean isReady()
    {
        return ready;
    }

    public final boolean isCancelled()
    {
        return cancelled;
    }

    public final void cancel()
    {
        cancelled = true;
    }

    /**
     * Loads entries only while the list is empty, passing the file-name part of the rawRes string
     * resource; each call then reapplies the enabled flags and re-sorts the same list.
     */
    public final List getEntries()
    {
        if (entries.size() == 0)
        {
            String str = App.getInstance().getResources().getString(rawRes);
            entries = App.getInstance().loadTocEntries((new File(str)).getName());
        }
        applyEnabled();
        return entries;
    }

    /**
     * Reapplies visibility before returning the live list, which callers share.
     */
    public final List getChapters()
    {
        applyVisibility();
        return chapters;
    }
}
