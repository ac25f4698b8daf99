package app.startup.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adsdk.util.DirectedGraph;
import app.main.module.common.CacheStore;

/**
 * Runs the start-up tasks in dependency order: a task that needs the user's consent is skipped until the
 * user agreed; asynchronous tasks go to their executor and wait there for their dependencies, the others
 * run on the calling thread.
 */
public class SdkManager {
    private static SdkManager instance;
    private static Context context;
    private final List<BaseTask> tasks = new ArrayList<>();
    private final List<BaseTask> running = new ArrayList<>();

    /**
     * Each call replaces the stored context, but the instance is created only once.
     */
    public static synchronized void init(Context ctx) {
        context = ctx;
        if (instance == null) {
            instance = new SdkManager();
        }
    }

    public static SdkManager getInstance() {
        return instance;
    }

    public static void ensureInitialized() {
        if (instance == null) {
            throw new IllegalStateException("SdkManager.init() first");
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
        // An edge i→j means task j lists task i's exact class as a dependency, so i sorts first. A
        // subclass does not satisfy a dependency on its parent.
        DirectedGraph graph = new DirectedGraph(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            for (int j = 0; j < tasks.size(); j++) {
                List<Class<? extends BaseTask>> deps = tasks.get(j).getDependencies();
                if (deps != null && deps.contains(tasks.get(i).getClass())) {
                    graph.addEdge(i, j);
                }
            }
        }
        List<BaseTask> order = new ArrayList<>();
        for (int i : graph.topologicalSort()) {
            order.add(tasks.get(i));
        }
        // Emptied so a later start() runs only tasks added after this call.
        tasks.clear();
        // Consent is read once. Tasks that need it are skipped for this whole call, even if the
        // user agrees while it runs.
        boolean agreed = !CacheStore.getInstance().needShowAgreement();
        for (BaseTask task : order) {
            if (task.needsPrivacyConsent() && !agreed) {
                continue;
            }
            running.add(task);
            Runnable run = () -> {
                task.waitForDependencies();
                task.run();
                task.setFinished(true);
                // Dependents are notified from the full sorted list, including tasks skipped for
                // consent.
                for (BaseTask other : order) {
                    if (other.getDependencies() != null && other.getDependencies().contains(task.getClass())) {
                        other.markDone();
                    }
                }
            };
            if (task.isAsync()) {
                task.getExecutor().execute(run);
            } else {
                run.run();
            }
        }
    }

    /** Blocks until every task started so far has finished. */
    public void waitForCompletion() throws InterruptedException {
        // Polls every 10 ms, so a task that never finishes blocks forever. Tasks skipped for
        // consent never joined running and are not waited for.
        for (BaseTask task : running) {
            while (!task.isFinished()) {
                Thread.sleep(10);
            }
        }
        running.clear();
    }
}
