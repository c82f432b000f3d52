/*
 * Shows the error dialog for a failed load as a coroutine body: it closes the progress dialog,
 * then offers a retry button that reloads the same time frame and a close button. The five
 * captured values are handed on unchanged to RetryClickListener, so a retry uses the same map,
 * activity, binding, view model and selection.
 */
package app.home;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.live.weather.mumbai.R;
import app.ui.binding.MapBaseBinding;
import com.live.weather.mumbai.screens.home.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.live.weather.mumbai.screens.home.home.HomeHomeViewModel$errorApi$2", f = "HomeHomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MapBaseBinding binding;
    public final GoogleMap map;
    public final String selection;
    public final HomeHomeViewModel viewModel;

    public ErrorDialogCoroutine(Activity activity, String str, HomeHomeViewModel homeHomeViewModel, GoogleMap map, MapBaseBinding mapBaseBinding, Continuation<? super ErrorDialogCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.selection = str;
        this.viewModel = homeHomeViewModel;
        this.map = map;
        this.binding = mapBaseBinding;
    }

    // Builds a fresh instance carrying the same captured values and the new completion; the scope
    // argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ErrorDialogCoroutine(this.activity, this.selection, this.viewModel, this.map, this.binding, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Starts the body with Unit as the resumed value, so throwOnFailure passes and the dialog
        // is built.
        return ((ErrorDialogCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The progress dialog is closed before the alert is shown, so the two are not on screen
        // together.
        HomeActivity.getProgressHelper().dismissDialog();
        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(this.activity);
        mBuilder.setMessage(this.activity.getString(R.string.dialog_no_internet));
        mBuilder.setPositiveButton(this.activity.getString(R.string.retry), new RetryClickListener(this.selection, this.viewModel, this.map, this.activity, this.binding));
        mBuilder.setNegativeButton(this.activity.getString(R.string.close), DismissClickListener.INSTANCE);
        // Returns the shown dialog as the coroutine's result.
        return mBuilder.show();
    }
}
