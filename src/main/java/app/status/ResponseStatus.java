/*
 * The three states a response can report: success, error, or still loading.
 */
package app.status;

public enum ResponseStatus {
    SUCCESS,
    ERROR,
    LOADING
}
