/*
 * Receives progress reports and the finish signal from a LoadTask.
 */
package com.telrano.core.task;

public interface TaskListener
{

   void onProgress(ProgressUpdate update);

   void onFinished();
}
