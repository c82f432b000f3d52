/*
 * Callback interface that a contact screen's owner implements; HomeActivity is passed as one.
 */
package app.contact;

public interface ContactUs {
    void onContactRequested();
}
