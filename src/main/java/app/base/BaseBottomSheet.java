/*
 * Bottom-sheet dialog, styled with ThemeBottomSheetDialog, that shows the file menu layout. The
 * constructor inflates that fixed layout into the binding and sets its root as the content.
 * onCreate applies the saved language and then attaches the share, rename, set-as-ringtone and
 * delete handlers, each built around this sheet and wrapped in a ClickListener.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioActivity;
import filemenu.FileMenuBottomSheet;
import filemenu.OnDeleteClick;
import filemenu.OnRenameClick;
import filemenu.OnSetRingtoneClick;
import filemenu.OnShareClick;
import media.ringtone.LocaleManager;

import utils.ViewClicks.ClickListener;

public abstract class BaseBottomSheet<VB extends ViewDataBinding> extends BottomSheetDialog {
    public VB binding;

    public BaseBottomSheet(MySolviRioActivity context) {
        super(context, R.style.ThemeBottomSheetDialog);
        if (this.binding == null) {
            // The layout is fixed here rather than chosen by the subclass, so VB must be the
            // binding class generated for that layout.
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bts_menu_file, null, false);
            this.binding = (VB) inflated;
        }
        setContentView(getBinding().getRoot());
    }

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        throw new IllegalStateException("binding has not been initialized");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Context context = getContext();
        LocaleManager.applySavedLanguage(context);
        // The language is applied before super.onCreate, the same order the activity and dialog
        // bases use.
        super.onCreate(bundle);
        // Wire the file menu actions
        FileMenuBottomSheet sheet = (FileMenuBottomSheet) this;
        View shareView = sheet.getBinding().lnShare;
        OnShareClick onShare = new OnShareClick(sheet);
        // Each handler is given the sheet itself rather than the tapped view.
        shareView.setOnClickListener(new ClickListener(onShare));
        View renameView = sheet.getBinding().lnRename;
        OnRenameClick onRename = new OnRenameClick(sheet);
        renameView.setOnClickListener(new ClickListener(onRename));
        View ringtoneView = sheet.getBinding().lnSetAsRingtone;
        OnSetRingtoneClick onSetRingtone = new OnSetRingtoneClick(sheet);
        ringtoneView.setOnClickListener(new ClickListener(onSetRingtone));
        View deleteView = sheet.getBinding().lnDelete;
        OnDeleteClick onDelete = new OnDeleteClick(sheet);
        deleteView.setOnClickListener(new ClickListener(onDelete));
    }
}
