/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter (not served): a RecyclerView adapter with one
 * item per child of its query, in key order, following the query from startListening() to stopListening().
 */
package com.firebase.ui.database;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import d.b.a.b.c_2;
import d.b.a.b.d_2;
import d.c.d.q.b_2;
import d.c.d.q.m;
import d.c.d.q.o;
import d.c.d.q.s.s0;

/**
 * Each value event replaces the whole child list and calls notifyDataSetChanged, and database
 * errors are ignored; FirebaseUI instead follows child events, notifies each insertion, change,
 * move or removal, and reports errors through onError.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final c_2<T> snapshots;
    private final List<b_2> children = new ArrayList<>();
    private final o listener = new o() {
        @Override
        public void d(b_2 snapshot) {
            children.clear();
            children.addAll(snapshot.children());
            notifyDataSetChanged();
        }

        @Override
        public void c(d.c.d.q.c_2 error) {
        }
    };

    public FirebaseRecyclerAdapter(d_2<T> options) {
        this.snapshots = options.snapshots;
    }

    public abstract VH q(ViewGroup parent, int viewType);

    protected abstract void w(VH holder, int position, T model);

    public void startListening() {
        m query = snapshots.query;
        query.a(new s0(query.a_4, listener, query.c()));
    }

    public void stopListening() {
        snapshots.query.removeEventListener(listener);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return q(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        w(holder, position, snapshots.parser.a(children.get(position)));
    }

    @Override
    public int getItemCount() {
        return children.size();
    }
}
