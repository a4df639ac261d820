/*
 * Abstract Runnable whose run() delegates directly to the subclass's execute().
 */
package com.dorvalor.plugin.task;

public abstract class BaseTask implements Runnable {
    protected TaskHelper helper;

    private int taskId = 0;

    /**
     * Final and package-private: only this package can assign the id, which otherwise stays 0.
     */
    final void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    private int getTaskId() {
        return taskId;
    }

    @Override
    public void run() {
        execute();
    }

    /**
     * 执行任务
     */
    public abstract void execute();
}
