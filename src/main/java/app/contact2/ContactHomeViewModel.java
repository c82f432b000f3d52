/*
 * ViewModel that also serves as a coroutine scope on the IO dispatcher, and logs error messages at
 * error level under the tag HomeVM.
 */
package app.contact2;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ContactHomeViewModel extends ViewModel implements CoroutineScope {
    public ContactHomeViewModel() {
        super();
    }

    // Coroutine scope: a fresh job combined with the IO dispatcher
    @Override
    public CoroutineContext getCoroutineContext() {
        // The job is created anew on every access, so two launches get unrelated parent jobs.
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return job.plus(dispatcher);
    }

    public final void logError(String message) {
        // Rejects a null message before it reaches Log.e.
        Intrinsics.checkNotNullParameter(message, "msg");
        Log.e("HomeVM", message);
    }
}
