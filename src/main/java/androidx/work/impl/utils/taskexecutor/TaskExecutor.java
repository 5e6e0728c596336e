package androidx.work.impl.utils.taskexecutor;

/**
 * Declares no members; WorkManagerTaskExecutor is the implementation used here.
 */
public interface TaskExecutor {
}
