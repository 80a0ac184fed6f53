/*
 * Gives grid span sizes for the effect list. Items of view type 1 take one column and everything
 * else takes three, including every position while the fragment has no adapter.
 */
package app.solvirio;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.VoiceEffectAdapter;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public SpanSizeLookup(final EffectFragment fragment) { this.fragment = fragment; }
	public final EffectFragment fragment;
	@Override public final int getSpanSize(final int position) {
		final VoiceEffectAdapter adapter = fragment.adapter;
		final Integer viewType = adapter != null ? adapter.getItemViewType(position) : null;
		// For example, a view type of 0 returns 3, so that row fills three columns, while a view
		// type of 1 returns 1.
		return(viewType != null && viewType.intValue() == 1) ? 1 : 3;
	}
}
