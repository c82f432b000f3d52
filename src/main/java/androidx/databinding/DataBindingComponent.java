package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app. No layout here uses an
 * instance binding adapter, so it has no members.
 */
public interface DataBindingComponent {
}
