/*
 * Holds four row layouts, lnDelete, lnRename, lnSetAsRingtone and lnShare, as final fields
 * assigned once. The constructor takes them in that order, and callers must match it, since all
 * four share the LinearLayout type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FileOptionsBaseBinding extends ViewDataBinding {
    public final LinearLayout lnDelete;
    public final LinearLayout lnRename;
    public final LinearLayout lnSetAsRingtone;
    public final LinearLayout lnShare;

    public FileOptionsBaseBinding(Object _bindingComponent, View _root, LinearLayout lnDelete, LinearLayout lnRename, LinearLayout lnSetAsRingtone, LinearLayout lnShare) {
        super(_bindingComponent, _root, 0);
        this.lnDelete = lnDelete;
        this.lnRename = lnRename;
        this.lnSetAsRingtone = lnSetAsRingtone;
        this.lnShare = lnShare;
    }

}
