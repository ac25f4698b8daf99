/*
 * Initializes GDTADManager with the task's context and an empty second argument.
 */
package app.startup.task;

import com.qq.e.comm.managers.GDTADManager;

public class GdtInitTask extends BaseTask {
    @Override
    public void run() {
        GDTADManager.getInstance().initWith(context, "");
    }

}
