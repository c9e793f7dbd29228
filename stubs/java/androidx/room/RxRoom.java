// Stand-in for room-rxjava2 (androidx.room.RxRoom), which no Maven registry here serves: streams that
// run the query on the database's query executor when subscribed, and again each time Room's
// InvalidationTracker reports a change to one of the tables. A null result is not emitted.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {
    private static final Object TICK = new Object();

    private static Scheduler scheduler(RoomDatabase database, boolean inTransaction) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        return Schedulers.from(executor);
    }

    private static InvalidationTracker.Observer observer(String[] tableNames, Runnable onChange) {
        return new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                onChange.run();
            }
        };
    }

    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
                                                     final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = scheduler(database, inTransaction);
        Observable<Object> ticks = Observable.create(emitter -> {
            final InvalidationTracker.Observer obs = observer(tableNames, () -> emitter.onNext(TICK));
            database.getInvalidationTracker().addObserver(obs);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(obs)));
            emitter.onNext(TICK);
        });
        return ticks.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(t -> Maybe.fromCallable(callable));
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = scheduler(database, inTransaction);
        Flowable<Object> ticks = Flowable.create(emitter -> {
            final InvalidationTracker.Observer obs = observer(tableNames, () -> {
                if (!emitter.isCancelled()) emitter.onNext(TICK);
            });
            database.getInvalidationTracker().addObserver(obs);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(obs)));
            if (!emitter.isCancelled()) emitter.onNext(TICK);
        }, BackpressureStrategy.LATEST);
        return ticks.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(t -> Maybe.fromCallable(callable));
    }
}
