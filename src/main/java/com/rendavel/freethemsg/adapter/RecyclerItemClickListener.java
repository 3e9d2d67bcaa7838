/*
 * Turns touches on a RecyclerView into item click and long-click callbacks using a
 * GestureDetector. A single tap is noticed in onInterceptTouchEvent when the detector reports it
 * through onSingleTapUp. A long press arrives through the detector's onLongPress. Both find the
 * child view under the touch point and pass it, with its adapter position, to the listener.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener mListener;
    GestureDetector mGestureDetector;

    /**
     * Extending AdapterView.OnItemClickListener means implementers must also provide its
     * four-argument onItemClick, beside the two methods declared here.
     */
    public interface OnItemClickListener extends AdapterView.OnItemClickListener {

        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener mListener) {
        this.mListener = mListener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the tap-up event as handled, which is
                // what triggers the click in onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && RecyclerItemClickListener.this.mListener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) when the
                    // child is no longer bound to an adapter item.
                    int position = recyclerView.getChildAdapterPosition(childView);
                    RecyclerItemClickListener.this.mListener.onLongItemClick(childView, position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector only sees events that land on a child and only
        // while a listener is set. When it reports a tap, the event is intercepted so children do
        // not receive it.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        } else {
            return false;
        }
        return true;
    }


    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
