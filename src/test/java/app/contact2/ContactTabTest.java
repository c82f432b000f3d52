/*
 * Drives the contact tab on a real HomeActivity under Robolectric. Each test waits for the map
 * tab's own load to finish, switches the bottom bar to contact, fills the four inputs and taps
 * send. It then checks the error on each TextInputLayout, the toast, the form parts the test
 * server recorded, and which tab is left selected. Feedback counts are measured from the moment
 * the tab opens, so entries recorded earlier are ignored. Failures are forced by pointing the base
 * URL at a refused port or at a path the server does not serve.
 */
package app.contact2;

import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.home.MapFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.live.weather.mumbai.AppTestBase;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.screens.home.HomeActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTabTest extends AppTestBase {
    private HomeActivity home;
    private ContactFragment form;

    private Fragment tab() {
        // The current tab is whichever fragment sits in the homeFl container.
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFl);
    }

    private BottomNavigationView bar() {
        return home.findViewById(R.id.homeBnv);
    }

    private static Dialog loading() {
        return HomeActivity.getProgressHelper().dialog;
    }

    private void openContact() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The map tab's own loading (dialog, requests, HomeVM logs) ends first.
        waitFor("map loaded", () -> tab() instanceof MapFragment && !loading().isShowing()
                && ((MapFragment) tab()).binding.forecastText.length() > 0);
        // Selecting the item goes through the bar's listener as a user tap would, so the activity
        // swaps the fragment itself.
        bar().setSelectedItemId(R.id.bottomNavContact);
        waitFor("contact tab", () -> tab() instanceof ContactFragment && tab().getView() != null);
        form = (ContactFragment) tab();
    }

    private void fill(String name, String mobile, String email, String message) {
        form.binding.nameInput.setText(name);
        form.binding.mobileInput.setText(mobile);
        form.binding.emailInput.setText(email);
        form.binding.messageInput.setText(message);
        // performClick runs the send listener on this thread, so the error checks that follow need
        // no wait; only the upload has to be waited for.
        form.binding.sendButton.performClick();
    }

    /** Asserts each layout's error: the string's id, or 0 for none. */
    private void errors(int name, int mobile, int email, int message) {
        TextInputLayout[] layouts = {form.binding.nameErrorLayout, form.binding.mobileErrorLayout,
                form.binding.emailErrorLayout, form.binding.messageErrorLayout};
        int[] ids = {name, mobile, email, message};
        for (int i = 0; i < 4; i++) {
            CharSequence error = layouts[i].getError();
            // Both sides are compared as strings, with null for no error. A cleared layout must
            // therefore report null, not empty text.
            assertEquals(ids[i] == 0 ? null : home.getString(ids[i]), error == null ? null : error.toString());
        }
    }

    private void waitForSuccess() {
        waitFor("success toast", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(home.getString(R.string.contact_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongFieldsShowTheirErrorsAndSendNothing() {
        openContact();
        // Recorded feedback is counted first, so the check below measures only this test's sends.
        int before = server.feedback().size();
        fill("", "", "", "");
        errors(R.string.error_name, R.string.error_mobile, R.string.error_email, R.string.error_message);
        // The name error must disappear, since every tap resets every layout.
        fill("Asha", "", "", "");
        errors(0, R.string.error_mobile, R.string.error_email, R.string.error_message);
        // abc fails the email pattern while the other three fields pass, so only the email error
        // remains.
        fill("Asha", "9820012345", "abc", "Rain at Worli");
        errors(0, 0, R.string.error_email, 0);
        fill("Asha", "9820012345", "asha@example.com", "Rain at Worli");
        errors(0, 0, 0, 0);
        waitForSuccess();
        // Only the last, right form reached the server.
        List<Map<String, String>> sent = server.feedback();
        // Exactly one new entry: the three wrong rounds returned before any request was built.
        assertEquals(before + 1, sent.size());
        assertEquals("asha@example.com", sent.get(before).get("email"));
    }

    @Test
    public void rightFormIsSentAndReturnsHome() {
        openContact();
        // The padded name checks trimming: the server must receive it without the outer spaces.
        fill(" Ravi Kumar ", "9876543210", "ravi@example.in", "Heavy rain in Andheri");
        waitForSuccess();
        List<Map<String, String>> sent = server.feedback();
        assertEquals(Map.of("name", "Ravi Kumar", "mobile", "9876543210", "email", "ravi@example.in",
                "message", "Heavy rain in Andheri"), sent.get(sent.size() - 1));
        assertFalse(loading().isShowing());
        // The return to the map tab can lag behind the toast, so it is waited for; the loading
        // check above is immediate.
        waitFor("map tab", () -> tab() instanceof MapFragment);
        assertEquals(R.id.bottomNavHome, bar().getSelectedItemId());
    }

    /**
     * Waits for a HomeVM log line starting with the given text, then for the loading dialog to
     * close, so the next send starts with the dialog hidden.
     */
    private static void waitForFailureLogged(String start) {
        waitFor("log " + start, () -> ShadowLog.getLogsForTag("HomeVM").stream()
                .anyMatch(log -> log.msg.startsWith(start)));
        waitFor("loading hidden", () -> !loading().isShowing());
    }

    @Test
    public void requestErrorsAreOnlyLogged() {
        openContact();
        int before = server.feedback().size();
        // Nothing listens on port 1, so the connection is refused and the request throws
        // ConnectException.
        useBaseUrl("http://127.0.0.1:1/");
        fill("Ravi", "9876543210", "ravi@example.in", "Flooding");
        waitForFailureLogged("uploadContactUs: java.net.ConnectException");
        // A path prefix the server does not serve gives a 404, which is logged as a code rather
        // than thrown.
        useBaseUrl(server.baseUrl() + "missing/");
        fill("Ravi", "9876543210", "ravi@example.in", "Flooding");
        waitForFailureLogged("code: 404");
        // Neither failure shows a toast, leaves the contact tab or records feedback.
        assertEquals(0, ShadowToast.shownToastCount());
        assertSame(form, tab());
        assertEquals(R.id.bottomNavContact, bar().getSelectedItemId());
        assertEquals(before, server.feedback().size());
    }
}
