package androidx.databinding;

/**
 * The app's binding component, handed to the generated bindings. Every binding adapter of the
 * app is a static method (ChatSingleSettingActivity.loadAvatarImage), so it has no getters.
 */
public interface DataBindingComponent {
}
