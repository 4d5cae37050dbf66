package app.disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.disposal.ResourceContainer;
import app.failures.MultipleFailuresException;
import app.internal.ProbingHashSet;
import app.internal.ThrowableHelper;
import app.shared.Helpers;

/**
 * A disposable container that can hold onto multiple other Disposables.
 * Kind 0 keeps them in a hash set, any other kind in a linked list.
 */
public final class DisposableContainer implements Disposable, ResourceContainer {

    /**
     * kind is fixed at construction and picks the storage used in every method; resources holds a
     * ProbingHashSet for kind 0 and a List otherwise.
     */
    public final int kind;
    public Object resources;
    /**
     * volatile so the unlocked pre-check sees a dispose from another thread. Every decision is
     * checked again inside the lock.
     */
    public volatile boolean disposed;

    public DisposableContainer(int kind) {
        this.kind = kind;
    }

    /**
     * Add a disposable resource to this container if not already
     * disposed; otherwise, dispose the resource immediately.
     *
     * @param disposable the resource to add, not null
     * @return true if added successfully, false if the container has been disposed
     */
    public boolean add(Disposable disposable) {
        // Storage is created lazily, so an empty container allocates nothing.
        switch (kind) {
            case 0:
                if (!disposed) {
                    // Checking disposed again under the lock closes the race with dispose().
                    // Without it, an item could be stored after dispose() had detached the
                    // storage, and that item would never be disposed.
                    synchronized (this) {
                        if (!disposed) {
                            ProbingHashSet set = (ProbingHashSet) resources;
                            if (set == null) {
                                set = new ProbingHashSet();
                                resources = set;
                            }
                            set.add(disposable);

                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (List) resources;
                            if (list == null) {
                                list = new LinkedList();
                                this.resources = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Removes the given Disposable if contained in this container.
     * <p>
     * The Disposable is not disposed when being removed.
     *
     * @param disposable the Disposable to remove, not null
     * @return true if the Disposable was successfully removed, false
     * if the Disposable was not in the list or if the whole
     * container has been disposed already.
     */
    public boolean remove(Disposable disposable) {
        switch (kind) {
            case 0:
                // Null is rejected even after disposal, because this check comes before the
                // disposed test.
                if (disposable == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            ProbingHashSet set = (ProbingHashSet) this.resources;
                            if (set != null) {
                                // The probe must start where ProbingHashSet places the key. If the
                                // hashing differed, the search would stop at an empty slot and
                                // wrongly report the item absent.
                                Object[] keys = set.keys;
                                int mask = set.mask;
                                int hash = disposable.hashCode() * (-1640531527);
                                int index = (hash ^ (hash >>> 16)) & mask;
                                Object current = keys[index];
                                if (current != null) {
                                    if (!current.equals(disposable)) {
                                        // Linear probing until the item or an empty slot is found
                                        Object probe;
                                        do {
                                            index = (index + 1) & mask;
                                            probe = keys[index];
                                            // An empty slot ends the probe chain, so the item is
                                            // not in the set.
                                            if (probe == null) {
                                                return false;
                                            }
                                        } while (!probe.equals(disposable));
                                    }
                                    // Removal is by the slot index found here, not by value. keys
                                    // and mask must be the arrays read under this same lock.
                                    set.removeEntry(index, mask, keys);
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            default:
                if (disposable == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (List) this.resources;
                            // List.remove matches with equals and removes only the first match.
                            if (list == null || !list.remove(disposable)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    /**
     * Removes the disposable from this container and calls {@link Disposable#dispose()} on
     * it as well.
     * <p>
     * Note that if the provided Disposable is not in this container, it <b>will not be disposed</b>.
     *
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful.
     */
    public boolean removeAndDispose(Disposable disposable) {
        switch (kind) {
            case 0:
                // Only an item this call actually removed gets disposed. This means two concurrent
                // calls with the same item dispose it at most once.
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                if (disposed) {
                    return;
                }
                ProbingHashSet set;
                // The storage is detached under the lock and disposed outside it. Other threads
                // are not blocked while the items' dispose methods run, and any add from then on
                // disposes its own item and returns false.
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    this.disposed = true;
                    set = (ProbingHashSet) resources;
                    resources = null;
                }
                if (set == null) {
                    return;
                }
                List<Throwable> exceptions = null;
                // The raw slot array is scanned. Empty slots fail the instanceof test and are
                // skipped.
                for (Object value : set.keys) {
                    if (value instanceof Disposable) {
                        try {
                            ((Disposable) value).dispose();
                        } catch (Throwable t) {
                            // Each throwable goes to Helpers.rethrowIfFatal before it is
                            // collected. If that call throws, the remaining items are not
                            // disposed.
                            Helpers.rethrowIfFatal(t);
                            List<Throwable> list = exceptions;
                            if (list == null) {
                                list = new ArrayList<>();
                                exceptions = list;
                            }
                            list.add(t);
                        }
                    }
                }
                // A single failure is rethrown through ThrowableHelper.propagate. Two or more are
                // wrapped together in a MultipleFailuresException after every item has been tried.
                if (exceptions != null) {
                    if (exceptions.size() == 1) {
                        throw ThrowableHelper.propagate(exceptions.get(0));
                    }
                    throw new MultipleFailuresException(exceptions);
                }
                return;
            default:
                if (disposed) {
                    return;
                }
                List list;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    this.disposed = true;
                    list = (List) this.resources;
                    this.resources = null;
                }
                if (list == null) {
                    return;
                }
                List<Throwable> failures = null;
                // Items are disposed in the order they were added.
                for (Disposable disposable : (List<Disposable>) list) {
                    try {
                        disposable.dispose();
                    } catch (Throwable t) {
                        Helpers.rethrowIfFatal(t);
                        List<Throwable> collected = failures;
                        if (collected == null) {
                            collected = new ArrayList<>();
                            failures = collected;
                        }
                        collected.add(t);
                    }
                }
                if (failures != null) {
                    if (failures.size() == 1) {
                        throw ThrowableHelper.propagate(failures.get(0));
                    }
                    throw new MultipleFailuresException(failures);
                }
                return;
        }
    }

    public boolean isDisposed() {
        switch (kind) {
            case 0:
                return disposed;
            default:
                return disposed;
        }
    }
}
