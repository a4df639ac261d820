package com.dorvalor.plugin.task;

/**
 * The helper a task holds (BaseTask.helper); nothing in the app calls a member of it.
 */
public class TaskHelper {
}
