/*
 * Empty interface accepted by BaseTask.setCallback, which ignores it.
 */
package app.startup.task;

public interface TaskCallback {
}
