/*
 * Task whose run does nothing but which reports that it needs privacy consent.
 */
package app.startup.task;

public class NoopTask extends BaseTask {//空任务
   

    @Override
    public void run() {//执行任务
       
    }

    @Override
    public boolean needsPrivacyConsent() {
        return true;
    }
}
