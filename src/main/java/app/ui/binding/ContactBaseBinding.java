/*
 * Abstract binding base for a form of four TextInputEditText inputs, each paired with a
 * TextInputLayout, plus a MaterialButton. All nine views are public final fields assigned once in
 * the constructor, so a subclass must locate them before calling it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactBaseBinding extends ViewDataBinding {
  public final MaterialButton sendButton;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailErrorLayout;

  public final TextInputLayout messageErrorLayout;

  public final TextInputLayout mobileErrorLayout;

  public final TextInputLayout nameErrorLayout;

  public final TextInputEditText messageInput;

  public final TextInputEditText mobileInput;

  public final TextInputEditText nameInput;

  /**
   * Parameter order is button, email input, then the email, message, mobile and name layouts, then
   * the message, mobile and name inputs; inputs and layouts share types, so a swapped argument
   * still compiles and lands in the wrong field.
   */
  public ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton fragHomeContactButton, TextInputEditText fragHomeContactEtEmail,
      TextInputLayout fragHomeContactEtErrorEmail,
      TextInputLayout fragHomeContactEtErrorMessage,
      TextInputLayout fragHomeContactEtErrorMobile, TextInputLayout fragHomeContactEtErrorName,
      TextInputEditText fragHomeContactEtMessage, TextInputEditText fragHomeContactEtMobile,
      TextInputEditText fragHomeContactEtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = fragHomeContactButton;
    this.emailInput = fragHomeContactEtEmail;
    this.emailErrorLayout = fragHomeContactEtErrorEmail;
    this.messageErrorLayout = fragHomeContactEtErrorMessage;
    this.mobileErrorLayout = fragHomeContactEtErrorMobile;
    this.nameErrorLayout = fragHomeContactEtErrorName;
    this.messageInput = fragHomeContactEtMessage;
    this.mobileInput = fragHomeContactEtMobile;
    this.nameInput = fragHomeContactEtName;
  }

  public static final int noId = 0;
}
