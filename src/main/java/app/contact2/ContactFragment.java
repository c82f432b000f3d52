package app.contact2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.contact.ContactUs;

import app.ui.binding.ContactBaseBinding;

import b.l.b.m;
import b.n.v;
import b.n.w;

import e.n.b.e_2;

/**
 * Needs a ContactUs at construction. The contact button's listener receives this fragment.
 */
public final class ContactFragment extends m {
    public final ContactUs contactCallback;
    public ContactBaseBinding binding;
    public ContactHomeViewModel viewModel;

    public ContactFragment(ContactUs contactUs) {
        super();
        e_2.e(contactUs, "interfaceContactUs");
        this.contactCallback = contactUs;
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.e(inflater, "inflater");
        ContactBaseBinding binding = (ContactBaseBinding) ViewDataBinding.e(inflater, com.live.weather.mumbai.R.layout.frag_home_contact, container, false, null);
        e_2.d(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            e_2.l("binding");
            throw null;
        }
        View view = binding.g;
        e_2.d(view, "binding.root");
        return view;
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // Obtained through a provider, so repeated M calls on the same owner return the existing
        // view model.
        v provider = new w(this.m0()).a(ContactHomeViewModel.class);
        e_2.d(provider, "ViewModelProvider(requireActivity()).get(ContactHomeViewModel::class.java)");
        this.viewModel = (ContactHomeViewModel) provider;
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        e_2.e(view, "view");
        ContactBaseBinding contactBinding = this.binding;
        // Throws if P has not set the binding before this runs.
        if (contactBinding == null) {
            e_2.l("binding");
            throw null;
        }
        contactBinding.contactButton.setOnClickListener(new ContactClickListener(this));
    }
}
