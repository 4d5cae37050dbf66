/*
 * Immutable Kotlin Sequence that holds a scope, a collector, start and end functions, and a count.
 * Iteration is handed to LazySequenceIterator, which receives this instance plus the scope and
 * collector. withStart copies every field except start, so derived sequences share scope,
 * collector, end and count.
 */
package app.collect;

import collectors.Collector;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import scopes.WorkScope;

import kotlin.sequences.Sequence;

public final class LazySequence implements Sequence {
    public final int count;
    public final Collector collector;
    public final Function1 end;
    public final WorkScope scope;
    public final Function1 start;

    public LazySequence(WorkScope scope, Collector collector, Function1 start, Function1 end, int count) {
        this.scope = scope;
        this.collector = collector;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    public final LazySequence withStart(Function1 start) {
        return new LazySequence(this.scope, this.collector, start, this.end, this.count);
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a separate LazySequenceIterator.
        return new LazySequenceIterator(this, this.scope, this.collector);
    }
}
