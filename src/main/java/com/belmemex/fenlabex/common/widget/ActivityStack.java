/*
 * Keeps one process-wide record of activities as weak references, ordered by when they were added,
 * so activities can still be garbage-collected. Separately, it tracks the currently resumed
 * activity and counts how many activities are started. add and remove keep the ordered list,
 * onResume and onPause set and clear the top reference, and onStart and onStop adjust the count.
 * Lookups and finish calls skip references that were collected or whose activity is finishing.
 * Callers supply a Matcher to choose which activities to finish.
 */
package com.belmemex.fenlabex.common.widget;

import android.app.Activity;
import android.content.Context;

import com.belmemex.fenlabex.app.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * activity堆栈管理
 */
public class ActivityStack {
    /**
     * The last element is the most recently added; an entry whose activity was collected stays in
     * the list until remove next runs.
     */
    private List<WeakReference<Activity>> mActivity = new ArrayList<>();
    /**
     * onPause clears this only when the pausing activity is the one stored, so a late pause from
     * an older activity does not wipe a newer top.
     */
    private WeakReference<Activity> mTopActivity;
    /**
     * onStop never takes this below zero, so an unmatched stop leaves it at 0.
     */
    private int mStartActivityNum = 0;

    /**
     * Holder class: INSTANCE is created on the first getInstance call, and class initialization
     * guarantees a single instance.
     */
    private static class ActivityStackSingle {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return ActivityStackSingle.INSTANCE;
    }

    public int getActivityNum() {
        return mActivity.size();
    }

    public int getStartActivityNum() {
        return mStartActivityNum;
    }

    /**
     * Finished activities keep their references in the list; only remove or the no-argument
     * overload drops entries.
     */
    public void finishAllActivity(Matcher matcher) {
        for (WeakReference<Activity> weakReference : mActivity) {
            if (isActivityValid(weakReference) && matcher.isMatch(weakReference.get())) {
                weakReference.get().finish();
            }
        }
    }

    /**
     * 是否有对应的activity存在
     */
    public boolean isActivityExist(Class clazz) {
        for (WeakReference<Activity> r : mActivity) {
            if (isActivityValid(r)) {
                if (r.get().getClass().equals(clazz)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int countOfActivity(Class clazz) {
        int count = 0;
        for (WeakReference<Activity> r : mActivity) {
            if (isActivityValid(r)) {
                if (r.get().getClass().equals(clazz)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 关闭栈中的所有activity
     */
    public void finishAllActivity() {
        for (WeakReference<Activity> weakReference : mActivity) {
            if (isActivityValid(weakReference)) {
                weakReference.get().finish();
            }
        }

        // Cleared right after the finish calls, so later queries see an empty stack before the
        // activities are destroyed.
        mActivity.clear();
    }

    /**
     * 根据activity的Class获取栈中对应的activity
     */
    public Context getActivity(Class clazz) {
        for (WeakReference<Activity> r : mActivity) {
            if (isActivityValid(r)) {
                if (r.get().getClass().equals(clazz)) {
                    return r.get();
                }
            }
        }
        return null;
    }

    /**
     * 查找对应的activity索引
     */
    public int getIndexOfActivityInStack(Class clazz) {
        // The index counts collected entries too, so with [A collected, B] a lookup for B returns
        // 1.
        for (int i = 0; i < mActivity.size(); i++) {
            WeakReference<Activity> ref = mActivity.get(i);
            if (isActivityValid(ref)) {
                if (ref.get().getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取最顶层的context
     */
    public Context getTopContext() {
        // Falls back from the resumed activity to the last list entry, which may be finishing, and
        // then to the application context.
        Context context = null;

        if (isActivityValid(mTopActivity)) {
            context = mTopActivity.get();
        } else if (mActivity.size() > 0) {
            context = mActivity.get(mActivity.size() - 1).get();
        }

        if (context == null) {
            context = BaseApplication.app;
        }

        return context;
    }

    /**
     * 获取栈顶的activity
     */
    public Activity getTopActivity() {
        return mTopActivity == null ? null : mTopActivity.get();
    }

    /**
     * 获取栈顶下面的那个activity
     */
    public Activity getActivityUnderTop() {
        Activity activity = null;
        // Counts dead entries and does no validity check, so the result may be null when that
        // entry was collected.
        if (getActivityNum() >= 2) {
            activity = mActivity.get(mActivity.size() - 2).get();
        }
        return activity;
    }

    /**
     * 添加activity引用,已存在时移到栈顶
     */
    public void add(Activity activity) {
        if (activity == null) {
            return;
        }

        // 先移除掉已有的相同引用
        for (WeakReference<Activity> reference : mActivity) {
            Activity deaded = reference.get();
            // Identity comparison; the break stops iteration right after the removal, and
            // re-adding moves the activity to the end: [A,B,C] with add(A) gives [B,C,A].
            if (deaded != null && deaded == activity) {
                mActivity.remove(reference);
                break;
            }
        }

        mActivity.add(new WeakReference<>(activity));
    }

    public void remove(Activity activity) {
        if (activity == null) {
            return;
        }

        // An explicit iterator allows removal during traversal, which also prunes every collected
        // reference in one pass.
        Iterator<WeakReference<Activity>> iterator = mActivity.iterator();
        // 遍历的同时移除掉泄露的引用
        while (iterator.hasNext()) {
            WeakReference<Activity> reference = iterator.next();
            Activity deaded = reference.get();
            // 如果已经被回收或者是传入的activity就remove掉
            if (deaded == null || deaded == activity) {
                iterator.remove();
            }
        }
    }

    public void onStart() {
        mStartActivityNum++;
    }

    public void onStop() {
        if (mStartActivityNum > 0) {
            mStartActivityNum--;
        }
    }

    public void onResume(Activity activity) {
        mTopActivity = new WeakReference<>(activity);
    }

    public void onPause(Activity activity) {
        if (isActivityValid(mTopActivity) && mTopActivity.get() == activity) {
            mTopActivity.clear();
            mTopActivity = null;
        }
    }

    /**
     * 从传入的activity(含)开始,关闭其后所有匹配的activity
     */
    public void clearTop(Matcher matcher, Activity activity) {
        if (matcher == null) {
            return;
        }

        // From the given activity onward, each match is finished, including that activity: with
        // [A,B,C], B, and an always-true matcher, B and C finish; if the activity is absent,
        // nothing finishes.
        boolean findCurrent = false;
        Activity item;
        for (int i = 0; i < mActivity.size(); i++) {
            item = mActivity.get(i).get();
            if (item == null) {
                continue;
            }

            if (item == activity) {
                findCurrent = true;
            }

            if (findCurrent && matcher.isMatch(item)) {
                item.finish();
            }
        }
    }

    public List<WeakReference<Activity>> getActivitys() {
        return mActivity;
    }

    public boolean isActivityTop(Class clazz) {
        boolean isTop = false;
        Context context = getTopContext();
        if (context != null) {
            // Compares class names; with no activity, getTopContext returns the application, so
            // its class is compared instead.
            isTop = context.getClass().getName().equals(clazz.getName());
        }

        return isTop;
    }

    /**
     * Unlike the public overload below, this one does not check isDestroyed.
     */
    private boolean isActivityValid(WeakReference<Activity> weakReference) {
        return weakReference != null && weakReference.get() != null && !weakReference.get().isFinishing();
    }

    public boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public abstract static class Matcher {
        public abstract boolean isMatch(Activity activity);
    }
}
