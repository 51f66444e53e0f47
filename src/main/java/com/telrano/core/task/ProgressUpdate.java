/*
 * Mutable progress snapshot; a max of zero leaves the dialog's maximum unchanged.
 */
package com.telrano.core.task;

public final class ProgressUpdate
{
   public String message;
   public int progress;
   public int max;

   public ProgressUpdate()
   {
      this.message = "";
      this.progress = 0;
      this.max = 0;
   }
}
