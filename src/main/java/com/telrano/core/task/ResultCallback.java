/*
 * Receives the task after it finishes or the user cancels it.
 */
package com.telrano.core.task;

public abstract interface ResultCallback
{
   public abstract void onResult(LoadTask task);
}
