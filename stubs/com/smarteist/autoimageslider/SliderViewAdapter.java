// Stand-in for the image-slider library com.smarteist:autoimageslider (not served here): the adapter
// contract the app's slider adapter implements.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's, this adapter extends no PagerAdapter; notifyDataSetChanged runs only
 * observers from registerObserver.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private final List<Runnable> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        for (Runnable observer : observers) observer.run();
    }

    void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
