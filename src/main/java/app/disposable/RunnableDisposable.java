/*
 * The inherited atomic reference is the only state: kind 0 treats a null reference as disposed and
 * runs its stored action once, while kind 1 relies on the DISPOSED marker from DisposalState when
 * values are swapped or disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

import app.disposal.DisposalState;

/**
 * Holds a Runnable that is run on dispose (kind 0) or a replaceable Disposable (kind 1).
 */
public final class RunnableDisposable extends AtomicReference implements Disposable {
    /**
     * Set by whichever constructor is used: 0 for the Runnable form, 1 for the empty form.
     */
    public final int kind;

    public RunnableDisposable(Runnable run) {
        super(run);
        this.kind =  0;
    }

    public RunnableDisposable() {
        super();
        this.kind = 1;
    }

    public boolean isDisposed() {
        switch (kind) {
            case 0:
                // Kind 0 counts as disposed once its Runnable has been taken out; if it was built
                // with null, it is disposed from the start.
                return get() == null;
            default:
                Disposable disposable = (Disposable) get();
                return DisposalState.isDisposed(disposable);
        }
    }

    /**
     * For kind 1 only, whose reference holds Disposables. Swaps in the new value and disposes the
     * one it displaced; if the reference already holds DISPOSED, the new value is disposed at once
     * and never stored.
     */
    public void replace(Disposable disposable) {
        Disposable current;
        boolean success;
        do {
            current = (Disposable) get();
            if (current == DisposalState.DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            success = false;
            // The inner loop retries the compareAndSet while the value is unchanged; if another
            // thread changed it, the outer loop reads it again and checks for DISPOSED once more.
            do {
                if (compareAndSet(current, disposable)) {
                    success = true;
                    break;
                }
            } while (get() == current);
        } while (!success);
        // Only the thread whose swap removed the old value disposes it, so that value is disposed
        // once.
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                if (get() != null) {
                    // getAndSet(null) hands the Runnable to just one caller, so concurrent dispose
                    // calls run it at most once; the get() check first skips the write when
                    // already disposed.
                    Runnable r = (Runnable) getAndSet(null);
                    if (r != null) {
                        r.run();
                    }
                }
                break;
            default:
                DisposalState.dispose(this);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }
}
