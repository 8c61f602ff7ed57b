/*
 * Stand-in for ThirtyInch's TiPresenter: a presenter created once per screen, with a view attached
 * and detached as the screen starts and stops. View actions wait in a queue until a view is
 * attached and always run on the main thread.
 */
package net.grandcentrix.thirtyinch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class TiPresenter<V> {

    public enum State {
        INITIALIZED, VIEW_DETACHED, VIEW_ATTACHED, DESTROYED
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Queue<ViewAction<V>> pendingActions = new LinkedList<>();
    private final List<TiLifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;
    private V view;

    public final void create() {
        if (state != State.INITIALIZED) return;
        moveTo(State.VIEW_DETACHED, true);
        onCreate();
        moveTo(State.VIEW_DETACHED, false);
    }

    public void attachView(V view) {
        if (state == State.DESTROYED) return;
        if (this.view != null) detachView();
        this.view = view;
        moveTo(State.VIEW_ATTACHED, true);
        onAttachView(view);
        moveTo(State.VIEW_ATTACHED, false);
        runPendingActions();
    }

    public void detachView() {
        if (view == null) return;
        moveTo(State.VIEW_DETACHED, true);
        onDetachView();
        view = null;
        moveTo(State.VIEW_DETACHED, false);
    }

    public final void destroy() {
        if (state == State.DESTROYED) return;
        detachView();
        moveTo(State.DESTROYED, true);
        onDestroy();
        pendingActions.clear();
        moveTo(State.DESTROYED, false);
    }

    protected void onCreate() {
    }

    protected void onAttachView(V view) {
    }

    protected void onDetachView() {
    }

    protected void onDestroy() {
    }

    public V getView() {
        return view;
    }

    public State getState() {
        return state;
    }

    public void addLifecycleObserver(TiLifecycleObserver observer) {
        observers.add(observer);
    }

    /**
     * Runs the action on the main thread: at once when a view is attached, else when the next view
     * is attached. Actions sent after the presenter is destroyed are dropped.
     */
    public void sendToView(final ViewAction<V> action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runOrQueue(action);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runOrQueue(action);
                }
            });
        }
    }

    private void runOrQueue(ViewAction<V> action) {
        if (state == State.DESTROYED) return;
        if (view != null) {
            action.call(view);
        } else {
            pendingActions.add(action);
        }
    }

    private void runPendingActions() {
        while (view != null && !pendingActions.isEmpty()) {
            pendingActions.poll().call(view);
        }
    }

    private void moveTo(State newState, boolean before) {
        if (!before) state = newState;
        for (TiLifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onChange(newState, before);
        }
    }
}
