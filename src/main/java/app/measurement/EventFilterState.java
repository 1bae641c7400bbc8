/*
 * Per-event store of filter results, indexed by filter id. Two BitSets hold the override and
 * default boolean outcomes, one map holds the latest timestamp in seconds for each filter, and
 * another holds a list of timestamps in seconds. applyFilterUpdate merges one FilterUpdate into
 * these structures. The filterTimestampDedupe flag, read from the runtime config for this event
 * name, controls whether list entries are deduplicated and can be restarted.
 */
package app.measurement;

import collection.SmallArrayMap;

import com.google.android.gms.internal.measurement.o3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventFilterState {
  public final String eventName;
  public final boolean isDefaultState;
  public com.google.android.gms.internal.measurement.FilterResults filterRef;

  public final FilterEvaluator context;
  public final BitSet boolDefaults;
  public final BitSet boolOverrides;
  public final SmallArrayMap timestampListsByIndex;
  public final SmallArrayMap timestampsByIndex;

  public EventFilterState(FilterEvaluator context, String eventName, com.google.android.gms.internal.measurement.FilterResults filterRef,
      BitSet boolDefaults, BitSet boolOverrides, SmallArrayMap timestampsByIndex, SmallArrayMap timestampListsByIndex) {
    this.context = context;
    this.eventName = eventName;
    this.boolDefaults = boolDefaults;
    this.boolOverrides = boolOverrides;
    this.timestampsByIndex = timestampsByIndex;
    // The argument map holds a single Long per index; each Long goes into a new one-element list,
    // so the stored map never shares lists with the caller.
    this.timestampListsByIndex = new SmallArrayMap(0);

    for (Integer integer : (Iterable<Integer>) timestampListsByIndex.keySet()) {
      List<Long> timestampsList = new ArrayList<>();
      timestampsList.add((Long) timestampListsByIndex.get(integer));
      this.timestampListsByIndex.put(integer, timestampsList);
    }

    this.isDefaultState = false;
    this.filterRef = filterRef;
  }

  /**
   * Fresh state for an event with no earlier results: every set and map starts empty and filterRef
   * stays null.
   */
  public EventFilterState(FilterEvaluator context, String eventName) {
    this.context = context;
    this.eventName = eventName;
    this.isDefaultState = true;
    this.boolDefaults = new BitSet();
    this.boolOverrides = new BitSet();
    this.timestampsByIndex = new SmallArrayMap(0);
    this.timestampListsByIndex = new SmallArrayMap(0);
  }

  public final void applyFilterUpdate(FilterUpdate update) {
    int filterIndex;
    // Type 0 means the filter is an EventFilter, and every other type is treated as a
    // PropertyFilter; both supply the id used as the index.
    switch (update.type) {
      case 0:
        filterIndex = ((com.google.android.gms.internal.measurement.EventFilter) update.filter).getFilterId();
        break;
      default:
        filterIndex = ((com.google.android.gms.internal.measurement.PropertyFilter) update.filter).getFilterId();
        break;
    }

    Boolean overrideResult = update.overrideResult;
    if (overrideResult != null) {
      boolOverrides.set(filterIndex, overrideResult);
    }

    Boolean defaultResult = update.defaultResult;
    if (defaultResult != null) {
      boolDefaults.set(filterIndex, defaultResult);
    }

    Long epoch = update.timestamp;
    if (epoch != null) {
      // The value is converted to seconds and only the largest is kept. With a stored value of 3,
      // an update of 5000 ms gives 5 and replaces it, while 2000 ms gives 2 and is ignored.
      long epochSeconds = epoch / 1000;
      Long timestampsByIndexEpoch = (Long) timestampsByIndex.get(filterIndex);
      if (timestampsByIndexEpoch == null || epochSeconds > timestampsByIndexEpoch) {
        timestampsByIndex.put(filterIndex, epochSeconds);
      }
    }

    Long epoch2 = update.sequenceTimestamp;
    if (epoch2 != null) {
      List<Long> timestampsList = (List<Long>) timestampListsByIndex.get(filterIndex);
      if (timestampsList == null) {
        timestampsList = new ArrayList<>();
        timestampListsByIndex.put(filterIndex, timestampsList);
      }

      boolean isPropertyFilter;
      switch (update.type) {
        case 0:
          isPropertyFilter = false;
          break;
        default:
          isPropertyFilter = true;
          break;
      }

      // Property-filter updates keep only the newest sequence timestamp, because the list is
      // emptied before the add below.
      if (isPropertyFilter) {
        timestampsList.clear();
      }

      o3_2.a();
      // When the flag is on, an EventFilter that reports restartsList also empties the list before
      // the new entry goes in.
      if (((MeasurementRuntime) context.runtime).config.isEnabled(eventName, MeasurementFlags.filterTimestampDedupe)) {
        boolean clearList;
        switch (update.type) {
          case 0:
            clearList = ((com.google.android.gms.internal.measurement.EventFilter) update.filter).restartsList();
            break;
          default:
            clearList = false;
            break;
        }
        if (clearList) {
          timestampsList.clear();
        }
      }

      o3_2.a();
      // When the flag is off, each timestamp is appended even if it repeats. When it is on, a
      // value already in the list after integer division is skipped; 7999 and 7000 both give 7.
      if (!((MeasurementRuntime) context.runtime).config.isEnabled(eventName, MeasurementFlags.filterTimestampDedupe)) {
        timestampsList.add((update.sequenceTimestamp / 1000));
      } else if (!timestampsList.contains((update.sequenceTimestamp / 1000))) {
        timestampsList.add((update.sequenceTimestamp / 1000));
      }
    }
  }
}
