// Stand-in for androidx.viewbinding (databinding:viewbinding), which no Maven registry here serves:
// the one interface the checked-in *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
