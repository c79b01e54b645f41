package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding, which no registry here serves: its one interface. */
public interface ViewBinding {
    View getRoot();
}
