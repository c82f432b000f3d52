/*
 * Fragment that shows the contact screen, inflated through data binding, and wires its send button
 * to a ContactClickListener built with this fragment. The calls must run in this order: onCreate
 * fetches an activity-scoped ContactHomeViewModel, onCreateView stores the binding, and
 * onViewCreated reads that binding. The ContactUs callback is fixed at construction;
 * HomeMenuListener supplies the HomeActivity.
 */
package app.contact2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.contact.ContactUs;

import app.ui.binding.ContactBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContactFragment extends Fragment {
    /**
     * Required non-null by the constructor and never reassigned.
     */
    public final ContactUs contactCallback;
    public ContactBaseBinding binding;
    public ContactHomeViewModel viewModel;

    public ContactFragment(ContactUs contactUs) {
        super();
        Intrinsics.checkNotNullParameter(contactUs, "interfaceContactUs");
        this.contactCallback = contactUs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ContactBaseBinding binding = DataBindingUtil.inflate(inflater, com.live.weather.mumbai.R.layout.frag_home_contact, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * The view model is keyed to the activity, so every fragment of that activity gets the same
     * instance, and it outlives this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained through a provider, so repeated onCreate calls on the same owner return the existing
        // view model.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(ContactHomeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContactBaseBinding contactBinding = this.binding;
        // Throws if onCreateView has not set the binding before this runs.
        if (contactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each new view gets a fresh listener that holds this fragment.
        contactBinding.sendButton.setOnClickListener(new ContactClickListener(this));
    }
}
