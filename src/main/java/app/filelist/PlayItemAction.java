package app.filelist;

import internal.LambdaBase;

import audio.AudioFileItem;

import core.UnitValue;

import functions.UnaryFunction;

/**
 * Click callback bound to one row's item. It passes that item to onItemPlay and ignores the click
 * argument.
 */
public final class PlayItemAction extends LambdaBase implements UnaryFunction {

    public final FileAudioAdapter adapter;
    public final AudioFileItem item;

    public PlayItemAction(FileAudioAdapter adapter, AudioFileItem item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        adapter.onItemPlay.invoke(item);
        return UnitValue.INSTANCE;
    }
}
