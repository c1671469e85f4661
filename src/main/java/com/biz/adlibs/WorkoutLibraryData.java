/*
 * Keeps one shared static list of workout library items. reload refreshes the progress store with
 * updateAfterRest, then clears the list and refills it with eight type-1 items with ids 1 to 8.
 * Each item starts inactive, at 0 percent and not a rest day.
 */
package com.biz.adlibs;

import java.util.ArrayList;
import java.util.List;

public class WorkoutLibraryData {
    /**
     * reload reuses this same list object, so anyone holding a reference sees it emptied and
     * refilled.
     */
    public static final List<LibraryItem> items = new ArrayList<>();
    private static int startDayIndex = -1;

    private static void addItem(LibraryItem item) {
        items.add(item);
    }

    public static void reload() {
        WorkoutProgressStore.getInstance().updateAfterRest();
        items.clear();
        int i = 1;
        // Runs for i = 1 through 8, so the list holds exactly eight items once reload returns.
        while (i <= 8) {
            addItem(new LibraryItem(1, i));
            i++;
        }
        if (startDayIndex < 0) {
            int currentDayIndex = WorkoutProgressStore.getInstance().getCurrentDayIndex();
            startDayIndex = currentDayIndex;
            if (currentDayIndex <= 28) {
                startDayIndex = currentDayIndex + 2;
            } else {
                startDayIndex = currentDayIndex + 1;
            }
        }
    }

    public static class LibraryItem {
        public boolean active = false;
        public int id;
        public int percentage = 0;
        public boolean restDay = false;
        public int type;

        public LibraryItem(int type, int id) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("WorkoutFragmentItemViewBeanxx{type=");
            sb.append(this.type);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", active=");
            sb.append(this.active);
            sb.append(", percentage=");
            sb.append(this.percentage);
            sb.append(", restDay=");
            sb.append(this.restDay);
            sb.append('}');
            return sb.toString();
        }
    }
}
