package app.startup.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the start-up tasks on the task pool; waitForCompletion blocks until all have run.
 */
public class SdkManager {
    public static SdkManager instance;
    public static Context context;
    public final List<BaseTask> tasks = new ArrayList<>();
    public CountDownLatch done = new CountDownLatch(0);

    public static void init(Context context) {
        SdkManager.context = context.getApplicationContext();
        if (instance == null) {
            instance = new SdkManager();
        }
    }

    public static SdkManager getInstance() {
        return instance;
    }

    public static void ensureInitialized() {
        if (instance == null) {
            throw new IllegalStateException("SdkManager.init was not called");
        }
    }

    public static Context getContext() {
        return context;
    }

    public SdkManager addTask(BaseTask task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        done = new CountDownLatch(tasks.size());
        for (BaseTask task : tasks) {
            task.getExecutor().execute(() -> {
                try {
                    task.waitForDependencies();
                    task.run();
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                } finally {
                    task.setFinished(true);
                    done.countDown();
                }
            });
        }
        tasks.clear();
    }

    public void waitForCompletion() throws InterruptedException {
        done.await();
    }
}
