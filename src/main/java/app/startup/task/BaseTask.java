/*
 * Base class for startup tasks. The constructor initializes SdkManager, takes its context and
 * sizes a CountDownLatch by the number of dependencies. waitForDependencies then blocks on that
 * latch until markDone has been called once per dependency. Subclasses override run and the flag
 * methods; the optional, skipped, callback and foreground setters do nothing.
 */
package app.startup.task;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public abstract class BaseTask implements Task {//任务基类
    /**
     * Volatile, so a value set on one thread is seen by others.
     */
    public  volatile boolean finished;//任务是否完成
    public Context context =null;//上下文
    public CountDownLatch latch = null;//线程同步

    public BaseTask(){
        getClass().getSimpleName();
        SdkManager.ensureInitialized();
        // getDependencies runs inside the constructor, before subclass fields are set; a null
        // result gives a count of zero, so waiting returns at once.
        latch = new CountDownLatch(getDependencies()==null?0:getDependencies().size());
        context = SdkManager.getContext();
    }

    public boolean needsPrivacyConsent() {//需要隐私同意
        return false;
    }

    public void waitForDependencies(){//等待依赖
        try {
            // The log line runs only after the wait ends; an interrupt ends the wait early and is
            // only printed.
            latch.await();
            Logger.log(getClass().getSimpleName()+"正在等待task");
        } catch (InterruptedException e) {
            e.printStackTrace();

        }
    }

    public void markDone(){//标记任务完成
        // Once the count reaches zero, further calls have no effect.
        latch.countDown();
        Logger.log(getClass().getSimpleName()+" 已经countDown-task");
    }

    public ExecutorService getExecutor() {//获取线程池
        return TaskExecutors.getExecutor();//获取线程池
    }

    public void setOptional(boolean isOptional) {
    }

    public void setSkipped(boolean isSkipped) {
    }

    public void setCallback(TaskCallback taskCallback) {

    }

    public void setForeground(boolean isForeground) {
    }

    public int getPriority() {//任务优先级
        return 10;//任务优先级
    }

    public void setFinished(boolean finish) {//任务是否完成
        this.finished = finish;
    }

    public boolean isFinished() {//任务是否完成
        return finished;//任务是否完成
    }

    /**
     * null means no dependencies.
     */
    public List<Class<? extends BaseTask>> getDependencies() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public Runnable createRunnable() {return null;}//创建任务

    public boolean isAsync(){return false;
    }

    public boolean isOnlyInDebug() {//是否只在调试模式下生效
        return false;
    }

    public boolean shouldDelay() {
        return false;
    }

}
