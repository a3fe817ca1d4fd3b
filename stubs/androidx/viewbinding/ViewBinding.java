// Stands in for androidx.databinding:viewbinding (not served by Maven Central), which PermissionX's dialog bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
