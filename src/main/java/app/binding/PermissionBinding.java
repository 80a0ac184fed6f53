/*
 * Abstract base exposing the views of a permission layout: an allow Button, two SwitchViewCustom
 * toggles and two LinearLayout rows. The constructor sets each reference once, and the fields are
 * final.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.utils.view.SwitchViewCustom;

public abstract class PermissionBinding extends ViewDataBinding {
  public final Button allowButton;

  public final SwitchViewCustom recordSwitch;

  public final SwitchViewCustom storageSwitch;

  public final LinearLayout recordRow;

  public final LinearLayout storageRow;

  public PermissionBinding(Object _bindingComponent, View _root, Button allowButton,
      SwitchViewCustom recordSwitch, SwitchViewCustom storageSwitch, LinearLayout recordRow,
      LinearLayout storageRow) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.allowButton = allowButton;
    this.recordSwitch = recordSwitch;
    this.storageSwitch = storageSwitch;
    this.recordRow = recordRow;
    this.storageRow = storageRow;
  }
}
