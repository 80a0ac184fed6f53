/*
 * Click action that takes the clicked view, ignores it, and passes the item it was built with to
 * the adapter's onMenuClick, then returns Unit.
 */
package app.filelist;

import kotlin.jvm.internal.Lambda;

import model.AudioFileItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MenuItemAction extends Lambda implements Function1 {

    public final FileAudioAdapter adapter;
    public final AudioFileItem item;

    public MenuItemAction(FileAudioAdapter adapter, AudioFileItem item) {
        // Arity 1 matches the single view argument that the click listener passes in.
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        adapter.onMenuClick.invoke(item);
        return Unit.INSTANCE;
    }
}
