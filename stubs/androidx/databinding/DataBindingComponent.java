package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime (not served here): the component that generated
 * bindings are handed. This app binds no adapters, so it has no members.
 */
public interface DataBindingComponent {
}
