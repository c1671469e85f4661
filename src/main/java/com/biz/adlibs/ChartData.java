/*
 * Keeps a list of chart data sets and caches the overall x and y extremes, plus separate y
 * extremes for sets bound to the left and to the right axis. The list-taking constructors,
 * notifyDataChanged and applyRange all end in calcMinMax, which resets the caches to sentinel
 * values and rebuilds them from the sets. The getters only read those cached fields, so after
 * changing sets in place a caller must call notifyDataChanged before reading extremes. getAxisMin
 * and getAxisMax fall back to the other axis when one axis has no sets.
 */
package com.biz.adlibs;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data sets of a chart and caches their minimum and maximum values.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    /**
     * Each minimum starts at the largest float and each maximum at the most negative one, so any
     * ordinary value from a set replaces it; a field still holding its sentinel means no set has
     * contributed.
     */
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    /**
     * getAxisMin and getAxisMax compare these fields against their sentinels to detect an axis
     * with no sets.
     */
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;

    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }


    /**
     * Copies the varargs into a new list and computes the caches right away, so the getters are
     * valid after construction.
     */
    public ChartData(T... dataSet) {
        mDataSets = arrayToList(dataSet);
        notifyDataChanged();
    }

    private List<T> arrayToList(T[] dataSets) {
        List<T> list = new ArrayList<>();
        for (T set : dataSets)
            list.add(set);
        return list;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list change what
     * this object iterates, but the caches only follow after notifyDataChanged.
     */
    public ChartData(List<T> sets) {
        mDataSets = sets;
        notifyDataChanged();
    }

    /**
     * Folds one set into the running extremes, e.g. a running y range of 0..4 and a set with y
     * range -2..3 give -2..4.
     */
    protected void calcMinMaxDataSet(T d) {

        if (mYMax < d.getYMax())
            mYMax = d.getYMax();

        if (mYMin > d.getYMin())
            mYMin = d.getYMin();

        if (mXMax < d.getXMax())
            mXMax = d.getXMax();

        if (mXMin > d.getXMin())
            mXMin = d.getXMin();

        // Any dependency other than LEFT is counted toward the right-axis fields here.
        if (d.getAxisDependency() == AxisDependency.LEFT) {
            if (mLeftAxisMax < d.getYMax())
                mLeftAxisMax = d.getYMax();
            if (mLeftAxisMin > d.getYMin())
                mLeftAxisMin = d.getYMin();
        } else {
            if (mRightAxisMax < d.getYMax())
                mRightAxisMax = d.getYMax();
            if (mRightAxisMin > d.getYMin())
                mRightAxisMin = d.getYMin();
        }
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {

        // With a null list the previous cached values stay as they were.
        if (mDataSets == null) {
            return;
        }

        // Resetting before the loop keeps extremes of removed or narrowed sets from surviving.
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;

        for (T set : mDataSets) {
            calcMinMaxDataSet(set);
        }

        // The axis caches are reset after the loop, discarding what calcMinMaxDataSet put there,
        // and then rebuilt below from sets whose dependency is exactly LEFT or RIGHT.
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;

        // Seeds the left range from the first left set and widens it from there, e.g. left sets
        // with y ranges 2..5 and -1..3 give -1..5.
        T firstLeft = getFirstLeftDataSet(mDataSets);

        if (firstLeft != null) {
            mLeftAxisMax = firstLeft.getYMax();
            mLeftAxisMin = firstLeft.getYMin();

            for (T dataSet : mDataSets) {
                if (dataSet.getAxisDependency() == AxisDependency.LEFT) {
                    if (dataSet.getYMin() < mLeftAxisMin)
                        mLeftAxisMin = dataSet.getYMin();

                    if (dataSet.getYMax() > mLeftAxisMax)
                        mLeftAxisMax = dataSet.getYMax();
                }
            }

        }

        T firstRight = getFirstRightDataSet(mDataSets);

        if (firstRight != null) {

            mRightAxisMax = firstRight.getYMax();
            mRightAxisMin = firstRight.getYMin();

            for (T dataSet : mDataSets) {
                if (dataSet.getAxisDependency() == AxisDependency.RIGHT) {
                    if (dataSet.getYMin() < mRightAxisMin)
                        mRightAxisMin = dataSet.getYMin();
                    if (dataSet.getYMax() > mRightAxisMax)
                        mRightAxisMax = dataSet.getYMax();
                }
            }
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets)
            set.setHighlightEnabled(enabled);
    }

    protected T getFirstLeftDataSet(List<T> dataSets) {

        for (T dataSet : dataSets) {
            if (dataSet.getAxisDependency() == AxisDependency.LEFT)
                return dataSet;
        }

        return null;
    }

    public T getFirstRightDataSet(List<T> dataSets) {

        for (T dataSet : dataSets) {
            if (dataSet.getAxisDependency() == AxisDependency.RIGHT)
                return dataSet;
        }

        return null;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    /**
     * Each set recomputes its own y extremes over the x window first, so calcMinMax then gathers
     * the narrowed values.
     */
    public void applyRange(float xMin, float xMax) {
        for (T set : mDataSets) {
            set.calcMinMaxY(xMin, xMax);
        }
        calcMinMax();
    }

    public int getDataSetCount() {
        if (mDataSets == null)
            return 0;
        return mDataSets.size();
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getXMin() {
        return mXMin;
    }

    /**
     * When an axis has no sets it borrows the other axis, e.g. only right sets with min 10 makes
     * the left minimum 10 too; with no sets at all the sentinel comes back.
     */
    public float getAxisMin(AxisDependency axis) {
        if (axis == AxisDependency.LEFT) {
            return mLeftAxisMin == Float.MAX_VALUE ? mRightAxisMin : mLeftAxisMin;
        } else {
            return mRightAxisMin == Float.MAX_VALUE ? mLeftAxisMin : mRightAxisMin;
        }
    }

    public float getAxisMax(AxisDependency axis) {
        if (axis == AxisDependency.LEFT) {
            return mLeftAxisMax == -Float.MAX_VALUE ? mRightAxisMax : mLeftAxisMax;
        } else {
            return mRightAxisMax == -Float.MAX_VALUE ? mLeftAxisMax : mRightAxisMax;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * An out-of-range index or a null list gives null instead of an exception.
     */
    public T getDataSetByIndex(int index) {
        if (mDataSets == null || index < 0 || index >= mDataSets.size())
            return null;
        return mDataSets.get(index);
    }

    /**
     * Selects the set by the highlight's index and asks it for the entry at the highlight's x and
     * y.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mDataSets.size())
            return null;
        else {
            IDataSet set = mDataSets.get(highlight.getDataSetIndex());
            return set.getEntryForXValue(highlight.getX(), highlight.getY());
        }
    }

    /**
     * Strict comparison keeps the earlier set on ties, e.g. counts 3, 5, 5 return the second set.
     */
    public T getDataSetWithMostEntries() {
        if (mDataSets == null || mDataSets.isEmpty()) {
            return null;
        } else {
            IDataSet largestEntriesSet = mDataSets.get(0);
            for (T set: mDataSets) {
                if (set.getEntryCount() > largestEntriesSet.getEntryCount()) {
                    largestEntriesSet = set;
                }
            }
            return (T) largestEntriesSet;
        }
    }

    /**
     * Sums entry counts across every set in the list.
     */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets)
            count += set.getEntryCount();
        return count;
    }
}
