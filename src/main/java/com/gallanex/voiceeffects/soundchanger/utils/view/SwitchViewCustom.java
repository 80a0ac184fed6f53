package com.gallanex.voiceeffects.soundchanger.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch that only shows a state set by code: a rounded track (green when on, grey when off)
 * with a white thumb at its right or left end. The state is also mirrored in {@link #isActivated()}.
 */
public class SwitchViewCustom extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;

    public SwitchViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(boolean on) {
        this.on = on;
        setActivated(on);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(on ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - r : r, r, r * 0.8f, paint);
    }
}
