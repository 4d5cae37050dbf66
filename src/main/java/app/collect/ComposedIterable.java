/*
 * Adapts three kinds of source to java.lang.Iterable: a RandomAccessArray, a zero-argument
 * function that yields an Iterator, or a Kotlin Sequence. Each constructor fixes `kind` (0, 1 or
 * 2) together with `source`. iterator() switches on `kind` to cast `source` back, so the two
 * fields must always stay paired.
 */
package app.collect;

import arrays.RandomAccessArray;

import kotlin.jvm.functions.Function0;

import app.util2.ArrayIterator;

import java.util.Iterator;

import markers.CollectionMarker;

import kotlin.sequences.Sequence;

import sequencesupport.SequenceSource;

import app.eldania.ThunkDispatcher;

import wrappers.IteratorWrapper;

public final class ComposedIterable implements Iterable, CollectionMarker {

    public final int kind;

    public final Object source;

    /**
     * The dispatcher must be a Function0 at run time, because iterator() casts it to one for kind
     * 1.
     */
    public ComposedIterable(ThunkDispatcher dispatcher) {
        this.kind = 1;
        this.source = dispatcher;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayIterator((RandomAccessArray) this.source);
            case 1:
                // The function is invoked again on every iterator() call, so each iteration wraps
                // a fresh underlying iterator.
                return new IteratorWrapper((Iterator) ((Function0) this.source).invoke());
            default:
                return ((Sequence) this.source).iterator();
        }
    }

    /**
     * The argument must be a Sequence at run time, because the default branch casts it to one.
     */
    public ComposedIterable(SequenceSource sequence) {
        this.kind = 2;
        this.source = sequence;
    }

    public ComposedIterable(RandomAccessArray array) {
        this.kind = 0;
        this.source = array;
    }
}
