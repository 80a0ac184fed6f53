/*
 * A two-argument callback for a tap on an effect item at a position. Tapping the selected position
 * again toggles the inserted entry. Tapping a new position moves the selection, removes any
 * existing inserted entry before inserting a new one, moves the selected flag to the new item, and
 * applies the effect on the activity. On the first such change in a process, it may show the
 * rating dialog.
 */
package app.solvirio;

import android.content.Context;

import app.adapter.VoiceEffectAdapter;
import app.dialogs.RateAppDialog;
import app.model.EffectItem;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EffectSelectAction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
	/** Offers the rating dialog on the first effect change of a run. */
	public static boolean reviewDialogPending = true;
	public EffectSelectAction(final EffectFragment fragment) {
		super(2);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Unit invoke(final Object obj, final Object index) {
		EffectItem item = (EffectItem) obj;
		final int position = ((Number) index).intValue();
		Intrinsics.checkNotNullParameter(item, "obj");
		// Tapping the selected effect again toggles the inserted entry: it is inserted when none
		// exists and removed otherwise.
		if(position == fragment.selectedPosition) {
			VoiceEffectAdapter adapter = fragment.adapter;
			// An insertedPosition of -1 means no inserted entry currently exists.
			boolean empty = (adapter != null && adapter.insertedPosition == -1);
			if(empty) { fragment.insertEffect(position); }
			else {
				final ArrayList<EffectItem> effects = fragment.effects;
				Integer inserted = adapter != null ? adapter.insertedPosition : null;
				Intrinsics.checkNotNull(inserted);
				// intValue() is needed so that ArrayList.remove(int) removes by index. Passing the
				// Integer would call remove(Object) and search for an equal element instead.
				effects.remove(inserted.intValue());
				if(adapter != null) { adapter.insertedPosition = -1; }
			}
			if(adapter != null) { adapter.notifyDataSetChanged(); }
		}
		else {
			fragment.selectedPosition = position;
			VoiceEffectAdapter adapter = fragment.adapter;
			// Any existing inserted entry is removed before insertEffect, so at most one inserted
			// entry exists at a time.
			boolean hasInserted = (adapter == null || adapter.insertedPosition != -1);
			if(hasInserted) {
				final ArrayList<EffectItem> effects = fragment.effects;
				Integer inserted = adapter != null ? adapter.insertedPosition : null;
				Intrinsics.checkNotNull(inserted);
				effects.remove(inserted.intValue());
				if(adapter != null) { adapter.insertedPosition = -1; }
			}
			fragment.insertEffect(position);
			if(adapter != null) {
				final ArrayList<EffectItem> oldList = adapter.items;
				Iterator<EffectItem> it = oldList.iterator();
				for(;;) {
					final boolean hasNext = it.hasNext();
					if(!hasNext) { break; }
					EffectItem next = it.next();
					// areEqual treats a null selected flag as unselected. Only the first selected
					// item is cleared before the loop breaks.
					boolean checked = Intrinsics.areEqual(next.selected, Boolean.TRUE);
					if(checked) {
						next.selected = Boolean.FALSE;
						adapter.notifyItemChanged(oldList.indexOf(next));
						break;
					}
				}
				final EffectItem effectItem = oldList.get(position);
				Intrinsics.checkNotNullExpressionValue(effectItem, "get(...)");
				effectItem.selected = Boolean.TRUE;
				adapter.notifyItemChanged(position);
			}
			// A failure to apply the effect is logged, and the dialog check below still runs.
			try {
				SolviRioActivity activity = (SolviRioActivity) fragment.requireActivity();
				int type = item.type;
				String name = item.name;
				activity.applyEffect(type, item.value, name);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			// The static flag lives for the whole process. It turns false only when the dialog is
			// actually shown, so while "rated" is false in the "data" preferences the check
			// repeats on later changes until the dialog appears.
			boolean shouldShowReviewDialog = reviewDialogPending;
			if(shouldShowReviewDialog) {
				boolean wasRated = fragment.requireContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false);
				if(!wasRated) {
					new RateAppDialog(fragment.requireActivity(), new ThankYouToastAction(fragment)).show();
					reviewDialogPending = false;
				}
			}
		}
		return Unit.INSTANCE;
	}
}
