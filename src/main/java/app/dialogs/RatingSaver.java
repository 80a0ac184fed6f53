/*
 * Success handler for the review flow: it marks the app as rated in the private "data"
 * preferences, then notifies the caller and closes the rating dialog.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RatingSaver extends Lambda implements Function1 {

    public final RateAppDialog dialog;

    /**
     * The argument, the flow's result, is ignored.
     */
    @Override
    public final Object invoke(Object obj) {
        RateAppDialog rateDialog = dialog;

        Context context = rateDialog.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // commit() writes synchronously, so "rated" is stored before
        // onRated runs and before the dialog closes.
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rated", true);
        editor.commit();

        rateDialog.onRated.invoke();
        rateDialog.dismiss();
        return Unit.INSTANCE;
    }

    public RatingSaver(RateAppDialog rateAppDialog) {
        // Arity 1 matches Function1, the one-argument interface it implements.
        super(1);

        this.dialog = rateAppDialog;
    }
}
