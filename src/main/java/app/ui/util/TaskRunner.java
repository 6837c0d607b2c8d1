/*
 * Runs a task's prepare step on the calling thread, then queues onUiUpdate on the UI thread of the
 * task's activity.
 */
package app.ui.util;

public class TaskRunner implements Runnable{
  public final ActivityTask task;
  public TaskRunner(ActivityTask task){
    this.task = task;
  }
  @Override
  public void run() {
    task.prepare();
    task.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        task.onUiUpdate();
      }
    });
  }
}
