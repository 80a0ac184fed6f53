package app.filelist;

import internal.LambdaBase;

import audio.AudioFileItem;

import core.UnitValue;

import functions.UnaryFunction;

/**
 * Click callback bound to one row's item. It passes that item to onMenuClick and ignores the click
 * argument.
 */
public final class MenuItemAction extends LambdaBase implements UnaryFunction {

    public final FileAudioAdapter adapter;
    public final AudioFileItem item;

    public MenuItemAction(FileAudioAdapter adapter, AudioFileItem item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        adapter.onMenuClick.invoke(item);
        return UnitValue.INSTANCE;
    }
}
