package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RatingSaver extends Lambda implements Function1 {

    public final RateAppDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        Void it = (Void) obj;
        RateAppDialog rateDialog = dialog;

        Context context = rateDialog.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so "rated" is stored before
        // onRated runs and before the dialog closes.
        SharedPreferences.Editor spf = context.getSharedPreferences("data", 0).edit();
        spf.putBoolean("rated", true);
        spf.commit();

        // Callback first, then dismiss, while the dialog and its activity are still open.
        rateDialog.onRated.invoke();
        rateDialog.dismiss();
        return Unit.INSTANCE;
    }

    public RatingSaver(RateAppDialog rateAppDialog) {
        super(1);

        this.dialog = rateAppDialog;
    }
}
