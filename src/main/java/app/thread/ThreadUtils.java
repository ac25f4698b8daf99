package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.init.AppContextHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Clamped to 2..4. For example, 8 CPUs give min(7, 4) = 4, and 1 CPU gives max(2, 0) = 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * SynchronousQueue holds no tasks, so once MAX_POOL_SIZE threads are busy, any further execute
     * call is rejected at once.
     */
    public static Executor threadPool = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            10,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    // The rejected task is dropped and never run. Only a toast is shown, on the main thread.
                    mainHandler.post(() -> Toast.makeText(AppContextHolder.getContext(), "操作太频繁,线程池已经爆炸", Toast.LENGTH_SHORT).show());
                }
            }
    );

    public static void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        threadPool.execute(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
