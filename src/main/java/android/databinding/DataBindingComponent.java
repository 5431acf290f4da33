package android.databinding;

/**
 * The component handed to every binding. The bindings call their adapters statically, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
