package adsdk.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaign SDK's start-up task starter: tasks are added, committed and run in the order of their graph.
 */
public class TaskStarter {
    public static TaskStarter instance;
    public static Context context;
    public final List<Task> tasks = new ArrayList<>();

    /**
     * Must run before start() if any task reads the context.
     */
    public static void init(Context ctx) {
        context = ctx;
    }

    public static TaskStarter getInstance() {
        if (instance == null) {
            instance = new TaskStarter();
        }
        return instance;
    }

    public Builder addTask(Task task) {
        return new Builder(task);
    }

    public void start() {
        // Takes a copy and clears the list, so tasks committed while these run wait for the next
        // start().
        List<Task> run = new ArrayList<>(tasks);
        tasks.clear();
        // Indices come from the graph's sort over the task count. A failing task is logged and the
        // rest still run.
        for (int i : new DirectedGraph(run.size()).topologicalSort()) {
            try {
                run.get(i).run();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    public class Builder {
        public final Task task;

        Builder(Task task) {
            this.task = task;
        }

        /**
         * A task added but never committed never runs.
         */
        public void commit() {
            tasks.add(task);
        }
    }
}
