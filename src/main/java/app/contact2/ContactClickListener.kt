/*
 * Validates the contact form on every tap of send and, when all four fields pass, packs the
 * trimmed values into plain-text multipart parts and starts the upload. The upload runs in the
 * view model's coroutine scope. Every tap sets or clears each field's error, so a corrected field
 * loses its old message. The job is handed the fragment's contactCallback along with the parts.
 */
package app.contact2

import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.live.weather.mumbai.R
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The send button's listener: checks the four fields, each error on its own layout, and sends
 * the form through UploadContactJob only when all of them are right.
 */
class ContactClickListener(private val fragment: ContactFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = fragment.binding
        val name = binding.nameInput.text.toString().trim()
        val mobile = binding.mobileInput.text.toString().trim()
        val email = binding.emailInput.text.toString().trim()
        val message = binding.messageInput.text.toString().trim()
        // listOf runs all four checks before all() looks at them, so every wrong field shows its
        // error at once; chaining with && would stop at the first failure and leave later fields
        // unmarked.
        val right = listOf(
            check(binding.nameErrorLayout, name.isNotEmpty(), R.string.error_name),
            check(binding.mobileErrorLayout, mobile.isNotEmpty(), R.string.error_mobile),
            check(binding.emailErrorLayout, Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.error_email),
            check(binding.messageErrorLayout, message.isNotEmpty(), R.string.error_message)
        ).all { it }
        if (!right) return
        // Every part gets the same text/plain type, and each map key becomes the name of its form
        // part.
        val textType = "text/plain".toMediaTypeOrNull()
        val params = HashMap<String, RequestBody>()
        params["name"] = name.toRequestBody(textType)
        params["mobile"] = mobile.toRequestBody(textType)
        params["email"] = email.toRequestBody(textType)
        params["message"] = message.toRequestBody(textType)
        val viewModel = fragment.viewModel
        // launch is called on the view model, so the upload belongs to that scope rather than to
        // the fragment's view.
        viewModel.launch { UploadContactJob(params, viewModel, fragment.contactCallback).run() }
    }

    private fun check(layout: TextInputLayout, isRight: Boolean, errorId: Int): Boolean {
        // A null error clears any message left from an earlier tap, which is why the check runs
        // for right fields too.
        layout.error = if (isRight) null else fragment.getString(errorId)
        return isRight
    }
}
