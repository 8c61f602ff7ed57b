/*
 * Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime is not
 * served here): the component a build may generate to supply binding adapters. The app defines none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
