/*
 * Rebuilds two static lists of day cards from WorkoutProgressStore progress and DayCatalog rest
 * days. refreshItems fills items from a fixed 32-card table in a non-sequential day order and
 * matches cards by their day number. It marks finished days 100, makes the current day active with
 * its action progress, and sets rest days to 0. refreshAdItems fills displayItems with 30 cards in
 * day order, applies the same rules by position and, when adView is set, inserts one ad
 * placeholder. Each refresh calls updateAfterRest first and then clears its list, so repeated
 * calls rebuild the list instead of appending to it.
 */
package com.biz.adlibs;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WorkoutSchedule {
   /**
    * Cards in populateItems order, where list position and day number differ.
    */
   public static final List<WorkoutSchedule.WorkoutItem> items = new ArrayList<>();
   /**
    * Thirty cards in day order, plus one type-0 placeholder when adView is non-null.
    */
   public static final List<WorkoutSchedule.WorkoutItem> displayItems = new ArrayList<>();
   public static View adView;
   /**
    * Stays -1 until the first refreshAdItems computes it, and is never reset afterwards, so the ad
    * slot keeps its position as progress advances.
    */
   private static int adPosition = -1;

   private static void addDisplayItem(WorkoutSchedule.WorkoutItem item) {
      displayItems.add(item);
   }

   /**
    * Appends 32 type-1 cards with ids 1 to 32 and does not clear first, so refreshItems clears
    * beforehand. Days run in rows of four with every second row reversed (days 5 to 8 are stored
    * as 8, 7, 6, 5). Ids 29 and 30 carry day -1, so refreshItems' day < currentDay test marks them
    * 100 whenever currentDay is above -1.
    */
   private static void populateItems() {
      WorkoutSchedule.WorkoutItem item1 = new WorkoutSchedule.WorkoutItem(1, 1, 1);
      item1.day = 1;
      addItem(item1);
      WorkoutSchedule.WorkoutItem item2 = new WorkoutSchedule.WorkoutItem(2, 1, 2);
      item2.day = 2;
      addItem(item2);
      WorkoutSchedule.WorkoutItem item3 = new WorkoutSchedule.WorkoutItem(3, 1, 3);
      item3.day = 3;
      addItem(item3);
      WorkoutSchedule.WorkoutItem item4 = new WorkoutSchedule.WorkoutItem(4, 1, 4);
      item4.day = 4;
      addItem(item4);
      WorkoutSchedule.WorkoutItem item5 = new WorkoutSchedule.WorkoutItem(5, 1, 8);
      item5.day = 8;
      addItem(item5);
      WorkoutSchedule.WorkoutItem item6 = new WorkoutSchedule.WorkoutItem(6, 1, 7);
      item6.day = 7;
      addItem(item6);
      WorkoutSchedule.WorkoutItem item7 = new WorkoutSchedule.WorkoutItem(7, 1, 6);
      item7.day = 6;
      addItem(item7);
      WorkoutSchedule.WorkoutItem item8 = new WorkoutSchedule.WorkoutItem(8, 1, 5);
      item8.day = 5;
      addItem(item8);
      WorkoutSchedule.WorkoutItem item9 = new WorkoutSchedule.WorkoutItem(9, 1, 9);
      item9.day = 9;
      addItem(item9);
      WorkoutSchedule.WorkoutItem item10 = new WorkoutSchedule.WorkoutItem(10, 1, 10);
      item10.day = 10;
      addItem(item10);
      WorkoutSchedule.WorkoutItem item11 = new WorkoutSchedule.WorkoutItem(11, 1, 11);
      item11.day = 11;
      addItem(item11);
      WorkoutSchedule.WorkoutItem item12 = new WorkoutSchedule.WorkoutItem(12, 1, 12);
      item12.day = 12;
      addItem(item12);
      WorkoutSchedule.WorkoutItem item13 = new WorkoutSchedule.WorkoutItem(13, 1, 16);
      item13.day = 16;
      addItem(item13);
      WorkoutSchedule.WorkoutItem item14 = new WorkoutSchedule.WorkoutItem(14, 1, 15);
      item14.day = 15;
      addItem(item14);
      WorkoutSchedule.WorkoutItem item15 = new WorkoutSchedule.WorkoutItem(15, 1, 14);
      item15.day = 14;
      addItem(item15);
      WorkoutSchedule.WorkoutItem item16 = new WorkoutSchedule.WorkoutItem(16, 1, 13);
      item16.day = 13;
      addItem(item16);
      WorkoutSchedule.WorkoutItem item17 = new WorkoutSchedule.WorkoutItem(17, 1, 17);
      item17.day = 17;
      addItem(item17);
      WorkoutSchedule.WorkoutItem item18 = new WorkoutSchedule.WorkoutItem(18, 1, 18);
      item18.day = 18;
      addItem(item18);
      WorkoutSchedule.WorkoutItem item19 = new WorkoutSchedule.WorkoutItem(19, 1, 19);
      item19.day = 19;
      addItem(item19);
      WorkoutSchedule.WorkoutItem item20 = new WorkoutSchedule.WorkoutItem(20, 1, 20);
      item20.day = 20;
      addItem(item20);
      WorkoutSchedule.WorkoutItem item21 = new WorkoutSchedule.WorkoutItem(21, 1, 24);
      item21.day = 24;
      addItem(item21);
      WorkoutSchedule.WorkoutItem item22 = new WorkoutSchedule.WorkoutItem(22, 1, 23);
      item22.day = 23;
      addItem(item22);
      WorkoutSchedule.WorkoutItem item23 = new WorkoutSchedule.WorkoutItem(23, 1, 22);
      item23.day = 22;
      addItem(item23);
      WorkoutSchedule.WorkoutItem item24 = new WorkoutSchedule.WorkoutItem(24, 1, 21);
      item24.day = 21;
      addItem(item24);
      WorkoutSchedule.WorkoutItem item25 = new WorkoutSchedule.WorkoutItem(25, 1, 25);
      item25.day = 25;
      addItem(item25);
      WorkoutSchedule.WorkoutItem item26 = new WorkoutSchedule.WorkoutItem(26, 1, 26);
      item26.day = 26;
      addItem(item26);
      WorkoutSchedule.WorkoutItem item27 = new WorkoutSchedule.WorkoutItem(27, 1, 27);
      item27.day = 27;
      addItem(item27);
      WorkoutSchedule.WorkoutItem item28 = new WorkoutSchedule.WorkoutItem(28, 1, 28);
      item28.day = 28;
      addItem(item28);
      WorkoutSchedule.WorkoutItem item29 = new WorkoutSchedule.WorkoutItem(29, 1, -1);
      item29.day = -1;
      addItem(item29);
      WorkoutSchedule.WorkoutItem item30 = new WorkoutSchedule.WorkoutItem(30, 1, -1);
      item30.day = -1;
      addItem(item30);
      WorkoutSchedule.WorkoutItem item31 = new WorkoutSchedule.WorkoutItem(31, 1, 30);
      item31.day = 30;
      addItem(item31);
      WorkoutSchedule.WorkoutItem item32 = new WorkoutSchedule.WorkoutItem(32, 1, 29);
      item32.day = 29;
      addItem(item32);
   }

   public static void refreshAdItems() {
      WorkoutProgressStore.getInstance().updateAfterRest();
      displayItems.clear();

      int index;
      for (int i = 0; i <= 29; i++) {
         // Card i gets id i + 1 (days 1 to 30), and its day field stays 0.
         addDisplayItem(new WorkoutSchedule.WorkoutItem(1, i + 1));
      }

      // Zero-based index, which must be in 0..29, or the get calls below throw
      // IndexOutOfBoundsException.
      index = WorkoutProgressStore.getInstance().getCurrentDayIndex();

      for (int i = 0; i < index; i++) {
         displayItems.get(i).percentage = 100;
      }

      displayItems.get(index).active = true;
      displayItems.get(index).percentage = WorkoutProgressStore.getInstance().getActionProgress();

      // Rest days are 1-based, hence restDay - 1, and a rest day's 0 overrides 100 or the current
      // progress while leaving active as already set.
      for (Integer restDay : DayCatalog.getDaysWithoutActions()) {
         displayItems.get(restDay - 1).restDay = true;
         displayItems.get(restDay - 1).percentage = 0;
      }

      // Puts the ad two slots after the current card, or one slot when index is above 28. For
      // example, index 5 gives 7, placing the ad after the card for day 7; index 28 or 29 gives
      // 30, which equals the list size, so add appends it at the end.
      if (adPosition < 0) {
         adPosition = WorkoutProgressStore.getInstance().getCurrentDayIndex();
         if (adPosition <= 28) {
            adPosition = adPosition + 2;
         } else {
            adPosition += 1;
         }
      }

      if (adView != null) {
         (new StringBuilder()).append("admob banner ITEMS ~~~~~").append(adPosition);
         // The insert shifts every later card up by one, so beyond adPosition a card's position no
         // longer equals its day minus one.
         displayItems.add(adPosition, new WorkoutSchedule.WorkoutItem(0, -1));
      }

   }

   public static void refreshItems() {
      WorkoutProgressStore.getInstance().updateAfterRest();
      items.clear();
      populateItems();
      // One-based, to match the day fields set in populateItems.
      int currentDay = WorkoutProgressStore.getInstance().getCurrentDayIndex() + 1;

      int index;
      // Matches by day value because list order differs from day order. For example, currentDay 6
      // sets ids 1 to 4, id 8 and the two day -1 cards to 100, and activates id 7, whose day is 6.
      for (index = 0; index < items.size(); index++) {
         int day = items.get(index).day;
         if (day < currentDay) {
            items.get(index).percentage = 100;
         }

         if (day == currentDay) {
            items.get(index).active = true;
            items.get(index).percentage = WorkoutProgressStore.getInstance().getActionProgress();
         }
      }

      // Runs after the progress pass, so a rest day's 0 replaces any 100 or current progress set
      // above.
      for (Integer restDay : DayCatalog.getDaysWithoutActions()) {
         for (index = 0; index < items.size(); index++) {
            if (items.get(index).day == restDay) {
               items.get(index).restDay = true;
               items.get(index).percentage = 0;
            }
         }
      }

   }

   private static void addItem(WorkoutSchedule.WorkoutItem item) {
      items.add(item);
   }

   /**
    * Mutable card state; type 1 is a day card and type 0 is the ad placeholder added by
    * refreshAdItems.
    */
   public static class WorkoutItem {
      public int type = 1;
      public int id;
      public boolean active = false;
      public int day;
      public int percentage = 0;
      public boolean restDay = false;

      /**
       * Leaves day at 0, the form refreshAdItems uses since it works by position.
       */
      public WorkoutItem(int type, int id) {
         this.id = id;
         this.type = type;
      }

      @Override
      public String toString() {
         return "WorkoutFragmentItemViewBeanxx{type=" + this.type + ", id=" + this.id + ", active=" + this.active + ", percentage=" + this.percentage + ", restDay=" + this.restDay + '}';
      }

      public WorkoutItem(int type, int id, int day) {
         this.id = id;
         this.type = type;
         this.day = day;
      }
   }
}
