package app.contact2;

import android.util.Log;

import b.n.v;

import e.l.f_2;
import e.n.b.e_2;

import f.a.e0;
import f.a.o;
import f.a.w;
import f.a.y;
import f.a.y0;

/**
 * View model whose coroutine context is built fresh on every access.
 */
public final class ContactHomeViewModel extends v implements y {
    public ContactHomeViewModel() {
        super();
    }

    // Coroutine scope: a fresh job combined with the e0.c dispatcher
    @Override
    public f_2 e() {
        // A new job per call means callers never share cancellation through this context.
        o job = d.c.a.b.a.a(null, 1, null);
        w dispatcher = e0.c;
        return f_2.a.a_2.d((y0) job, dispatcher);
    }

    public final void logError(String message) {
        e_2.e(message, "msg");
        // Logged at error level under tag "HomeVM".
        Log.e("HomeVM", message);
    }
}
