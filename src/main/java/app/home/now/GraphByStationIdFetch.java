/*
 * Runs a suspend block as an explicit state machine over label. invoke builds a fresh copy bound
 * to the caller's continuation and starts it. The first step calls getGraphByStationId with the
 * held view model, station id and binding, passing this object as the continuation. If that call
 * suspends, the same object is later resumed with the outcome and takes the second step, which
 * only surfaces a failure. The block's value is always Unit.
 */
package app.home.now;

import app.ui.binding.WeatherNowBaseBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine block that loads one station's 24-hour chart: it suspends on getGraphByStationId
 * and resumes when the request and the chart update are done.
 */
public final class GraphByStationIdFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String stationId;
    public final NowHomeViewModel viewModel;
    public final WeatherNowBaseBinding binding;
    /**
     * The step to run next: 0 before starting, 1 after the request was issued; any other value
     * means resume came without invoke.
     */
    public int label;

    public GraphByStationIdFetch(String stationId, NowHomeViewModel nowHomeViewModel, WeatherNowBaseBinding binding, Continuation<? super GraphByStationIdFetch> completion) {
        // Arity 2 matches Function2: the scope and the completion passed to invoke.
        super(2, (Continuation) completion);
        this.stationId = stationId;
        this.viewModel = nowHomeViewModel;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the captured fields into a new instance so each invocation starts with its own
        // label at 0.
        return (Continuation<Unit>) (Continuation) new GraphByStationIdFetch(this.stationId, this.viewModel, this.binding, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((GraphByStationIdFetch) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (label == 0) {
            // A failure handed in at start is thrown before any request is made.
            ResultKt.throwOnFailure(obj);
            // label moves to 1 before the call, so a later resume takes the second branch instead
            // of issuing the request again.
            label = 1;
            Object result = GraphByStationIdFetchKt.getGraphByStationId(this.viewModel, this.stationId, this.binding, this);
            // COROUTINE_SUSPENDED tells the caller to stop here; any other result means the call
            // finished at once, and the block falls through to return Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (label == 1) {
            // Resumed after the request: a failure is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
