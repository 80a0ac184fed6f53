/*
 * Abstract base exposing a dialog's three RadioButtons, for ringtone, alarm and notification,
 * along with cancel and save TextViews. The constructor assigns each final field once, and the
 * base passes 0 local fields because nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RingtoneTypeBinding extends ViewDataBinding {
  public final RadioButton ringtone;

  public final RadioButton alarm;

  public final RadioButton notification;

  public final TextView cancel;

  public final TextView save;

  public RingtoneTypeBinding(Object _bindingComponent, View _root, RadioButton ringtone,
      RadioButton alarm, RadioButton notification, TextView cancel, TextView save) {
    super(_bindingComponent, _root, 0);
    this.ringtone = ringtone;
    this.alarm = alarm;
    this.notification = notification;
    this.cancel = cancel;
    this.save = save;
  }
}
