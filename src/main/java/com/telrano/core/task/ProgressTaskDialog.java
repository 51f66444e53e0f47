/*
 * Shows a cancelable horizontal progress dialog for a LoadTask and hands the task to a
 * ResultCallback when it finishes or the user cancels it. start attaches the task and runs it.
 * detach dismisses the dialog and unhooks the task so it can be kept and later passed to restore,
 * which reattaches it and lets it replay its progress or completion.
 */
package com.telrano.core.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ProgressTaskDialog implements DialogInterface.OnCancelListener, TaskListener
{
   private final ProgressDialog dialog;
   private LoadTask task;
   private final ResultCallback callback;

   public ProgressTaskDialog(Context context, ResultCallback callback)
   {
      this.callback = callback;
      this.dialog = new ProgressDialog(context);
      this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      this.dialog.setCancelable(true);
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.setOnCancelListener(this);
   }

   public final Object detach()
   {
      this.dialog.dismiss();
      if (this.task != null)
         this.task.setListener(null);
      return this.task;
   }

   public final void onProgress(ProgressUpdate update)
   {
      // A max of zero, as in a fresh ProgressUpdate, leaves the dialog's maximum unchanged.
      if (update.max > 0)
         this.dialog.setMax(update.max);
      this.dialog.setMessage(update.message);
      this.dialog.setProgress(update.progress);
      // The dialog first appears on the first report, which setListener sends as soon as the task
      // is attached.
      if (!this.dialog.isShowing())
         this.dialog.show();
   }

   public final void start(LoadTask task)
   {
      this.task = task;
      this.task.setListener(this);
      task.execute(new Void[0]);
   }

   public final void restore(Object retained)
   {
      if ((retained instanceof LoadTask))
      {
         this.task = ((LoadTask)retained);
         this.task.setListener(this);
      }
   }

   public final void onFinished()
   {
      this.dialog.setProgress(0);
      this.dialog.dismiss();
      this.callback.onResult(this.task);
      this.task = null;
   }

   /**
    * Cancelling interrupts the task, and the callback still receives it, so the same callback
    * handles both outcomes.
    */
   public final void onCancel(DialogInterface dialogInterface)
   {
      this.dialog.setProgress(0);
      this.task.cancel(true);
      this.callback.onResult(this.task);
      this.task = null;
   }
}
