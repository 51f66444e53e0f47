/*
 * Background loading task that reports progress to a listener, which can be attached or replaced
 * while it runs. The last ProgressUpdate and the final result are kept, so setListener can replay
 * the current progress, and the finish signal if the work is done, to a newly attached listener.
 * The default work in runLoop simulates ten steps, and doInBackground returns its result.
 */
package com.telrano.core.task;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.telrano.core.StringIds;

public class LoadTask extends AsyncTask
{
    /**
     * Null until onPostExecute; setListener uses this to tell a finished task from a running one.
     */
    protected Boolean result;
    protected final Resources resources;
    protected TaskListener listener;
    protected ProgressUpdate progress;
    protected String message;

    public LoadTask(Resources resources)
    {
        this.resources = resources;
        progress = new ProgressUpdate();
        progress.message = resources.getString(StringIds.load_content);
    }

    // Default work: ten one-second steps with progress reports
    protected Boolean runLoop()
    {
        ProgressUpdate progressUpdate = new ProgressUpdate();
        int i = 1;
        while (i <= 10)
        {
            // Checked once per step, so cancellation takes effect within about a second.
            if (isCancelled())
                return false;
            try
            {
                progressUpdate.message = (new StringBuilder(String.valueOf(resources.getString(StringIds.load_content)))).append(" ").append(String.valueOf(i)).toString();
                progressUpdate.progress = i;
                progressUpdate.max = 10;
                // The same object is published at each step, for example message "<load text> 3"
                // with progress 3 of 10, and is kept as progress, so listeners see it change in
                // place.
                publishProgress(new ProgressUpdate[] {
                    progressUpdate
                });
                Thread.sleep(1000L);
                i++;
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public final void setListener(TaskListener listener)
    {
        this.listener = listener;
        if (listener != null)
        {
            listener.onProgress(progress);
            if (result != null)
                listener.onFinished();
        }
    }

    protected Object doInBackground(Object params[])
    {
        return runLoop();
    }

    /**
     * Dropping the listener means a cancelled task never signals onFinished.
     */
    protected void onCancelled()
    {
        listener = null;
    }

    protected void onPostExecute(Object obj)
    {
        result = (Boolean)obj;
        if(listener != null)
            listener.onFinished();
        listener = null;
    }

    protected void onProgressUpdate(Object values[])
    {
        ProgressUpdate[] updates = (ProgressUpdate[])values;
        message = updates[0].message;
        progress = updates[0];
        if(listener != null)
            listener.onProgress(updates[0]);
    }
}
