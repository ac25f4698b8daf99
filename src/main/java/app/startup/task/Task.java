package app.startup.task;

/**
 * Single unit of startup work. BaseTask adds dependencies and scheduling hints.
 */
public interface Task {//任务接口
    void run();//执行任务
}
