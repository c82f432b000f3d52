package app.contact;

/**
 * Single-method callback that receives an integer position when it changes.
 */
public interface PageIndexListener {
    void onIndexChanged(int pos);
}
