/*
 * Marker interface with no members; MainThreadTaskExecutor implements it.
 */
package app.executor;

public interface ExecutorHolder {
}
