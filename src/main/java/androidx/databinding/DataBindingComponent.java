package androidx.databinding;

/**
 * The component type the data-binding compiler normally generates for an app. No binding adapter
 * here is an instance method, so it declares no getters; both modules' bindings pass it through.
 */
public interface DataBindingComponent {
}
