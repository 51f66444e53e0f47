package com.telrano.core.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ProgressTaskDialog implements DialogInterface.OnCancelListener, TaskListener
{
   private final ProgressDialog dialog;
   private LoadTask task;
   private final ResultCallback callback;

   public ProgressTaskDialog(Context paramContext, ResultCallback paramResultCallback)
   {
      this.callback = paramResultCallback;
      this.dialog = new ProgressDialog(paramContext);
      this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      this.dialog.setCancelable(true);
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.setOnCancelListener(this);
   }

   public final Object detach()
   {
      if (this.task != null)
         this.task.setListener(null);
      return this.task;
   }

   public final void onProgress(ProgressUpdate paramProgressUpdate)
   {
      if (paramProgressUpdate.max > 0)
         this.dialog.setMax(paramProgressUpdate.max);
      this.dialog.setMessage(paramProgressUpdate.message);
      this.dialog.setProgress(paramProgressUpdate.progress);
      if (!this.dialog.isShowing())
         this.dialog.show();
   }

   public final void start(LoadTask paramLoadTask)
   {
      this.task = paramLoadTask;
      this.task.setListener(this);
      paramLoadTask.execute(new Void[0]);
   }

   public final void restore(Object paramObject)
   {
      if ((paramObject instanceof LoadTask))
      {
         this.task = ((LoadTask)paramObject);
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

   public final void onCancel(DialogInterface paramDialogInterface)
   {
      this.dialog.setProgress(0);
      this.task.cancel(true);
      this.callback.onResult(this.task);
      this.task = null;
   }
}
