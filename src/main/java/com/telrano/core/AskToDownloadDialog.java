/*
 * Background LoadTask that unpacks a module's zipped content from the app's assets into the
 * module's folder and publishes one progress update per extracted entry. The module's storage
 * choice is set from toSd before its folder path is read. On success the module is marked
 * downloaded and runLoop returns true. Any I/O error returns false and leaves the module unmarked.
 */
package com.telrano.core;

import com.telrano.core.Activities.MattersActivity;
import com.telrano.core.model.Module;
import com.telrano.core.task.LoadTask;
import com.telrano.core.task.ProgressUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AskToDownloadDialog extends LoadTask
{
    private final MattersActivity activity;
    private final Module module;
    private final boolean toSd;

    public AskToDownloadDialog(MattersActivity activity, Module module, boolean toSd)
    {
        super(activity.getResources());
        this.activity = activity;
        this.module = module;
        this.toSd = toSd;
    }

    // Unpacks the module's archive from the assets into its folder
    @Override
    protected Boolean runLoop()
    {
        module.setExternalStorage(toSd);
        File folder = new File(module.getFolderPath());
        // The mkdirs result is ignored. An existing folder is fine, and a folder that can't be
        // made shows up as an IOException when the first file is opened.
        folder.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(activity.getAssets().open(module.fileName)))
        {
            byte[] buffer = new byte[8192];
            int done = 0;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null)
            {
                try (FileOutputStream out = new FileOutputStream(new File(folder, entry.getName())))
                {
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so each file receives exactly its own entry's bytes.
                    for (int n; (n = zip.read(buffer)) != -1; )
                        out.write(buffer, 0, n);
                }
                ProgressUpdate update = new ProgressUpdate();
                update.message = resources.getString(StringIds.unzip_content);
                // progress counts finished entries rather than a percentage, e.g. 1 after the
                // first file and 2 after the second.
                update.progress = ++done;
                publishProgress(new ProgressUpdate[] {
                    update
                });
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        module.markDownloaded();
        return true;
    }
}
