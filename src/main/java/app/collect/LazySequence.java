package app.collect;

import collectors.Collector;

import functions.OneArgFunction;

import java.util.Iterator;

import scopes.WorkScope;

import sequences.ItemSequence;

public final class LazySequence implements ItemSequence {
    public final int count;
    public final Collector collector;
    public final OneArgFunction end;
    public final WorkScope scope;
    public final OneArgFunction start;

    public LazySequence(WorkScope scope, Collector collector, OneArgFunction start, OneArgFunction end, int count) {
        this.scope = scope;
        this.collector = collector;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    public final LazySequence withStart(OneArgFunction start) {
        return new LazySequence(this.scope, this.collector, start, this.end, this.count);
    }

    @Override
    public final Iterator iterator() {
        return new LazySequenceIterator(this, this.scope, this.collector);
    }
}
