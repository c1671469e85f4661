package com.biz.adlibs;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps one StepRecord per date key in sorted order. Every public method synchronizes on this
 * instance.
 */
public class DateRangeCache {
   private SortedMap<Long, StepRecord> cache = new TreeMap<>();

   private synchronized SortedMap<Long, StepRecord> fillRange(long dateFrom, long dateTo) {
      SortedMap<Long, StepRecord> entries = new TreeMap<>();

      long i;
      for (i = dateFrom; i <= dateTo; i++) {
         if (this.cache.containsKey(i)) {
            entries.put(i, this.cache.get(i));
         } else {
            StepRecord tempEntry = new StepRecord(i, 0, 0L);
            entries.put(i, tempEntry);
         }
      }

      return entries;
   }

   public synchronized SortedMap<Long, StepRecord> getRange(long dateFrom, long dateTo) {
      if (dateTo < dateFrom) {
         throw new IllegalArgumentException("dateTo should not smaller than dateFrom, now dateTo is " + dateTo + " dateFrom is " + dateFrom);
      } else {
         // The fast path is taken only when every date in the range is cached.
         boolean existFromEntry = this.cache.get(dateFrom) != null;
         boolean existToEntry = this.cache.get(dateTo) != null;
         // subMap excludes its upper bound, hence dateTo + 1.
         SortedMap<Long, StepRecord> range = this.cache.subMap(dateFrom, dateTo + 1L);
         if (existFromEntry && existToEntry && range.size() == dateTo - dateFrom + 1L) {
            // A copy of the view, detached from the cache.
            return new TreeMap<>(range);
         } else {
            // Loads six extra days before dateFrom into the cache as well.
            Map<Long, StepRecord> entries = DayRepository.loadRange(dateFrom - 6L, dateTo);
            this.cache.putAll(entries);
            // Dates still missing get zero entries that are returned but never cached.
            return this.fillRange(dateFrom, dateTo);
         }
      }
   }

   public synchronized void putAndPersist(final StepRecord entry) {
      final long date = entry.getDate();
      this.cache.put(date, entry);
      // The cache is updated first. Saving runs later on the background executor.
      ThreadPoolUtil.execute(new Runnable() {
         @Override
         public void run() {
            DayRepository.save(entry);
         }
      });
   }

   public synchronized StepRecord getDay(long date) {
      if (this.cache.get(date) != null) {
         return this.cache.get(date);
      } else {
         Map<Long, StepRecord> entries = DayRepository.loadRange(date - 6L, date);
         this.cache.putAll(entries);
         // A zero entry for a missing date is not stored.
         return this.cache.get(date) != null ? this.cache.get(date) : new StepRecord(date, 0, 0L);
      }
   }
}
